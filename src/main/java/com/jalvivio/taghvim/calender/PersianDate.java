package com.jalvivio.taghvim.calender;

/**
 * A date of the Persian solar calendar: six months of 31 days, five of 30, and Esfand of 29 or,
 * in a leap year, 30 days.
 */
public class PersianDate extends AbstractDate {
    private static final String[] MONTHS = {"", "فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد",
            "شهریور", "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند"};

    public PersianDate(int year, int month, int day) {
        super(year, month, day);
    }

    @Override
    protected int monthLength(int year, int month) {
        return month <= 6 ? 31 : month <= 11 || DateConverter.isPersianLeapYear(year) ? 30 : 29;
    }

    @Override
    public String[] getMonthsList() {
        return MONTHS;
    }
}
