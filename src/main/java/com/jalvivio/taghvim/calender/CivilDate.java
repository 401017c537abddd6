/*
 * Holds a Gregorian day, built from a Calendar or from numbers, and works out its weekday through
 * DateConverter.
 */
package com.jalvivio.taghvim.calender;

import java.util.Calendar;

/**
 * A Gregorian date.
 */
public class CivilDate extends AbstractDate {
    private static final String[] MONTHS = {"", "ژانویه", "فوریه", "مارس", "آوریل", "مه", "ژوئن",
            "ژوئیه", "اوت", "سپتامبر", "اکتبر", "نوامبر", "دسامبر"};

    /**
     * Today, by the device clock and time zone.
     */
    public CivilDate() {
        this(Calendar.getInstance());
    }

    public CivilDate(Calendar calendar) {
        // Calendar months count from 0, so one is added to match the 1-based months used here.
        this(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
    }

    public CivilDate(int year, int month, int day) {
        super(year, month, day);
    }

    @Override
    protected int monthLength(int year, int month) {
        if (month == 2)
            return (year % 4 == 0 && year % 100 != 0) || year % 400 == 0 ? 29 : 28;
        return month == 4 || month == 6 || month == 9 || month == 11 ? 30 : 31;
    }

    @Override
    public String[] getMonthsList() {
        return MONTHS;
    }

    /**
     * As Calendar.DAY_OF_WEEK: 1 is Sunday, 7 is Saturday.
     */
    public int getDayOfWeek() {
        // For 2000/1/1, the JDN is 2451545; (2451545 + 1) % 7 = 6, plus one gives 7, which is
        // Saturday.
        return (int) ((DateConverter.civilToJdn(this) + 1) % 7) + 1;
    }
}
