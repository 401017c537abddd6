/*
 * Exposes the views of the R.layout.activity_compass screen as final, non-null fields so callers
 * can use them without lookups. Static inflate methods create the tree through
 * ViewDataBinding.inflateInternal and bind methods wrap an existing one, each casting the
 * library's result to this type. The protected constructor just stores the views a subclass has
 * already located.
 */
package com.jalvivio.taghvim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvivio.taghvim.R;

/**
 * Abstract: only a subclass that locates the views can create an instance.
 */
@SuppressWarnings("unchecked")
public abstract class ActivityCompassBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final ImageView compassImage;

  @NonNull
  public final ImageView frameImage;

  @NonNull
  public final ImageView imageView32;

  @NonNull
  public final ImageView imgCompassLocation;

  @NonNull
  public final ImageView imgTitleBack;

  @NonNull
  public final ImageView imgTitleName;

  @NonNull
  public final LinearLayout llAcur;

  @NonNull
  public final LinearLayout llWeatherTitle;

  /**
   * Root view of the layout; the subclass takes it from slot 0 of its lookup array, which the ID
   * table does not list.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final FrameLayout qiblaFrameLayout;

  @NonNull
  public final FrameLayout qiblaLayout;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtCompassCityName;

  /**
   * Parameters follow alphabetical order of field name, with seven ImageViews in a row at the
   * start; a subclass that swaps two of them compiles but wires the wrong images to the fields.
   */
  protected ActivityCompassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrowImage, ImageView compassImage, ImageView frameImage, ImageView imageView32,
      ImageView imgCompassLocation, ImageView imgTitleBack, ImageView imgTitleName,
      LinearLayout llAcur, LinearLayout llWeatherTitle, RelativeLayout mainLayout,
      FrameLayout qiblaFrameLayout, FrameLayout qiblaLayout, TextView textView23, TextView textView6,
      TextView textView8, Toolbar toolbar, TextView txtCompassCityName) {
    // Every field is final, so each is assigned exactly once below.
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowImage = arrowImage;
    this.compassImage = compassImage;
    this.frameImage = frameImage;
    this.imageView32 = imageView32;
    this.imgCompassLocation = imgCompassLocation;
    this.imgTitleBack = imgTitleBack;
    this.imgTitleName = imgTitleName;
    this.llAcur = llAcur;
    this.llWeatherTitle = llWeatherTitle;
    this.mainLayout = mainLayout;
    this.qiblaFrameLayout = qiblaFrameLayout;
    this.qiblaLayout = qiblaLayout;
    this.textView23 = textView23;
    this.textView6 = textView6;
    this.textView8 = textView8;
    this.toolbar = toolbar;
    this.txtCompassCityName = txtCompassCityName;
  }

  @NonNull
  public static ActivityCompassBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component stays null unless DataBindingUtil.setDefaultComponent has been called.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCompassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false: the root is returned detached, and its layout_* attributes
    // are not resolved until it is added to a parent.
    return (ActivityCompassBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_compass, null, false, component);
  }

  @NonNull
  public static ActivityCompassBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // With a parent the root gets proper layout parameters; attachToRoot true also adds the tree
    // to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCompassBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityCompassBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_compass, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCompassBinding bind(@NonNull View view) {
    // Wraps a view tree inflated elsewhere rather than creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCompassBinding bind(@NonNull View view, @Nullable Object component) {
    // The component moves to the first position for ViewDataBinding.bind, followed by the view and
    // layout ID; a result of another binding type makes the cast throw ClassCastException.
    return (ActivityCompassBinding)bind(component, view, R.layout.activity_compass);
  }
}
