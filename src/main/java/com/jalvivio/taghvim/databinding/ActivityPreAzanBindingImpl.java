/*
 * Wires the pre-azan layout into ActivityPreAzanBinding with no data expressions. Guided by
 * sViewsWithIds, mapBindings fills an 18-slot array with 17 views that have ids plus the root. The
 * private constructor casts each slot and forwards it in the parent's parameter order. A single
 * dirty-flag word, touched only under the instance lock, is set by invalidateAll and cleared by
 * executeBindings.
 */
package com.jalvivio.taghvim.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvivio.taghvim.R;

public class ActivityPreAzanBindingImpl extends ActivityPreAzanBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each of the 17 ids gets its own slot from 1 to 17; slot 0 is the root, so the array below
     * needs 18 entries.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 is the root, found by its layout tag.
        sViewsWithIds.put(R.id.txtAzanType, 1);
        sViewsWithIds.put(R.id.imgAzanType, 2);
        sViewsWithIds.put(R.id.txtAzanCity, 3);
        sViewsWithIds.put(R.id.txtAzanPersianDate, 4);
        sViewsWithIds.put(R.id.txtAzanGhamariDate, 5);
        sViewsWithIds.put(R.id.llSobh, 6);
        sViewsWithIds.put(R.id.txtAzanSobh, 7);
        sViewsWithIds.put(R.id.llToloo, 8);
        sViewsWithIds.put(R.id.txtToloo, 9);
        sViewsWithIds.put(R.id.llZohr, 10);
        sViewsWithIds.put(R.id.txtAzanZohr, 11);
        sViewsWithIds.put(R.id.txtGhoroob, 12);
        sViewsWithIds.put(R.id.llMaghrib, 13);
        sViewsWithIds.put(R.id.txtAzanMaghrib, 14);
        sViewsWithIds.put(R.id.llMidNight, 15);
        sViewsWithIds.put(R.id.txtMidnight, 16);
        sViewsWithIds.put(R.id.rvlMuteAzan, 17);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityPreAzanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // With a count below 18, slot 17 (rvlMuteAzan) would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityPreAzanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example of the reordering: txtAzanType sits in slot 1 but is the thirteenth view
        // argument, because the parent takes its views by name, starting with imgAzanType from
        // slot 2.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's plain tag was only needed by mapBindings to find it; it is cleared before
        // setRootTag records this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and asks for a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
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
            // A nonzero flag word means a rebind is still owed; it is read under the lock that
            // invalidateAll and executeBindings also hold.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so any id or value is accepted without effect.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to report.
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
