/*
 * Tests the talking clock under Robolectric: the settings screen, the play button, the alarm
 * scheduling in Statics, the ServiceSpeakHour service and speaking on a shake. setUp records, in
 * order, the asset offset of each file descriptor the shadow media player opens into sources and
 * each created player into players, so tests can check which clips were queued and what state each
 * player reached. Each test fixes the device's time with DeviceClock, writes speaker preferences,
 * triggers the code, then polls the shadow alarm manager, since the alarms are set off the test's
 * thread. tearDown restores the JVM's zone and the shadow data-source state so the next test
 * starts fresh.
 */
package com.jalvivio.taghvim.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Looper;

import com.jalvivio.taghvim.App;
import com.jalvivio.taghvim.City;
import com.jalvivio.taghvim.DeviceClock;
import com.jalvivio.taghvim.Media;
import com.jalvivio.taghvim.Statics;
import com.jalvivio.taghvim.service.AppService;
import com.jalvivio.taghvim.Wait;
import com.jalvivio.taghvim.service.ServiceSpeakHour;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SpeakingClockTest {
    /**
     * Filled by the create listener in creation order, so index 0 is the first clip's player and
     * subList(0, 5) is the first press's five.
     */
    private final List<MediaPlayer> players = new ArrayList<>();
    /**
     * Offsets of opened assets in the order players opened them; tests clear it between presses to
     * check each press on its own.
     */
    private final List<Long> sources = new ArrayList<>();

    @Before
    public void setUp() {
        // The shadow player sees bundled assets only as file descriptors, so each is named by its
        // offset and that offset is appended here.
        Media.nameAssets(sources::add);
        // Each clip lasts 200 ms, so a five-clip sentence ends after 1 s, well inside the 5-second
        // idles below.
        Media.lasting(200);
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        // Cleared and committed synchronously so speaker, shake and day flags from an earlier test
        // don't leak in.
        App.preferences.edit().clear().commit();
    }

    @After
    public void tearDown() {
        DeviceClock.restore();
        DataSource.reset();
    }

    private void assertClips(String... assets) throws Exception {
        List<Long> expected = new ArrayList<>();
        for (String asset : assets) expected.add(Media.offset(asset));
        // Only the first assets.length entries are compared, so extra opens are ignored; if fewer
        // were opened, subList throws instead of failing the assertion.
        assertEquals(expected, sources.subList(0, assets.length));
    }

    /** Waits until an alarm of any kind is set (present) or none is; returns the next one. */
    private static ShadowAlarmManager.ScheduledAlarm waitForAlarm(boolean present) {
        // Polls until the emptiness of the alarm list matches the wish; with none present,
        // peekNextScheduledAlarm gives null, which the callers assert.
        Wait.until(() -> DeviceClock.alarms().isEmpty() != present);
        return shadowOf(App.alarmManager).peekNextScheduledAlarm();
    }

    /**
     * Listed days are turned on but unlisted ones are left as stored, so callers clear preferences
     * first when a day must be off.
     */
    private static void speakerSettings(String voice, int step, int fromHour, int toHour, int... days) {
        android.content.SharedPreferences.Editor editor = App.preferences.edit().putString("speaker_type", voice)
                .putInt("speaker_repeat_min", step).putInt("speaker_from_hour", fromHour).putInt("speaker_to_hour", toHour);
        for (int day : days) editor.putBoolean("speaker_repeat_day" + day, true);
        editor.commit();
    }

    /** Statics' day keys: day0 is Saturday through day6 Friday. */
    private static int dayKey(Calendar calendar) {
        // DAY_OF_WEEK runs Sunday 1 to Saturday 7, so % 7 maps Saturday 7 to 0, Sunday 1 to 1 and
        // Friday 6 to 6.
        return calendar.get(Calendar.DAY_OF_WEEK) % 7;
    }

    @Test
    public void screenShowsAndStoresSettingsThenRearms() throws Exception {
        DeviceClock.at(10, 0);
        // Day key 2 is Monday by dayKey's mapping, which is why chbMon must show checked.
        speakerSettings("f", 30, 8, 20, 2);
        App.preferences.edit().putInt("speaker_volume", 3).putBoolean("speaker_shake", true).commit();
        ActivityController<ActivitySmartWatch> controller = Robolectric.buildActivity(ActivitySmartWatch.class).setup();
        ActivitySmartWatch activity = controller.get();
        assertTrue(activity.root.chbFemale.isChecked());
        assertTrue(activity.root.chbHalfHour.isChecked());
        assertTrue(activity.root.chbMon.isChecked());
        assertEquals(3, activity.root.spnVolume.getSelectedItemPosition());
        assertTrue(activity.root.switchShake.isChecked());

        activity.root.chbMale.setChecked(true);
        activity.root.chbTenMinute.setChecked(true);
        activity.root.switchShake.setChecked(false);
        for (int day = 0; day < 7; day++) App.preferences.edit().putBoolean("speaker_repeat_day" + day, true).commit();
        activity.root.chbSat.setChecked(true);
        activity.root.chbSun.setChecked(true);
        activity.root.chbTue.setChecked(true);
        activity.root.chbWed.setChecked(true);
        activity.root.chbThr.setChecked(true);
        activity.root.chbFri.setChecked(true);
        // Closing the screen must leave the choices stored and a ServiceSpeakHour alarm armed, as
        // the assertions after it check.
        controller.pause().stop().destroy();

        assertEquals("m", App.preferences.getString("speaker_type", ""));
        assertEquals(10, App.preferences.getInt("speaker_repeat_min", 0));
        assertFalse(App.preferences.getBoolean("speaker_shake", true));
        assertEquals(ServiceSpeakHour.class.getName(),
                DeviceClock.intentOf(waitForAlarm(true)).getComponent().getClassName());
    }

    @Test
    public void speakPlaysTheClipsOfTheTimeInTurn() throws Exception {
        DeviceClock.at(14, 5);
        App.preferences.edit().putString("speaker_type", "m").commit();
        ActivitySmartWatch activity = Robolectric.buildActivity(ActivitySmartWatch.class).setup().get();
        activity.root.fabPlay.performClick();
        // 14:05 in the male voice is five clips in this order: two fixed lead-ins, the hour, the
        // minute and the afternoon word.
        assertClips("man/saat.mp3", "man/mibashad.mp3", "man/14 o.mp3", "man/5.mp3", "man/daghighe bad az zohr.mp3");
        // Clips play in turn: only the first has started, while the next is prepared and waiting.
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(players.get(0)).getState());
        assertEquals(ShadowMediaPlayer.State.PREPARED, shadowOf(players.get(1)).getState());
        // Five clips of 200 ms end after 1 s, so 5 s is enough for every player to complete.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        for (MediaPlayer player : players)
            assertEquals(ShadowMediaPlayer.State.PLAYBACK_COMPLETED, shadowOf(player).getState());

        DeviceClock.at(7, 0);
        sources.clear();
        activity.root.fabPlay.performClick();
        // At 7:00 no minute clip is queued, giving four clips with the before-noon word.
        assertClips("man/saat.mp3", "man/mibashad.mp3", "man/7 e.mp3", "man/ghabl az zohr.mp3");

        activity.root.chbMale.setChecked(false);
        sources.clear();
        // With no voice checked, a press opens no clip and only shows the no-voice toast.
        activity.root.fabPlay.performClick();
        assertTrue(sources.isEmpty());
        assertEquals("گوینده انتخاب نشده است", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachPressReleasesTheLastPressPlayersAndLeavingReleasesTheRest() {
        DeviceClock.at(14, 5);
        App.preferences.edit().putString("speaker_type", "m").commit();
        ActivityController<ActivitySmartWatch> controller = Robolectric.buildActivity(ActivitySmartWatch.class).setup();
        controller.get().root.fabPlay.performClick();
        controller.get().root.fabPlay.performClick();
        // The second press must have ended the first press's five players (14:05 makes five),
        // while its own still live until destroy.
        for (MediaPlayer player : players.subList(0, 5))
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        controller.destroy();
        for (MediaPlayer player : players)
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    @Test
    public void speakingAlarmFollowsPeriodDaysAndStep() throws Exception {
        DeviceClock.at(10, 0);
        Calendar now = Calendar.getInstance();
        speakerSettings("m", 30, 8, 20, dayKey(now));
        Statics.checkSpeakHourAndSetAlarm();
        // At 10:00 with today on and a 30-minute step, the next alarm is 30 minutes ahead;
        // rounding to minutes absorbs the seconds the app keeps.
        long at = waitForAlarm(true).triggerAtTime;
        assertEquals(30, Math.round((at - now.getTimeInMillis()) / 60000.0));

        DeviceClock.at(21, 0);
        Calendar later = Calendar.getInstance();
        later.add(Calendar.DAY_OF_MONTH, 2);
        // Cleared first so today's day flag from the first half can't keep an alarm for today.
        App.preferences.edit().clear().commit();
        speakerSettings("m", 30, 8, 20, dayKey(later));
        Statics.checkSpeakHourAndSetAlarm();
        // The set runs off the test's thread, so the old alarm at 10:30 may still be the next one;
        // wait until it is replaced.
        Wait.until(() -> waitForAlarm(true).triggerAtTime != at);
        Calendar next = Calendar.getInstance();
        next.setTimeInMillis(waitForAlarm(true).triggerAtTime);
        // At 21:00, past the 8 to 20 period, with only the day two days ahead on, the alarm lands
        // on that day at 8:01.
        assertEquals(later.get(Calendar.DAY_OF_YEAR), next.get(Calendar.DAY_OF_YEAR));
        assertEquals(8, next.get(Calendar.HOUR_OF_DAY));
        assertEquals(1, next.get(Calendar.MINUTE));

        // Each row is voice, step and whether today is on: voice "n", no day on, and a step of 0
        // must each leave no alarm.
        for (String[] off : new String[][]{{"n", "30", "1"}, {"m", "30", "0"}, {"m", "0", "1"}}) {
            App.preferences.edit().clear().commit();
            if (off[2].equals("1")) speakerSettings(off[0], Integer.parseInt(off[1]), 8, 20, dayKey(now));
            else speakerSettings(off[0], Integer.parseInt(off[1]), 8, 20);
            Statics.checkSpeakHourAndSetAlarm();
            assertNull(String.join(",", off), waitForAlarm(false));
            // Re-arming makes each next row start with an alarm present, so waitForAlarm(false)
            // proves a cancellation rather than an alarm not yet set.
            speakerSettings("m", 30, 8, 20, dayKey(now));
            Statics.checkSpeakHourAndSetAlarm();
            waitForAlarm(true);
        }
    }

    @Test
    public void periodWithNoMinuteInItCancels() {
        DeviceClock.at(10, 0);
        speakerSettings("m", 30, 8, 20, dayKey(Calendar.getInstance()));
        Statics.checkSpeakHourAndSetAlarm();
        waitForAlarm(true);
        // The day stays on; from and to are both 0:00, as on a fresh install.
        speakerSettings("m", 30, 0, 0);
        Statics.checkSpeakHourAndSetAlarm();
        // With the day still on, a 0:00 to 0:00 period must still cancel the alarm armed above.
        assertNull(waitForAlarm(false));
    }

    @Test
    public void serviceSpeaksAndRearms() throws Exception {
        DeviceClock.at(10, 0);
        speakerSettings("f", 10, 8, 20, dayKey(Calendar.getInstance()));
        Robolectric.buildService(ServiceSpeakHour.class).create().startCommand(0, 1);
        // Only the first clip is checked here: the female voice's first lead-in, already playing.
        assertEquals(Media.offset("woman/saat.mp3"), (long) sources.get(0));
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(players.get(0)).getState());
        assertEquals(ServiceSpeakHour.class.getName(),
                DeviceClock.intentOf(waitForAlarm(true)).getComponent().getClassName());
    }

    @Test
    public void serviceReleasesItsPlayersOnceSpoken() {
        DeviceClock.at(10, 0);
        Robolectric.buildService(ServiceSpeakHour.class).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // With preferences cleared, 10:00 makes five players, and each must reach END once its
        // clip ends within the 5 s idle.
        assertEquals(5, players.size());
        for (MediaPlayer player : players)
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    @Test
    public void serviceStopsOnceSpokenAndIsNotRestarted() {
        DeviceClock.at(10, 0);
        ServiceSpeakHour service = Robolectric.buildService(ServiceSpeakHour.class).create().get();
        // A null intent is passed as on a system restart; START_NOT_STICKY means the system won't
        // recreate the service after killing it.
        assertEquals(Service.START_NOT_STICKY, service.onStartCommand(null, 0, 1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    /** Shakes the device: readings past the threshold, the set count of times. */
    private long sensorMillis = 1000;

    /**
     * Sends four accelerometer readings alternating 0 and 30 on each axis, 200 ms apart, then
     * reports whether ServiceSpeakHour was the next service started.
     */
    private boolean shake() {
        SensorManager sensors = (SensorManager) App.context.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // Each call starts a second past the last, so timestamps keep rising across shakes;
        // readings are spaced 200 ms and given in nanoseconds.
        sensorMillis += 1000;
        for (float value : new float[]{0, 30, 0, 30}) {
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                    .setValues(new float[]{value, value, value}).setTimestamp((sensorMillis += 200) * 1000000).build());
        }
        // getNextStartedService consumes the intent, so each shake judges only what it itself
        // started.
        Intent started = shadowOf(App.getInstance()).getNextStartedService();
        return started != null && started.getComponent().getClassName().equals(ServiceSpeakHour.class.getName());
    }

    @Test
    public void shakeSpeaksOnlyWhileTheSwitchIsOn() {
        SensorManager sensors = (SensorManager) App.context.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        City.store(City.TEHRAN);
        Robolectric.buildService(AppService.class).create();
        // Services started while AppService came up are dropped, so the first shake is judged on
        // its own.
        shadowOf(App.getInstance()).clearStartedServices();
        // Preferences were cleared in setUp, so the shake switch is off and the shake must start
        // nothing.
        assertFalse(shake());
        App.preferences.edit().putBoolean("speaker_shake", true).commit();
        assertTrue(shake());
    }
}
