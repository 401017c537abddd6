/*
 * Concrete binding for the alarm content layout, with sixteen id'd views under a RelativeLayout
 * root. A static table gives each id a slot, and mapBindings fills a 17-entry array from the
 * inflated root. The private constructor casts those slots to the parent's typed fields. With no
 * variables or expressions, a rebind only clears the dirty flag.
 */
package com.jalvivio.taghvim.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvivio.taghvim.R;

public class ContentActivityAlarmBindingImpl extends ContentActivityAlarmBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 is the root, found by its layout tag.
        sViewsWithIds.put(R.id.txtAlarmTimeNow, 1);
        sViewsWithIds.put(R.id.txtAlarmUntilNext, 2);
        sViewsWithIds.put(R.id.llNewAlarmDialog, 3);
        sViewsWithIds.put(R.id.edtAlarmName, 4);
        sViewsWithIds.put(R.id.chbAlarmRepeat, 5);
        sViewsWithIds.put(R.id.llAlarmRepeatDays, 6);
        // Day boxes take slots 7 to 13 in order, so chbDay3 is slot 10.
        sViewsWithIds.put(R.id.chbDay0, 7);
        sViewsWithIds.put(R.id.chbDay1, 8);
        sViewsWithIds.put(R.id.chbDay2, 9);
        sViewsWithIds.put(R.id.chbDay3, 10);
        sViewsWithIds.put(R.id.chbDay4, 11);
        sViewsWithIds.put(R.id.chbDay5, 12);
        sViewsWithIds.put(R.id.chbDay6, 13);
        sViewsWithIds.put(R.id.btnAlarmOk, 14);
        sViewsWithIds.put(R.id.llAlarmRoot, 15);
        // The highest slot is 16, so mapBindings gets an array size of 17; a new id here means
        // raising that count and adding its cast below.
        sViewsWithIds.put(R.id.floatingActionButton, 16);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ContentActivityAlarmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ContentActivityAlarmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's name order, not slot order: btnAlarmOk is slot 14 but goes
        // first, and chbAlarmRepeat from slot 5 goes second. A view of another class under one of
        // these ids fails its cast here.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[14]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.CheckBox) bindings[10]
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.CheckBox) bindings[12]
            , (android.widget.CheckBox) bindings[13]
            , (android.widget.EditText) bindings[4]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[16]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's layout tag after mapping; setRootTag then stores this binding on the
        // root so it can be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one flag bit is used, since nothing in the layout is bound; requestRebind
                // schedules executeBindings, which clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable ids are handled here; any id is reported as set and the value is not stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions to evaluate: only the flags are cleared.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
