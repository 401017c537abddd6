/*
 * Maps Android layout resource ids and view tags to data-binding classes for twenty layouts. A
 * layout resource id is first translated through INTERNAL_LAYOUT_ID_LOOKUP into a small local
 * index from 1 to 20. getDataBinder then switches on that index, checks the root view's tag
 * against the expected "layout/<name>_0" string, and constructs the matching binding
 * implementation. getLayoutId works in the reverse direction, from tag string back to resource id,
 * through InnerLayoutIdLookup. Unknown layouts yield null or 0, and collectDependencies returns
 * one further mapper from the base adapters library.
 */
package com.jalvivio.taghvim;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvivio.taghvim.databinding.ActivityAlarmBindingImpl;
import com.jalvivio.taghvim.databinding.ActivityAzanBindingImpl;
import com.jalvivio.taghvim.databinding.ActivityBirthdayVacationBindingImpl;
import com.jalvivio.taghvim.databinding.ActivityCompassBindingImpl;
import com.jalvivio.taghvim.databinding.ActivityDailyDoaBindingImpl;
import com.jalvivio.taghvim.databinding.ActivityEstekhareBindingImpl;
import com.jalvivio.taghvim.databinding.ActivityEstekhareResultBindingImpl;
import com.jalvivio.taghvim.databinding.ActivityMainBindingImpl;
import com.jalvivio.taghvim.databinding.ActivityPlayQuranBindingImpl;
import com.jalvivio.taghvim.databinding.ActivityPreAzanBindingImpl;
import com.jalvivio.taghvim.databinding.ActivityQuranPenBindingImpl;
import com.jalvivio.taghvim.databinding.ActivitySalavatBindingImpl;
import com.jalvivio.taghvim.databinding.ActivitySettingManualBindingImpl;
import com.jalvivio.taghvim.databinding.ActivityShareBindingImpl;
import com.jalvivio.taghvim.databinding.ActivitySmartWatchBindingImpl;
import com.jalvivio.taghvim.databinding.ActivityTalkingAlarmBindingImpl;
import com.jalvivio.taghvim.databinding.ActivityWeatherBindingImpl;
import com.jalvivio.taghvim.databinding.ActivityWidgetSettingBindingImpl;
import com.jalvivio.taghvim.databinding.ContentActivityAlarmBindingImpl;
import com.jalvivio.taghvim.databinding.DrowertestBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1, not 0, because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder relies on that 0 to mean the layout is not one of these twenty.
   */
  private static final int LAYOUT_ACTIVITYALARM = 1;

  private static final int LAYOUT_ACTIVITYAZAN = 2;

  private static final int LAYOUT_ACTIVITYBIRTHDAYVACATION = 3;

  private static final int LAYOUT_ACTIVITYCOMPASS = 4;

  private static final int LAYOUT_ACTIVITYDAILYDOA = 5;

  private static final int LAYOUT_ACTIVITYESTEKHARE = 6;

  private static final int LAYOUT_ACTIVITYESTEKHARERESULT = 7;

  private static final int LAYOUT_ACTIVITYMAIN = 8;

  private static final int LAYOUT_ACTIVITYPLAYQURAN = 9;

  private static final int LAYOUT_ACTIVITYPREAZAN = 10;

  private static final int LAYOUT_ACTIVITYQURANPEN = 11;

  private static final int LAYOUT_ACTIVITYSALAVAT = 12;

  private static final int LAYOUT_ACTIVITYSETTINGMANUAL = 13;

  private static final int LAYOUT_ACTIVITYSHARE = 14;

  private static final int LAYOUT_ACTIVITYSMARTWATCH = 15;

  private static final int LAYOUT_ACTIVITYTALKINGALARM = 16;

  private static final int LAYOUT_ACTIVITYWEATHER = 17;

  private static final int LAYOUT_ACTIVITYWIDGETSETTING = 18;

  private static final int LAYOUT_CONTENTACTIVITYALARM = 19;

  private static final int LAYOUT_DROWERTEST = 20;

  /**
   * Keys are R.layout resource ids and values are the local indices above; the initial capacity of
   * 20 matches the twenty entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(20);

  static {
    // Each put pairs one resource id with its index. Adding a layout needs a new constant, a put
    // here, a switch case in getDataBinder and an entry in InnerLayoutIdLookup, or the layout will
    // not resolve in one direction.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_alarm, LAYOUT_ACTIVITYALARM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_azan, LAYOUT_ACTIVITYAZAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_birthday_vacation, LAYOUT_ACTIVITYBIRTHDAYVACATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_compass, LAYOUT_ACTIVITYCOMPASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_daily_doa, LAYOUT_ACTIVITYDAILYDOA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_estekhare, LAYOUT_ACTIVITYESTEKHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_estekhare_result, LAYOUT_ACTIVITYESTEKHARERESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_play_quran, LAYOUT_ACTIVITYPLAYQURAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pre_azan, LAYOUT_ACTIVITYPREAZAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_quran_pen, LAYOUT_ACTIVITYQURANPEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_salavat, LAYOUT_ACTIVITYSALAVAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_manual, LAYOUT_ACTIVITYSETTINGMANUAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share, LAYOUT_ACTIVITYSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_smart_watch, LAYOUT_ACTIVITYSMARTWATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_talking_alarm, LAYOUT_ACTIVITYTALKINGALARM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_weather, LAYOUT_ACTIVITYWEATHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_widget_setting, LAYOUT_ACTIVITYWIDGETSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_activity_alarm, LAYOUT_CONTENTACTIVITYALARM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.drowertest, LAYOUT_DROWERTEST);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any id not registered above comes back as 0, which the > 0 test rejects, so the method falls
    // through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here, so views of other layouts
      // are never required to carry a tag.
      final Object tag = view.getTag();
      // For a known layout, a missing tag is treated as an error rather than producing a null
      // result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYALARM: {
          // equals is called on the literal, so a tag that is not a String simply fails the
          // comparison and reaches the IllegalArgumentException, with its value shown in the
          // message.
          if("layout/activity_alarm_0".equals(tag)) {
            return new ActivityAlarmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_alarm is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAZAN: {
          if("layout/activity_azan_0".equals(tag)) {
            return new ActivityAzanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_azan is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBIRTHDAYVACATION: {
          if("layout/activity_birthday_vacation_0".equals(tag)) {
            return new ActivityBirthdayVacationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_birthday_vacation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPASS: {
          if("layout/activity_compass_0".equals(tag)) {
            return new ActivityCompassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_compass is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDAILYDOA: {
          if("layout/activity_daily_doa_0".equals(tag)) {
            return new ActivityDailyDoaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_daily_doa is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYESTEKHARE: {
          if("layout/activity_estekhare_0".equals(tag)) {
            return new ActivityEstekhareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_estekhare is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYESTEKHARERESULT: {
          if("layout/activity_estekhare_result_0".equals(tag)) {
            return new ActivityEstekhareResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_estekhare_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPLAYQURAN: {
          if("layout/activity_play_quran_0".equals(tag)) {
            return new ActivityPlayQuranBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_play_quran is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREAZAN: {
          if("layout/activity_pre_azan_0".equals(tag)) {
            return new ActivityPreAzanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pre_azan is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQURANPEN: {
          if("layout/activity_quran_pen_0".equals(tag)) {
            return new ActivityQuranPenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_quran_pen is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSALAVAT: {
          if("layout/activity_salavat_0".equals(tag)) {
            return new ActivitySalavatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_salavat is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGMANUAL: {
          if("layout/activity_setting_manual_0".equals(tag)) {
            return new ActivitySettingManualBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting_manual is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHARE: {
          if("layout/activity_share_0".equals(tag)) {
            return new ActivityShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSMARTWATCH: {
          if("layout/activity_smart_watch_0".equals(tag)) {
            return new ActivitySmartWatchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_smart_watch is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTALKINGALARM: {
          if("layout/activity_talking_alarm_0".equals(tag)) {
            return new ActivityTalkingAlarmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_talking_alarm is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEATHER: {
          if("layout/activity_weather_0".equals(tag)) {
            return new ActivityWeatherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_weather is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWIDGETSETTING: {
          if("layout/activity_widget_setting_0".equals(tag)) {
            return new ActivityWidgetSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_widget_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTACTIVITYALARM: {
          if("layout/content_activity_alarm_0".equals(tag)) {
            return new ContentActivityAlarmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_activity_alarm is invalid. Received: " + tag);
        }
        // This is the last case. There is no default, because the lookup only yields indices 1 to
        // 20 and every case either returns or throws.
        case  LAYOUT_DROWERTEST: {
          if("layout/drowertest_0".equals(tag)) {
            return new DrowertestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for drowertest is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is absent from INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Indexing views[0] depends on the length check above having already rejected an empty
      // array.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an absent key, which is mapped to 0 below; the unboxing to int
    // happens only for a non-null value.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single dependency mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table for binding variables. As a nested static class, its table is built
   * on first use by convertBrIdToString, not when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys must match exactly the tag strings tested in getDataBinder, and values are the same
     * R.layout ids used in INTERNAL_LAYOUT_ID_LOOKUP. Like InnerBrLookup, this table is
     * initialized only on first access from getLayoutId.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(20);

    static {
      sKeys.put("layout/activity_alarm_0", R.layout.activity_alarm);
      sKeys.put("layout/activity_azan_0", R.layout.activity_azan);
      sKeys.put("layout/activity_birthday_vacation_0", R.layout.activity_birthday_vacation);
      sKeys.put("layout/activity_compass_0", R.layout.activity_compass);
      sKeys.put("layout/activity_daily_doa_0", R.layout.activity_daily_doa);
      sKeys.put("layout/activity_estekhare_0", R.layout.activity_estekhare);
      sKeys.put("layout/activity_estekhare_result_0", R.layout.activity_estekhare_result);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_play_quran_0", R.layout.activity_play_quran);
      sKeys.put("layout/activity_pre_azan_0", R.layout.activity_pre_azan);
      sKeys.put("layout/activity_quran_pen_0", R.layout.activity_quran_pen);
      sKeys.put("layout/activity_salavat_0", R.layout.activity_salavat);
      sKeys.put("layout/activity_setting_manual_0", R.layout.activity_setting_manual);
      sKeys.put("layout/activity_share_0", R.layout.activity_share);
      sKeys.put("layout/activity_smart_watch_0", R.layout.activity_smart_watch);
      sKeys.put("layout/activity_talking_alarm_0", R.layout.activity_talking_alarm);
      sKeys.put("layout/activity_weather_0", R.layout.activity_weather);
      sKeys.put("layout/activity_widget_setting_0", R.layout.activity_widget_setting);
      sKeys.put("layout/content_activity_alarm_0", R.layout.content_activity_alarm);
      sKeys.put("layout/drowertest_0", R.layout.drowertest);
    }
  }
}
