/*
 * Holds typed, final references to the views of the widget setting layout, plus static factories
 * that inflate or bind that layout. A subclass resolves the views and passes them to the protected
 * constructor, which assigns each field once. The inflate overloads call
 * ViewDataBinding.inflateInternal with R.layout.activity_widget_setting. The bind overloads pass
 * an already inflated view to the library's bind. The overloads without a component argument use
 * DataBindingUtil.getDefaultComponent(); the deprecated overloads take the component directly.
 */
package com.jalvivio.taghvim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Abstract, so instances come only from the factory methods below, which return a concrete
 * subclass chosen by the library for this layout.
 */
public abstract class ActivityWidgetSettingBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout activityWidgetSetting;

  @NonNull
  public final CheckBox chbPlan1;

  @NonNull
  public final CheckBox chbPlan2;

  @NonNull
  public final CheckBox chbPlan3;

  @NonNull
  public final CheckBox chbPlan4;

  @NonNull
  public final FloatingActionButton fabSetWidget;

  @NonNull
  public final ImageView imageView39;

  @NonNull
  public final ImageView imgCalendarCircle;

  @NonNull
  public final ImageView imgTickCircle;

  @NonNull
  public final ImageView imgTitleBack;

  @NonNull
  public final ImageView imgTitleName;

  @NonNull
  public final LinearLayout llWidgwtBackGround;

  @NonNull
  public final TextView textView48;

  @NonNull
  public final TextView textView49;

  @NonNull
  public final TextView textView50;

  @NonNull
  public final TextView textView51;

  @NonNull
  public final TextView textView52;

  @NonNull
  public final TextView textView53;

  @NonNull
  public final TextView textView54;

  @NonNull
  public final TextView textView55;

  @NonNull
  public final TextView textView56;

  @NonNull
  public final TextView textView57;

  @NonNull
  public final TextView textView58;

  @NonNull
  public final TextView textView59;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView60;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtHadis;

  @NonNull
  public final TextView txtMonasebat;

  @NonNull
  public final TextView txtPersianDate;

  @NonNull
  public final TextView txtQamariDate;

  @NonNull
  public final TextView txtWidgetDevider;

  /**
   * The parameter order is the contract a subclass must follow when passing resolved views.
   * _localFieldCount tells the base class how many observable fields it has to track.
   */
  protected ActivityWidgetSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout activityWidgetSetting, CheckBox chbPlan1, CheckBox chbPlan2, CheckBox chbPlan3,
      CheckBox chbPlan4, FloatingActionButton fabSetWidget, ImageView imageView39,
      ImageView imgCalendarCircle, ImageView imgTickCircle, ImageView imgTitleBack,
      ImageView imgTitleName, LinearLayout llWidgwtBackGround, TextView textView48,
      TextView textView49, TextView textView50, TextView textView51, TextView textView52,
      TextView textView53, TextView textView54, TextView textView55, TextView textView56,
      TextView textView57, TextView textView58, TextView textView59, TextView textView6,
      TextView textView60, Toolbar toolbar, TextView txtHadis, TextView txtMonasebat,
      TextView txtPersianDate, TextView txtQamariDate, TextView txtWidgetDevider) {
    // Must run before the field assignments, because Java requires the superclass constructor to
    // come first.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityWidgetSetting = activityWidgetSetting;
    this.chbPlan1 = chbPlan1;
    this.chbPlan2 = chbPlan2;
    this.chbPlan3 = chbPlan3;
    this.chbPlan4 = chbPlan4;
    this.fabSetWidget = fabSetWidget;
    this.imageView39 = imageView39;
    this.imgCalendarCircle = imgCalendarCircle;
    this.imgTickCircle = imgTickCircle;
    this.imgTitleBack = imgTitleBack;
    this.imgTitleName = imgTitleName;
    this.llWidgwtBackGround = llWidgwtBackGround;
    this.textView48 = textView48;
    this.textView49 = textView49;
    this.textView50 = textView50;
    this.textView51 = textView51;
    this.textView52 = textView52;
    this.textView53 = textView53;
    this.textView54 = textView54;
    this.textView55 = textView55;
    this.textView56 = textView56;
    this.textView57 = textView57;
    this.textView58 = textView58;
    this.textView59 = textView59;
    this.textView6 = textView6;
    this.textView60 = textView60;
    this.toolbar = toolbar;
    this.txtHadis = txtHadis;
    this.txtMonasebat = txtMonasebat;
    this.txtPersianDate = txtPersianDate;
    this.txtQamariDate = txtQamariDate;
    this.txtWidgetDevider = txtWidgetDevider;
  }

  /**
   * Inflates a new view tree. The parent is used for layout parameters, and attachToRoot decides
   * whether the tree is added to that parent.
   */
  @NonNull
  public static ActivityWidgetSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the library's default binding component, which may be null if none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWidgetSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout resource and returns the binding the library creates for it. The type
    // argument fixes the return type without a cast here.
    return ViewDataBinding.<ActivityWidgetSettingBinding>inflateInternal(inflater, R.layout.activity_widget_setting, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must attach the resulting root view itself.
   */
  @NonNull
  public static ActivityWidgetSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWidgetSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the new tree is neither given parent layout parameters nor
    // attached anywhere.
    return ViewDataBinding.<ActivityWidgetSettingBinding>inflateInternal(inflater, R.layout.activity_widget_setting, null, false, component);
  }

  /**
   * Binds an existing view, which must be the root of this layout, to a binding without inflating
   * anything.
   */
  public static ActivityWidgetSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWidgetSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the layout ID maps to this binding type in the library's registry;
    // a view from another layout would fail here.
    return (ActivityWidgetSettingBinding)bind(component, view, R.layout.activity_widget_setting);
  }
}
