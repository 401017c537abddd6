package com.jalvivio.taghvim.calender;

/**
 * A date of the arithmetic lunar calendar: odd months have 30 days, even ones 29, and Dhu
 * al-Hijjah 30 in a leap year.
 */
public class IslamicDate extends AbstractDate {
    private static final String[] MONTHS = {"", "محرم", "صفر", "ربیع‌الاول", "ربیع‌الثانی",
            "جمادی‌الاول", "جمادی‌الثانی", "رجب", "شعبان", "رمضان", "شوال", "ذی‌القعده", "ذی‌الحجه"};

    public IslamicDate(int year, int month, int day) {
        super(year, month, day);
    }

    @Override
    protected int monthLength(int year, int month) {
        return month % 2 == 1 || (month == 12 && DateConverter.isIslamicLeapYear(year)) ? 30 : 29;
    }

    @Override
    public String[] getMonthsList() {
        return MONTHS;
    }
}
