/*
 * Stub server part: the stand-in for the weather API host api.openweathermap.org (registered in
 * StubServer.HANDLERS). For /data/2.5/forecast/daily and /data/2.5/forecast it computes an answer
 * in the API's JSON form from the request (the city in q, units, the count cnt), today's date and
 * the hour, and the climate table stubs/stubserver/climate.csv; one city and day always give the
 * same weather. An unknown city gets the API's not-found answer.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

class WeatherApi implements HttpHandler {
    static final String HOST = "api.openweathermap.org";
    /** Iran's time, UTC+3:30 all year. */
    private static final ZoneOffset ZONE = ZoneOffset.ofHoursMinutes(3, 30);
    /** The API's weather codes: id, main, description, icon; rain, snow, then by cloud cover. */
    private static final String[][] SKIES = {{"500", "Rain", "light rain", "10"}, {"600", "Snow", "light snow", "13"},
            {"800", "Clear", "clear sky", "01"}, {"801", "Clouds", "few clouds", "02"},
            {"802", "Clouds", "scattered clouds", "03"}, {"803", "Clouds", "broken clouds", "04"},
            {"804", "Clouds", "overcast clouds", "04"}};
    private static final int[] CLOUD_LIMITS = {12, 25, 51, 85};
    /** Rows of the climate table by the city's name in lower case. */
    private Map<String, double[]> climate;
    private final Map<String, String> names = new HashMap<>();

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        Map<String, String> query = new HashMap<>();
        if (uri.getQuery() != null)
            for (String pair : uri.getQuery().split("&"))
                query.put(pair.replaceAll("=.*", ""), pair.replaceAll("^[^=]*=?", ""));
        boolean daily = uri.getPath().equals("/data/2.5/forecast/daily");
        String city = query.getOrDefault("q", "").replaceAll(",.*", "").trim().toLowerCase(Locale.ROOT);
        double[] c = climate().get(city);
        String body;
        int code = 404;
        if (!daily && !uri.getPath().equals("/data/2.5/forecast")) {
            body = "{\"cod\":\"404\",\"message\":\"Internal error\"}";
        } else if (c == null) {
            body = "{\"cod\":\"404\",\"message\":\"city not found\"}";
        } else {
            code = 200;
            String units = query.getOrDefault("units", "standard");
            int cnt = Math.max(1, Math.min(daily ? 16 : 40, Integer.parseInt(query.getOrDefault("cnt", daily ? "7" : "40"))));
            StringBuilder list = new StringBuilder();
            for (int i = 0; i < cnt; i++)
                list.append(i > 0 ? "," : "").append(daily ? day(c, i, units) : slot(c, i, units));
            body = String.format(Locale.US, "{\"cod\":\"200\",\"message\":0,\"cnt\":%d,\"list\":[%s],"
                    + "\"city\":{\"name\":\"%s\",\"country\":\"IR\",\"timezone\":12600}}", cnt, list, names.get(city));
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        StubServer.send(exchange, code, body.getBytes(StandardCharsets.UTF_8));
    }

    private synchronized Map<String, double[]> climate() throws IOException {
        if (climate == null) {
            climate = new HashMap<>();
            for (String line : Files.readAllLines(Paths.get("stubs/stubserver/climate.csv"))) {
                if (line.startsWith("#"))
                    continue;
                String[] cells = line.split(",");
                double[] row = new double[cells.length];
                row[0] = cells[0].hashCode();
                for (int i = 1; i < cells.length; i++)
                    row[i] = Double.parseDouble(cells[i]);
                climate.put(cells[0].toLowerCase(Locale.ROOT), row);
                names.put(cells[0].toLowerCase(Locale.ROOT), cells[0]);
            }
        }
        return climate;
    }

    /**
     * One day's weather from the city's row (name's hash, January and July means, daily range,
     * humidity, cloud cover, wind): mean temperature, cloud cover, humidity, wind, 1 when wet.
     */
    private static double[] weatherOf(double[] c, LocalDate date) {
        Random random = new Random((long) c[0] * 31 + date.toEpochDay());
        double winter = Math.cos(2 * Math.PI * (date.getDayOfYear() - 15) / 365.25);
        double mean = (c[1] + c[2]) / 2 + (c[1] - c[2]) / 2 * winter + random.nextGaussian() * 2;
        double clouds = Math.max(0, Math.min(100, c[5] * (1 + 0.6 * winter) + random.nextGaussian() * 25));
        double humidity = Math.max(5, Math.min(100, c[4] * (1 + 0.25 * winter) + random.nextGaussian() * 8));
        double wind = Math.max(0.5, c[6] + random.nextGaussian());
        return new double[]{mean, clouds, humidity, wind, clouds > 70 && random.nextBoolean() ? 1 : 0};
    }

    /** The temperature at a local hour: lowest at 3, highest at 15. */
    private static double temp(double[] c, double[] w, double hour, String units) {
        double t = w[0] + c[3] / 2 * Math.cos(2 * Math.PI * (hour - 15) / 24);
        return units.equals("metric") ? t : units.equals("imperial") ? t * 1.8 + 32 : t + 273.15;
    }

    private static String sky(double[] w, double temp, boolean day) {
        int i = w[4] == 1 ? (temp < 1 ? 1 : 0) : 2;
        while (i >= 2 && i < 6 && w[1] >= CLOUD_LIMITS[i - 2])
            i++;
        return String.format("[{\"id\":%s,\"main\":\"%s\",\"description\":\"%s\",\"icon\":\"%s%s\"}]",
                SKIES[i][0], SKIES[i][1], SKIES[i][2], SKIES[i][3], day ? "d" : "n");
    }

    private static double speed(double[] w, String units) {
        return units.equals("imperial") ? w[3] * 2.237 : w[3];
    }

    /** Day i of the daily forecast, from today. */
    private static String day(double[] c, int i, String units) {
        LocalDate date = LocalDate.now(ZONE).plusDays(i);
        double[] w = weatherOf(c, date);
        return String.format(Locale.US, "{\"dt\":%d,\"temp\":{\"day\":%.2f,\"min\":%.2f,\"max\":%.2f,\"night\":%.2f,"
                        + "\"eve\":%.2f,\"morn\":%.2f},\"pressure\":1013,\"humidity\":%d,\"weather\":%s,\"speed\":%.2f,"
                        + "\"deg\":%d,\"clouds\":%d,\"pop\":%.2f}",
                date.atTime(12, 0).toEpochSecond(ZONE), temp(c, w, 12, units), temp(c, w, 3, units),
                temp(c, w, 15, units), temp(c, w, 22, units), temp(c, w, 19, units), temp(c, w, 7, units),
                (int) w[2], sky(w, temp(c, w, 15, "metric"), true), speed(w, units), (int) (w[3] * 40) % 360,
                (int) w[1], w[4] * 0.8);
    }

    /** Slot i of the 3-hourly forecast, from the next 3-hour mark (UTC). */
    private static String slot(double[] c, int i, String units) {
        long now = Instant.now().getEpochSecond();
        long dt = (now / 10800 + 1 + i) * 10800;
        LocalDateTime local = LocalDateTime.ofEpochSecond(dt, 0, ZONE);
        double hour = local.getHour() + local.getMinute() / 60.0;
        double[] w = weatherOf(c, local.toLocalDate());
        double t = temp(c, w, hour, units);
        return String.format(Locale.US, "{\"dt\":%d,\"main\":{\"temp\":%.2f,\"feels_like\":%.2f,\"temp_min\":%.2f,"
                        + "\"temp_max\":%.2f,\"pressure\":1013,\"humidity\":%d},\"weather\":%s,\"clouds\":{\"all\":%d},"
                        + "\"wind\":{\"speed\":%.2f,\"deg\":%d},\"pop\":%.2f,\"sys\":{\"pod\":\"%s\"},\"dt_txt\":\"%s\"}",
                dt, t, t, t, t, (int) w[2], sky(w, temp(c, w, hour, "metric"), hour >= 6 && hour < 18), (int) w[1],
                speed(w, units), (int) (w[3] * 40) % 360, w[4] * 0.8, hour >= 6 && hour < 18 ? "d" : "n",
                LocalDateTime.ofEpochSecond(dt, 0, ZoneOffset.UTC).toString().replace('T', ' ') + ":00");
    }
}
