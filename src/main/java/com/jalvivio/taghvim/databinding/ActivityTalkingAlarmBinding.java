/*
 * Gives typed access to the views of the `activity_talking_alarm` layout. Each view is a final,
 * non-null field, set once by the protected constructor that a concrete subclass calls. The static
 * `inflate` overloads build the view tree through `ViewDataBinding.inflateInternal`, and the
 * `bind` overloads wrap an existing tree through the inherited `bind(component, view, layoutId)`.
 * Each overload without a component argument passes `DataBindingUtil.getDefaultComponent()` to its
 * deprecated twin, so every path ends in one of those two inherited calls and casts the result to
 * this type.
 */
package com.jalvivio.taghvim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvivio.taghvim.R;

/**
 * Instances come only from the static factories or from a subclass, because the class is abstract.
 * Callers read widgets through the public final fields and cannot replace them.
 */
public abstract class ActivityTalkingAlarmBinding extends ViewDataBinding {
  /**
   * The root `RelativeLayout` of the alarm layout. The field name is kept exactly as spelled, and
   * renaming it breaks every caller that uses it.
   */
  @NonNull
  public final RelativeLayout activitySpeackingAlarm;

  /**
   * `btnAlarmList`, `btnNewAlarm` and `btnSaveAlarm` are plain platform `Button`s. Click handling
   * has to be attached by the caller, because this class registers no listeners.
   */
  @NonNull
  public final Button btnAlarmList;

  @NonNull
  public final Button btnNewAlarm;

  @NonNull
  public final Button btnSaveAlarm;

  @NonNull
  public final CheckBox chbFemale;

  @NonNull
  public final CheckBox chbFri;

  @NonNull
  public final CheckBox chbMale;

  @NonNull
  public final CheckBox chbMon;

  @NonNull
  public final CheckBox chbSat;

  @NonNull
  public final CheckBox chbSun;

  @NonNull
  public final CheckBox chbThr;

  @NonNull
  public final CheckBox chbTue;

  @NonNull
  public final CheckBox chbWed;

  /**
   * An `EditText`, so `getText()` returns an `Editable`. Callers need `toString()` to get a
   * `String`, and the result can be empty when nothing was typed.
   */
  @NonNull
  public final EditText edtTitle;

  @NonNull
  public final ImageView imageView31;

  @NonNull
  public final ImageView imageView312;

  @NonNull
  public final ImageView imageView3121;

  @NonNull
  public final ImageView imgTitleBack;

  @NonNull
  public final ImageView imgTitleName;

  /**
   * The field keeps the capital `I` of `llAlarmLIst`, so references must match that case exactly.
   */
  @NonNull
  public final LinearLayout llAlarmLIst;

  @NonNull
  public final LinearLayout llAlarmType;

  @NonNull
  public final LinearLayout llDayRepeat;

  @NonNull
  public final LinearLayout llMenuContainer;

  @NonNull
  public final LinearLayout llSw3;

  @NonNull
  public final LinearLayout llSw4;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LinearLayout llVolume;

  @NonNull
  public final ScrollView scWatch;

  @NonNull
  public final Spinner spnVolume;

  /**
   * `switchOther` and `switchToDo` are platform `android.widget.Switch` instances. Their checked
   * state is read with `isChecked()`.
   */
  @NonNull
  public final Switch switchOther;

  @NonNull
  public final Switch switchToDo;

  @NonNull
  public final TextView textView32;

  @NonNull
  public final TextView textView321;

  @NonNull
  public final TextView textView322;

  @NonNull
  public final TextView textView323;

  @NonNull
  public final TextView textView324;

  @NonNull
  public final TextView textView325;

  @NonNull
  public final TextView textView326;

  @NonNull
  public final TextView textView327;

  @NonNull
  public final TextView textView44;

  @NonNull
  public final TextView textView4414;

  @NonNull
  public final TextView textView4415;

  @NonNull
  public final TextView textView45;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView61;

  @NonNull
  public final TextView textView612;

  @NonNull
  public final TextView textView6121;

  @NonNull
  public final TextView textView63;

  @NonNull
  public final TextView textView631;

  @NonNull
  public final TextView textView64;

  @NonNull
  public final TextView textView641;

  /**
   * This is the AppCompat `Toolbar` class, so it is the type accepted by
   * `AppCompatActivity.setSupportActionBar`, not by the platform `setActionBar`.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtTime;

  /**
   * A subclass supplies the views by position, and many parameters share a type, such as the
   * `CheckBox`, `LinearLayout` and `TextView` runs. Views passed in the wrong order compile
   * without error but bind a field to the wrong widget, so the subclass's argument list must
   * follow this order exactly.
   */
  protected ActivityTalkingAlarmBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout activitySpeackingAlarm, Button btnAlarmList,
      Button btnNewAlarm, Button btnSaveAlarm, CheckBox chbFemale, CheckBox chbFri, CheckBox chbMale,
      CheckBox chbMon, CheckBox chbSat, CheckBox chbSun, CheckBox chbThr, CheckBox chbTue,
      CheckBox chbWed, EditText edtTitle, ImageView imageView31, ImageView imageView312,
      ImageView imageView3121, ImageView imgTitleBack, ImageView imgTitleName,
      LinearLayout llAlarmLIst, LinearLayout llAlarmType, LinearLayout llDayRepeat,
      LinearLayout llMenuContainer, LinearLayout llSw3, LinearLayout llSw4, LinearLayout llTime,
      LinearLayout llTitle, LinearLayout llVolume, ScrollView scWatch, Spinner spnVolume,
      Switch switchOther, Switch switchToDo, TextView textView32, TextView textView321,
      TextView textView322, TextView textView323, TextView textView324, TextView textView325,
      TextView textView326, TextView textView327, TextView textView44, TextView textView4414,
      TextView textView4415, TextView textView45, TextView textView6, TextView textView61,
      TextView textView612, TextView textView6121, TextView textView63, TextView textView631,
      TextView textView64, TextView textView641, Toolbar toolbar, TextView txtTime) {
    // The parent keeps the binding component, the root and the number of observed fields. Every
    // view field below is assigned exactly once, after that call.
    super(_bindingComponent, _root, _localFieldCount);
    this.activitySpeackingAlarm = activitySpeackingAlarm;
    this.btnAlarmList = btnAlarmList;
    this.btnNewAlarm = btnNewAlarm;
    this.btnSaveAlarm = btnSaveAlarm;
    this.chbFemale = chbFemale;
    this.chbFri = chbFri;
    this.chbMale = chbMale;
    this.chbMon = chbMon;
    this.chbSat = chbSat;
    this.chbSun = chbSun;
    this.chbThr = chbThr;
    this.chbTue = chbTue;
    this.chbWed = chbWed;
    this.edtTitle = edtTitle;
    this.imageView31 = imageView31;
    this.imageView312 = imageView312;
    this.imageView3121 = imageView3121;
    this.imgTitleBack = imgTitleBack;
    this.imgTitleName = imgTitleName;
    this.llAlarmLIst = llAlarmLIst;
    this.llAlarmType = llAlarmType;
    this.llDayRepeat = llDayRepeat;
    this.llMenuContainer = llMenuContainer;
    this.llSw3 = llSw3;
    this.llSw4 = llSw4;
    this.llTime = llTime;
    this.llTitle = llTitle;
    this.llVolume = llVolume;
    this.scWatch = scWatch;
    this.spnVolume = spnVolume;
    this.switchOther = switchOther;
    this.switchToDo = switchToDo;
    this.textView32 = textView32;
    this.textView321 = textView321;
    this.textView322 = textView322;
    this.textView323 = textView323;
    this.textView324 = textView324;
    this.textView325 = textView325;
    this.textView326 = textView326;
    this.textView327 = textView327;
    this.textView44 = textView44;
    this.textView4414 = textView4414;
    this.textView4415 = textView4415;
    this.textView45 = textView45;
    this.textView6 = textView6;
    this.textView61 = textView61;
    this.textView612 = textView612;
    this.textView6121 = textView6121;
    this.textView63 = textView63;
    this.textView631 = textView631;
    this.textView64 = textView64;
    this.textView641 = textView641;
    this.toolbar = toolbar;
    this.txtTime = txtTime;
  }

  @NonNull
  public static ActivityTalkingAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. `attachToRoot` decides whether the inflated tree is added to
    // `root` or only takes its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTalkingAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates `R.layout.activity_talking_alarm` and returns it typed as this class. The
    // assignment fails if that layout produces a binding of another class.
    return ViewDataBinding.<ActivityTalkingAlarmBinding>inflateInternal(inflater, R.layout.activity_talking_alarm, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTalkingAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component to the overload that inflates without a parent
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTalkingAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and `attachToRoot` false leave the new tree detached and without parent
    // layout parameters, which suits passing the root to `setContentView`.
    return ViewDataBinding.<ActivityTalkingAlarmBinding>inflateInternal(inflater, R.layout.activity_talking_alarm, null, false, component);
  }

  public static ActivityTalkingAlarmBinding bind(@NonNull View view) {
    // Attaches a binding to a view that was already inflated from this layout, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTalkingAlarmBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when `view` is the root of `activity_talking_alarm`, because the
    // inherited call picks the binding from the layout id it is given.
    return (ActivityTalkingAlarmBinding)bind(component, view, R.layout.activity_talking_alarm);
  }
}
