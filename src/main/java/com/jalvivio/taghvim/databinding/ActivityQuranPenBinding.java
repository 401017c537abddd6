/*
 * Exposes the two views of the Quran-pen layout, a back image and a list, as public final fields
 * that the constructor sets once.
 */
package com.jalvivio.taghvim.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of R.layout.activity_quran_pen that its screen uses, as final fields in name order.
 */
public abstract class ActivityQuranPenBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgTitleBack;

  @NonNull
  public final ListView lstSureh;

  protected ActivityQuranPenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgTitleBack, ListView lstSureh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgTitleBack = imgTitleBack;
    this.lstSureh = lstSureh;
  }
}
