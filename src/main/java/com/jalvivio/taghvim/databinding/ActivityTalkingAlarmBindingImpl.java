/*
 * Builds the binding for the talking-alarm screen layout. A static table pairs 53 view IDs with
 * slot numbers, mapBindings walks the inflated view tree into a 54-slot array, and the private
 * constructor passes each slot, cast to its widget type, to the superclass so callers get typed
 * view fields. The layout binds no variables and watches no observable fields, so the cycle of
 * invalidateAll, requestRebind and executeBindings only sets and clears mDirtyFlags. The methods
 * shown touch mDirtyFlags only inside synchronized(this).
 */
package com.jalvivio.taghvim.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvivio.taghvim.R;

public class ActivityTalkingAlarmBindingImpl extends ActivityTalkingAlarmBinding  {

    /**
     * No included layouts are mapped, so mapBindings receives null for includes.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers run from 1 to 53 with no gaps or repeats. Slot 0 is not in the table, and
        // the constructor reads it as the root RelativeLayout. Adding a view means adding an ID
        // here, raising the slot count in the public constructor and adding a matching cast in the
        // private one.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnNewAlarm, 1);
        sViewsWithIds.put(R.id.btnAlarmList, 2);
        sViewsWithIds.put(R.id.btnSaveAlarm, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.imgTitleBack, 5);
        sViewsWithIds.put(R.id.textView6, 6);
        sViewsWithIds.put(R.id.imgTitleName, 7);
        sViewsWithIds.put(R.id.scWatch, 8);
        sViewsWithIds.put(R.id.llMenuContainer, 9);
        sViewsWithIds.put(R.id.llTitle, 10);
        sViewsWithIds.put(R.id.edtTitle, 11);
        sViewsWithIds.put(R.id.textView64, 12);
        sViewsWithIds.put(R.id.textView63, 13);
        sViewsWithIds.put(R.id.llTime, 14);
        sViewsWithIds.put(R.id.txtTime, 15);
        sViewsWithIds.put(R.id.textView641, 16);
        sViewsWithIds.put(R.id.textView631, 17);
        sViewsWithIds.put(R.id.llAlarmType, 18);
        sViewsWithIds.put(R.id.textView61, 19);
        sViewsWithIds.put(R.id.imageView31, 20);
        sViewsWithIds.put(R.id.llSw3, 21);
        sViewsWithIds.put(R.id.switchToDo, 22);
        sViewsWithIds.put(R.id.textView4414, 23);
        sViewsWithIds.put(R.id.llSw4, 24);
        sViewsWithIds.put(R.id.switchOther, 25);
        sViewsWithIds.put(R.id.textView4415, 26);
        sViewsWithIds.put(R.id.llDayRepeat, 27);
        sViewsWithIds.put(R.id.textView6121, 28);
        sViewsWithIds.put(R.id.imageView3121, 29);
        sViewsWithIds.put(R.id.textView45, 30);
        sViewsWithIds.put(R.id.chbFemale, 31);
        sViewsWithIds.put(R.id.textView32, 32);
        sViewsWithIds.put(R.id.chbMale, 33);
        sViewsWithIds.put(R.id.textView612, 34);
        sViewsWithIds.put(R.id.imageView312, 35);
        sViewsWithIds.put(R.id.textView321, 36);
        sViewsWithIds.put(R.id.chbFri, 37);
        sViewsWithIds.put(R.id.textView322, 38);
        sViewsWithIds.put(R.id.chbThr, 39);
        sViewsWithIds.put(R.id.textView323, 40);
        sViewsWithIds.put(R.id.chbWed, 41);
        sViewsWithIds.put(R.id.textView324, 42);
        sViewsWithIds.put(R.id.chbTue, 43);
        sViewsWithIds.put(R.id.textView325, 44);
        sViewsWithIds.put(R.id.chbMon, 45);
        sViewsWithIds.put(R.id.textView326, 46);
        sViewsWithIds.put(R.id.chbSun, 47);
        sViewsWithIds.put(R.id.textView327, 48);
        sViewsWithIds.put(R.id.chbSat, 49);
        sViewsWithIds.put(R.id.llVolume, 50);
        sViewsWithIds.put(R.id.spnVolume, 51);
        sViewsWithIds.put(R.id.textView44, 52);
        sViewsWithIds.put(R.id.llAlarmLIst, 53);
    }

    public ActivityTalkingAlarmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length must be at least one more than the highest slot in sViewsWithIds: 53 +
        // 1 = 54.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds));
    }
    private ActivityTalkingAlarmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count 0 matches onFieldChange having nothing to watch. The casts follow
        // the superclass constructor's parameter order, not slot order: the first Button argument
        // is slot 2 (btnAlarmList) and the second is slot 1 (btnNewAlarm). A wrong index between
        // different widget types fails with ClassCastException here. A swap between two views of
        // the same type still runs, but gives fields the wrong views.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[3]
            , (android.widget.CheckBox) bindings[31]
            , (android.widget.CheckBox) bindings[37]
            , (android.widget.CheckBox) bindings[33]
            , (android.widget.CheckBox) bindings[45]
            , (android.widget.CheckBox) bindings[49]
            , (android.widget.CheckBox) bindings[47]
            , (android.widget.CheckBox) bindings[39]
            , (android.widget.CheckBox) bindings[43]
            , (android.widget.CheckBox) bindings[41]
            , (android.widget.EditText) bindings[11]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[53]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[50]
            , (android.widget.ScrollView) bindings[8]
            , (android.widget.Spinner) bindings[51]
            , (android.widget.Switch) bindings[25]
            , (android.widget.Switch) bindings[22]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.widget.TextView) bindings[15]
            );
        // Clears the tag on the activitySpeackingAlarm view before the binding is recorded on the
        // root.
        this.activitySpeackingAlarm.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding(root) can return it
        // later.
        setRootTag(root);
        // Marks the binding dirty so a first pass is scheduled; with no variables, that pass only
        // clears the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag set here, and it replaces the all-ones start value of
                // the field.
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released; it schedules executeBindings rather than running the
        // bindings inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings zeroes the flags, and again
            // after each invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variableId is accepted and the value is not stored; the result is true whatever is
        // passed.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 no fields are observed, so no change requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing happen in one locked step, so hasPendingBindings reports false
            // once a pass has taken the flags; this layout has no bindings to apply.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
