package com.jalvivio.taghvim.calender;

/**
 * An occasion on a given day; tatil means the day is an official day off.
 */
public class Holiday {
    private final String title;
    private final boolean tatil;
    private final PersianDate date;

    public Holiday(String title, boolean tatil, PersianDate date) {
        this.title = title;
        this.tatil = tatil;
        this.date = date;
    }

    public String getTitle() {
        return title;
    }

    public boolean isTatil() {
        return tatil;
    }

    public PersianDate getDate() {
        return date;
    }
}
