/*
 * Gives typed access to the views of the `activity_smart_watch` layout, so callers can reach each
 * widget through a field instead of looking it up by id. The static `inflate` overloads create the
 * view tree through `ViewDataBinding.inflateInternal`, and the `bind` overloads wrap a tree that
 * has already been inflated. Each overload without a component argument passes
 * `DataBindingUtil.getDefaultComponent()` to its deprecated twin, so every path meets in one of
 * two inherited calls. The protected constructor takes each view as a parameter and stores it in a
 * final field, so the references are fixed for the life of the binding.
 * `ActivitySmartWatchBindingImpl` is the subclass that finds the views and calls this constructor.
 */
package com.jalvivio.taghvim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridLayout;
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class ActivitySmartWatchBinding extends ViewDataBinding {
  /**
   * Root of the layout. The implementation fills it from slot 0 of its view array, the slot that
   * holds the root view passed in.
   */
  @NonNull
  public final RelativeLayout activitySmartWatch;

  @NonNull
  public final CheckBox chbFemale;

  @NonNull
  public final CheckBox chbFri;

  @NonNull
  public final CheckBox chbFullHour;

  @NonNull
  public final CheckBox chbHalfHour;

  @NonNull
  public final CheckBox chbMale;

  @NonNull
  public final CheckBox chbMon;

  @NonNull
  public final CheckBox chbSat;

  @NonNull
  public final CheckBox chbSun;

  @NonNull
  public final CheckBox chbTenMinute;

  @NonNull
  public final CheckBox chbThr;

  @NonNull
  public final CheckBox chbTue;

  @NonNull
  public final CheckBox chbWed;

  /**
   * This is the Material `FloatingActionButton`, not a platform widget, so code that uses the
   * field must import it from the Material library.
   */
  @NonNull
  public final FloatingActionButton fabPlay;

  @NonNull
  public final GridLayout glHeader;

  @NonNull
  public final ImageView imageView31;

  @NonNull
  public final ImageView imageView311;

  @NonNull
  public final ImageView imageView312;

  @NonNull
  public final ImageView imgTitleBack;

  @NonNull
  public final ImageView imgTitleName;

  @NonNull
  public final LinearLayout llDayRepeat;

  @NonNull
  public final LinearLayout llLimit;

  @NonNull
  public final LinearLayout llPeriodInHour;

  @NonNull
  public final LinearLayout llShake;

  @NonNull
  public final LinearLayout llVolume;

  @NonNull
  public final ScrollView scWatch;

  @NonNull
  public final Spinner spnVolume;

  /**
   * This is the platform `android.widget.Switch`, not an AppCompat or Material switch, so
   * listeners and styling must use that class's API.
   */
  @NonNull
  public final Switch switchShake;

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
  public final TextView textView441;

  @NonNull
  public final TextView textView46;

  @NonNull
  public final TextView textView47;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView61;

  @NonNull
  public final TextView textView611;

  @NonNull
  public final TextView textView612;

  @NonNull
  public final TextView textView62;

  @NonNull
  public final TextView textView65;

  @NonNull
  public final TextView textView66;

  @NonNull
  public final TextView textView67;

  @NonNull
  public final TextView textView70;

  /**
   * This is the AppCompat `Toolbar`, not `android.widget.Toolbar`, so it must go to
   * `AppCompatActivity.setSupportActionBar`, not to the platform `setActionBar`.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtFrom;

  @NonNull
  public final TextView txtTill;

  @NonNull
  public final TextView txtTime;

  /**
   * Parameters are positional and many share a type, such as the `CheckBox` and `TextView` groups.
   * A subclass that passes two same-typed views in the wrong order still compiles but binds the
   * wrong widget to a field, so new views must be added here and in the subclass's super call in
   * the same place.
   */
  protected ActivitySmartWatchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout activitySmartWatch, CheckBox chbFemale, CheckBox chbFri,
      CheckBox chbFullHour, CheckBox chbHalfHour, CheckBox chbMale, CheckBox chbMon,
      CheckBox chbSat, CheckBox chbSun, CheckBox chbTenMinute, CheckBox chbThr, CheckBox chbTue,
      CheckBox chbWed, FloatingActionButton fabPlay, GridLayout glHeader, ImageView imageView31,
      ImageView imageView311, ImageView imageView312, ImageView imgTitleBack,
      ImageView imgTitleName, LinearLayout llDayRepeat, LinearLayout llLimit,
      LinearLayout llPeriodInHour, LinearLayout llShake, LinearLayout llVolume, ScrollView scWatch,
      Spinner spnVolume, Switch switchShake, TextView textView321, TextView textView322,
      TextView textView323, TextView textView324, TextView textView325, TextView textView326,
      TextView textView327, TextView textView44, TextView textView441, TextView textView46,
      TextView textView47, TextView textView6, TextView textView61, TextView textView611,
      TextView textView612, TextView textView62, TextView textView65, TextView textView66,
      TextView textView67, TextView textView70, Toolbar toolbar, TextView txtFrom, TextView txtTill,
      TextView txtTime) {
    // `_localFieldCount` tells `ViewDataBinding` how many observable objects this binding tracks.
    // The implementation passes 0 here.
    super(_bindingComponent, _root, _localFieldCount);
    this.activitySmartWatch = activitySmartWatch;
    this.chbFemale = chbFemale;
    this.chbFri = chbFri;
    this.chbFullHour = chbFullHour;
    this.chbHalfHour = chbHalfHour;
    this.chbMale = chbMale;
    this.chbMon = chbMon;
    this.chbSat = chbSat;
    this.chbSun = chbSun;
    this.chbTenMinute = chbTenMinute;
    this.chbThr = chbThr;
    this.chbTue = chbTue;
    this.chbWed = chbWed;
    this.fabPlay = fabPlay;
    this.glHeader = glHeader;
    this.imageView31 = imageView31;
    this.imageView311 = imageView311;
    this.imageView312 = imageView312;
    this.imgTitleBack = imgTitleBack;
    this.imgTitleName = imgTitleName;
    this.llDayRepeat = llDayRepeat;
    this.llLimit = llLimit;
    this.llPeriodInHour = llPeriodInHour;
    this.llShake = llShake;
    this.llVolume = llVolume;
    this.scWatch = scWatch;
    this.spnVolume = spnVolume;
    this.switchShake = switchShake;
    this.textView321 = textView321;
    this.textView322 = textView322;
    this.textView323 = textView323;
    this.textView324 = textView324;
    this.textView325 = textView325;
    this.textView326 = textView326;
    this.textView327 = textView327;
    this.textView44 = textView44;
    this.textView441 = textView441;
    this.textView46 = textView46;
    this.textView47 = textView47;
    this.textView6 = textView6;
    this.textView61 = textView61;
    this.textView611 = textView611;
    this.textView612 = textView612;
    this.textView62 = textView62;
    this.textView65 = textView65;
    this.textView66 = textView66;
    this.textView67 = textView67;
    this.textView70 = textView70;
    this.toolbar = toolbar;
    this.txtFrom = txtFrom;
    this.txtTill = txtTill;
    this.txtTime = txtTime;
  }

  @NonNull
  public static ActivitySmartWatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With `attachToRoot` true the new tree is added to `root`; with
    // it false, `root` only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySmartWatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates `R.layout.activity_smart_watch` and casts the result through the type argument. A
    // layout that yields a different binding class fails at the assignment, not inside this call.
    return ViewDataBinding.<ActivitySmartWatchBinding>inflateInternal(inflater, R.layout.activity_smart_watch, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySmartWatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component to the overload that inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySmartWatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and `attachToRoot` false, so the tree is detached and gets no parent
    // layout parameters until a caller adds it to a container.
    return ViewDataBinding.<ActivitySmartWatchBinding>inflateInternal(inflater, R.layout.activity_smart_watch, null, false, component);
  }

  public static ActivitySmartWatchBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from this layout, for example one set with
    // `setContentView`, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySmartWatchBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited `bind(component, view, layoutId)` returns a plain `ViewDataBinding`. This cast
    // is what exposes the typed fields, and it holds only when `view` is the root of
    // `activity_smart_watch`.
    return (ActivitySmartWatchBinding)bind(component, view, R.layout.activity_smart_watch);
  }
}
