package com.jalvivio.taghvim;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.jalvivio.taghvim.calender.CivilDate;
import com.jalvivio.taghvim.calender.DateConverter;
import com.jalvivio.taghvim.utils.Utils;
import com.welroria.Clock;
import com.welroria.PrayTime;
import com.welroria.WelroRiaCalculator;

import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

/**
 * Test helper: sets the device's clock to a time of day (the JVM's wall clock
 * can't be moved, so the device's zone is given the offset that shows that time now, and the city
 * lies on the zone's central meridian), and finds the alarms Statics' threads set.
 */
public class DeviceClock {
    private static TimeZone saved;

    /** Sets the device's clock to hour:minute:00 today. */
    public static void at(int hour, int minute) {
        at(hour, minute, 0);
    }

    /**
     * Sets the clock to the second; the offset is whole seconds, so the device's milliseconds are the
     * wall clock's and times compared to the second don't straddle a second.
     */
    public static void at(int hour, int minute, int second) {
        long day = 86400, target = (hour * 60 + minute) * 60 + second;
        long seconds = Math.floorMod(target - System.currentTimeMillis() / 1000 % day + day / 2, day) - day / 2;
        int offset = (int) seconds * 1000;
        zone(offset);
        App.preferences.edit().putString("city_lat", "35.69")
                .putString("city_lng", String.valueOf(offset / 240000.0)).commit();
    }

    /** Moves the device's date by whole days from UTC's (the zone's offset); the city stays. */
    public static void shiftDays(int days) {
        zone((int) (days * 86400000L));
    }

    /** Keeps the device's clock and starts summer time (an hour ahead) tomorrow at 02:00. */
    public static void summerTimeFromTomorrow() {
        if (saved == null) saved = TimeZone.getDefault();
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        int month = tomorrow.get(Calendar.MONTH);
        TimeZone.setDefault(new SimpleTimeZone(TimeZone.getDefault().getRawOffset(), "summer", month,
                tomorrow.get(Calendar.DAY_OF_MONTH), 0, 7200000, (month + 6) % 12, 1, 0, 7200000));
    }

    private static void zone(int offset) {
        if (saved == null) saved = TimeZone.getDefault();
        TimeZone.setDefault(new SimpleTimeZone(offset, "device"));
    }

    /** Gives the JVM back the zone it had before the first change. */
    public static void restore() {
        if (saved != null) TimeZone.setDefault(saved);
        saved = null;
    }

    /** The prayer time of today (days 0) or tomorrow (days 1) by the app's calculator. */
    public static Clock prayer(PrayTime time, int days) {
        Utils utils = Utils.getInstance();
        return new WelroRiaCalculator(utils.getCalculationMethod(App.context)).calculate(
                new Date(System.currentTimeMillis() + days * 86400000L), utils.getCoordinate(App.context)).get(time);
    }

    /** Today's prayer time as the app's screens write it. */
    public static String text(Context context, PrayTime time) {
        Utils utils = Utils.getInstance();
        char[] digits = utils.preferredDigits(context);
        Clock clock = prayer(time, 0);
        return utils.formatNumber(utils.PrepareNumberForClock(clock.getHour()), digits) + ":"
                + utils.formatNumber(utils.PrepareNumberForClock(clock.getMinute()), digits);
    }

    /** Today's lunar date as the app's screens write it. */
    public static String lunarDate(Context context) {
        Utils utils = Utils.getInstance();
        return utils.dateToString(DateConverter.civilToIslamic(new CivilDate()), utils.preferredDigits(context));
    }

    /** Every alarm set. */
    public static List<ScheduledAlarm> alarms() {
        return shadowOf(App.alarmManager).getScheduledAlarms();
    }

    /** The alarms that start the activity (or service). */
    public static List<ScheduledAlarm> alarms(Class<?> activity) {
        List<ScheduledAlarm> found = new ArrayList<>();
        for (ScheduledAlarm alarm : alarms()) {
            if (intentOf(alarm).getComponent().getClassName().equals(activity.getName())) found.add(alarm);
        }
        return found;
    }

    /** The intent the alarm starts. */
    public static Intent intentOf(ScheduledAlarm alarm) {
        return shadowOf(alarm.operation).getSavedIntent();
    }

    /** Waits for the alarm that starts the activity. */
    public static ScheduledAlarm waitForAlarm(final Class<?> activity) {
        Wait.until(() -> alarms(activity).size() == 1);
        return alarms(activity).get(0);
    }

    /**
     * Asserts the alarm rings at the expected time in whole units (ms: 1000 to the second, 60000 to
     * the minute); the app keeps the seconds or milliseconds of the moment it set the alarm.
     */
    public static void assertAt(Calendar expected, ScheduledAlarm alarm, long unit) {
        assertEquals(expected.getTimeInMillis() / unit, alarm.getTriggerAtMs() / unit);
    }
}
