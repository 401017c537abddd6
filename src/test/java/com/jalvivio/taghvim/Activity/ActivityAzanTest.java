/*
 * Starts the azan screen with a type extra, after storing a city's coordinates, and checks its
 * labels, the day's times and the media player it creates. The expected times and the lunar date
 * come from DeviceClock, so the test checks only that the screen agrees with them. Each test
 * builds its own screen through start.
 */
package com.jalvivio.taghvim.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.jalvivio.taghvim.App;
import com.jalvivio.taghvim.DeviceClock;
import com.jalvivio.taghvim.Media;
import com.jalvivio.taghvim.R;
import com.welroria.PrayTime;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ActivityAzanTest {

    @Before
    public void cityAndMedia() {
        // Only the coordinates are stored here; the city name is added by a test that needs it.
        App.preferences.edit().putString("city_lat", "29.61").putString("city_lng", "52.53").commit();
        Media.lasting(1000);
        Media.nameAssets();
    }

    @Test
    public void dhuhrAzanShowsTheDayAndPlaysTheChosenMuezzinUntilMuted() throws Exception {
        // moazzen_zohr names the file chosen for the noon call, created empty under App.DIR_DOA
        // below.
        App.preferences.edit().putString("city_name", "شیراز").putString("moazzen_zohr", "2.mp3").commit();
        File file = new File(App.DIR_DOA + "2.mp3");
        file.createNewFile();
        // Type 1 is the noon azan, as the title assertion shows.
        ActivityAzan activity = start(1);

        assertEquals("اذان ظهر", activity.root.txtAzanType.getText().toString());
        assertEquals("به افق شیراز", activity.root.txtAzanCity.getText().toString());
        assertEquals(DeviceClock.lunarDate(activity), activity.root.txtAzanGhamariDate.getText().toString());
        assertEquals(DeviceClock.text(activity, PrayTime.Imsak), activity.root.txtAzanSobh.getText().toString());
        assertEquals(DeviceClock.text(activity, PrayTime.Dhuhr), activity.root.txtAzanZohr.getText().toString());
        assertEquals(DeviceClock.text(activity, PrayTime.Sunset), activity.root.txtGhoroob.getText().toString());
        ShadowMediaPlayer player = shadowOf(activity.player);
        // The downloaded file is played by its absolute path.
        assertEquals(DataSource.toDataSource(file.getAbsolutePath()), player.getDataSource());
        assertEquals(State.STARTED, player.getState());

        activity.root.rvlMuteAzan.performClick();
        assertEquals(State.END, player.getState());
    }

    @Test
    public void withoutTheDownloadedFileTheBundledSoundPlays() throws Exception {
        ActivityAzan activity = start(1);
        // With no chosen file on disk, the bundled moazzenzade.mp3 is played instead.
        assertEquals(Media.source("moazzenzade.mp3"), shadowOf(activity.player).getDataSource());
        assertEquals(State.STARTED, shadowOf(activity.player).getState());
    }

    @Test
    public void theButtonStopsTheAzanAndATapMoreResumesIt() {
        ActivityAzan activity = start(2);
        // The player takes only the calls a real one takes.
        shadowOf(activity.player).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        // The first tap pauses and the second starts again; under EMULATE, a call the real player
        // would reject would send it to its error state instead.
        activity.findViewById(R.id.fabAzan).performClick();
        assertFalse(activity.player.isPlaying());
        activity.findViewById(R.id.fabAzan).performClick();
        assertEquals(State.STARTED, shadowOf(activity.player).getState());
    }

    private static ActivityAzan start(int type) {
        Intent intent = new Intent(App.context, ActivityAzan.class).putExtra("type", type);
        return Robolectric.buildActivity(ActivityAzan.class, intent).setup().get();
    }
}
