/*
 * Builds daily and 3-hourly forecast JSON in memory and checks what Weather reads from it. For
 * each day it checks the Persian weekday name, temperatures, humidity, cloud cover, wind speed
 * converted to km/h, description and icon. For each hour slot it checks the clock label,
 * temperature and icon. Lists that are too short, or an error answer without a list, must throw
 * JSONException.
 */
package com.jalvivio.taghvim.constructor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class WeatherTest {
    /**
     * The day/night letter of the icon is left as %s, so daily entries get "d" and hourly entries
     * get "n".
     */
    private static final String SKY = "\"weather\":[{\"description\":\"light rain\",\"icon\":\"10%s\"}]";

    /** Six days from Saturday 2024-05-04 noon (Tehran), and 3-hourly slots from 21:00 UTC. */
    private static String daily(int count) {
        StringBuilder list = new StringBuilder();
        // Each day is 86400 s after the one before; day i has min 20+i and max 30+i plus .5, so
        // day 5 gives the 35.5 checked below.
        for (int i = 0; i < count; i++)
            list.append(i > 0 ? "," : "").append(String.format(Locale.US, "{\"dt\":%d,\"temp\":{\"min\":%d,\"max\":%d.5},"
                    + "\"humidity\":40,\"clouds\":75,\"speed\":2.5," + SKY + "}", 1714811400L + 86400L * i, 20 + i, 30 + i, "d"));
        return "{\"list\":[" + list + "]}";
    }

    private static String hourly(int count) {
        StringBuilder list = new StringBuilder();
        // Slot i reads (21+3i) mod 24 o'clock with a temperature of 10+i plus .8, so slot 8 gives
        // 18.8 and slot 1 gives hour 0.
        for (int i = 0; i < count; i++)
            list.append(i > 0 ? "," : "").append(String.format(Locale.US, "{\"dt_txt\":\"2024-05-04 %02d:00:00\","
                    + "\"main\":{\"temp\":%d.8}," + SKY + "}", (21 + 3 * i) % 24, 10 + i, "n"));
        return "{\"list\":[" + list + "]}";
    }

    @Test
    public void readsDaysAndHours() throws JSONException {
        Weather weather = new Weather(daily(7), hourly(40));
        Weather.Day day = weather.getDailyWeather().getDay0();
        assertEquals("شنبه", day.getDateDsc());
        assertEquals("یکشنبه", weather.getDailyWeather().getDay1().getDateDsc());
        assertEquals(35.5, weather.getDailyWeather().getDay5().getMax(), 0);
        assertEquals(20, day.getMin(), 0);
        assertEquals(40, day.getHumidity());
        assertEquals(75, day.getCloud());
        // 2.5 m/s is 9 km/h.
        assertEquals(9, day.getSpeed());
        assertEquals("light rain", day.getDescription());
        assertEquals("10d", day.getIcon());
        Weather.HourlyWeather hours = weather.getHourlyWeather();
        assertEquals("21:00", hours.getHour0().getDateDsc());
        // Hour 0 is shown as 24:00, not 0:00.
        assertEquals("24:00", hours.getHour1().getDateDsc());
        assertEquals("3:00", hours.getHour2().getDateDsc());
        assertEquals(18.8, hours.getHour8().getTemp(), 1e-9);
        assertEquals("10n", hours.getHour4().getIcon());
    }

    @Test
    public void shortOrErrorAnswerThrows() {
        // Six days together with eight hours throw; the passing case above uses seven and forty.
        assertThrows(JSONException.class, () -> new Weather(daily(6), hourly(8)));
        // An error answer with no list throws even when paired with nine hourly slots.
        assertThrows(JSONException.class, () -> new Weather("{\"cod\":\"404\",\"message\":\"city not found\"}", hourly(9)));
    }
}
