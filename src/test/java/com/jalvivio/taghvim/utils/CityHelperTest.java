/*
 * Builds a CityHelper from the app's four city resource arrays and checks two things: lookup of a
 * name by index, and that a point inside Tehran resolves to Tehran as the nearest city.
 */
package com.jalvivio.taghvim.utils;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import com.jalvivio.taghvim.App;
import com.jalvivio.taghvim.R;
import com.jalvivio.taghvim.constructor.City;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CityHelperTest {

    @Test
    public void nearestCityOnTheShippedArraysFindsTehran() {
        Resources res = App.context.getResources();
        // The four arrays are matched by position, so entry 95 in each of them must belong to the
        // same city.
        CityHelper helper = new CityHelper(res.getStringArray(R.array.cities_fa), res.getStringArray(R.array.cities_en),
                res.getStringArray(R.array.cities_lat), res.getStringArray(R.array.cities_lng));
        // index 95 is the code's default city
        assertEquals("تهران", helper.getPersianName(95));
        assertEquals("Tehran", helper.getEnglishName(95));
        City city = helper.getNearestCity(35.76, 51.45);
        assertEquals("تهران", city.getPersianName());
        assertEquals("Tehran", city.getEnglishName());
    }
}
