/*
 * Binds the manual settings layout to ActivitySettingManualBinding with no data expressions.
 * mapBindings fills a 20-slot array with the root and 19 views that have ids, following
 * sViewsWithIds. The private constructor casts each slot and forwards it in the parent's
 * name-ordered parameters. One dirty-flag word under the instance lock is the only state:
 * invalidateAll sets it to 1 and executeBindings resets it to 0.
 */
package com.jalvivio.taghvim.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvivio.taghvim.R;

public class ActivitySettingManualBindingImpl extends ActivitySettingManualBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * For the first eight pairs, slots alternate between switch and row, for example swAzanSobh in
     * slot 2 and llMoazzenSobh in slot 3. The two notification switches take slots 18 and 19 with
     * no row. Slot 0 is the root, so 20 slots are needed.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 is the root, found by its layout tag.
        sViewsWithIds.put(R.id.imgTitleBack, 1);
        sViewsWithIds.put(R.id.swAzanSobh, 2);
        sViewsWithIds.put(R.id.llMoazzenSobh, 3);
        sViewsWithIds.put(R.id.swAzanZohr, 4);
        sViewsWithIds.put(R.id.llMoazzenZohr, 5);
        sViewsWithIds.put(R.id.swAzanMaghreb, 6);
        sViewsWithIds.put(R.id.llMoazzenMaghreb, 7);
        sViewsWithIds.put(R.id.swPreAzanSobh, 8);
        sViewsWithIds.put(R.id.llPreSobhTime, 9);
        sViewsWithIds.put(R.id.swPreAzanZohr, 10);
        sViewsWithIds.put(R.id.llPreZohrTime, 11);
        sViewsWithIds.put(R.id.swPreAzanMaghreb, 12);
        sViewsWithIds.put(R.id.llPreMaghrebTime, 13);
        sViewsWithIds.put(R.id.swToloo, 14);
        sViewsWithIds.put(R.id.llTolooTime, 15);
        sViewsWithIds.put(R.id.swNimeShab, 16);
        sViewsWithIds.put(R.id.llNimeShabTime, 17);
        sViewsWithIds.put(R.id.swDateNotification, 18);
        sViewsWithIds.put(R.id.swTextNotification, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySettingManualBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 20 must exceed the highest slot, 19, or swTextNotification could not be
        // stored.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivitySettingManualBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Rows come before switches because the parent's parameters are in name order. Slot 7
        // (llMoazzenMaghreb) is the second argument, and swAzanMaghreb from slot 6 comes only
        // after all eight rows.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.Switch) bindings[6]
            , (android.widget.Switch) bindings[2]
            , (android.widget.Switch) bindings[4]
            , (android.widget.Switch) bindings[18]
            , (android.widget.Switch) bindings[16]
            , (android.widget.Switch) bindings[12]
            , (android.widget.Switch) bindings[8]
            , (android.widget.Switch) bindings[10]
            , (android.widget.Switch) bindings[19]
            , (android.widget.Switch) bindings[14]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the plain tag that identified the root during mapping; the binding is attached by
        // setRootTag next.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Must run last, after every field is set, since it schedules a rebind that may run on
        // this binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports a pending rebind for as long as invalidateAll's flag has not been cleared.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // With no declared variables the arguments are ignored and true is returned for any
            // id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Runs when the requested rebind fires; holding the lock keeps the reset from interleaving
     * with invalidateAll.
     */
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
