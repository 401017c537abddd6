package com.welroria;

/**
 * A method's setting: either minutes from sunrise or sunset, or an angle of the sun below the
 * horizon in degrees.
 */
class MinuteOrAngleDouble {

    final double value;
    final boolean isMinute;

    MinuteOrAngleDouble(double value, boolean isMinute) {
        this.value = value;
        this.isMinute = isMinute;
    }
}
