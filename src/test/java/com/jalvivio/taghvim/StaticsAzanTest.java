/*
 * Tests Statics' azan and pre-azan alarms and WakeUp. Each test fixes the device's clock with
 * DeviceClock, calls a Statics scheduling method, then waits for the one alarm starting
 * ActivityAzan or ActivityPreAzan, since it is set off the test's thread. The alarm's "type" extra
 * and trigger minute are checked against DeviceClock.prayer, the app's own calculator at the same
 * coordinate. The @After restores the JVM's zone.
 */
package com.jalvivio.taghvim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.PowerManager;

import com.jalvivio.taghvim.Activity.ActivityAzan;
import com.jalvivio.taghvim.Activity.ActivityPreAzan;
import com.welroria.Clock;
import com.welroria.PrayTime;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowPowerManager;

import java.time.Duration;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class StaticsAzanTest {

    @After
    public void restoreZone() {
        DeviceClock.restore();
    }

    @Test
    public void beforeDhuhrTheDhuhrAzanIsSet() {
        DeviceClock.at(9, 0);
        Statics.checkAzanAndSetAlarm();
        ScheduledAlarm alarm = DeviceClock.waitForAlarm(ActivityAzan.class);
        assertEquals(1, DeviceClock.intentOf(alarm).getIntExtra("type", -1));
        // Today's Dhuhr at its exact minute, no days ahead and no lead time.
        assertAt(alarm, DeviceClock.prayer(PrayTime.Dhuhr, 0), 0, 0);
    }

    @Test
    public void afterMaghribTomorrowsFirstAzanIsSet() {
        DeviceClock.at(22, 0);
        App.preferences.edit().putBoolean("azan_sobh_switch", true).commit();
        Statics.checkAzanAndSetAlarm();
        ScheduledAlarm alarm = DeviceClock.waitForAlarm(ActivityAzan.class);
        // With the dawn switch on and today's last azan past at 22:00, type 0 is scheduled for
        // tomorrow's Imsak.
        assertEquals(0, DeviceClock.intentOf(alarm).getIntExtra("type", -1));
        assertAt(alarm, DeviceClock.prayer(PrayTime.Imsak, 1), 1, 0);
    }

    @Test
    public void tomorrowsAzanKeepsItsClockTimeAcrossSummerTime() {
        DeviceClock.at(22, 0);
        // Clocks jump an hour ahead tomorrow at 02:00; expected is built in that same zone, so the
        // alarm must keep Imsak's wall-clock time, not the elapsed time computed today.
        DeviceClock.summerTimeFromTomorrow();
        App.preferences.edit().putBoolean("azan_sobh_switch", true).commit();
        Statics.checkAzanAndSetAlarm();
        assertAt(DeviceClock.waitForAlarm(ActivityAzan.class), DeviceClock.prayer(PrayTime.Imsak, 1), 1, 0);
    }

    @Test
    public void withEveryAzanOffTheAlarmIsCancelled() {
        DeviceClock.at(9, 0);
        Statics.checkAzanAndSetAlarm();
        DeviceClock.waitForAlarm(ActivityAzan.class);
        // Turning off Dhuhr and Maghrib must leave no azan on with the other switches at their
        // stored defaults, so the alarm is cancelled.
        App.preferences.edit().putBoolean("azan_zohr_switch", false)
                .putBoolean("azan_maghrib_switch", false).commit();
        Statics.checkAzanAndSetAlarm();
        Wait.until(() -> DeviceClock.alarms(ActivityAzan.class).isEmpty());
    }

    @Test
    public void aWarningIsSetItsMinutesBefore() {
        DeviceClock.at(9, 0);
        App.preferences.edit().putBoolean("hoshdar_zohr_switch", true)
                .putString("hoshdar_zohr_minute", "10").commit();
        Statics.checkPreAzanAndSetAlarm();
        ScheduledAlarm alarm = DeviceClock.waitForAlarm(ActivityPreAzan.class);
        // Type 2 is the Dhuhr warning, and the minute extra carries the 10 stored as a string.
        assertEquals(2, DeviceClock.intentOf(alarm).getIntExtra("type", -1));
        assertEquals(10, DeviceClock.intentOf(alarm).getIntExtra("minute", -1));
        assertAt(alarm, DeviceClock.prayer(PrayTime.Dhuhr, 0), 0, 10);
    }

    @Test
    public void afterTheDaysLastWarningTomorrowsFirstIsSet() {
        DeviceClock.at(15, 0);
        App.preferences.edit().putBoolean("hoshdar_sobh_switch", true)
                .putBoolean("hoshdar_zohr_switch", true).commit();
        Statics.checkPreAzanAndSetAlarm();
        ScheduledAlarm alarm = DeviceClock.waitForAlarm(ActivityPreAzan.class);
        assertEquals(0, DeviceClock.intentOf(alarm).getIntExtra("type", -1));
        // At 15:00 today's warnings are past, so tomorrow's dawn warning is set; with no minute
        // stored, 5 minutes ahead is expected.
        assertAt(alarm, DeviceClock.prayer(PrayTime.Imsak, 1), 1, 5);
    }

    @Test
    public void wakeUpLetsTheScreenSleepAgain() {
        Statics.WakeUp(App.context);
        PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
        assertTrue(lock.isHeld());
        // The wake lock must be held at once and released within 11 minutes of main-looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(11));
        assertFalse(lock.isHeld());
    }

    /** The alarm rings in the minute that lies minutesBefore ahead of the clock, days from today. */
    private static void assertAt(ScheduledAlarm alarm, Clock clock, int days, int minutesBefore) {
        Calendar expected = Calendar.getInstance();
        expected.add(Calendar.DAY_OF_MONTH, days);
        expected.set(Calendar.HOUR_OF_DAY, clock.getHour());
        // Calendar is lenient, so a negative minute borrows from the hour: Dhuhr at 12:03 with 10
        // minutes before gives minute -7, which becomes 11:53.
        expected.set(Calendar.MINUTE, clock.getMinute() - minutesBefore);
        DeviceClock.assertAt(expected, alarm, 60000);
    }
}
