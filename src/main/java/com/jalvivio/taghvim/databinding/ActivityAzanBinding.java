/*
 * Declares typed handles for every view with an id in the activity_azan layout. These are a
 * floating action button, a mute area, image views, linear layouts and the text views named for
 * the date, city and the daily times. The static inflate methods build a binding from
 * R.layout.activity_azan, while bind wraps an existing view; each hands off to ViewDataBinding,
 * which creates the concrete subclass. That subclass finds the views by id and passes them, in a
 * fixed order, into the protected constructor. The layout has no variables, so callers set text
 * and listeners through these fields directly.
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class ActivityAzanBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton fabAzan;

  @NonNull
  public final ImageView imageView26;

  @NonNull
  public final ImageView imageView27;

  @NonNull
  public final ImageView imgAzanType;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout llGhroob;

  @NonNull
  public final LinearLayout llMaghrib;

  @NonNull
  public final LinearLayout llMidNight;

  @NonNull
  public final LinearLayout llSobh;

  @NonNull
  public final LinearLayout llToloo;

  @NonNull
  public final LinearLayout llZohr;

  /**
   * Typed as RelativeLayout, so the mute area's view in activity_azan must be that class or the
   * cast in the subclass fails.
   */
  @NonNull
  public final RelativeLayout rvlMuteAzan;

  @NonNull
  public final TextView textView76;

  @NonNull
  public final TextView textView77;

  @NonNull
  public final TextView textView78;

  @NonNull
  public final TextView textView80;

  @NonNull
  public final TextView textView81;

  @NonNull
  public final TextView textView83;

  @NonNull
  public final TextView txtAzanCity;

  @NonNull
  public final TextView txtAzanGhamariDate;

  @NonNull
  public final TextView txtAzanMaghrib;

  @NonNull
  public final TextView txtAzanPersianDate;

  @NonNull
  public final TextView txtAzanSobh;

  @NonNull
  public final TextView txtAzanType;

  @NonNull
  public final TextView txtAzanZohr;

  @NonNull
  public final TextView txtGhoroob;

  @NonNull
  public final TextView txtMidnight;

  @NonNull
  public final TextView txtToloo;

  /**
   * Arguments are matched by position: the subclass passes them in exactly this order, so
   * reordering or adding a view means changing both this parameter list and the subclass's casts.
   */
  protected ActivityAzanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton fabAzan, ImageView imageView26, ImageView imageView27,
      ImageView imgAzanType, LinearLayout linearLayout, LinearLayout llGhroob,
      LinearLayout llMaghrib, LinearLayout llMidNight, LinearLayout llSobh, LinearLayout llToloo,
      LinearLayout llZohr, RelativeLayout rvlMuteAzan, TextView textView76, TextView textView77,
      TextView textView78, TextView textView80, TextView textView81, TextView textView83,
      TextView txtAzanCity, TextView txtAzanGhamariDate, TextView txtAzanMaghrib,
      TextView txtAzanPersianDate, TextView txtAzanSobh, TextView txtAzanType, TextView txtAzanZohr,
      TextView txtGhoroob, TextView txtMidnight, TextView txtToloo) {
    // _localFieldCount is the number of observable fields this binding watches; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.fabAzan = fabAzan;
    this.imageView26 = imageView26;
    this.imageView27 = imageView27;
    this.imgAzanType = imgAzanType;
    this.linearLayout = linearLayout;
    this.llGhroob = llGhroob;
    this.llMaghrib = llMaghrib;
    this.llMidNight = llMidNight;
    this.llSobh = llSobh;
    this.llToloo = llToloo;
    this.llZohr = llZohr;
    this.rvlMuteAzan = rvlMuteAzan;
    this.textView76 = textView76;
    this.textView77 = textView77;
    this.textView78 = textView78;
    this.textView80 = textView80;
    this.textView81 = textView81;
    this.textView83 = textView83;
    this.txtAzanCity = txtAzanCity;
    this.txtAzanGhamariDate = txtAzanGhamariDate;
    this.txtAzanMaghrib = txtAzanMaghrib;
    this.txtAzanPersianDate = txtAzanPersianDate;
    this.txtAzanSobh = txtAzanSobh;
    this.txtAzanType = txtAzanType;
    this.txtAzanZohr = txtAzanZohr;
    this.txtGhoroob = txtGhoroob;
    this.txtMidnight = txtMidnight;
    this.txtToloo = txtToloo;
  }

  @NonNull
  public static ActivityAzanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component; the overload taking an explicit component is
    // deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAzanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated layout is added to root or only takes its layout
    // parameters, as with LayoutInflater.
    return ViewDataBinding.<ActivityAzanBinding>inflateInternal(inflater, R.layout.activity_azan, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAzanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAzanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the layout is inflated unattached, so no parent layout parameters apply
    // to its root.
    return ViewDataBinding.<ActivityAzanBinding>inflateInternal(inflater, R.layout.activity_azan, null, false, component);
  }

  /**
   * The view must be the root of an activity_azan layout, since the lookup is by that layout id
   * before the cast.
   */
  public static ActivityAzanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAzanBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAzanBinding)bind(component, view, R.layout.activity_azan);
  }
}
