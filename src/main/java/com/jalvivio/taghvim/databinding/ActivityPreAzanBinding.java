/*
 * Exposes the seventeen views of the pre-azan layout as public final fields: one image, five
 * linear-layout rows, one relative layout and ten text views. Screen code reads them directly.
 * ActivityPreAzanBindingImpl finds and casts the views and passes them in through the single
 * constructor, which is the only place the fields are set.
 */
package com.jalvivio.taghvim.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of R.layout.activity_pre_azan that its screen uses, as final fields in name order.
 */
public abstract class ActivityPreAzanBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgAzanType;

  @NonNull
  public final LinearLayout llMaghrib;

  @NonNull
  public final LinearLayout llMidNight;

  @NonNull
  public final LinearLayout llSobh;

  @NonNull
  public final LinearLayout llToloo;

  @NonNull
  public final LinearLayout llZohr;

  @NonNull
  public final RelativeLayout rvlMuteAzan;

  @NonNull
  public final TextView txtAzanCity;

  @NonNull
  public final TextView txtAzanGhamariDate;

  @NonNull
  public final TextView txtAzanMaghrib;

  @NonNull
  public final TextView txtAzanPersianDate;

  @NonNull
  public final TextView txtAzanSobh;

  @NonNull
  public final TextView txtAzanType;

  @NonNull
  public final TextView txtAzanZohr;

  @NonNull
  public final TextView txtGhoroob;

  @NonNull
  public final TextView txtMidnight;

  @NonNull
  public final TextView txtToloo;

  /**
   * Parameters are in field name order, and callers must keep that order. Neighbouring arguments
   * of the same type, such as the ten TextViews, would be swapped silently by a mistake rather
   * than rejected by the compiler.
   */
  protected ActivityPreAzanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgAzanType, LinearLayout llMaghrib, LinearLayout llMidNight, LinearLayout llSobh,
      LinearLayout llToloo, LinearLayout llZohr, RelativeLayout rvlMuteAzan, TextView txtAzanCity,
      TextView txtAzanGhamariDate, TextView txtAzanMaghrib, TextView txtAzanPersianDate,
      TextView txtAzanSobh, TextView txtAzanType, TextView txtAzanZohr, TextView txtGhoroob,
      TextView txtMidnight, TextView txtToloo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgAzanType = imgAzanType;
    this.llMaghrib = llMaghrib;
    this.llMidNight = llMidNight;
    this.llSobh = llSobh;
    this.llToloo = llToloo;
    this.llZohr = llZohr;
    this.rvlMuteAzan = rvlMuteAzan;
    this.txtAzanCity = txtAzanCity;
    this.txtAzanGhamariDate = txtAzanGhamariDate;
    this.txtAzanMaghrib = txtAzanMaghrib;
    this.txtAzanPersianDate = txtAzanPersianDate;
    this.txtAzanSobh = txtAzanSobh;
    this.txtAzanType = txtAzanType;
    this.txtAzanZohr = txtAzanZohr;
    this.txtGhoroob = txtGhoroob;
    this.txtMidnight = txtMidnight;
    this.txtToloo = txtToloo;
  }
}
