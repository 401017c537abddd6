/*
 * Declares typed handles for the activity_alarm layout: the toolbar, two images, a text view, and
 * the nested ContentActivityAlarmBinding for the included content layout. The static inflate
 * methods create a binding from R.layout.activity_alarm, and bind wraps a view that is already
 * inflated. Both hand off to ViewDataBinding, which builds the concrete subclass and passes the
 * views into this constructor.
 */
package com.jalvivio.taghvim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvivio.taghvim.R;

public abstract class ActivityAlarmBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgTitleBack;

  @NonNull
  public final ImageView imgTitleName;

  @NonNull
  public final ContentActivityAlarmBinding layout;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final Toolbar toolbar;

  protected ActivityAlarmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgTitleBack, ImageView imgTitleName, ContentActivityAlarmBinding layout,
      TextView textView6, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgTitleBack = imgTitleBack;
    this.imgTitleName = imgTitleName;
    this.layout = layout;
    // Registering the inner binding as contained makes it rebind as part of this binding rather
    // than on its own.
    setContainedBinding(this.layout);
    this.textView6 = textView6;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component; the four-argument overload that takes a component
    // explicitly is deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAlarmBinding>inflateInternal(inflater, R.layout.activity_alarm, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the layout is inflated unattached, so no parent layout parameters are
    // applied to its root.
    return ViewDataBinding.<ActivityAlarmBinding>inflateInternal(inflater, R.layout.activity_alarm, null, false, component);
  }

  /**
   * The view must be the root of an activity_alarm layout, because bind looks it up by that layout
   * id before the cast.
   */
  public static ActivityAlarmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAlarmBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAlarmBinding)bind(component, view, R.layout.activity_alarm);
  }
}
