/*
 * Creates the compass binding: mapBindings fills a 17-slot array from the tree using the ID table,
 * and the private constructor casts each slot into the parent's fields. With no variables or
 * observed fields, the rest only keeps a dirty flag under the instance lock. invalidateAll raises
 * it and asks for a rebind, executeBindings lowers it, and hasPendingBindings reads it.
 */
package com.jalvivio.taghvim.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvivio.taghvim.R;

public class ActivityCompassBindingImpl extends ActivityCompassBinding  {

    /**
     * Null: the layout has no included layouts, so no nested bindings are created.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Values run 1 to 16 and index the bindings array; slot 0 is left out because the constructor
     * reads the root RelativeLayout from it.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.imgTitleBack, 2);
        sViewsWithIds.put(R.id.textView6, 3);
        sViewsWithIds.put(R.id.imgTitleName, 4);
        sViewsWithIds.put(R.id.llWeatherTitle, 5);
        sViewsWithIds.put(R.id.txtCompassCityName, 6);
        sViewsWithIds.put(R.id.imgCompassLocation, 7);
        sViewsWithIds.put(R.id.qiblaFrameLayout, 8);
        sViewsWithIds.put(R.id.qiblaLayout, 9);
        sViewsWithIds.put(R.id.frameImage, 10);
        sViewsWithIds.put(R.id.compassImage, 11);
        // Example: R.id.arrowImage maps to 12, so bindings[12] becomes the first ImageView
        // argument, arrowImage; a changed number must be matched in the constructor.
        sViewsWithIds.put(R.id.arrowImage, 12);
        sViewsWithIds.put(R.id.llAcur, 13);
        sViewsWithIds.put(R.id.textView23, 14);
        sViewsWithIds.put(R.id.imageView32, 15);
        sViewsWithIds.put(R.id.textView8, 16);
    }

    public ActivityCompassBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 = 16 mapped IDs plus the root's slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityCompassBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Count 0: no observable fields. Cast order follows the parent's alphabetical parameters,
        // not the slot numbers, and a wrong type throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the root's own tag so setRootTag can put this binding on it.
        this.mainLayout.setTag(null);
        setRootTag(root);
        // Placed last so the first rebind is scheduled only after all fields are assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is ever set by this class.
                mDirtyFlags = 0x1L;
        }
        // The rebind is requested after leaving the lock.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero from construction until the first executeBindings, as the flag starts
            // all-ones and invalidateAll sets it to 1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any ID and value give true and nothing is stored; the layout has no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so a change notice never makes the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Swaps the flags to zero under the lock; no expressions exist, so no view changes.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
