/*
 * Creates the daily-doa binding: mapBindings fills a 10-slot array from the view tree using the ID
 * table, and the private constructor casts each slot into the parent's fields. With no variables
 * or observed fields, the binding cycle only sets, checks and clears a dirty flag under the
 * instance lock.
 */
package com.jalvivio.taghvim.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvivio.taghvim.R;

public class ActivityDailyDoaBindingImpl extends ActivityDailyDoaBinding  {

    /**
     * Null: no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 9 index the bindings array; slot 0 holds the root and is not listed.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.imgTitleBack, 2);
        sViewsWithIds.put(R.id.textView6, 3);
        sViewsWithIds.put(R.id.txtTitleName, 4);
        sViewsWithIds.put(R.id.llHadisTitle, 5);
        sViewsWithIds.put(R.id.txtHadisTitle, 6);
        sViewsWithIds.put(R.id.llSokhanTitle, 7);
        sViewsWithIds.put(R.id.txtSokhanTitle, 8);
        // Example: R.id.lstContent maps to 9, so bindings[9] is cast to ListView for the
        // lstContent parameter.
        sViewsWithIds.put(R.id.lstContent, 9);
    }

    public ActivityDailyDoaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 = 9 mapped IDs plus the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityDailyDoaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields, hence count 0; casts follow the parent's alphabetical parameter
        // order.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ListView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            );
        // Root tag cleared before setRootTag stores this binding there.
        this.activityDailyDoa.setTag(null);
        setRootTag(root);
        // Runs after all fields are set, scheduling the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 replaces the all-ones starting value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Stays true from construction until the first executeBindings clears the flag.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // True for any input, and nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flags; no view is updated.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
