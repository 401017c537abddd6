/*
 * Every conversion passes through the Julian day number. A ...ToJdn method turns a date into its
 * JDN, and a jdnTo... method turns that number into the target calendar. Persian and lunar years
 * are placed by an epoch, a fixed count of days per year and the leap days counted with floorDiv;
 * months within a year are found by fixed offsets.
 */
package com.jalvivio.taghvim.calender;

/**
 * Converts dates through their Julian day number (JDN). The Persian calendar uses the 33-year
 * leap rule, which matches the observed vernal equinox for years 1178 to 1633; the lunar calendar
 * is the arithmetic (tabular) one with 11 leap years in 30 and its epoch on 16 July 622.
 */
public class DateConverter {
    /** JDN of 1 Farvardin of year 1, before the leap days are added. */
    private static final long PERSIAN_EPOCH = 1948320;
    /** JDN of 1 Muharram of year 1, minus one. */
    private static final long ISLAMIC_EPOCH = 1948439;

    public static PersianDate civilToPersian(CivilDate date) {
        return jdnToPersian(civilToJdn(date));
    }

    public static CivilDate persianToCivil(PersianDate date) {
        return jdnToCivil(persianToJdn(date));
    }

    public static IslamicDate civilToIslamic(CivilDate date) {
        return jdnToIslamic(civilToJdn(date));
    }

    public static CivilDate islamicToCivil(IslamicDate date) {
        return jdnToCivil(islamicToJdn(date));
    }

    public static PersianDate islamicToPersian(IslamicDate date) {
        return jdnToPersian(islamicToJdn(date));
    }

    public static IslamicDate persianToIslamic(PersianDate date) {
        return jdnToIslamic(persianToJdn(date));
    }

    static boolean isPersianLeapYear(int year) {
        // 1403 is a leap year: 25 * 1403 + 11 = 35086, and 35086 mod 33 = 7, which is below 8.
        return Math.floorMod(25L * year + 11, 33) < 8;
    }

    static boolean isIslamicLeapYear(int year) {
        return Math.floorMod(14L + 11L * year, 30) < 11;
    }

    static long civilToJdn(CivilDate date) {
        long a = (14 - date.getMonth()) / 12;
        long y = date.getYear() + 4800 - a;
        long m = date.getMonth() + 12 * a - 3;
        // For 2000/1/1: a = 1, y = 6799, m = 10, giving 1 + 306 + 2481635 + 1699 - 67 + 16 - 32045
        // = 2451545.
        return date.getDayOfMonth() + (153 * m + 2) / 5 + 365 * y + y / 4 - y / 100 + y / 400 - 32045;
    }

    static CivilDate jdnToCivil(long jdn) {
        long a = jdn + 32044;
        long b = (4 * a + 3) / 146097;
        long c = a - 146097 * b / 4;
        long d = (4 * c + 3) / 1461;
        long e = c - 1461 * d / 4;
        long m = (5 * e + 2) / 153;
        return new CivilDate((int) (100 * b + d - 4800 + m / 10), (int) (m + 3 - 12 * (m / 10)),
                (int) (e - (153 * m + 2) / 5 + 1));
    }

    /** JDN of 1 Farvardin of the given year. */
    private static long persianYearStart(int year) {
        // For 1403: 1948320 + 365 * 1402 + floorDiv(11245, 33) = 2460050 + 340 = 2460390; the
        // start of 1404 is 366 days later, matching the leap year.
        return PERSIAN_EPOCH + 365L * (year - 1) + Math.floorDiv(8L * year + 21, 33);
    }

    static long persianToJdn(PersianDate date) {
        int m = date.getMonth();
        // Months 1 to 7 start at multiples of 31; from month 8 on, each month adds 30 days to the
        // 186 days of the first six, so month 8 starts on day 216 of the year.
        return persianYearStart(date.getYear()) + (m <= 7 ? (m - 1) * 31 : (m - 1) * 30 + 6) + date.getDayOfMonth() - 1;
    }

    static PersianDate jdnToPersian(long jdn) {
        // No year has more than 366 days, so this estimate is never too high, and the loop only
        // has to step forward.
        int year = (int) Math.floorDiv(jdn - PERSIAN_EPOCH, 366) + 1;
        while (persianYearStart(year + 1) <= jdn)
            year++;
        int dayOfYear = (int) (jdn - persianYearStart(year));
        // Day 185 of the year gives month 6, day 31; day 186 takes the second branch, (186 - 6) /
        // 30 + 1 = 7, which gives month 7, day 1.
        int month = dayOfYear < 186 ? dayOfYear / 31 + 1 : (dayOfYear - 6) / 30 + 1;
        int day = dayOfYear - (month <= 7 ? (month - 1) * 31 : (month - 1) * 30 + 6) + 1;
        return new PersianDate(year, month, day);
    }

    static long islamicToJdn(IslamicDate date) {
        int y = date.getYear();
        return date.getDayOfMonth() + (59L * (date.getMonth() - 1) + 1) / 2 + 354L * (y - 1)
                + Math.floorDiv(3L + 11L * y, 30) + ISLAMIC_EPOCH;
    }

    static IslamicDate jdnToIslamic(long jdn) {
        int year = (int) Math.floorDiv(30 * (jdn - ISLAMIC_EPOCH - 1) + 10646, 10631);
        long yearStart = 1 + 354L * (year - 1) + Math.floorDiv(3L + 11L * year, 30) + ISLAMIC_EPOCH;
        int dayOfYear = (int) (jdn - yearStart);
        // Each pair of months covers 59 days, so day 29 of the year stays in month 1 and day 30
        // starts month 2; min keeps day 354 of a leap year in month 12.
        int month = Math.min(12, (2 * dayOfYear) / 59 + 1);
        return new IslamicDate(year, month, (int) (dayOfYear - (59L * (month - 1) + 1) / 2) + 1);
    }
}
