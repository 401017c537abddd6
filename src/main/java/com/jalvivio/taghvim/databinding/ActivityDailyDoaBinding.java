/*
 * Gives typed, non-null access to the views of R.layout.activity_daily_doa, including the ListView
 * that holds its content. Static inflate methods build the tree with
 * ViewDataBinding.inflateInternal and bind methods wrap an existing one, casting the result to
 * this type. The protected constructor only stores views a subclass has already found.
 */
package com.jalvivio.taghvim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvivio.taghvim.R;

/**
 * Abstract: an instance is made only through a subclass that supplies the views.
 */
@SuppressWarnings("unchecked")
public abstract class ActivityDailyDoaBinding extends ViewDataBinding {
  /**
   * Root of the layout, passed by the subclass from slot 0, which its ID table leaves out.
   */
  @NonNull
  public final RelativeLayout activityDailyDoa;

  @NonNull
  public final ImageView imgTitleBack;

  @NonNull
  public final LinearLayout llHadisTitle;

  @NonNull
  public final LinearLayout llSokhanTitle;

  @NonNull
  public final ListView lstContent;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtHadisTitle;

  @NonNull
  public final TextView txtSokhanTitle;

  @NonNull
  public final TextView txtTitleName;

  /**
   * Parameters are in alphabetical order of field name; the three TextView parameters at the end
   * are easy to swap without a compile error.
   */
  protected ActivityDailyDoaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout activityDailyDoa, ImageView imgTitleBack, LinearLayout llHadisTitle,
      LinearLayout llSokhanTitle, ListView lstContent, TextView textView6, Toolbar toolbar,
      TextView txtHadisTitle, TextView txtSokhanTitle, TextView txtTitleName) {
    // The final fields below must each be assigned exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityDailyDoa = activityDailyDoa;
    this.imgTitleBack = imgTitleBack;
    this.llHadisTitle = llHadisTitle;
    this.llSokhanTitle = llSokhanTitle;
    this.lstContent = lstContent;
    this.textView6 = textView6;
    this.toolbar = toolbar;
    this.txtHadisTitle = txtHadisTitle;
    this.txtSokhanTitle = txtSokhanTitle;
    this.txtTitleName = txtTitleName;
  }

  @NonNull
  public static ActivityDailyDoaBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to the default component, null unless DataBindingUtil.setDefaultComponent was
    // called.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDailyDoaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached root; without a parent its layout_* attributes are not resolved.
    return (ActivityDailyDoaBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_daily_doa, null, false, component);
  }

  @NonNull
  public static ActivityDailyDoaBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // A parent supplies layout parameters for the root; attachToRoot true also adds the tree to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDailyDoaBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityDailyDoaBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_daily_doa, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDailyDoaBinding bind(@NonNull View view) {
    // Wraps a tree inflated elsewhere instead of inflating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDailyDoaBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind takes the component first; a result of another binding type makes the
    // cast throw ClassCastException.
    return (ActivityDailyDoaBinding)bind(component, view, R.layout.activity_daily_doa);
  }
}
