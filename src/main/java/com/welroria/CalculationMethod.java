package com.welroria;

import static com.welroria.StaticUtils.deg;

/**
 * TEHRAN: Institute of Geophysics, University of Tehran. Dawn at 17.7 degrees, Maghrib at 4.5
 * degrees below the horizon, midnight halfway from sunset to the next dawn.
 */
public enum CalculationMethod {
    TEHRAN(deg(17.7), deg(4.5));

    final MinuteOrAngleDouble fajr;
    final MinuteOrAngleDouble maghrib;

    CalculationMethod(MinuteOrAngleDouble fajr, MinuteOrAngleDouble maghrib) {
        this.fajr = fajr;
        this.maghrib = maghrib;
    }
}
