/*
 * Builds the concrete binding for the birthday-and-vacation layout in three steps: a static table
 * gives each view ID a slot, ViewDataBinding.mapBindings walks the inflated tree and fills a
 * 30-slot array, and the private constructor casts each slot to the type the parent constructor
 * expects. The layout declares no variables or observed fields, so the binding cycle reduces to
 * one dirty flag. invalidateAll sets it and asks for a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is set. Every read and write of that flag happens under
 * the instance lock.
 */
package com.jalvivio.taghvim.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvivio.taghvim.R;

public class ActivityBirthdayVacationBindingImpl extends ActivityBirthdayVacationBinding  {

    /**
     * Null because the layout includes no other layouts, so mapBindings has no nested bindings to
     * build.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Values are indexes into the bindings array, running 1 to 29; index 0 is absent here because
     * the constructor reads the root RelativeLayout from it.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.imgTitleBack, 2);
        sViewsWithIds.put(R.id.textView6, 3);
        sViewsWithIds.put(R.id.imgTitleName, 4);
        sViewsWithIds.put(R.id.llVacationTitle, 5);
        sViewsWithIds.put(R.id.txtVacation, 6);
        sViewsWithIds.put(R.id.imgVacation, 7);
        sViewsWithIds.put(R.id.llBirthdayTitle, 8);
        sViewsWithIds.put(R.id.txtBirthday, 9);
        sViewsWithIds.put(R.id.imgBirthday, 10);
        sViewsWithIds.put(R.id.txtThisMonth, 11);
        sViewsWithIds.put(R.id.imageView38, 12);
        sViewsWithIds.put(R.id.llThisMonthContainer, 13);
        sViewsWithIds.put(R.id.txtNextMonth, 14);
        sViewsWithIds.put(R.id.imageView39, 15);
        sViewsWithIds.put(R.id.llNextMonthContainer, 16);
        sViewsWithIds.put(R.id.llNewBirthday, 17);
        sViewsWithIds.put(R.id.textView75, 18);
        sViewsWithIds.put(R.id.llTitle, 19);
        sViewsWithIds.put(R.id.edtTitle, 20);
        sViewsWithIds.put(R.id.textView64, 21);
        sViewsWithIds.put(R.id.textView63, 22);
        sViewsWithIds.put(R.id.llTime, 23);
        sViewsWithIds.put(R.id.txtDate, 24);
        sViewsWithIds.put(R.id.textView641, 25);
        sViewsWithIds.put(R.id.textView631, 26);
        // Example: R.id.btnCancle maps to 27, so the constructor casts bindings[27] to Button for
        // the btnCancle parameter; changing a number here needs the same change in the
        // constructor.
        sViewsWithIds.put(R.id.btnCancle, 27);
        sViewsWithIds.put(R.id.btnSaveBirthday, 28);
        sViewsWithIds.put(R.id.fabAddBirthday, 29);
    }

    public ActivityBirthdayVacationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 slots are the 29 mapped IDs plus slot 0 for the root; a smaller count would leave no
        // room for slot 29.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ActivityBirthdayVacationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing observable is tracked. Each cast must match both the
        // view's real type and its position in the parent's alphabetical parameter list; a wrong
        // type throws ClassCastException here, at construction.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.Button) bindings[27]
            , (android.widget.Button) bindings[28]
            , (android.widget.EditText) bindings[20]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[29]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[18]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the root's plain tag before setRootTag stores this binding on the root view.
        this.activityBirthdayVacation.setTag(null);
        setRootTag(root);
        // Runs last so every field is assigned before the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with bit 0x1, the only bit this class ever
                // sets.
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released, so the rebind request is not made while holding it.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings runs: the flag starts all-ones and
            // invalidateAll sets it to 1, and nothing else here makes it nonzero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any ID and value without storing anything, as the layout declares no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no fields are observed, so a change notice never marks the binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and zeroes the flags under the lock; the layout has no expressions, so no view is
        // touched and a run only clears the pending state.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
