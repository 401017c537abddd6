/*
 * Exposes the views of the activity_weather layout as public final, typed fields, so screen code
 * reads widgets directly instead of looking them up by ID. A subclass supplies the views through
 * the protected constructor, which stores each argument in the field of the same name. The static
 * inflate overloads create the layout and its binding together through
 * ViewDataBinding.inflateInternal. The bind overloads attach a binding to a view tree that is
 * already inflated. The overloads without a component argument fall back to
 * DataBindingUtil.getDefaultComponent(), and the class keeps no state besides the view references.
 */
package com.jalvivio.taghvim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvivio.taghvim.R;

public abstract class ActivityWeatherBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final ImageView imageView16;

  @NonNull
  public final ImageView imageView18;

  @NonNull
  public final ImageView imageView19;

  @NonNull
  public final ImageView imageView20;

  @NonNull
  public final ImageView imageView21;

  @NonNull
  public final ImageView imageView22;

  @NonNull
  public final ImageView imageView24;

  @NonNull
  public final ImageView imageView25;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView9;

  /**
   * The two title images are ImageViews, like the other img-prefixed fields.
   */
  @NonNull
  public final ImageView imgTitleBack;

  @NonNull
  public final ImageView imgTitleName;

  @NonNull
  public final ImageView imgWeathe;

  /**
   * The fields suffixed Day0 to Day5 form parallel sets of six: icon here, then max number, min
   * number, DateDsc and Dsc text further down. Code that fills one index should use the same
   * suffix in every set, so index 3, for example, pairs imgWeatherDailyIconDay3 with
   * txtWeatherDailyNumberMaxDay3 and txtWeatherDscDay3.
   */
  @NonNull
  public final ImageView imgWeatherDailyIconDay0;

  @NonNull
  public final ImageView imgWeatherDailyIconDay1;

  @NonNull
  public final ImageView imgWeatherDailyIconDay2;

  @NonNull
  public final ImageView imgWeatherDailyIconDay3;

  @NonNull
  public final ImageView imgWeatherDailyIconDay4;

  @NonNull
  public final ImageView imgWeatherDailyIconDay5;

  /**
   * The Hour1 to Hour4 images pair by suffix with txtWeatherHour1 to txtWeatherHour4 and
   * txtTimeDsc1 to txtTimeDsc4, giving four parallel sets of four.
   */
  @NonNull
  public final ImageView imgWeatherHour1;

  @NonNull
  public final ImageView imgWeatherHour2;

  @NonNull
  public final ImageView imgWeatherHour3;

  @NonNull
  public final ImageView imgWeatherHour4;

  @NonNull
  public final ImageView imgWeatherMainIcon;

  /**
   * The max and min cursor images sit beside txtWeatherMainMaxNumber and txtWeatherMainMinNumber
   * in the Main group.
   */
  @NonNull
  public final ImageView imgWeatherMainMaxCursor;

  @NonNull
  public final ImageView imgWeatherMainMinCursor;

  /**
   * The container fields are LinearLayouts except rvlWeatherLogo, which is a RelativeLayout.
   * Changing a container's type in the layout means changing both its field and its constructor
   * parameter.
   */
  @NonNull
  public final LinearLayout llDailyWeather;

  @NonNull
  public final LinearLayout llTommorowWeather;

  @NonNull
  public final LinearLayout llWeatherDetailes;

  @NonNull
  public final LinearLayout llWeatherMoreInfo;

  @NonNull
  public final LinearLayout llWeatherScrollBody;

  @NonNull
  public final LinearLayout llWeatherTitle;

  @NonNull
  public final RelativeLayout rvlWeatherLogo;

  /**
   * Declared as a LinearLayout despite its prefix; casting it to another container type would fail
   * at run time.
   */
  @NonNull
  public final LinearLayout scMainWeather;

  /**
   * Generic TextViews keep their layout IDs as field names, so the suffix number tells nothing
   * about screen position.
   */
  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView35;

  @NonNull
  public final TextView textView37;

  @NonNull
  public final TextView textView38;

  @NonNull
  public final TextView textView40;

  @NonNull
  public final TextView textView41;

  @NonNull
  public final TextView textView43;

  @NonNull
  public final TextView textView6;

  /**
   * Single detail values, one TextView each, with no per-day or per-hour copies.
   */
  @NonNull
  public final TextView txtCloudCover;

  @NonNull
  public final TextView txtFeelsLike;

  @NonNull
  public final TextView txtHumidity;

  @NonNull
  public final TextView txtMoreInfo;

  @NonNull
  public final TextView txtTimeDsc1;

  @NonNull
  public final TextView txtTimeDsc2;

  @NonNull
  public final TextView txtTimeDsc3;

  @NonNull
  public final TextView txtTimeDsc4;

  @NonNull
  public final TextView txtTommorowWeatherTitle;

  @NonNull
  public final TextView txtWeatherCityName;

  /**
   * Six max-number fields, Day0 to Day5, matched index for index with the min-number fields below.
   */
  @NonNull
  public final TextView txtWeatherDailyNumberMaxDay0;

  @NonNull
  public final TextView txtWeatherDailyNumberMaxDay1;

  @NonNull
  public final TextView txtWeatherDailyNumberMaxDay2;

  @NonNull
  public final TextView txtWeatherDailyNumberMaxDay3;

  @NonNull
  public final TextView txtWeatherDailyNumberMaxDay4;

  @NonNull
  public final TextView txtWeatherDailyNumberMaxDay5;

  /**
   * Same six indexes as the max-number set. Both sets are TextViews, so swapping a Max and a Min
   * argument compiles without error.
   */
  @NonNull
  public final TextView txtWeatherDailyNumberMinDay0;

  @NonNull
  public final TextView txtWeatherDailyNumberMinDay1;

  @NonNull
  public final TextView txtWeatherDailyNumberMinDay2;

  @NonNull
  public final TextView txtWeatherDailyNumberMinDay3;

  @NonNull
  public final TextView txtWeatherDailyNumberMinDay4;

  @NonNull
  public final TextView txtWeatherDailyNumberMinDay5;

  /**
   * One DateDsc field per index 0 to 5, parallel to the icon and number sets.
   */
  @NonNull
  public final TextView txtWeatherDateDscDay0;

  @NonNull
  public final TextView txtWeatherDateDscDay1;

  @NonNull
  public final TextView txtWeatherDateDscDay2;

  @NonNull
  public final TextView txtWeatherDateDscDay3;

  @NonNull
  public final TextView txtWeatherDateDscDay4;

  @NonNull
  public final TextView txtWeatherDateDscDay5;

  /**
   * One Dsc field per index 0 to 5, completing the sixth parallel per-day set.
   */
  @NonNull
  public final TextView txtWeatherDscDay0;

  @NonNull
  public final TextView txtWeatherDscDay1;

  @NonNull
  public final TextView txtWeatherDscDay2;

  @NonNull
  public final TextView txtWeatherDscDay3;

  @NonNull
  public final TextView txtWeatherDscDay4;

  @NonNull
  public final TextView txtWeatherDscDay5;

  /**
   * Four hour text fields that match imgWeatherHour1 to imgWeatherHour4 by suffix.
   */
  @NonNull
  public final TextView txtWeatherHour1;

  @NonNull
  public final TextView txtWeatherHour2;

  @NonNull
  public final TextView txtWeatherHour3;

  @NonNull
  public final TextView txtWeatherHour4;

  /**
   * The Main group: average, description, and the max and min numbers that match the two cursor
   * images.
   */
  @NonNull
  public final TextView txtWeatherMainAvrage;

  @NonNull
  public final TextView txtWeatherMainDsc;

  @NonNull
  public final TextView txtWeatherMainMaxNumber;

  @NonNull
  public final TextView txtWeatherMainMinNumber;

  @NonNull
  public final TextView txtWind;

  /**
   * Takes 93 views (34 ImageViews, 7 LinearLayouts, 1 RelativeLayout and 51 TextViews) in a fixed
   * positional order that subclasses must follow exactly. Neighbouring parameters often share a
   * type, so passing two of them in the wrong order still compiles but wires fields to the wrong
   * views. _localFieldCount goes straight to ViewDataBinding and sets how many observable fields
   * the subclass tracks.
   */
  protected ActivityWeatherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, ImageView imageView10, ImageView imageView11, ImageView imageView12,
      ImageView imageView13, ImageView imageView15, ImageView imageView16, ImageView imageView18,
      ImageView imageView19, ImageView imageView20, ImageView imageView21, ImageView imageView22,
      ImageView imageView24, ImageView imageView25, ImageView imageView4, ImageView imageView5,
      ImageView imageView6, ImageView imageView9, ImageView imgTitleBack, ImageView imgTitleName,
      ImageView imgWeathe, ImageView imgWeatherDailyIconDay0, ImageView imgWeatherDailyIconDay1,
      ImageView imgWeatherDailyIconDay2, ImageView imgWeatherDailyIconDay3,
      ImageView imgWeatherDailyIconDay4, ImageView imgWeatherDailyIconDay5,
      ImageView imgWeatherHour1, ImageView imgWeatherHour2, ImageView imgWeatherHour3,
      ImageView imgWeatherHour4, ImageView imgWeatherMainIcon, ImageView imgWeatherMainMaxCursor,
      ImageView imgWeatherMainMinCursor, LinearLayout llDailyWeather, LinearLayout llTommorowWeather,
      LinearLayout llWeatherDetailes, LinearLayout llWeatherMoreInfo,
      LinearLayout llWeatherScrollBody, LinearLayout llWeatherTitle, RelativeLayout rvlWeatherLogo,
      LinearLayout scMainWeather, TextView textView20, TextView textView35, TextView textView37,
      TextView textView38, TextView textView40, TextView textView41, TextView textView43,
      TextView textView6, TextView txtCloudCover, TextView txtFeelsLike, TextView txtHumidity,
      TextView txtMoreInfo, TextView txtTimeDsc1, TextView txtTimeDsc2, TextView txtTimeDsc3,
      TextView txtTimeDsc4, TextView txtTommorowWeatherTitle, TextView txtWeatherCityName,
      TextView txtWeatherDailyNumberMaxDay0, TextView txtWeatherDailyNumberMaxDay1,
      TextView txtWeatherDailyNumberMaxDay2, TextView txtWeatherDailyNumberMaxDay3,
      TextView txtWeatherDailyNumberMaxDay4, TextView txtWeatherDailyNumberMaxDay5,
      TextView txtWeatherDailyNumberMinDay0, TextView txtWeatherDailyNumberMinDay1,
      TextView txtWeatherDailyNumberMinDay2, TextView txtWeatherDailyNumberMinDay3,
      TextView txtWeatherDailyNumberMinDay4, TextView txtWeatherDailyNumberMinDay5,
      TextView txtWeatherDateDscDay0, TextView txtWeatherDateDscDay1, TextView txtWeatherDateDscDay2,
      TextView txtWeatherDateDscDay3, TextView txtWeatherDateDscDay4, TextView txtWeatherDateDscDay5,
      TextView txtWeatherDscDay0, TextView txtWeatherDscDay1, TextView txtWeatherDscDay2,
      TextView txtWeatherDscDay3, TextView txtWeatherDscDay4, TextView txtWeatherDscDay5,
      TextView txtWeatherHour1, TextView txtWeatherHour2, TextView txtWeatherHour3,
      TextView txtWeatherHour4, TextView txtWeatherMainAvrage, TextView txtWeatherMainDsc,
      TextView txtWeatherMainMaxNumber, TextView txtWeatherMainMinNumber, TextView txtWind) {
    // The superclass is set up first, so its binding state exists before any view field is read.
    super(_bindingComponent, _root, _localFieldCount);
    // Each argument goes into the field of the same name, with no reordering or conversion between
    // parameter and field.
    this.imageView = imageView;
    this.imageView10 = imageView10;
    this.imageView11 = imageView11;
    this.imageView12 = imageView12;
    this.imageView13 = imageView13;
    this.imageView15 = imageView15;
    this.imageView16 = imageView16;
    this.imageView18 = imageView18;
    this.imageView19 = imageView19;
    this.imageView20 = imageView20;
    this.imageView21 = imageView21;
    this.imageView22 = imageView22;
    this.imageView24 = imageView24;
    this.imageView25 = imageView25;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView9 = imageView9;
    this.imgTitleBack = imgTitleBack;
    this.imgTitleName = imgTitleName;
    this.imgWeathe = imgWeathe;
    this.imgWeatherDailyIconDay0 = imgWeatherDailyIconDay0;
    this.imgWeatherDailyIconDay1 = imgWeatherDailyIconDay1;
    this.imgWeatherDailyIconDay2 = imgWeatherDailyIconDay2;
    this.imgWeatherDailyIconDay3 = imgWeatherDailyIconDay3;
    this.imgWeatherDailyIconDay4 = imgWeatherDailyIconDay4;
    this.imgWeatherDailyIconDay5 = imgWeatherDailyIconDay5;
    this.imgWeatherHour1 = imgWeatherHour1;
    this.imgWeatherHour2 = imgWeatherHour2;
    this.imgWeatherHour3 = imgWeatherHour3;
    this.imgWeatherHour4 = imgWeatherHour4;
    this.imgWeatherMainIcon = imgWeatherMainIcon;
    this.imgWeatherMainMaxCursor = imgWeatherMainMaxCursor;
    this.imgWeatherMainMinCursor = imgWeatherMainMinCursor;
    this.llDailyWeather = llDailyWeather;
    this.llTommorowWeather = llTommorowWeather;
    this.llWeatherDetailes = llWeatherDetailes;
    this.llWeatherMoreInfo = llWeatherMoreInfo;
    this.llWeatherScrollBody = llWeatherScrollBody;
    this.llWeatherTitle = llWeatherTitle;
    this.rvlWeatherLogo = rvlWeatherLogo;
    this.scMainWeather = scMainWeather;
    this.textView20 = textView20;
    this.textView35 = textView35;
    this.textView37 = textView37;
    this.textView38 = textView38;
    this.textView40 = textView40;
    this.textView41 = textView41;
    this.textView43 = textView43;
    this.textView6 = textView6;
    this.txtCloudCover = txtCloudCover;
    this.txtFeelsLike = txtFeelsLike;
    this.txtHumidity = txtHumidity;
    this.txtMoreInfo = txtMoreInfo;
    this.txtTimeDsc1 = txtTimeDsc1;
    this.txtTimeDsc2 = txtTimeDsc2;
    this.txtTimeDsc3 = txtTimeDsc3;
    this.txtTimeDsc4 = txtTimeDsc4;
    this.txtTommorowWeatherTitle = txtTommorowWeatherTitle;
    this.txtWeatherCityName = txtWeatherCityName;
    this.txtWeatherDailyNumberMaxDay0 = txtWeatherDailyNumberMaxDay0;
    this.txtWeatherDailyNumberMaxDay1 = txtWeatherDailyNumberMaxDay1;
    this.txtWeatherDailyNumberMaxDay2 = txtWeatherDailyNumberMaxDay2;
    this.txtWeatherDailyNumberMaxDay3 = txtWeatherDailyNumberMaxDay3;
    this.txtWeatherDailyNumberMaxDay4 = txtWeatherDailyNumberMaxDay4;
    this.txtWeatherDailyNumberMaxDay5 = txtWeatherDailyNumberMaxDay5;
    this.txtWeatherDailyNumberMinDay0 = txtWeatherDailyNumberMinDay0;
    this.txtWeatherDailyNumberMinDay1 = txtWeatherDailyNumberMinDay1;
    this.txtWeatherDailyNumberMinDay2 = txtWeatherDailyNumberMinDay2;
    this.txtWeatherDailyNumberMinDay3 = txtWeatherDailyNumberMinDay3;
    this.txtWeatherDailyNumberMinDay4 = txtWeatherDailyNumberMinDay4;
    this.txtWeatherDailyNumberMinDay5 = txtWeatherDailyNumberMinDay5;
    this.txtWeatherDateDscDay0 = txtWeatherDateDscDay0;
    this.txtWeatherDateDscDay1 = txtWeatherDateDscDay1;
    this.txtWeatherDateDscDay2 = txtWeatherDateDscDay2;
    this.txtWeatherDateDscDay3 = txtWeatherDateDscDay3;
    this.txtWeatherDateDscDay4 = txtWeatherDateDscDay4;
    this.txtWeatherDateDscDay5 = txtWeatherDateDscDay5;
    this.txtWeatherDscDay0 = txtWeatherDscDay0;
    this.txtWeatherDscDay1 = txtWeatherDscDay1;
    this.txtWeatherDscDay2 = txtWeatherDscDay2;
    this.txtWeatherDscDay3 = txtWeatherDscDay3;
    this.txtWeatherDscDay4 = txtWeatherDscDay4;
    this.txtWeatherDscDay5 = txtWeatherDscDay5;
    this.txtWeatherHour1 = txtWeatherHour1;
    this.txtWeatherHour2 = txtWeatherHour2;
    this.txtWeatherHour3 = txtWeatherHour3;
    this.txtWeatherHour4 = txtWeatherHour4;
    this.txtWeatherMainAvrage = txtWeatherMainAvrage;
    this.txtWeatherMainDsc = txtWeatherMainDsc;
    this.txtWeatherMainMaxNumber = txtWeatherMainMaxNumber;
    this.txtWeatherMainMinNumber = txtWeatherMainMinNumber;
    // Assigning the last field completes construction; after this point every public view field
    // holds its constructor argument.
    this.txtWind = txtWind;
  }

  /**
   * Uses the default binding component; attachToRoot follows LayoutInflater rules, so when true
   * the new view is added to root.
   */
  @NonNull
  public static ActivityWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout ID is fixed to R.layout.activity_weather, and the result is cast to this type
    // through the generic type argument.
    return ViewDataBinding.<ActivityWeatherBinding>inflateInternal(inflater, R.layout.activity_weather, root, attachToRoot, component);
  }

  /**
   * With no parent, the view is inflated detached, so the layout parameters of its root element
   * are not applied by a parent.
   */
  @NonNull
  public static ActivityWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null as root and false as attachToRoot, producing a view that the caller must add to
    // a hierarchy itself.
    return ViewDataBinding.<ActivityWeatherBinding>inflateInternal(inflater, R.layout.activity_weather, null, false, component);
  }

  /**
   * Attaches a binding to an existing view using the default component instead of inflating a new
   * one.
   */
  public static ActivityWeatherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWeatherBinding bind(@NonNull View view, @Nullable Object component) {
    // Checks the view against R.layout.activity_weather and casts the result returned by
    // ViewDataBinding.bind to this type.
    return (ActivityWeatherBinding)bind(component, view, R.layout.activity_weather);
  }
}
