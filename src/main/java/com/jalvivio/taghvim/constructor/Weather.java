/*
 * Parses both forecast answers in the constructor and keeps them as two small holders. Each JSON
 * entry becomes a Day or an Hour. Their shared Entry constructor reads the description and icon,
 * and each subclass sets dateDsc, its own time label, after super returns. The getters then index
 * fixed arrays of six days and nine slots.
 */
package com.jalvivio.taghvim.constructor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The two forecast answers of the weather API (JSON, metric units): the daily one ("list" of
 * days, each with "temp", "humidity", "clouds", "speed") and the 3-hourly one ("list" of slots,
 * each with "main", "dt_txt"). A malformed or short answer throws.
 */
public class Weather {
    private final DailyWeather dailyWeather;
    private final HourlyWeather hourlyWeather;

    public Weather(String daily, String hourly) throws JSONException {
        // Both answers are parsed before any entry is built, so a fault in either one fails the
        // whole object.
        JSONArray days = new JSONObject(daily).getJSONArray("list");
        JSONArray hours = new JSONObject(hourly).getJSONArray("list");
        // Only the first six days and the first nine slots are kept; any further entries are
        // ignored.
        Day[] d = new Day[6];
        for (int i = 0; i < d.length; i++)
            d[i] = new Day(days.getJSONObject(i));
        Hour[] h = new Hour[9];
        for (int i = 0; i < h.length; i++)
            h[i] = new Hour(hours.getJSONObject(i));
        dailyWeather = new DailyWeather(d);
        hourlyWeather = new HourlyWeather(h);
    }

    public DailyWeather getDailyWeather() {
        return dailyWeather;
    }

    public HourlyWeather getHourlyWeather() {
        return hourlyWeather;
    }

    /** What days and hours share: the first entry of "weather" and a label of the time. */
    static class Entry {
        /**
         * Entry itself leaves this null; Day and Hour fill it in their constructors.
         */
        protected String dateDsc;
        private final String description, icon;

        Entry(JSONObject o) throws JSONException {
            JSONObject w = o.getJSONArray("weather").getJSONObject(0);
            description = w.getString("description");
            icon = w.getString("icon");
        }

        public String getDateDsc() {
            return dateDsc;
        }

        public String getDescription() {
            return description;
        }

        public String getIcon() {
            return icon;
        }
    }

    public static class Day extends Entry {
        private final double max, min;
        private final int humidity, cloud, speed;

        Day(JSONObject o) throws JSONException {
            super(o);
            // The Persian name of the day of week.
            dateDsc = new SimpleDateFormat("EEEE", new Locale("fa")).format(new Date(o.getLong("dt") * 1000));
            max = o.getJSONObject("temp").getDouble("max");
            min = o.getJSONObject("temp").getDouble("min");
            humidity = o.getInt("humidity");
            cloud = o.getInt("clouds");
            // The API gives metres per second; the screen shows km/h.
            speed = (int) Math.round(o.getDouble("speed") * 3.6);
        }

        public double getMax() {
            return max;
        }

        public double getMin() {
            return min;
        }

        public int getHumidity() {
            return humidity;
        }

        public int getCloud() {
            return cloud;
        }

        public int getSpeed() {
            return speed;
        }
    }

    public static class Hour extends Entry {
        private final double temp;

        Hour(JSONObject o) throws JSONException {
            super(o);
            temp = o.getJSONObject("main").getDouble("temp");
            // "2024-05-01 03:00:00" gives "3:00", midnight gives "24:00".
            int hour = Integer.parseInt(o.getString("dt_txt").substring(11, 13));
            dateDsc = (hour == 0 ? 24 : hour) + ":00";
        }

        public double getTemp() {
            return temp;
        }
    }

    /**
     * Holds the six days in answer order; getDay0 returns the first entry of the list.
     */
    public static class DailyWeather {
        private final Day[] days;

        DailyWeather(Day[] days) {
            this.days = days;
        }

        public Day getDay0() {
            return days[0];
        }

        public Day getDay1() {
            return days[1];
        }

        public Day getDay2() {
            return days[2];
        }

        public Day getDay3() {
            return days[3];
        }

        public Day getDay4() {
            return days[4];
        }

        public Day getDay5() {
            return days[5];
        }
    }

    /**
     * There are getters for slots 0 to 4, 6 and 8; with slots 3 hours apart, slot 8 is 24 hours
     * after slot 0.
     */
    public static class HourlyWeather {
        private final Hour[] hours;

        HourlyWeather(Hour[] hours) {
            this.hours = hours;
        }

        public Hour getHour0() {
            return hours[0];
        }

        public Hour getHour1() {
            return hours[1];
        }

        public Hour getHour2() {
            return hours[2];
        }

        public Hour getHour3() {
            return hours[3];
        }

        public Hour getHour4() {
            return hours[4];
        }

        public Hour getHour6() {
            return hours[6];
        }

        public Hour getHour8() {
            return hours[8];
        }
    }
}
