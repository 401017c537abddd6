/*
 * Holds typed references to every view of the R.layout.activity_birthday_vacation screen, so
 * callers reach them as fields instead of looking each one up. The static inflate methods create
 * the view tree through ViewDataBinding.inflateInternal, and the bind methods wrap a view tree
 * that already exists; both cast the library's result to this type. The protected constructor only
 * stores views that a subclass has already found, so each field is set once and stays fixed for
 * the life of the binding. Overloads without a component argument fill in DataBindingUtil's
 * default component.
 */
package com.jalvivio.taghvim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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
 * Abstract: an instance comes only from a subclass, which finds the views and hands them to the
 * protected constructor.
 */
@SuppressWarnings("unchecked")
public abstract class ActivityBirthdayVacationBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout activityBirthdayVacation;

  @NonNull
  public final Button btnCancle;

  @NonNull
  public final Button btnSaveBirthday;

  @NonNull
  public final EditText edtTitle;

  @NonNull
  public final FloatingActionButton fabAddBirthday;

  @NonNull
  public final ImageView imageView38;

  @NonNull
  public final ImageView imageView39;

  @NonNull
  public final ImageView imgBirthday;

  @NonNull
  public final ImageView imgTitleBack;

  @NonNull
  public final ImageView imgTitleName;

  @NonNull
  public final ImageView imgVacation;

  @NonNull
  public final LinearLayout llBirthdayTitle;

  @NonNull
  public final LinearLayout llNewBirthday;

  @NonNull
  public final LinearLayout llNextMonthContainer;

  @NonNull
  public final LinearLayout llThisMonthContainer;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LinearLayout llVacationTitle;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView63;

  @NonNull
  public final TextView textView631;

  @NonNull
  public final TextView textView64;

  @NonNull
  public final TextView textView641;

  @NonNull
  public final TextView textView75;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtBirthday;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtNextMonth;

  @NonNull
  public final TextView txtThisMonth;

  @NonNull
  public final TextView txtVacation;

  /**
   * Parameters come in alphabetical order of field name, not layout order, so a subclass must pass
   * each view at the matching position; the types alone do not catch a swap between two views of
   * the same type, such as the two Buttons or the seven TextViews. _localFieldCount is passed
   * through unchanged to ViewDataBinding.
   */
  protected ActivityBirthdayVacationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout activityBirthdayVacation, Button btnCancle,
      Button btnSaveBirthday, EditText edtTitle, FloatingActionButton fabAddBirthday,
      ImageView imageView38, ImageView imageView39, ImageView imgBirthday, ImageView imgTitleBack,
      ImageView imgTitleName, ImageView imgVacation, LinearLayout llBirthdayTitle,
      LinearLayout llNewBirthday, LinearLayout llNextMonthContainer,
      LinearLayout llThisMonthContainer, LinearLayout llTime, LinearLayout llTitle,
      LinearLayout llVacationTitle, TextView textView6, TextView textView63, TextView textView631,
      TextView textView64, TextView textView641, TextView textView75, Toolbar toolbar,
      TextView txtBirthday, TextView txtDate, TextView txtNextMonth, TextView txtThisMonth,
      TextView txtVacation) {
    // Java requires the super call first; because every field is final, each must be assigned
    // exactly once in the lines that follow.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityBirthdayVacation = activityBirthdayVacation;
    this.btnCancle = btnCancle;
    this.btnSaveBirthday = btnSaveBirthday;
    this.edtTitle = edtTitle;
    this.fabAddBirthday = fabAddBirthday;
    this.imageView38 = imageView38;
    this.imageView39 = imageView39;
    this.imgBirthday = imgBirthday;
    this.imgTitleBack = imgTitleBack;
    this.imgTitleName = imgTitleName;
    this.imgVacation = imgVacation;
    this.llBirthdayTitle = llBirthdayTitle;
    this.llNewBirthday = llNewBirthday;
    this.llNextMonthContainer = llNextMonthContainer;
    this.llThisMonthContainer = llThisMonthContainer;
    this.llTime = llTime;
    this.llTitle = llTitle;
    this.llVacationTitle = llVacationTitle;
    this.textView6 = textView6;
    this.textView63 = textView63;
    this.textView631 = textView631;
    this.textView64 = textView64;
    this.textView641 = textView641;
    this.textView75 = textView75;
    this.toolbar = toolbar;
    this.txtBirthday = txtBirthday;
    this.txtDate = txtDate;
    this.txtNextMonth = txtNextMonth;
    this.txtThisMonth = txtThisMonth;
    this.txtVacation = txtVacation;
  }

  /**
   * Uses the app-wide default component, which is null unless one was set through
   * DataBindingUtil.setDefaultComponent.
   */
  @NonNull
  public static ActivityBirthdayVacationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so the root comes back detached and the caller
   * must add it, for example with setContentView(binding.getRoot()); with no parent, the root's
   * layout_* attributes are not turned into layout parameters.
   */
  @NonNull
  @Deprecated
  public static ActivityBirthdayVacationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityBirthdayVacationBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_birthday_vacation, null, false, component);
  }

  /**
   * Use this form when a parent ViewGroup is at hand so the root gets layout parameters from it;
   * with attachToRoot true the tree is also added to that parent.
   */
  @NonNull
  public static ActivityBirthdayVacationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBirthdayVacationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityBirthdayVacationBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_birthday_vacation, root, attachToRoot, component);
  }

  /**
   * Wraps a view tree inflated elsewhere instead of inflating a new one.
   */
  @NonNull
  public static ActivityBirthdayVacationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Argument order differs from this method: ViewDataBinding.bind takes the component first, then
   * the view and the layout ID; the cast throws ClassCastException if the library returns a
   * binding of another type.
   */
  @Deprecated
  public static ActivityBirthdayVacationBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityBirthdayVacationBinding)bind(component, view, R.layout.activity_birthday_vacation);
  }
}
