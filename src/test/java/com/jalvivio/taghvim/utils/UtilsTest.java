/*
 * Checks Utils' formatting and lookups in a Robolectric app. It covers the six display strings for
 * a day, occasions found by solar or lunar date, digit conversion and clock formatting, the stored
 * city's coordinate, and Persian wording for weather descriptions. The shared Utils instance and
 * the digit set are taken once per test object.
 */
package com.jalvivio.taghvim.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.jalvivio.taghvim.App;
import com.jalvivio.taghvim.calender.CivilDate;
import com.jalvivio.taghvim.calender.Holiday;
import com.jalvivio.taghvim.calender.PersianDate;

import com.welroria.Coordinate;
import com.welroria.PrayTime;
import com.welroria.WelroRiaCalculator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    private final Utils utils = Utils.getInstance();
    /**
     * The expected strings below use Persian digits, so these asserts rely on preferredDigits
     * giving them by default.
     */
    private final char[] digits = utils.preferredDigits(App.context);

    @Test
    public void infoForSpecificDayGivesItsSixParts() {
        // The fourth part keeps a leading space before the year, and the lunar date 10 Ramadan
        // 1445 matches DateConverterTest.
        assertArrayEquals(new String[]{"چهارشنبه", "۱", "فروردین", " ۱۴۰۳", "۱۰ رمضان ۱۴۴۵", "۲۰ مارس ۲۰۲۴"},
                utils.infoForSpecificDay(new CivilDate(2024, 3, 20), digits));
    }

    @Test
    public void occasionsAreFoundOnTheirSolarAndLunarDays() {
        Holiday victory = utils.getHolidayByDate(new PersianDate(1403, 11, 22));
        assertEquals("پیروزی انقلاب اسلامی", victory.getTitle());
        assertTrue(victory.isTatil());
        // 27 Tir 1403 is 10 Muharram 1446.
        Holiday ashura = utils.getHolidayByDate(new PersianDate(1403, 4, 27));
        assertEquals("عاشورای حسینی", ashura.getTitle());
        // The occasion's date is reported in the Persian calendar, as the 27th of Tir, although
        // Ashura is set by its lunar date.
        assertEquals(27, ashura.getDate().getDayOfMonth());
        // 12 Farvardin 1403 is also 21 Ramadan 1445.
        assertEquals("روز جمهوری اسلامی - شهادت امام علی", utils.getHolidayByDate(new PersianDate(1403, 1, 12)).getTitle());
        // A day with no occasion gives null.
        assertNull(utils.getHolidayByDate(new PersianDate(1403, 1, 20)));
    }

    @Test
    public void digitsAndClock() {
        // PrepareNumberForClock pads 5 to 05, giving 12:05 before formatNumber converts the
        // digits.
        assertEquals("۱۲:۰۵", utils.formatNumber(utils.PrepareNumberForClock(12) + ":" + utils.PrepareNumberForClock(5), digits));
        assertEquals("۳۶۵", utils.formatNumber(365, digits));
        Coordinate tehran = new Coordinate(35.69, 51.42);
        String dhuhr = utils.clockToString(new WelroRiaCalculator(utils.getCalculationMethod(App.context))
                .calculate(new Date(), tehran).get(PrayTime.Dhuhr), digits, new CivilDate());
        // Only the shape is checked (two digits, a colon, two digits), because the time depends on
        // today's date.
        assertTrue(dhuhr, dhuhr.matches("[۰-۲][۰-۹]:[۰-۵][۰-۹]"));
    }

    @Test
    public void coordinateOfTheStoredCity() {
        // With no city stored the coordinate is null; latitude and longitude are stored as string
        // preferences.
        assertNull(utils.getCoordinate(App.context));
        App.preferences.edit().putString("city_lat", "35.69").putString("city_lng", "51.42").commit();
        Coordinate coordinate = utils.getCoordinate(App.context);
        assertEquals(35.69, coordinate.getLatitude(), 0);
        assertEquals(51.42, coordinate.getLongitude(), 0);
    }

    @Test
    public void weatherWordsInPersian() {
        // The whole phrase maps to a single Persian term.
        assertEquals("رعد و برق", utils.TranslateDsc("thunderstorm with light rain"));
        assertEquals("کمی ابری", utils.TranslateDsc("few clouds"));
        // A description with no translation comes back unchanged.
        assertEquals("tornado", utils.TranslateDsc("tornado"));
    }
}
