package com.welroria;

public class Clock {

    private final int hour;
    private final int minute;

    /**
     * Rounds a time of day given in hours to the nearest minute, e.g. 5.5 is 05:30.
     */
    Clock(double hours) {
        int minutes = (int) Math.round(StaticUtils.fixHour(hours) * 60) % (24 * 60);
        hour = minutes / 60;
        minute = minutes % 60;
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }
}
