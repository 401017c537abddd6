package com.jalvivio.taghvim.constructor;

/**
 * One verse of a sura: its text, its number and the path of its sound file.
 */
public class Aieh {
    private String matn;
    private int id;
    private String mediaPath;

    public Aieh(String matn, int id, String mediaPath) {
        this.matn = matn;
        this.id = id;
        this.mediaPath = mediaPath;
    }

    public String getMatn() {
        return matn;
    }

    public int getId() {
        return id;
    }

    public String getMediaPath() {
        return mediaPath;
    }
}
