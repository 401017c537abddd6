package com.jalvivio.taghvim.calender;

/**
 * A day of one calendar. Months count from 1; a constructor given a day that does not exist in
 * its calendar throws IllegalArgumentException.
 */
public abstract class AbstractDate {
    private final int year, month, day;

    protected AbstractDate(int year, int month, int day) {
        if (month < 1 || month > 12 || day < 1 || day > monthLength(year, month))
            throw new IllegalArgumentException("No such day: " + year + "/" + month + "/" + day);
        this.year = year;
        this.month = month;
        this.day = day;
    }

    protected abstract int monthLength(int year, int month);

    /**
     * Month names at indexes 1 to 12; index 0 is empty.
     */
    public abstract String[] getMonthsList();

    public String getMonthName() {
        return getMonthsList()[month];
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDayOfMonth() {
        return day;
    }
}
