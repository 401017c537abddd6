/*
 * Creates the binding for the widget setting layout from its inflated root, with no data
 * variables. The static table maps view IDs to slots 1 to 31. mapBindings fills a 32-slot array
 * from the root, and the constructor casts each slot to its widget type in the superclass
 * parameter order. invalidateAll, hasPendingBindings and executeBindings coordinate through
 * mDirtyFlags under the instance lock.
 */
package com.jalvivio.taghvim.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvivio.taghvim.R;

public class ActivityWidgetSettingBindingImpl extends ActivityWidgetSettingBinding {

    /**
     * Null because this layout includes no other layouts with their own bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is the array slot for that view ID. Slot 0 is reserved for the root, which
        // mapBindings finds by its tag rather than through this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.imgTitleBack, 2);
        sViewsWithIds.put(R.id.textView6, 3);
        sViewsWithIds.put(R.id.imgTitleName, 4);
        sViewsWithIds.put(R.id.llWidgwtBackGround, 5);
        sViewsWithIds.put(R.id.imgCalendarCircle, 6);
        sViewsWithIds.put(R.id.txtPersianDate, 7);
        sViewsWithIds.put(R.id.txtQamariDate, 8);
        sViewsWithIds.put(R.id.txtMonasebat, 9);
        sViewsWithIds.put(R.id.imgTickCircle, 10);
        sViewsWithIds.put(R.id.txtWidgetDevider, 11);
        sViewsWithIds.put(R.id.txtHadis, 12);
        sViewsWithIds.put(R.id.textView48, 13);
        sViewsWithIds.put(R.id.imageView39, 14);
        sViewsWithIds.put(R.id.chbPlan1, 15);
        sViewsWithIds.put(R.id.textView51, 16);
        sViewsWithIds.put(R.id.textView50, 17);
        sViewsWithIds.put(R.id.textView49, 18);
        sViewsWithIds.put(R.id.chbPlan2, 19);
        sViewsWithIds.put(R.id.textView52, 20);
        sViewsWithIds.put(R.id.textView53, 21);
        sViewsWithIds.put(R.id.textView54, 22);
        sViewsWithIds.put(R.id.chbPlan3, 23);
        sViewsWithIds.put(R.id.textView55, 24);
        sViewsWithIds.put(R.id.textView56, 25);
        sViewsWithIds.put(R.id.textView57, 26);
        sViewsWithIds.put(R.id.chbPlan4, 27);
        sViewsWithIds.put(R.id.textView58, 28);
        sViewsWithIds.put(R.id.textView59, 29);
        sViewsWithIds.put(R.id.textView60, 30);
        sViewsWithIds.put(R.id.fabSetWidget, 31);
    }

    public ActivityWidgetSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 32 is the highest slot (fabSetWidget at 31) plus one. A new entry at 32 would
        // also need this count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private ActivityWidgetSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts must match the superclass parameter order. For example, bindings[15] is chbPlan1
        // (slot 15 in the table) and goes second as a CheckBox, right after the root
        // RelativeLayout in slot 0.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.CheckBox) bindings[15]
            , (android.widget.CheckBox) bindings[19]
            , (android.widget.CheckBox) bindings[23]
            , (android.widget.CheckBox) bindings[27]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[31]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[30]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            );
        // Removes the tag mapBindings read to put this root view in slot 0.
        this.activityWidgetSetting.setTag(null);
        // Attaches this binding to the root so the library can retrieve it from the view.
        setRootTag(root);
        // Called after all fields are set, leaving one pending rebind from the start.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag bit; no variables exist to need more bits.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings through the library rather than running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means executeBindings has not yet run since the last invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable ID and stores nothing, since the layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so nothing changes here and no rebind is requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock. Nothing else follows, so clearing is the only
        // effect.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
