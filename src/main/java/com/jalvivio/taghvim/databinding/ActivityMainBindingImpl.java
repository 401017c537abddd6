/*
 * Binds the main screen's view tree to the typed view fields of ActivityMainBinding without
 * evaluating any expressions. A static table gives 59 view ids the slots 1 to 59. The public
 * constructor has mapBindings walk the tree into a 60-slot array, and the private constructor
 * casts each slot and hands it to the parent. The only mutable state is one dirty-flag word
 * guarded by the instance lock: invalidateAll sets it, hasPendingBindings reads it and
 * executeBindings clears it, so a rebind does nothing but reset that word.
 */
package com.jalvivio.taghvim.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvivio.taghvim.R;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    /**
     * Null means no included layout is bound separately, so mapBindings fills only the root slot
     * and the id slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view's resource id to its index in the bindings array. Each index from 1 to 59 is
     * used exactly once and 0 is kept for the root, which is why the array size below is 60.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 is the root, found by its layout tag.
        sViewsWithIds.put(R.id.LinLayoutMain, 1);
        sViewsWithIds.put(R.id.kham1, 2);
        sViewsWithIds.put(R.id.btnMenu, 3);
        sViewsWithIds.put(R.id.imgLogo, 4);
        sViewsWithIds.put(R.id.textView11, 5);
        sViewsWithIds.put(R.id.textView, 6);
        // For example, R.id.txtCityName lands in slot 7, and the private constructor reads
        // bindings[7] back as a TextView.
        sViewsWithIds.put(R.id.txtCityName, 7);
        sViewsWithIds.put(R.id.imgMainWeather, 8);
        sViewsWithIds.put(R.id.imgMainCompass, 9);
        sViewsWithIds.put(R.id.imgMainAlarm, 10);
        sViewsWithIds.put(R.id.imgMainSetting, 11);
        sViewsWithIds.put(R.id.imgMainShare, 12);
        sViewsWithIds.put(R.id.imgMainRate, 13);
        sViewsWithIds.put(R.id.imgMainHelp, 14);
        sViewsWithIds.put(R.id.girebala, 15);
        sViewsWithIds.put(R.id.txtPersianDay, 16);
        sViewsWithIds.put(R.id.txtPersianDayName, 17);
        sViewsWithIds.put(R.id.txtPersianMonth, 18);
        sViewsWithIds.put(R.id.txtQamariDate, 19);
        sViewsWithIds.put(R.id.txtGeorgianDate, 20);
        sViewsWithIds.put(R.id.resetButton, 21);
        sViewsWithIds.put(R.id.calendarPager, 22);
        sViewsWithIds.put(R.id.btnDayActivities, 23);
        sViewsWithIds.put(R.id.btnPray, 24);
        sViewsWithIds.put(R.id.btnHadis, 25);
        sViewsWithIds.put(R.id.btnSokhan, 26);
        sViewsWithIds.put(R.id.scMain, 27);
        sViewsWithIds.put(R.id.calendarInfo, 28);
        sViewsWithIds.put(R.id.hadisText, 29);
        sViewsWithIds.put(R.id.sokhanText, 30);
        sViewsWithIds.put(R.id.prayTab, 31);
        sViewsWithIds.put(R.id.llGreenSun, 32);
        sViewsWithIds.put(R.id.imageView3, 33);
        sViewsWithIds.put(R.id.textView36, 34);
        sViewsWithIds.put(R.id.txtImsak, 35);
        sViewsWithIds.put(R.id.textView39, 36);
        sViewsWithIds.put(R.id.txtSunrise, 37);
        sViewsWithIds.put(R.id.textView42, 38);
        sViewsWithIds.put(R.id.txtDhuhr, 39);
        sViewsWithIds.put(R.id.textView5, 40);
        sViewsWithIds.put(R.id.txtSunset, 41);
        sViewsWithIds.put(R.id.textView7, 42);
        sViewsWithIds.put(R.id.txtMaghrib, 43);
        sViewsWithIds.put(R.id.textView9, 44);
        sViewsWithIds.put(R.id.txtMidnight, 45);
        sViewsWithIds.put(R.id.imageView7, 46);
        // Slot 47 is cast to the Google Mobile Ads AdView class, so the view with this id in the
        // layout must be of that type.
        sViewsWithIds.put(R.id.adView, 47);
        sViewsWithIds.put(R.id.rlDrawer, 48);
        sViewsWithIds.put(R.id.imgDrawerCloser, 49);
        sViewsWithIds.put(R.id.txtdrawerCloser, 50);
        sViewsWithIds.put(R.id.textView3, 51);
        sViewsWithIds.put(R.id.drawertest, 52);
        sViewsWithIds.put(R.id.rvlMafatih, 53);
        sViewsWithIds.put(R.id.rvlQuranPen, 54);
        sViewsWithIds.put(R.id.rvlEstekhare, 55);
        sViewsWithIds.put(R.id.rvlSalavat, 56);
        sViewsWithIds.put(R.id.rvlSpeakingAlarm, 57);
        sViewsWithIds.put(R.id.rvlSmartWatch, 58);
        sViewsWithIds.put(R.id.rvlWidget, 59);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * mapBindings scans root and its descendants. It puts each view whose id is in sViewsWithIds
     * into its slot and the root into slot 0. The count 60 must stay one above the highest slot,
     * or an index would fall outside the array.
     */
    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 60, sIncludes, sViewsWithIds));
    }
    /**
     * Views are passed in the parent constructor's parameter order, not slot order: the first view
     * argument is slot 1, the second is slot 47. The 0 means no observable local fields, so no
     * field listeners exist. A layout view whose type differs from its cast throws
     * ClassCastException here.
     */
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (com.google.android.gms.ads.AdView) bindings[47]
            , (android.widget.Button) bindings[23]
            , (android.widget.Button) bindings[25]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.Button) bindings[24]
            , (android.widget.Button) bindings[26]
            , (android.widget.TextView) bindings[28]
            , (androidx.viewpager.widget.ViewPager) bindings[22]
            , (android.widget.LinearLayout) bindings[52]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[29]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.Button) bindings[21]
            , (android.widget.RelativeLayout) bindings[48]
            , (android.widget.LinearLayout) bindings[55]
            , (android.widget.LinearLayout) bindings[53]
            , (android.widget.LinearLayout) bindings[54]
            , (android.widget.LinearLayout) bindings[56]
            , (android.widget.LinearLayout) bindings[58]
            , (android.widget.LinearLayout) bindings[57]
            , (android.widget.LinearLayout) bindings[59]
            , (android.widget.ScrollView) bindings[27]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[50]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the plain tag by which mapBindings recognised the root; setRootTag then records
        // this binding on the same view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer has already run and set mDirtyFlags to all 64 bits; this call
        // replaces that value with 1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Scheduling happens after the lock is released; the scheduled pass later calls
        // executeBindings, which clears the flag.
        requestRebind();
    }

    /**
     * True from construction, or from any invalidateAll, until executeBindings resets the flags to
     * 0; reading under the same lock keeps this consistent with those writers.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The layout declares no variables, so every id and value, including null, is ignored and
     * nothing is stored; the result is true for any input.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Always false: with a local field count of 0 no observable is registered, so no change can
     * mark this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Because invalidateAll writes under the same lock, a concurrent invalidate either lands
     * before this reset and is cleared with it, or lands after it and stays pending.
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
