/*
 * Exposes the views of the activity_estekhare layout as typed final fields. A caller gets an
 * instance from one of the static inflate or bind methods. Each of these passes
 * R.layout.activity_estekhare to a ViewDataBinding helper, which builds the concrete subclass and
 * feeds the views it finds into the protected constructor. The non-deprecated overloads supply
 * DataBindingUtil.getDefaultComponent() where the deprecated ones take a component argument, so
 * both routes end at the same helper call.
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
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvivio.taghvim.R;

public abstract class ActivityEstekhareBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout activityEstekhare;

  @NonNull
  public final ImageView imgTitleBack;

  @NonNull
  public final ImageView imgTitleName;

  @NonNull
  public final LinearLayout llEstekhare;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView68;

  @NonNull
  public final TextView textView69;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Assigns each field exactly once from views that arrive already located, so nothing here
   * searches the tree. _localFieldCount is the number of observable fields the base class should
   * track.
   */
  protected ActivityEstekhareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout activityEstekhare, ImageView imgTitleBack, ImageView imgTitleName,
      LinearLayout llEstekhare, TextView textView6, TextView textView68, TextView textView69,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityEstekhare = activityEstekhare;
    this.imgTitleBack = imgTitleBack;
    this.imgTitleName = imgTitleName;
    this.llEstekhare = llEstekhare;
    this.textView6 = textView6;
    this.textView68 = textView68;
    this.textView69 = textView69;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityEstekhareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEstekhareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the returned view has no
    // parent. With true, the view is added to root.
    return ViewDataBinding.<ActivityEstekhareBinding>inflateInternal(inflater, R.layout.activity_estekhare, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEstekhareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEstekhareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent at all, so the caller must attach binding.getRoot() itself, for instance
    // through setContentView.
    return ViewDataBinding.<ActivityEstekhareBinding>inflateInternal(inflater, R.layout.activity_estekhare, null, false, component);
  }

  public static ActivityEstekhareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEstekhareBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base helper which binding to build for view, and the result is then
    // cast to this type.
    return (ActivityEstekhareBinding)bind(component, view, R.layout.activity_estekhare);
  }
}
