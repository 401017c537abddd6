/*
 * Abstract data binding for the alarm content layout. It exposes the two time texts and the
 * new-alarm form with its name field, repeat box and seven day boxes. It also holds the OK button,
 * the floating button and three LinearLayout containers. Each field is set once by the subclass
 * constructor and never changes.
 */
package com.jalvivio.taghvim.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Views of R.layout.content_activity_alarm that its screen uses, as final fields in name order.
 */
public abstract class ContentActivityAlarmBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAlarmOk;

  @NonNull
  public final CheckBox chbAlarmRepeat;

  /**
   * The seven day boxes are separate fields, not an array, so code that walks the days has to name
   * each of chbDay0 to chbDay6.
   */
  @NonNull
  public final CheckBox chbDay0;

  @NonNull
  public final CheckBox chbDay1;

  @NonNull
  public final CheckBox chbDay2;

  @NonNull
  public final CheckBox chbDay3;

  @NonNull
  public final CheckBox chbDay4;

  @NonNull
  public final CheckBox chbDay5;

  @NonNull
  public final CheckBox chbDay6;

  @NonNull
  public final EditText edtAlarmName;

  @NonNull
  public final FloatingActionButton floatingActionButton;

  @NonNull
  public final LinearLayout llAlarmRepeatDays;

  @NonNull
  public final LinearLayout llAlarmRoot;

  @NonNull
  public final LinearLayout llNewAlarmDialog;

  @NonNull
  public final TextView txtAlarmTimeNow;

  @NonNull
  public final TextView txtAlarmUntilNext;

  /**
   * Parameters come in the same name order as the fields, and the subclass casts its array slots
   * in that order, so adding a view means changing both lists together.
   */
  protected ContentActivityAlarmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAlarmOk, CheckBox chbAlarmRepeat, CheckBox chbDay0, CheckBox chbDay1,
      CheckBox chbDay2, CheckBox chbDay3, CheckBox chbDay4, CheckBox chbDay5, CheckBox chbDay6,
      EditText edtAlarmName, FloatingActionButton floatingActionButton,
      LinearLayout llAlarmRepeatDays, LinearLayout llAlarmRoot, LinearLayout llNewAlarmDialog,
      TextView txtAlarmTimeNow, TextView txtAlarmUntilNext) {
    // _localFieldCount tells ViewDataBinding how many observed fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAlarmOk = btnAlarmOk;
    this.chbAlarmRepeat = chbAlarmRepeat;
    this.chbDay0 = chbDay0;
    this.chbDay1 = chbDay1;
    this.chbDay2 = chbDay2;
    this.chbDay3 = chbDay3;
    this.chbDay4 = chbDay4;
    this.chbDay5 = chbDay5;
    this.chbDay6 = chbDay6;
    this.edtAlarmName = edtAlarmName;
    this.floatingActionButton = floatingActionButton;
    this.llAlarmRepeatDays = llAlarmRepeatDays;
    this.llAlarmRoot = llAlarmRoot;
    this.llNewAlarmDialog = llNewAlarmDialog;
    this.txtAlarmTimeNow = txtAlarmTimeNow;
    this.txtAlarmUntilNext = txtAlarmUntilNext;
  }
}
