/*
 * Checks that a boot broadcast, with the device clock at 9:00 and the Dhuhr warning switch on,
 * schedules both the Azan alarm and the pre-Azan warning alarm.
 */
package com.jalvivio.taghvim.reminder;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.jalvivio.taghvim.App;
import com.jalvivio.taghvim.DeviceClock;
import com.jalvivio.taghvim.Activity.ActivityAzan;
import com.jalvivio.taghvim.Activity.ActivityPreAzan;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReceiverOnBootTest {

    @After
    public void restoreZone() {
        DeviceClock.restore();
    }

    @Test
    public void bootReArmsTheAzanAndTheWarning() {
        DeviceClock.at(9, 0);
        App.preferences.edit().putBoolean("hoshdar_zohr_switch", true).commit();
        App.context.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // Idling the main looper delivers the broadcast before the alarms are looked for.
        shadowOf(Looper.getMainLooper()).idle();
        DeviceClock.waitForAlarm(ActivityAzan.class);
        DeviceClock.waitForAlarm(ActivityPreAzan.class);
    }
}
