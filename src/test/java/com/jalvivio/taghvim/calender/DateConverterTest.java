/*
 * Checks the conversions between the Persian solar, Gregorian (civil) and Islamic lunar calendars
 * in four ways: against known dates, across leap-year and month-end boundaries, by round trips
 * over two centuries, and by checking that the date constructors reject days that do not exist.
 * Each result is compared as year, month and day, and days are stepped through the Julian day
 * number.
 */
package com.jalvivio.taghvim.calender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class DateConverterTest {

    /**
     * Compares one "y/m/d" string, so a failure shows the whole date at once rather than only the
     * first field that differs.
     */
    private static void assertDate(int year, int month, int day, AbstractDate date) {
        assertEquals(year + "/" + month + "/" + day, date.getYear() + "/" + date.getMonth() + "/" + date.getDayOfMonth());
    }

    /**
     * Steps one day forward through the Julian day number, which leaves month and year rollover to
     * jdnToCivil; for example 2024-02-28 gives 2024-02-29.
     */
    private static CivilDate next(CivilDate date) {
        return DateConverter.jdnToCivil(DateConverter.civilToJdn(date) + 1);
    }

    @Test
    public void knownDatesInAllThreeCalendars() {
        CivilDate nowruz = DateConverter.persianToCivil(new PersianDate(1403, 1, 1));
        assertDate(2024, 3, 20, nowruz);
        assertEquals(4, nowruz.getDayOfWeek()); // a Wednesday, as Calendar.WEDNESDAY
        assertDate(1403, 1, 1, DateConverter.civilToPersian(new CivilDate(2024, 3, 20)));
        assertDate(1445, 9, 1, DateConverter.civilToIslamic(new CivilDate(2024, 3, 11)));
        assertDate(2024, 3, 11, DateConverter.islamicToCivil(new IslamicDate(1445, 9, 1)));
        // Nowruz 1403 falls on 10 Ramadan 1445, because 1 Ramadan was 2024-03-11, nine days before
        // 2024-03-20.
        assertDate(1445, 9, 10, DateConverter.persianToIslamic(new PersianDate(1403, 1, 1)));
        assertDate(1403, 1, 1, DateConverter.islamicToPersian(new IslamicDate(1445, 9, 10)));
    }

    @Test
    public void leapYearsAndMonthEnds() {
        // 1403 is a leap year: Esfand has 30 days and the next day is Nowruz of 1404.
        assertDate(2025, 3, 20, DateConverter.persianToCivil(new PersianDate(1403, 12, 30)));
        assertDate(1404, 1, 1, DateConverter.civilToPersian(new CivilDate(2025, 3, 21)));
        // The day before Nowruz 1403 is 29 Esfand, so 1402 ends after 29 days of Esfand, unlike
        // 1403.
        assertDate(1402, 12, 29, DateConverter.civilToPersian(new CivilDate(2024, 3, 19)));
        // The first six Persian months have 31 days, so 31 Shahrivar exists and the next day
        // starts Mehr.
        assertDate(1403, 6, 31, DateConverter.civilToPersian(new CivilDate(2024, 9, 21)));
        assertDate(1403, 7, 1, DateConverter.civilToPersian(new CivilDate(2024, 9, 22)));
        // The Gregorian leap day maps to 10 Esfand 1402.
        assertDate(2024, 2, 29, DateConverter.persianToCivil(new PersianDate(1402, 12, 10)));
        // 1445 is a lunar leap year, so Dhu al-Hijjah has 30 days.
        assertDate(1446, 1, 1, DateConverter.civilToIslamic(next(DateConverter.islamicToCivil(new IslamicDate(1445, 12, 30)))));
    }

    @Test
    public void roundTripsOverCenturies() {
        CivilDate day = new CivilDate(1925, 1, 1);
        // Walks 73,200 days, just over 200 years from 1925, one day at a time, converting each day
        // into both other calendars and back.
        for (int i = 0; i < 200 * 366; i++, day = next(day)) {
            PersianDate persian = DateConverter.civilToPersian(day);
            IslamicDate islamic = DateConverter.civilToIslamic(day);
            assertDate(day.getYear(), day.getMonth(), day.getDayOfMonth(), DateConverter.persianToCivil(persian));
            assertDate(day.getYear(), day.getMonth(), day.getDayOfMonth(), DateConverter.islamicToCivil(islamic));
            // Also checks that the Islamic-to-Persian path agrees with the direct civil-to-Persian
            // result for the same day.
            assertDate(persian.getYear(), persian.getMonth(), persian.getDayOfMonth(), DateConverter.islamicToPersian(islamic));
        }
    }

    @Test
    public void aDayThatDoesNotExistThrows() {
        // 1404 is not a leap year, so its Esfand stops at 29; month 7 has only 30 days; 2023 has
        // no 29 February; in this code Safar 1446 has 29 days.
        assertThrows(IllegalArgumentException.class, () -> new PersianDate(1404, 12, 30));
        assertThrows(IllegalArgumentException.class, () -> new PersianDate(1403, 7, 31));
        assertThrows(IllegalArgumentException.class, () -> new CivilDate(2023, 2, 29));
        assertThrows(IllegalArgumentException.class, () -> new IslamicDate(1446, 2, 30));
        assertThrows(IllegalArgumentException.class, () -> new CivilDate(2024, 13, 1));
    }
}
