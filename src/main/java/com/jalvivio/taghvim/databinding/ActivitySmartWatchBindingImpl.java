/*
 * Fills the fields of `ActivitySmartWatchBinding` by finding views through a static table of
 * id-to-slot indices. The public constructor calls `mapBindings`, which walks the root and places
 * each view whose id is in `sViewsWithIds` into a 52-slot array. The private constructor then
 * casts each slot and passes it to the parent constructor in positional order. The layout binds no
 * variables or observable fields, so `setVariable`, `onFieldChange` and `executeBindings` do no
 * view work. The only state is `mDirtyFlags`, which is read and written inside
 * `synchronized(this)`, and `invalidateAll` followed by `executeBindings` sets it and clears it.
 */
package com.jalvivio.taghvim.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvivio.taghvim.R;

/**
 * The private constructor is the only place that assigns array slots to fields, so each index
 * there must match the table in the static block.
 */
public class ActivitySmartWatchBindingImpl extends ActivitySmartWatchBinding {

    /**
     * Stays null because no included layouts are mapped into the array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the array that `mapBindings` fills. Slot 0 has no entry
     * because the root takes it.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Worked example: `R.id.chbMale` maps to 8. `mapBindings` stores that `CheckBox` at
        // `bindings[8]`, and the constructor passes `bindings[8]` in the `chbMale` parameter
        // position. `fabPlay` takes 51, the highest slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.imgTitleBack, 2);
        sViewsWithIds.put(R.id.textView6, 3);
        sViewsWithIds.put(R.id.imgTitleName, 4);
        sViewsWithIds.put(R.id.glHeader, 5);
        sViewsWithIds.put(R.id.textView47, 6);
        sViewsWithIds.put(R.id.textView46, 7);
        sViewsWithIds.put(R.id.chbMale, 8);
        sViewsWithIds.put(R.id.chbFemale, 9);
        sViewsWithIds.put(R.id.txtTime, 10);
        sViewsWithIds.put(R.id.scWatch, 11);
        sViewsWithIds.put(R.id.llPeriodInHour, 12);
        sViewsWithIds.put(R.id.textView61, 13);
        sViewsWithIds.put(R.id.imageView31, 14);
        sViewsWithIds.put(R.id.textView62, 15);
        sViewsWithIds.put(R.id.chbFullHour, 16);
        sViewsWithIds.put(R.id.textView65, 17);
        sViewsWithIds.put(R.id.chbHalfHour, 18);
        sViewsWithIds.put(R.id.textView66, 19);
        sViewsWithIds.put(R.id.chbTenMinute, 20);
        sViewsWithIds.put(R.id.llLimit, 21);
        sViewsWithIds.put(R.id.textView611, 22);
        sViewsWithIds.put(R.id.imageView311, 23);
        sViewsWithIds.put(R.id.txtTill, 24);
        sViewsWithIds.put(R.id.textView70, 25);
        sViewsWithIds.put(R.id.txtFrom, 26);
        sViewsWithIds.put(R.id.textView67, 27);
        sViewsWithIds.put(R.id.llDayRepeat, 28);
        sViewsWithIds.put(R.id.textView612, 29);
        sViewsWithIds.put(R.id.imageView312, 30);
        sViewsWithIds.put(R.id.textView321, 31);
        sViewsWithIds.put(R.id.chbFri, 32);
        sViewsWithIds.put(R.id.textView322, 33);
        sViewsWithIds.put(R.id.chbThr, 34);
        sViewsWithIds.put(R.id.textView323, 35);
        sViewsWithIds.put(R.id.chbWed, 36);
        sViewsWithIds.put(R.id.textView324, 37);
        sViewsWithIds.put(R.id.chbTue, 38);
        sViewsWithIds.put(R.id.textView325, 39);
        sViewsWithIds.put(R.id.chbMon, 40);
        sViewsWithIds.put(R.id.textView326, 41);
        sViewsWithIds.put(R.id.chbSun, 42);
        sViewsWithIds.put(R.id.textView327, 43);
        sViewsWithIds.put(R.id.chbSat, 44);
        sViewsWithIds.put(R.id.llVolume, 45);
        sViewsWithIds.put(R.id.spnVolume, 46);
        sViewsWithIds.put(R.id.textView44, 47);
        sViewsWithIds.put(R.id.llShake, 48);
        sViewsWithIds.put(R.id.switchShake, 49);
        sViewsWithIds.put(R.id.textView441, 50);
        sViewsWithIds.put(R.id.fabPlay, 51);
    }

    public ActivitySmartWatchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 52 is the array length, slots 0 through 51 from the table plus the root. A new
        // mapped view needs both a table entry and a larger count, or its index falls outside the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
    }
    private ActivitySmartWatchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 local field count means no observable objects are watched. The casts then hand
        // each slot to the parent constructor in its parameter order, and a cast fails at
        // construction if a view's class no longer matches the layout.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.CheckBox) bindings[32]
            , (android.widget.CheckBox) bindings[16]
            , (android.widget.CheckBox) bindings[18]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.CheckBox) bindings[40]
            , (android.widget.CheckBox) bindings[44]
            , (android.widget.CheckBox) bindings[42]
            , (android.widget.CheckBox) bindings[20]
            , (android.widget.CheckBox) bindings[34]
            , (android.widget.CheckBox) bindings[38]
            , (android.widget.CheckBox) bindings[36]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[51]
            , (android.widget.GridLayout) bindings[5]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.ScrollView) bindings[11]
            , (android.widget.Spinner) bindings[46]
            , (android.widget.Switch) bindings[49]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[25]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the tag on the view in slot 0, the root `RelativeLayout`, before `setRootTag`
        // records this binding on the root view.
        this.activitySmartWatch.setTag(null);
        setRootTag(root);
        // Marks the binding dirty at construction so one binding pass is scheduled right away.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier value, including the all-ones initial value, with the
                // single flag bit this binding uses.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock so that scheduling a rebind does not hold this object's monitor.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Worked example: after construction `mDirtyFlags` is 1 and this returns true. After
            // `executeBindings` sets it to 0, it returns false until the next `invalidateAll`.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for every `variableId`, whatever `variable` is.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No cases are present, matching the local field count of 0, so an observable field change
        // never triggers a rebind here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and resets the flags under the same lock that `invalidateAll` uses, so a
        // rebind request made during this call sets the flag again and is not lost. No view
        // updates follow the reset.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * This initializer runs after the parent constructor returns, and the constructor's
     * `invalidateAll` then replaces it with 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
