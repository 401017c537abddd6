/*
 * Concrete binding for activity_azan, which places each view found by id into a fixed slot and
 * hands the slots, in order, to ActivityAzanBinding's constructor. It holds one dirty-flag bit
 * under its own lock. invalidateAll sets the bit and requests a rebind, and executeBindings only
 * clears it again, because the layout has no variables, expressions or observed fields. Apart from
 * that view lookup, the class keeps nothing beyond the root view and the flag word.
 */
package com.jalvivio.taghvim.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvivio.taghvim.R;

public class ActivityAzanBindingImpl extends ActivityAzanBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other layouts, so there is nothing to describe here.
        sIncludes = null;
        // Maps each view id to its slot in bindings[]. Slot 0 is the root, so these run from 1 to
        // 28 and the array needs 29 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtAzanType, 1);
        sViewsWithIds.put(R.id.imgAzanType, 2);
        sViewsWithIds.put(R.id.txtAzanCity, 3);
        sViewsWithIds.put(R.id.imageView26, 4);
        sViewsWithIds.put(R.id.imageView27, 5);
        sViewsWithIds.put(R.id.txtAzanPersianDate, 6);
        sViewsWithIds.put(R.id.txtAzanGhamariDate, 7);
        sViewsWithIds.put(R.id.linearLayout, 8);
        sViewsWithIds.put(R.id.llSobh, 9);
        sViewsWithIds.put(R.id.txtAzanSobh, 10);
        sViewsWithIds.put(R.id.textView76, 11);
        sViewsWithIds.put(R.id.llToloo, 12);
        sViewsWithIds.put(R.id.txtToloo, 13);
        sViewsWithIds.put(R.id.textView77, 14);
        sViewsWithIds.put(R.id.llZohr, 15);
        sViewsWithIds.put(R.id.txtAzanZohr, 16);
        sViewsWithIds.put(R.id.textView78, 17);
        sViewsWithIds.put(R.id.llGhroob, 18);
        sViewsWithIds.put(R.id.txtGhoroob, 19);
        sViewsWithIds.put(R.id.textView80, 20);
        sViewsWithIds.put(R.id.llMaghrib, 21);
        sViewsWithIds.put(R.id.txtAzanMaghrib, 22);
        sViewsWithIds.put(R.id.textView81, 23);
        sViewsWithIds.put(R.id.llMidNight, 24);
        sViewsWithIds.put(R.id.txtMidnight, 25);
        sViewsWithIds.put(R.id.textView83, 26);
        sViewsWithIds.put(R.id.fabAzan, 27);
        sViewsWithIds.put(R.id.rvlMuteAzan, 28);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityAzanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 29 must equal the highest slot plus one, or mapBindings would index past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivityAzanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so onFieldChange below has no cases. Example: fabAzan's id maps to
        // slot 27, so bindings[27] is cast to FloatingActionButton and passed as the first view.
        super(bindingComponent, root, 0
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[27]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag before setRootTag records this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit (0x1) stands for the whole binding, since there is nothing finer to
                // track.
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
        // Accepts any variable id without storing anything and reports true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is evaluated; the call only clears the flags, so hasPendingBindings returns
        // false until the next invalidateAll.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
