/*
 * Lists the three calendar kinds: GEORGIAN, ISLAMIC and SHAMSI.
 */
package com.jalvivio.taghvim.calender;

public enum CalendarType {
    GEORGIAN, ISLAMIC, SHAMSI
}
