package com.jalvivio.taghvim.constructor;

/**
 * A saying with its author and the asset name of the author's picture.
 */
public class SokhanBozorgan {
    private final String name;
    private final String matn;
    private final String picName;

    public SokhanBozorgan(String name, String matn, String picName) {
        this.name = name;
        this.matn = matn;
        this.picName = picName;
    }

    public String getName() {
        return name;
    }

    public String getMatn() {
        return matn;
    }

    public String getPicName() {
        return picName;
    }
}
