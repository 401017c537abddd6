package com.jalvivio.taghvim.calender;

/**
 * A hadith and a saying shown together for a day.
 */
public class Ahadis {
    private final String hadis;
    private final String sokhan;

    public Ahadis(String hadis, String sokhan) {
        this.hadis = hadis;
        this.sokhan = sokhan;
    }

    public String getHadis() {
        return hadis;
    }

    public String getSokhan() {
        return sokhan;
    }
}
