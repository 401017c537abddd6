/*
 * Exposes the views of the activity_estekhare_result layout as typed final fields. The static
 * inflate and bind methods pass R.layout.activity_estekhare_result to ViewDataBinding helpers,
 * which construct the concrete subclass and supply the located views through the protected
 * constructor. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones, so every route
 * reaches the same helper. This binding and ActivityEstekhareBinding share several field names,
 * but each instance holds views from its own inflated layout only.
 */
package com.jalvivio.taghvim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvivio.taghvim.R;

public abstract class ActivityEstekhareResultBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout activityEstekhareResult;

  @NonNull
  public final ImageView imageView35;

  @NonNull
  public final ImageView imgEmoji;

  @NonNull
  public final ImageView imgTitleBack;

  @NonNull
  public final ImageView imgTitleName;

  /**
   * In this layout llEstekhare is a RelativeLayout, whereas ActivityEstekhareBinding types the
   * same name as a LinearLayout. Code that handles both bindings therefore cannot treat the two
   * fields as one type.
   */
  @NonNull
  public final RelativeLayout llEstekhare;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView71;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtArabic;

  @NonNull
  public final TextView txtBack;

  @NonNull
  public final TextView txtInfo;

  @NonNull
  public final TextView txtTranslate;

  /**
   * The subclass must pass views in exactly this parameter order. Several TextView and ImageView
   * parameters sit side by side, so a swap still compiles and silently attaches the wrong view to
   * a field.
   */
  protected ActivityEstekhareResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout activityEstekhareResult, ImageView imageView35,
      ImageView imgEmoji, ImageView imgTitleBack, ImageView imgTitleName,
      RelativeLayout llEstekhare, TextView textView6, TextView textView71, Toolbar toolbar,
      TextView txtArabic, TextView txtBack, TextView txtInfo, TextView txtTranslate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityEstekhareResult = activityEstekhareResult;
    this.imageView35 = imageView35;
    this.imgEmoji = imgEmoji;
    this.imgTitleBack = imgTitleBack;
    this.imgTitleName = imgTitleName;
    this.llEstekhare = llEstekhare;
    this.textView6 = textView6;
    this.textView71 = textView71;
    this.toolbar = toolbar;
    this.txtArabic = txtArabic;
    this.txtBack = txtBack;
    this.txtInfo = txtInfo;
    this.txtTranslate = txtTranslate;
  }

  @NonNull
  public static ActivityEstekhareResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEstekhareResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding for the freshly inflated view. attachToRoot decides whether that view is
    // added to root or only measured against its layout parameters.
    return ViewDataBinding.<ActivityEstekhareResultBinding>inflateInternal(inflater, R.layout.activity_estekhare_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEstekhareResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEstekhareResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller attaches getRoot() wherever it is needed.
    return ViewDataBinding.<ActivityEstekhareResultBinding>inflateInternal(inflater, R.layout.activity_estekhare_result, null, false, component);
  }

  public static ActivityEstekhareResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEstekhareResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Builds the binding for an already inflated view, with the layout id choosing which binding
    // type is built before the cast.
    return (ActivityEstekhareResultBinding)bind(component, view, R.layout.activity_estekhare_result);
  }
}
