/*
 * Creates the view binding for the weather screen layout and takes no data variables. The static
 * table gives each view ID a fixed slot. mapBindings walks the inflated root and fills a 93-slot
 * array. The private constructor casts each slot to its widget type and passes it to the
 * superclass constructor in the order that constructor expects. The mDirtyFlags field is shared
 * under the instance lock: invalidateAll sets it, hasPendingBindings reads it and executeBindings
 * clears it.
 */
package com.jalvivio.taghvim.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvivio.taghvim.R;

public class ActivityWeatherBindingImpl extends ActivityWeatherBinding {

    /**
     * Null because the layout has no included layouts that need their own child bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are layout view IDs and values are slot indexes in the array that mapBindings
        // fills. Index 0 is not listed here because mapBindings fills it from the root's own tag.
        // Each index must be unique and below the count passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgTitleBack, 1);
        sViewsWithIds.put(R.id.textView6, 2);
        sViewsWithIds.put(R.id.imgTitleName, 3);
        sViewsWithIds.put(R.id.llWeatherScrollBody, 4);
        sViewsWithIds.put(R.id.rvlWeatherLogo, 5);
        sViewsWithIds.put(R.id.llWeatherTitle, 6);
        sViewsWithIds.put(R.id.txtWeatherCityName, 7);
        sViewsWithIds.put(R.id.imgWeathe, 8);
        sViewsWithIds.put(R.id.imageView11, 9);
        sViewsWithIds.put(R.id.txtWeatherMainDsc, 10);
        sViewsWithIds.put(R.id.txtWeatherMainMaxNumber, 11);
        sViewsWithIds.put(R.id.imgWeatherMainMaxCursor, 12);
        sViewsWithIds.put(R.id.txtWeatherMainMinNumber, 13);
        sViewsWithIds.put(R.id.imgWeatherMainMinCursor, 14);
        sViewsWithIds.put(R.id.txtWeatherMainAvrage, 15);
        sViewsWithIds.put(R.id.imgWeatherMainIcon, 16);
        sViewsWithIds.put(R.id.llWeatherDetailes, 17);
        sViewsWithIds.put(R.id.txtCloudCover, 18);
        sViewsWithIds.put(R.id.imageView4, 19);
        sViewsWithIds.put(R.id.textView35, 20);
        sViewsWithIds.put(R.id.txtHumidity, 21);
        sViewsWithIds.put(R.id.imageView5, 22);
        sViewsWithIds.put(R.id.textView38, 23);
        sViewsWithIds.put(R.id.txtWind, 24);
        sViewsWithIds.put(R.id.imageView, 25);
        sViewsWithIds.put(R.id.textView20, 26);
        sViewsWithIds.put(R.id.txtFeelsLike, 27);
        sViewsWithIds.put(R.id.imageView6, 28);
        sViewsWithIds.put(R.id.textView41, 29);
        sViewsWithIds.put(R.id.txtTommorowWeatherTitle, 30);
        sViewsWithIds.put(R.id.llTommorowWeather, 31);
        sViewsWithIds.put(R.id.txtTimeDsc1, 32);
        sViewsWithIds.put(R.id.imgWeatherHour1, 33);
        sViewsWithIds.put(R.id.txtWeatherHour1, 34);
        sViewsWithIds.put(R.id.textView37, 35);
        sViewsWithIds.put(R.id.txtTimeDsc2, 36);
        sViewsWithIds.put(R.id.imgWeatherHour2, 37);
        sViewsWithIds.put(R.id.txtWeatherHour2, 38);
        sViewsWithIds.put(R.id.textView40, 39);
        sViewsWithIds.put(R.id.txtTimeDsc3, 40);
        sViewsWithIds.put(R.id.imgWeatherHour3, 41);
        sViewsWithIds.put(R.id.txtWeatherHour3, 42);
        sViewsWithIds.put(R.id.textView43, 43);
        sViewsWithIds.put(R.id.txtTimeDsc4, 44);
        sViewsWithIds.put(R.id.imgWeatherHour4, 45);
        sViewsWithIds.put(R.id.txtWeatherHour4, 46);
        sViewsWithIds.put(R.id.llDailyWeather, 47);
        sViewsWithIds.put(R.id.txtWeatherDateDscDay3, 48);
        sViewsWithIds.put(R.id.txtWeatherDscDay3, 49);
        sViewsWithIds.put(R.id.txtWeatherDailyNumberMaxDay3, 50);
        sViewsWithIds.put(R.id.txtWeatherDailyNumberMinDay3, 51);
        sViewsWithIds.put(R.id.imageView18, 52);
        sViewsWithIds.put(R.id.imageView19, 53);
        sViewsWithIds.put(R.id.imgWeatherDailyIconDay3, 54);
        sViewsWithIds.put(R.id.txtWeatherDateDscDay4, 55);
        sViewsWithIds.put(R.id.txtWeatherDscDay4, 56);
        sViewsWithIds.put(R.id.txtWeatherDailyNumberMaxDay4, 57);
        sViewsWithIds.put(R.id.txtWeatherDailyNumberMinDay4, 58);
        sViewsWithIds.put(R.id.imageView21, 59);
        sViewsWithIds.put(R.id.imageView22, 60);
        sViewsWithIds.put(R.id.imgWeatherDailyIconDay4, 61);
        sViewsWithIds.put(R.id.txtWeatherDateDscDay5, 62);
        sViewsWithIds.put(R.id.txtWeatherDscDay5, 63);
        sViewsWithIds.put(R.id.txtWeatherDailyNumberMaxDay5, 64);
        sViewsWithIds.put(R.id.txtWeatherDailyNumberMinDay5, 65);
        sViewsWithIds.put(R.id.imageView24, 66);
        sViewsWithIds.put(R.id.imageView25, 67);
        sViewsWithIds.put(R.id.imgWeatherDailyIconDay5, 68);
        sViewsWithIds.put(R.id.txtWeatherDateDscDay0, 69);
        sViewsWithIds.put(R.id.txtWeatherDscDay0, 70);
        sViewsWithIds.put(R.id.txtWeatherDailyNumberMaxDay0, 71);
        sViewsWithIds.put(R.id.txtWeatherDailyNumberMinDay0, 72);
        sViewsWithIds.put(R.id.imageView12, 73);
        sViewsWithIds.put(R.id.imageView13, 74);
        sViewsWithIds.put(R.id.imgWeatherDailyIconDay0, 75);
        sViewsWithIds.put(R.id.txtWeatherDateDscDay1, 76);
        sViewsWithIds.put(R.id.txtWeatherDscDay1, 77);
        sViewsWithIds.put(R.id.txtWeatherDailyNumberMaxDay1, 78);
        sViewsWithIds.put(R.id.txtWeatherDailyNumberMinDay1, 79);
        sViewsWithIds.put(R.id.imageView15, 80);
        sViewsWithIds.put(R.id.imageView16, 81);
        sViewsWithIds.put(R.id.imgWeatherDailyIconDay1, 82);
        sViewsWithIds.put(R.id.txtWeatherDateDscDay2, 83);
        sViewsWithIds.put(R.id.txtWeatherDscDay2, 84);
        sViewsWithIds.put(R.id.txtWeatherDailyNumberMaxDay2, 85);
        sViewsWithIds.put(R.id.txtWeatherDailyNumberMinDay2, 86);
        sViewsWithIds.put(R.id.imageView9, 87);
        sViewsWithIds.put(R.id.imageView10, 88);
        sViewsWithIds.put(R.id.imgWeatherDailyIconDay2, 89);
        sViewsWithIds.put(R.id.llWeatherMoreInfo, 90);
        sViewsWithIds.put(R.id.txtMoreInfo, 91);
        sViewsWithIds.put(R.id.imageView20, 92);
    }

    public ActivityWeatherBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 93 is the highest slot in the table plus one (imageView20 is at 92). Adding a
        // view with slot 93 without raising this count would index past the end of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 93, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled slot array, so each view is looked up once here rather than through
     * repeated searches by ID.
     */
    private ActivityWeatherBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observable local fields to track. The casts must
        // follow the superclass parameter order exactly. For example, bindings[25] is the view
        // with ID imageView (slot 25 in the table) and is passed first as an ImageView. A swapped
        // index would either throw ClassCastException or quietly attach a field to the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[88]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[73]
            , (android.widget.ImageView) bindings[74]
            , (android.widget.ImageView) bindings[80]
            , (android.widget.ImageView) bindings[81]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.ImageView) bindings[92]
            , (android.widget.ImageView) bindings[59]
            , (android.widget.ImageView) bindings[60]
            , (android.widget.ImageView) bindings[66]
            , (android.widget.ImageView) bindings[67]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[87]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[75]
            , (android.widget.ImageView) bindings[82]
            , (android.widget.ImageView) bindings[89]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.ImageView) bindings[61]
            , (android.widget.ImageView) bindings[68]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[90]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[91]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[71]
            , (android.widget.TextView) bindings[78]
            , (android.widget.TextView) bindings[85]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[72]
            , (android.widget.TextView) bindings[79]
            , (android.widget.TextView) bindings[86]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[76]
            , (android.widget.TextView) bindings[83]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[70]
            , (android.widget.TextView) bindings[77]
            , (android.widget.TextView) bindings[84]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[24]
            );
        // Clears the tag that mapBindings used to place this view in slot 0, after the slot has
        // been resolved.
        this.scMainWeather.setTag(null);
        // Stores this binding on the root view so the library can find it from the view later.
        setRootTag(root);
        // Runs last, after every field is assigned, so the first rebind never sees an unset view.
        invalidateAll();
    }

    /**
     * Marks the whole binding as stale and asks the library to schedule executeBindings.
     */
    @Override
    public void invalidateAll() {
        // Locked because the same field is read and cleared under this lock by hasPendingBindings
        // and executeBindings.
        synchronized(this) {
                // Bit 0 is the only flag this binding uses, since it declares no variables.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until executeBindings has cleared the flags, and true again
     * after any later invalidateAll.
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
     * Returns true for any variable ID and stores nothing, because this binding has no variable
     * fields to assign.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * With zero local fields registered, no observable change is routed here, so no change ever
     * asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and resets the flags in one locked step. With no expressions to evaluate, the reset
     * is the only lasting effect, and it makes hasPendingBindings return false afterwards.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
