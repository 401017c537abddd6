/*
 * Abstract data binding for the share screen that holds the share button and back image from its
 * layout as final fields, set once by the subclass constructor after the views are mapped.
 */
package com.jalvivio.taghvim.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of R.layout.activity_share that its screen uses, as final fields in name order.
 */
public abstract class ActivityShareBinding extends ViewDataBinding {
  @NonNull
  public final Button btnShare;

  @NonNull
  public final ImageView imgTitleBack;

  protected ActivityShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnShare, ImageView imgTitleBack) {
    // The parent needs the binding component, root view and observed-field count before the views
    // are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnShare = btnShare;
    this.imgTitleBack = imgTitleBack;
  }
}
