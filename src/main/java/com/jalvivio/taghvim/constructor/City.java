package com.jalvivio.taghvim.constructor;

/**
 * A city of the city arrays, as CityHelper fills it; distance is that to a location being matched.
 */
public class City {
    private String persianName;
    private String englishName;
    private double lat;
    private double lng;
    private double distance;

    public String getPersianName() {
        return persianName;
    }

    public void setPersianName(String persianName) {
        this.persianName = persianName;
    }

    public String getEnglishName() {
        return englishName;
    }

    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }
}
