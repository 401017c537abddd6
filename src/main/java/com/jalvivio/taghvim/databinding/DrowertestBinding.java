/*
 * Abstract data binding for the drowertest layout that holds seven LinearLayout views found by id,
 * each set once by the subclass constructor.
 */
package com.jalvivio.taghvim.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of R.layout.drowertest that its screen uses, as final fields in name order.
 */
public abstract class DrowertestBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rvlEstekhare;

  @NonNull
  public final LinearLayout rvlMafatih;

  @NonNull
  public final LinearLayout rvlQuranPen;

  @NonNull
  public final LinearLayout rvlSalavat;

  @NonNull
  public final LinearLayout rvlSmartWatch;

  @NonNull
  public final LinearLayout rvlSpeakingAlarm;

  @NonNull
  public final LinearLayout rvlWidget;

  /**
   * All seven views share one type, so a swap in argument order would still compile. The
   * subclass's casts follow this name order, which is the only thing keeping each view on its own
   * field.
   */
  protected DrowertestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rvlEstekhare, LinearLayout rvlMafatih, LinearLayout rvlQuranPen,
      LinearLayout rvlSalavat, LinearLayout rvlSmartWatch, LinearLayout rvlSpeakingAlarm,
      LinearLayout rvlWidget) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvlEstekhare = rvlEstekhare;
    this.rvlMafatih = rvlMafatih;
    this.rvlQuranPen = rvlQuranPen;
    this.rvlSalavat = rvlSalavat;
    this.rvlSmartWatch = rvlSmartWatch;
    this.rvlSpeakingAlarm = rvlSpeakingAlarm;
    this.rvlWidget = rvlWidget;
  }
}
