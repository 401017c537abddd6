/*
 * Exposes the nineteen views of the manual settings layout as public final fields: a back image,
 * eight linear-layout rows and ten switches. Screen code reads and toggles them directly.
 * ActivitySettingManualBindingImpl locates and casts each view and passes it to the single
 * constructor, the only place these fields are assigned.
 */
package com.jalvivio.taghvim.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of R.layout.activity_setting_manual that its screen uses, as final fields in name order.
 */
public abstract class ActivitySettingManualBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgTitleBack;

  @NonNull
  public final LinearLayout llMoazzenMaghreb;

  @NonNull
  public final LinearLayout llMoazzenSobh;

  @NonNull
  public final LinearLayout llMoazzenZohr;

  @NonNull
  public final LinearLayout llNimeShabTime;

  @NonNull
  public final LinearLayout llPreMaghrebTime;

  @NonNull
  public final LinearLayout llPreSobhTime;

  @NonNull
  public final LinearLayout llPreZohrTime;

  @NonNull
  public final LinearLayout llTolooTime;

  @NonNull
  public final Switch swAzanMaghreb;

  @NonNull
  public final Switch swAzanSobh;

  @NonNull
  public final Switch swAzanZohr;

  @NonNull
  public final Switch swDateNotification;

  @NonNull
  public final Switch swNimeShab;

  @NonNull
  public final Switch swPreAzanMaghreb;

  @NonNull
  public final Switch swPreAzanSobh;

  @NonNull
  public final Switch swPreAzanZohr;

  @NonNull
  public final Switch swTextNotification;

  @NonNull
  public final Switch swToloo;

  /**
   * Parameters follow field name order. The ten Switch arguments in a row share one type, so the
   * compiler cannot catch a misordered pair; the subclass must pass each slot to its matching
   * position.
   */
  protected ActivitySettingManualBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgTitleBack, LinearLayout llMoazzenMaghreb, LinearLayout llMoazzenSobh,
      LinearLayout llMoazzenZohr, LinearLayout llNimeShabTime, LinearLayout llPreMaghrebTime,
      LinearLayout llPreSobhTime, LinearLayout llPreZohrTime, LinearLayout llTolooTime,
      Switch swAzanMaghreb, Switch swAzanSobh, Switch swAzanZohr, Switch swDateNotification,
      Switch swNimeShab, Switch swPreAzanMaghreb, Switch swPreAzanSobh, Switch swPreAzanZohr,
      Switch swTextNotification, Switch swToloo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgTitleBack = imgTitleBack;
    this.llMoazzenMaghreb = llMoazzenMaghreb;
    this.llMoazzenSobh = llMoazzenSobh;
    this.llMoazzenZohr = llMoazzenZohr;
    this.llNimeShabTime = llNimeShabTime;
    this.llPreMaghrebTime = llPreMaghrebTime;
    this.llPreSobhTime = llPreSobhTime;
    this.llPreZohrTime = llPreZohrTime;
    this.llTolooTime = llTolooTime;
    this.swAzanMaghreb = swAzanMaghreb;
    this.swAzanSobh = swAzanSobh;
    this.swAzanZohr = swAzanZohr;
    this.swDateNotification = swDateNotification;
    this.swNimeShab = swNimeShab;
    this.swPreAzanMaghreb = swPreAzanMaghreb;
    this.swPreAzanSobh = swPreAzanSobh;
    this.swPreAzanZohr = swPreAzanZohr;
    this.swTextNotification = swTextNotification;
    this.swToloo = swToloo;
  }
}
