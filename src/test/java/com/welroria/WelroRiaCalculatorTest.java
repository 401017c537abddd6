/*
 * Checks the prayer-time calculator under the Tehran method through properties that hold whatever
 * the exact minutes are. These are the order of the day's times, midnight halfway from sunset to
 * the next Imsak, a day of about twelve hours near the equinox with Dhuhr close to 12:12, and
 * earlier times for a city further east. The default zone is set to Asia/Tehran around each test
 * and restored afterwards, since dates are built and times are read in local time.
 */
package com.welroria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Map;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class WelroRiaCalculatorTest {

    private static final Coordinate TEHRAN = new Coordinate(35.6892, 51.3890);
    private TimeZone saved;

    @Before
    public void setZone() {
        saved = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tehran"));
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(saved);
    }

    private static Map<PrayTime, Clock> times(int year, int month, int day, Coordinate coordinate) {
        // The month argument is 1-based here, while GregorianCalendar counts months from 0.
        Date date = new GregorianCalendar(year, month - 1, day, 10, 0).getTime();
        return new WelroRiaCalculator(CalculationMethod.TEHRAN).calculate(date, coordinate);
    }

    private static int minutes(Map<PrayTime, Clock> times, PrayTime name) {
        // Minutes since midnight; 12:12, for example, is 732.
        return times.get(name).getHour() * 60 + times.get(name).getMinute();
    }

    @Test
    public void tehranTimesComeInOrderAndMidnightIsHalfwayToDawn() {
        Map<PrayTime, Clock> t = times(2024, 6, 21, TEHRAN);
        PrayTime[] order = {PrayTime.Imsak, PrayTime.Sunrise, PrayTime.Dhuhr, PrayTime.Sunset, PrayTime.Maghrib};
        for (int i = 1; i < order.length; i++)
            assertTrue(order[i] + " after " + order[i - 1], minutes(t, order[i]) > minutes(t, order[i - 1]));
        int sunset = minutes(t, PrayTime.Sunset);
        // Imsak is moved to the next day by adding 1440 minutes, so the midpoint falls after
        // sunset.
        int dawn = minutes(t, PrayTime.Imsak) + 24 * 60;
        assertEquals((sunset + dawn) / 2.0, minutes(t, PrayTime.Midnight), 1);
    }

    @Test
    public void nearTheEquinoxDayIsAboutTwelveHoursWithDhuhrMidway() {
        Map<PrayTime, Clock> t = times(2024, 3, 20, TEHRAN);
        int sunrise = minutes(t, PrayTime.Sunrise), sunset = minutes(t, PrayTime.Sunset);
        // refraction and the sun's radius lengthen the day by about 8 minutes here
        assertEquals(12 * 60, sunset - sunrise, 10);
        assertEquals((sunrise + sunset) / 2.0, minutes(t, PrayTime.Dhuhr), 2);
        // solar noon at 51.39 E in UTC+3:30, with the equation of time of -7.5 minutes
        assertEquals(12 * 60 + 12, minutes(t, PrayTime.Dhuhr), 1);
    }

    @Test
    public void cityFurtherEastGetsEarlierTimes() {
        Map<PrayTime, Clock> tehran = times(2024, 12, 21, TEHRAN);
        Map<PrayTime, Clock> mashhad = times(2024, 12, 21, new Coordinate(36.2605, 59.6168));
        // Every PrayTime, Midnight included, must come earlier in Mashhad: its longitude is about
        // 8.23 degrees further east, which at 4 minutes per degree is roughly 33 minutes.
        for (PrayTime name : PrayTime.values())
            assertTrue(name.name(), minutes(mashhad, name) < minutes(tehran, name));
    }
}
