/*
 * Stores city data in four parallel arrays sharing one index, so entry i of each describes the
 * same city. getPosition turns a name into that index for the name-based getters, a sorted copy of
 * the Persian names feeds display lists, and getNearestCity scans every index for the city closest
 * to a point.
 */
package com.jalvivio.taghvim.utils;

import com.jalvivio.taghvim.constructor.City;

import java.util.ArrayList;
import java.util.Collections;

public class CityHelper {

    private String[] persianNames;
    private String[] englishNames;
    private String[] latitudes;
    private String[] longitudes;
    /**
     * Its positions do not line up with the parallel arrays, so a name picked from it must be
     * mapped back through getPosition.
     */
    private ArrayList<String> sortedPersianNames;

    public CityHelper(String[] persianNames, String[] englishNames, String[] latitudes, String[] longitudes)
    {

        // The arrays are kept by reference, not copied, and all four must be at least as long as
        // persianNames.
        this.persianNames = persianNames;
        this.englishNames = englishNames;
        this.latitudes = latitudes;
        this.longitudes = longitudes;

        sortedPersianNames = new ArrayList<>();
        for (int i = 0; i < persianNames.length; i++) {
            sortedPersianNames.add(persianNames[i]);
        }
        Collections.sort(sortedPersianNames);
    }

    public String[] getPersianNameArray()
    {
        return sortedPersianNames.toArray(new String[sortedPersianNames.size()]);
    }

    public String getEnglishName(int position)
    {
        return englishNames[position];
    }
    public String getEnglishName(String name)
    {
        // Searches the Persian names, so this maps a Persian name to its English one.
        return getEnglishName(getPosition(name,false));
    }


    public String getLatitude(int position)
    {
        return latitudes[position];
    }
    public String getLatitude(String name, boolean isEnglish)
    {
        if (isEnglish)
            return  latitudes[getPosition(name, true)];
        else
            return  latitudes[getPosition(name, false)];
    }

    public String getLongitude(int position)
    {
        return longitudes[position];
    }
    public String getLongitude(String name, boolean isEnglish)
    {
        if (isEnglish)
            return  longitudes[getPosition(name, true)];
        else
            return  longitudes[getPosition(name, false)];
    }

    public String getPersianName(int position)
    {
        return persianNames[position];
    }
    public String getPersianName(String name)
    {
        // Searches the English names, so this is the reverse mapping, from English to Persian.
        return persianNames[getPosition(name,true)];
    }

    // Returns the index of the name, or 0 when it is not found
    public int getPosition(String name, boolean english)
    {
        // Starting at 0 means an unknown name silently resolves to the first city rather than
        // failing.
        int position = 0;

        if (english) {
            for (int i = 0; i < englishNames.length; i++) {
                // The == test lets a null name match a null entry.
                if (englishNames[i] == name || (name != null && name.equals(englishNames[i]))) {
                    position = i;
                    break;
                }
            }
        }
        else
        {
            for (int i = 0; i < persianNames.length; i++) {
                if (persianNames[i] == name || (name != null && name.equals(persianNames[i]))) {
                    position = i;
                    break;
                }
            }
        }
    return  position;
    }

    public ArrayList<City> getCompiledArray()
    {
        ArrayList<City> cities = new ArrayList<>();

        for (int i = 0; i < persianNames.length; i++) {
            City city = new City();

            city.setPersianName(getPersianName(i));
            city.setEnglishName(getEnglishName(i));

            // Unlike getNearestCity, the sign character is kept here, and a malformed string
            // throws NumberFormatException.
            city.setLat(Double.parseDouble(getLatitude(i)));
            city.setLng(Double.parseDouble(getLongitude(i)));
            cities.add(city);
        }
        return cities;
    }

    public City getNearestCity(double X , double Y)
    {
        //X = lat , Y = lng
        double distance;
        City city = new City();
        for (int i = 0; i < persianNames.length; i++) {
            City city_temp = new City();

            //substring(1) drops the leading sign character
            double lat = Double.parseDouble(getLatitude(i).substring(1));
            double lng = Double.parseDouble(getLongitude(i).substring(1));
            // Sum of absolute degree differences: X=35, Y=51 against a city at 35.7, 51.4 gives
            // 0.7 + 0.4 = 1.1.
            distance = Math.abs(X-lat) + Math.abs(Y-lng);

            city_temp.setLat(lat);
            city_temp.setLng(lng);
            city_temp.setDistance(distance);
            // i == 0 seeds the result with the first city, and the strict < keeps the earlier city
            // on ties. With no cities, the blank City is returned.
            if (distance < city.getDistance() || i == 0) {
                city_temp.setPersianName(getPersianName(i));
                city_temp.setEnglishName(getEnglishName(i));
                city = city_temp;
            }
        }
        return city;
    }
}
