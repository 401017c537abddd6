/*
 * Exposes the views of the activity_main layout as typed final fields, ranging from text views and
 * buttons to a ViewPager, a ScrollView and a Google Mobile Ads AdView. Instances come from the
 * static inflate and bind methods. These pass R.layout.activity_main to ViewDataBinding helpers,
 * which create a concrete subclass and supply the located views through the protected constructor.
 * The overloads without a component argument add DataBindingUtil.getDefaultComponent() and forward
 * to the deprecated variants, so both paths use the same helper call. The class only holds
 * references; all text, listeners, adapters and ad loading are left to its callers.
 */
package com.jalvivio.taghvim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.jalvivio.taghvim.R;
import com.google.android.gms.ads.AdView;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout LinLayoutMain;

  /**
   * Holding the AdView does not load anything; an ad appears only after a caller requests one
   * through the AdView API.
   */
  @NonNull
  public final AdView adView;

  @NonNull
  public final Button btnDayActivities;

  @NonNull
  public final Button btnHadis;

  /**
   * Typed as ImageView despite the btn prefix, so only ImageView and View methods apply to it.
   */
  @NonNull
  public final ImageView btnMenu;

  @NonNull
  public final Button btnPray;

  @NonNull
  public final Button btnSokhan;

  @NonNull
  public final TextView calendarInfo;

  /**
   * A ViewPager shows no pages until a caller sets an adapter on it.
   */
  @NonNull
  public final ViewPager calendarPager;

  @NonNull
  public final LinearLayout drawertest;

  @NonNull
  public final LinearLayout girebala;

  @NonNull
  public final TextView hadisText;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imgDrawerCloser;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView imgMainAlarm;

  @NonNull
  public final ImageView imgMainCompass;

  @NonNull
  public final ImageView imgMainHelp;

  @NonNull
  public final ImageView imgMainRate;

  @NonNull
  public final ImageView imgMainSetting;

  @NonNull
  public final ImageView imgMainShare;

  @NonNull
  public final ImageView imgMainWeather;

  @NonNull
  public final LinearLayout kham1;

  @NonNull
  public final LinearLayout llGreenSun;

  @NonNull
  public final LinearLayout prayTab;

  @NonNull
  public final Button resetButton;

  @NonNull
  public final RelativeLayout rlDrawer;

  @NonNull
  public final LinearLayout rvlEstekhare;

  @NonNull
  public final LinearLayout rvlMafatih;

  @NonNull
  public final LinearLayout rvlQuranPen;

  @NonNull
  public final LinearLayout rvlSalavat;

  @NonNull
  public final LinearLayout rvlSmartWatch;

  @NonNull
  public final LinearLayout rvlSpeakingAlarm;

  @NonNull
  public final LinearLayout rvlWidget;

  @NonNull
  public final ScrollView scMain;

  @NonNull
  public final TextView sokhanText;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView36;

  @NonNull
  public final TextView textView39;

  @NonNull
  public final TextView textView42;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView txtCityName;

  @NonNull
  public final TextView txtDhuhr;

  @NonNull
  public final TextView txtGeorgianDate;

  @NonNull
  public final TextView txtImsak;

  @NonNull
  public final TextView txtMaghrib;

  @NonNull
  public final TextView txtMidnight;

  @NonNull
  public final TextView txtPersianDay;

  @NonNull
  public final TextView txtPersianDayName;

  @NonNull
  public final TextView txtPersianMonth;

  @NonNull
  public final TextView txtQamariDate;

  @NonNull
  public final TextView txtSunrise;

  @NonNull
  public final TextView txtSunset;

  @NonNull
  public final TextView txtdrawerCloser;

  /**
   * Parameters appear in a fixed order that sorts the capitalized LinLayoutMain before adView,
   * then the remaining names alphabetically. The subclass must pass views in exactly this order.
   * Long runs of ImageView, LinearLayout and TextView parameters mean that a swapped pair still
   * compiles and quietly attaches one view to the other's field.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout LinLayoutMain, AdView adView, Button btnDayActivities, Button btnHadis,
      ImageView btnMenu, Button btnPray, Button btnSokhan, TextView calendarInfo,
      ViewPager calendarPager, LinearLayout drawertest, LinearLayout girebala, TextView hadisText,
      ImageView imageView3, ImageView imageView7, ImageView imgDrawerCloser, ImageView imgLogo,
      ImageView imgMainAlarm, ImageView imgMainCompass, ImageView imgMainHelp,
      ImageView imgMainRate, ImageView imgMainSetting, ImageView imgMainShare,
      ImageView imgMainWeather, LinearLayout kham1, LinearLayout llGreenSun,
      LinearLayout prayTab, Button resetButton, RelativeLayout rlDrawer,
      LinearLayout rvlEstekhare, LinearLayout rvlMafatih, LinearLayout rvlQuranPen,
      LinearLayout rvlSalavat, LinearLayout rvlSmartWatch, LinearLayout rvlSpeakingAlarm,
      LinearLayout rvlWidget, ScrollView scMain, TextView sokhanText, TextView textView,
      TextView textView11, TextView textView3, TextView textView36, TextView textView39,
      TextView textView42, TextView textView5, TextView textView7, TextView textView9,
      TextView txtCityName, TextView txtDhuhr, TextView txtGeorgianDate, TextView txtImsak,
      TextView txtMaghrib, TextView txtMidnight, TextView txtPersianDay,
      TextView txtPersianDayName, TextView txtPersianMonth, TextView txtQamariDate,
      TextView txtSunrise, TextView txtSunset, TextView txtdrawerCloser) {
    // _localFieldCount tells the base class how many observable fields to track for change
    // notifications.
    super(_bindingComponent, _root, _localFieldCount);
    this.LinLayoutMain = LinLayoutMain;
    this.adView = adView;
    this.btnDayActivities = btnDayActivities;
    this.btnHadis = btnHadis;
    this.btnMenu = btnMenu;
    this.btnPray = btnPray;
    this.btnSokhan = btnSokhan;
    this.calendarInfo = calendarInfo;
    this.calendarPager = calendarPager;
    this.drawertest = drawertest;
    this.girebala = girebala;
    this.hadisText = hadisText;
    this.imageView3 = imageView3;
    this.imageView7 = imageView7;
    this.imgDrawerCloser = imgDrawerCloser;
    this.imgLogo = imgLogo;
    this.imgMainAlarm = imgMainAlarm;
    this.imgMainCompass = imgMainCompass;
    this.imgMainHelp = imgMainHelp;
    this.imgMainRate = imgMainRate;
    this.imgMainSetting = imgMainSetting;
    this.imgMainShare = imgMainShare;
    this.imgMainWeather = imgMainWeather;
    this.kham1 = kham1;
    this.llGreenSun = llGreenSun;
    this.prayTab = prayTab;
    this.resetButton = resetButton;
    this.rlDrawer = rlDrawer;
    this.rvlEstekhare = rvlEstekhare;
    this.rvlMafatih = rvlMafatih;
    this.rvlQuranPen = rvlQuranPen;
    this.rvlSalavat = rvlSalavat;
    this.rvlSmartWatch = rvlSmartWatch;
    this.rvlSpeakingAlarm = rvlSpeakingAlarm;
    this.rvlWidget = rvlWidget;
    this.scMain = scMain;
    this.sokhanText = sokhanText;
    this.textView = textView;
    this.textView11 = textView11;
    this.textView3 = textView3;
    this.textView36 = textView36;
    this.textView39 = textView39;
    this.textView42 = textView42;
    this.textView5 = textView5;
    this.textView7 = textView7;
    this.textView9 = textView9;
    this.txtCityName = txtCityName;
    this.txtDhuhr = txtDhuhr;
    this.txtGeorgianDate = txtGeorgianDate;
    this.txtImsak = txtImsak;
    this.txtMaghrib = txtMaghrib;
    this.txtMidnight = txtMidnight;
    this.txtPersianDay = txtPersianDay;
    this.txtPersianDayName = txtPersianDayName;
    this.txtPersianMonth = txtPersianMonth;
    this.txtQamariDate = txtQamariDate;
    this.txtSunrise = txtSunrise;
    this.txtSunset = txtSunset;
    this.txtdrawerCloser = txtdrawerCloser;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards, so this and the deprecated overload inflate the
    // same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root. With false, root only provides
    // layout parameters and the view is returned unattached.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component for the parentless inflate path.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and no attachment. The caller must place getRoot() itself, for example
    // through setContentView, before the views are shown.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    // Wraps an already inflated activity_main view and supplies the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base helper pick the binding type to create for view, and the result
    // is then cast to ActivityMainBinding.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
