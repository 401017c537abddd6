/*
 * Holds the seven views of the Quran playback layout as public final fields, so screen code
 * reaches them without lookups; ActivityPlayQuranBindingImpl supplies them after casting.
 */
package com.jalvivio.taghvim.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of R.layout.activity_play_quran that its screen uses, as final fields in name order.
 */
public abstract class ActivityPlayQuranBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgPause;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final ImageView imgTitleBack;

  @NonNull
  public final ListView lstSureh;

  @NonNull
  public final TextView txtNum;

  @NonNull
  public final TextView txtSurehName;

  @NonNull
  public final TextView txtTitleName;

  /**
   * Views arrive in the same name order as the fields. The first three arguments go unchanged to
   * ViewDataBinding, and each field is set exactly once here.
   */
  protected ActivityPlayQuranBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgPause, ImageView imgPlay, ImageView imgTitleBack, ListView lstSureh,
      TextView txtNum, TextView txtSurehName, TextView txtTitleName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgPause = imgPause;
    this.imgPlay = imgPlay;
    this.imgTitleBack = imgTitleBack;
    this.lstSureh = lstSureh;
    this.txtNum = txtNum;
    this.txtSurehName = txtSurehName;
    this.txtTitleName = txtTitleName;
  }
}
