package com.jalvivio.taghvim;

import android.content.res.Resources;

/** Test helper: stores a city of the shipped arrays as the app's city screens do. */
public class City {
    /** Index of Tehran, the city the app takes when none was chosen. */
    public static final int TEHRAN = 95;

    /** Stores the city at the index of the shipped arrays: its index and coordinate. */
    public static void store(int index) {
        Resources resources = App.context.getResources();
        App.preferences.edit().putInt("city", index)
                .putString("city_lat", resources.getStringArray(R.array.cities_lat)[index].substring(1))
                .putString("city_lng", resources.getStringArray(R.array.cities_lng)[index].substring(1)).commit();
    }
}
