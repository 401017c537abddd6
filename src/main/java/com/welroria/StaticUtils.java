/*
 * Small numeric helpers for the prayer-time math: wrappers that tag a value as degrees or minutes,
 * hour wrapping, and degree/radian conversion.
 */
package com.welroria;

class StaticUtils {

    public static MinuteOrAngleDouble deg(int deg){
        return deg((double)deg);
    }
    public static MinuteOrAngleDouble min(int min){
        return min((double)min);
    }
    public static MinuteOrAngleDouble deg(double deg){
        return new MinuteOrAngleDouble(deg,false);
    }
    private static MinuteOrAngleDouble min(double min){
        return new MinuteOrAngleDouble(min,true);
    }

    public static double fixHour(double hour){
        return fix(hour,24);
    }
    private static double fix ( double a, double b){
        // Java's % keeps the sign of a, so -1.5 stays -1.5 here and is then shifted to 22.5.
        a = a % b;
        return ((a < 0) ? a + b : a);
    }

    public static double dtr(double deg){
        return deg * Math.PI / 180.0;
    }
    public static double rtd(double rad){
        return rad * 180.0 / Math.PI;
    }

}
