/*
 * Names the six times WelroRiaCalculator puts in its map.
 */
package com.welroria;

public enum PrayTime {
    Imsak, Sunrise, Dhuhr, Sunset, Maghrib, Midnight
}
