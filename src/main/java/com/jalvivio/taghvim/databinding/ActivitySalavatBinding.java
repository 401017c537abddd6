/*
 * Exposes the four views of the salavat layout, a grid, a back image and two text views, as public
 * final fields that the constructor sets once.
 */
package com.jalvivio.taghvim.databinding;

import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of R.layout.activity_salavat that its screen uses, as final fields in name order.
 */
public abstract class ActivitySalavatBinding extends ViewDataBinding {
  @NonNull
  public final GridLayout glZekr;

  @NonNull
  public final ImageView imgTitleBack;

  @NonNull
  public final TextView txtResetSalavat;

  @NonNull
  public final TextView txtZekrCount;

  /**
   * Views come in name order: the grid, the back image, then the reset text and the count text.
   */
  protected ActivitySalavatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GridLayout glZekr, ImageView imgTitleBack, TextView txtResetSalavat, TextView txtZekrCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.glZekr = glZekr;
    this.imgTitleBack = imgTitleBack;
    this.txtResetSalavat = txtResetSalavat;
    this.txtZekrCount = txtZekrCount;
  }
}
