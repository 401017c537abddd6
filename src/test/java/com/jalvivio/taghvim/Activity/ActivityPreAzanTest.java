/*
 * Robolectric tests of ActivityPreAzan, the warning screen that is started with an int type extra.
 * One test starts a type 4 warning and checks several things: the midnight row is highlighted, the
 * lunar date, sunrise and sunset match DeviceClock's own rendering, the player is started, and the
 * next alarm is scheduled. The other test presses the fabAzan button to stop playback and then
 * restart it. Each test calls DeviceClock.at first, and restoreZone pairs with that call after
 * every test in the class.
 */
package com.jalvivio.taghvim.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.jalvivio.taghvim.App;
import com.jalvivio.taghvim.DeviceClock;
import com.jalvivio.taghvim.Media;
import com.jalvivio.taghvim.R;
import com.welroria.PrayTime;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;

@RunWith(RobolectricTestRunner.class)
public class ActivityPreAzanTest {

    @After
    public void restoreZone() {
        DeviceClock.restore();
    }

    @Test
    public void midnightWarningMarksMidnightShowsTheTimesAndSetsTheNextWarning() {
        DeviceClock.at(9, 0);
        // With the noon warning switched on, the alarm set after a type 4 warning at 9:00 is
        // expected to carry type 2, as the last assertion checks.
        App.preferences.edit().putBoolean("hoshdar_zohr_switch", true).commit();
        Media.lasting(1000);
        Intent intent = new Intent(App.context, ActivityPreAzan.class).putExtra("type", 4);
        ActivityPreAzan activity = Robolectric.buildActivity(ActivityPreAzan.class, intent).setup().get();

        assertEquals(Color.WHITE, activity.root.txtMidnight.getCurrentTextColor());
        assertEquals(0xFF2D79C4, ((ColorDrawable) activity.root.llMidNight.getBackground()).getColor());
        assertEquals(DeviceClock.lunarDate(activity), activity.root.txtAzanGhamariDate.getText().toString());
        assertEquals(DeviceClock.text(activity, PrayTime.Sunrise), activity.root.txtToloo.getText().toString());
        assertEquals(DeviceClock.text(activity, PrayTime.Sunset), activity.root.txtGhoroob.getText().toString());
        assertEquals(State.STARTED, shadowOf(activity.player).getState());
        assertEquals(2, DeviceClock.intentOf(DeviceClock.waitForAlarm(ActivityPreAzan.class)).getIntExtra("type", -1));
    }

    @Test
    public void theButtonStopsTheWarningAndATapMoreResumesIt() {
        DeviceClock.at(9, 0);
        Media.lasting(1000);
        Intent intent = new Intent(App.context, ActivityPreAzan.class).putExtra("type", 2);
        ActivityPreAzan activity = Robolectric.buildActivity(ActivityPreAzan.class, intent).setup().get();
        // The player takes only the calls a real one takes.
        shadowOf(activity.player).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        // The first click must leave the player not playing and the second must bring it back to
        // STARTED. So the button toggles playback rather than only stopping it.
        activity.findViewById(R.id.fabAzan).performClick();
        assertFalse(activity.player.isPlaying());
        activity.findViewById(R.id.fabAzan).performClick();
        assertEquals(State.STARTED, shadowOf(activity.player).getState());
    }
}
