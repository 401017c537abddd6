package com.welroria;

import java.util.Calendar;
import java.util.Date;
import java.util.EnumMap;
import java.util.Map;
import java.util.TimeZone;

import static com.welroria.StaticUtils.dtr;
import static com.welroria.StaticUtils.fixHour;
import static com.welroria.StaticUtils.rtd;

public class WelroRiaCalculator {

    /** Sun's radius plus refraction at sunrise and sunset, in degrees. */
    private static final double HORIZON = 0.833;

    private final CalculationMethod method;
    private double jDate;
    private double lat;

    public WelroRiaCalculator(CalculationMethod method) {
        this.method = method;
    }

    /**
     * Times of the date's day at the coordinate, in the device's time zone.
     */
    public Map<PrayTime, Clock> calculate(Date date, Coordinate coordinate) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        lat = coordinate.getLatitude();
        double lng = coordinate.getLongitude();
        jDate = julian(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH)) - lng / 360;

        // Local solar hours; each pass takes the sun's position at the previous estimate.
        double[] t = {5, 6, 12, 18, 18};
        for (int i = 0; i < 2; i++) {
            double sunrise = angleTime(HORIZON, t[1], true);
            double sunset = angleTime(HORIZON, t[3], false);
            t = new double[]{time(method.fajr, t[0], true, sunrise), sunrise, noon(t[2]), sunset,
                    time(method.maghrib, t[4], false, sunset)};
        }
        double shift = TimeZone.getDefault().getOffset(date.getTime()) / 3600000.0 - lng / 15;
        Map<PrayTime, Clock> times = new EnumMap<>(PrayTime.class);
        PrayTime[] names = {PrayTime.Imsak, PrayTime.Sunrise, PrayTime.Dhuhr, PrayTime.Sunset, PrayTime.Maghrib};
        for (int i = 0; i < names.length; i++)
            times.put(names[i], new Clock(t[i] + shift));
        // halfway from sunset to the next dawn
        times.put(PrayTime.Midnight, new Clock(t[3] + (t[0] + 24 - t[3]) / 2 + shift));
        return times;
    }

    private double time(MinuteOrAngleDouble v, double t, boolean beforeNoon, double base) {
        if (v.isMinute)
            return base + (beforeNoon ? -v.value : v.value) / 60;
        return angleTime(v.value, t, beforeNoon);
    }

    /** When the sun stands the angle below the horizon, before or after noon. */
    private double angleTime(double angle, double t, boolean beforeNoon) {
        double decl = sun(t)[0];
        double h = rtd(Math.acos((-sin(angle) - sin(decl) * sin(lat)) / (cos(decl) * cos(lat)))) / 15;
        return noon(t) + (beforeNoon ? -h : h);
    }

    private double noon(double t) {
        return fixHour(12 - sun(t)[1]);
    }

    /** Declination (degrees) and equation of time (hours) at t hours into the day. */
    private double[] sun(double t) {
        double d = jDate + t / 24 - 2451545.0;
        double g = 357.529 + 0.98560028 * d;
        double q = 280.459 + 0.98564736 * d;
        double l = q + 1.915 * sin(g) + 0.020 * sin(2 * g);
        double e = 23.439 - 0.00000036 * d;
        double ra = rtd(Math.atan2(cos(e) * sin(l), cos(l))) / 15;
        return new double[]{rtd(Math.asin(sin(e) * sin(l))), fixHour(q / 15 - ra + 12) - 12};
    }

    private static double julian(int year, int month, int day) {
        if (month <= 2) {
            year--;
            month += 12;
        }
        double a = Math.floor(year / 100.0);
        return Math.floor(365.25 * (year + 4716)) + Math.floor(30.6001 * (month + 1)) + day + 2 - a + Math.floor(a / 4) - 1524.5;
    }

    private static double sin(double deg) {
        return Math.sin(dtr(deg));
    }

    private static double cos(double deg) {
        return Math.cos(dtr(deg));
    }
}
