/*
 * Drives the reminder screen, the talking alarm screen and the alarm play screen through
 * Robolectric. It then checks three things: the files under App.DIR_ALARM, the preferences keyed
 * by each file's name, and the alarms DeviceClock reports as scheduled. Helpers fill the forms as
 * a user would: pickTime answers the time picker, addAlarm and addRepeatAlarmInTwoDays fill the
 * reminder form, and addTalkingAlarm fills the talking one. ring starts the play screen from an
 * intent and pulls out its private player. Expected moments are Calendars built by today and
 * compared to the second.
 */
package com.jalvivio.taghvim.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.jalvivio.taghvim.App;
import com.jalvivio.taghvim.DeviceClock;
import com.jalvivio.taghvim.Dialogs;
import com.jalvivio.taghvim.Media;
import com.jalvivio.taghvim.R;
import com.jalvivio.taghvim.Statics;
import com.jalvivio.taghvim.databinding.ContentActivityAlarmBinding;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.Calendar;

/**
 * Reminder and talking alarms as a user runs them. The device's clock is set to 10:00:30 today
 * (DeviceClock; the city it stores is read by none of these screens).
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityAlarmTest {
    /**
     * Set only by openAlarms, so it stays null in tests that never open the reminder screen.
     */
    private ActivityController<ActivityAlarm> controller;

    @Before
    public void setUp() {
        // Runs before any screen is built, so every next-time calculation in the tests starts from
        // the same moment.
        DeviceClock.at(10, 0, 30);
    }

    @After
    public void tearDown() {
        // Null when the test used only the talking or play screens.
        if (controller != null) controller.destroy();
        DeviceClock.restore();
    }

    @Test
    public void addedAlarmIsSavedListedAndSetAtItsNextTime() {
        ActivityAlarm activity = openAlarms();
        addAlarm(activity, "جلسه", 9, 15);

        // Each saved alarm is one file, and its name is the suffix of its title, atExact and
        // exactTime preferences.
        File[] files = new File(App.DIR_ALARM).listFiles();
        assertEquals(1, files.length);
        String name = files[0].getName();
        assertEquals("جلسه", App.preferences.getString("title" + name, null));
        // A reminder saved without repeat days has atExact set.
        assertTrue(App.preferences.getBoolean("atExact" + name, false));
        assertEquals(1, activity.root.layout.llAlarmRoot.getChildCount());
        assertEquals("جلسه", title(row(activity, 0)).getText().toString());

        // 09:15 has passed at 10:00:30, so it rings tomorrow.
        Calendar next = today(9, 15);
        next.add(Calendar.DAY_OF_MONTH, 1);
        // Only the saved reminder is scheduled, so the first scheduled alarm is it.
        ScheduledAlarm alarm = DeviceClock.alarms().get(0);
        assertAt(next, alarm);
        Intent intent = DeviceClock.intentOf(alarm);
        assertEquals(ActivityAlarmPlay.class.getName(), intent.getComponent().getClassName());
        assertEquals("جلسه", intent.getStringExtra("title"));
        // A reminder rings the tone, not speech; the default of true makes a missing extra fail
        // the assertion.
        assertFalse(intent.getBooleanExtra("speech", true));
    }

    @Test
    public void shortNameAndRepeatWithoutDayAreRefused() {
        ActivityAlarm activity = openAlarms();
        ContentActivityAlarmBinding form = activity.root.layout;
        // The time is picked first, so the refusals below come only from the name and the repeat
        // days.
        pickTime(activity.root.layout.floatingActionButton, 11, 0);
        // Two letters are refused; the exact minimum length is not pinned here.
        form.edtAlarmName.setText("ab");
        form.btnAlarmOk.performClick();
        assertEquals("برای هشدار نام مناسبی انتخاب کنید", ShadowToast.getTextOfLatestToast());

        form.edtAlarmName.setText("ورزش");
        // Repeat is now on with no day checked, which is the second refusal.
        form.chbAlarmRepeat.setChecked(true);
        form.btnAlarmOk.performClick();
        assertEquals("روزهای تکرار را مشخص کنید", ShadowToast.getTextOfLatestToast());
        // Neither refused save leaves a file behind.
        assertEquals(0, new File(App.DIR_ALARM).listFiles().length);
    }

    @Test
    public void switchingOffMovesToTheNextAlarmOrCancels() {
        ActivityAlarm activity = openAlarms();
        addAlarm(activity, "اول", 11, 0);
        addAlarm(activity, "دوم", 12, 0);
        // With two alarms, only the earliest is scheduled: 11:00 today, since the fixed clock has
        // not reached it.
        assertAt(today(11, 0), DeviceClock.alarms().get(0));

        // Row order is not assumed; the two rows are swapped when the first is not "اول".
        ViewGroup first = row(activity, 0), second = row(activity, 1);
        if (!title(first).getText().toString().equals("اول")) {
            first = second;
            second = row(activity, 0);
        }
        ((CompoundButton) first.getChildAt(1)).setChecked(false);
        assertAt(today(12, 0), DeviceClock.alarms().get(0));
        ((CompoundButton) second.getChildAt(1)).setChecked(false);
        // With both alarms off, nothing is left scheduled.
        assertTrue(DeviceClock.alarms().isEmpty());
    }

    @Test
    public void deleteAfterYesRemovesTheRow() {
        ActivityAlarm activity = openAlarms();
        addAlarm(activity, "دارو", 11, 0);
        // A row's third child is its delete button, which asks first; the positive answer
        // confirms.
        row(activity, 0).getChildAt(2).performClick();
        Dialogs.answer(DialogInterface.BUTTON_POSITIVE);

        // The row, the file and the scheduled alarm all go.
        assertEquals(0, activity.root.layout.llAlarmRoot.getChildCount());
        assertEquals(0, new File(App.DIR_ALARM).listFiles().length);
        assertTrue(DeviceClock.alarms().isEmpty());
    }

    @Test
    public void nextAlarmLineCountsDaysHoursAndMinutes() {
        ActivityAlarm activity = openAlarms();
        // From 10:00:30 to 12:45:00 two days later is 2 days, 2 hours, 44 minutes and 30 seconds.
        Calendar day = addRepeatAlarmInTwoDays(activity, 12, 45);

        assertAt(day, DeviceClock.alarms().get(0));
        // The half minute is dropped, so the line reads 44 minutes, not 45.
        assertEquals("هشدار بعدی 2 روز و 2 ساعت و 44دقیقه", activity.root.layout.txtAlarmUntilNext.getText().toString());
    }

    @Test
    public void repeatAlarmKeepsItsClockTimeAcrossSummerTime() {
        // DeviceClock.summerTimeFromTomorrow puts a clock change between now and every alarm set
        // below.
        DeviceClock.summerTimeFromTomorrow();
        Calendar day = addRepeatAlarmInTwoDays(openAlarms(), 9, 15);

        // The alarm is still at 09:15 wall-clock time on that day, not 09:15 shifted by the
        // change.
        assertAt(day, DeviceClock.alarms().get(0));
    }

    @Test
    public void oneTimeAlarmsKeepTheirClockTimeAcrossSummerTime() {
        DeviceClock.summerTimeFromTomorrow();
        Calendar tomorrow = today(9, 15);
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        // 09:15 has passed today, so this one-time reminder falls tomorrow, after the change.
        addAlarm(openAlarms(), "جلسه", 9, 15);
        assertAt(tomorrow, DeviceClock.alarms().get(0));

        // A talking alarm for the same time adds a second file in the same folder.
        addTalkingAlarm(Robolectric.buildActivity(ActivityTalkingAlarm.class).setup().get(), 9, 15);
        // Every file, reminder or talking, must hold tomorrow 09:15 as its exactTime, within a
        // second.
        for (File file : new File(App.DIR_ALARM).listFiles())
            assertEquals(tomorrow.getTimeInMillis(), App.preferences.getLong("exactTime" + file.getName(), 0), 1000);
    }

    @Test
    public void oneTimeAlarmThatHasJustRungIsNotSetAgain() throws Exception {
        // Its time passed a second ago, as when the alarm screen sets the next alarm.
        new File(App.DIR_ALARM, "1").createNewFile();
        // atExact with an exactTime one second in the past stands for a one-time alarm that is
        // already due.
        App.preferences.edit().putBoolean("atExact1", true)
                .putLong("exactTime1", System.currentTimeMillis() - 1000).commit();
        // Called directly, with no screen open.
        Statics.setNextAlarm();
        // An empty list means the past time was not scheduled again in any form.
        assertTrue(DeviceClock.alarms().isEmpty());
    }

    @Test
    public void alarmFileWithoutSettingsDoesNotHangTheSearch() throws Exception {
        // As a save leaves it whose settings were never written.
        new File(App.DIR_ALARM, "1").createNewFile();
        // The search runs on its own thread, so a loop over the bare file cannot block the test
        // runner.
        Thread search = new Thread(Statics::findNextAlarm);
        // As a daemon, a thread still spinning after the test does not keep the JVM alive.
        search.setDaemon(true);
        search.start();
        // The wait is capped at five seconds; a thread still alive after that counts as hung.
        search.join(5000);
        assertFalse(search.isAlive());
    }

    @Test
    public void talkingAlarmRefusesMissingFields() {
        ActivityTalkingAlarm activity = Robolectric.buildActivity(ActivityTalkingAlarm.class).setup().get();
        // Opens an empty form; each save below fills one more field and expects the next refusal.
        activity.root.btnNewAlarm.performClick();
        activity.root.btnSaveAlarm.performClick();
        // The refusals come in order: name, then type, then speaker.
        assertEquals("نام هشدار را انتخاب کنید.", ShadowToast.getTextOfLatestToast());
        activity.root.edtTitle.setText("قرص");
        activity.root.btnSaveAlarm.performClick();
        assertEquals("نوع هشدار را انتخاب کنید.", ShadowToast.getTextOfLatestToast());
        // switchToDo supplies the type; the speaker, chbMale, is still unset.
        activity.root.switchToDo.setChecked(true);
        activity.root.btnSaveAlarm.performClick();
        assertEquals("گوینده را مشخص کنید.", ShadowToast.getTextOfLatestToast());
        // None of the three refused saves leaves a file.
        assertEquals(0, new File(App.DIR_ALARM).listFiles().length);
    }

    @Test
    public void savedTalkingAlarmIsListedOnlyOnItsScreenAndRingsInTheMaleVoice() throws Exception {
        ActivityTalkingAlarm activity = Robolectric.buildActivity(ActivityTalkingAlarm.class).setup().get();
        addTalkingAlarm(activity, 11, 30);

        // After the save, the menu container is hidden.
        assertEquals(View.GONE, activity.root.llMenuContainer.getVisibility());
        assertEquals(1, activity.root.llAlarmLIst.getChildCount());
        // A fresh reminder screen lists no talking alarm.
        assertEquals(0, openAlarms().root.layout.llAlarmRoot.getChildCount());

        ScheduledAlarm alarm = DeviceClock.alarms().get(0);
        // 11:30 is still ahead of 10:00:30, so the alarm is set for today.
        assertAt(today(11, 30), alarm);
        // The scheduled intent itself starts the play screen, so its extras choose the clip.
        MediaPlayer player = ring(DeviceClock.intentOf(alarm));
        assertEquals(Media.source("alarmman/V1.mp3"), shadowOf(player).getDataSource());
        // A talking clip plays once, unlike the reminder tone.
        assertFalse(player.isLooping());
    }

    @Test
    public void alarmScreenLoopsTheToneUntilMuted() throws Exception {
        // speech false selects the plain reminder tone.
        Intent intent = new Intent().putExtra("title", "جلسه").putExtra("speech", false);
        MediaPlayer player = ring(intent);
        // The title is shown after the "یادداشت" label.
        assertEquals("یادداشت : جلسه", ((TextView) played.findViewById(R.id.txtAlarmTitle)).getText().toString());
        // The fixed 10:00:30 shows as hours and minutes in Persian digits, without the seconds.
        assertEquals("۱۰:۰۰", ((TextView) played.findViewById(R.id.txtTime)).getText().toString());
        assertEquals(Media.source("Alarm.mp3"), shadowOf(player).getDataSource());
        assertTrue(player.isLooping());
        assertTrue(player.isPlaying());

        // Muting releases the player rather than pausing it, which leaves its shadow in END.
        played.findViewById(R.id.btnMute).performClick();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    @Test
    public void alarmsPlayAtTheirVolumeStep() {
        // Volume step 5 plays at full volume, 1.0, on both channels.
        ShadowMediaPlayer reminder = shadowOf(ring(new Intent().putExtra("title", "جلسه").putExtra("volume", 5)));
        assertEquals(1f, reminder.getLeftVolume(), 0.001f);
        assertEquals(1f, reminder.getRightVolume(), 0.001f);
        // Step 1 plays at 0.3 on both channels; the steps in between are not pinned here.
        ShadowMediaPlayer talking = shadowOf(ring(new Intent().putExtra("title", "قرص").putExtra("speech", true)
                .putExtra("gender", "m").putExtra("volume", 1)));
        assertEquals(0.3f, talking.getLeftVolume(), 0.001f);
        assertEquals(0.3f, talking.getRightVolume(), 0.001f);
    }

    @Test
    public void femaleOtherAlarmPlaysTheSecondClip() throws Exception {
        // gender "f" together with type 4 must pick alarmwoman/V2.mp3.
        Intent intent = new Intent().putExtra("title", "خرید").putExtra("speech", true)
                .putExtra("gender", "f").putExtra("type", 4);
        MediaPlayer player = ring(intent);
        assertEquals(Media.source("alarmwoman/V2.mp3"), shadowOf(player).getDataSource());
    }

    /**
     * The play screen last started by ring, kept so tests can look up its views.
     */
    private ActivityAlarmPlay played;

    /** Starts the alarm screen with the intent and returns its player. */
    private MediaPlayer ring(Intent intent) {
        // Called before buildActivity, so they are in place when setup() runs the screen's
        // start-up.
        Media.lasting(500);
        Media.nameAssets();
        // setClass points the intent at the play screen and keeps the extras the caller put in.
        intent.setClass(App.context, ActivityAlarmPlay.class);
        played = Robolectric.buildActivity(ActivityAlarmPlay.class, intent).setup().get();
        // player is a private field of the screen, hence the reflection.
        return ReflectionHelpers.getField(played, "player");
    }

    private ActivityAlarm openAlarms() {
        // setup() takes the screen through create, start and resume, so its list is built from the
        // saved files before the test acts.
        controller = Robolectric.buildActivity(ActivityAlarm.class).setup();
        return controller.get();
    }

    /** Opens the time picker with the view and answers it with the time. */
    private static void pickTime(View opener, int hour, int minute) {
        // Clicking the opener shows the picker; setting its time and pressing the positive button
        // delivers the time as a user's OK would.
        opener.performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static void addAlarm(ActivityAlarm activity, String name, int hour, int minute) {
        pickTime(activity.root.layout.floatingActionButton, hour, minute);
        activity.root.layout.edtAlarmName.setText(name);
        activity.root.layout.btnAlarmOk.performClick();
    }

    /** Adds "کلاس" repeating on the weekday two days ahead, and returns that day at the time. */
    private static Calendar addRepeatAlarmInTwoDays(ActivityAlarm activity, int hour, int minute) {
        Calendar day = today(hour, minute);
        // Two days ahead is always inside the coming week, so this date is that weekday's next
        // occurrence.
        day.add(Calendar.DAY_OF_MONTH, 2);
        ContentActivityAlarmBinding form = activity.root.layout;
        // day0 is Saturday (7), day1..day6 Sunday..Friday
        CompoundButton[] days = {form.chbDay0, form.chbDay1, form.chbDay2, form.chbDay3, form.chbDay4,
                form.chbDay5, form.chbDay6};
        pickTime(form.floatingActionButton, hour, minute);
        form.edtAlarmName.setText("کلاس");
        form.chbAlarmRepeat.setChecked(true);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so % 7 maps Saturday to chbDay0; for
        // example, Monday (2) checks chbDay2.
        days[day.get(Calendar.DAY_OF_WEEK) % 7].setChecked(true);
        form.btnAlarmOk.performClick();
        return day;
    }

    /** Saves a one-time "to do" talking alarm "قرص" in the male voice. */
    private static void addTalkingAlarm(ActivityTalkingAlarm activity, int hour, int minute) {
        activity.root.btnNewAlarm.performClick();
        // The talking form's time field opens a time picker of its own.
        pickTime(activity.root.txtTime, hour, minute);
        activity.root.edtTitle.setText("قرص");
        activity.root.switchToDo.setChecked(true);
        // Without chbMale the save is refused for want of a speaker.
        activity.root.chbMale.setChecked(true);
        activity.root.btnSaveAlarm.performClick();
    }

    private static ViewGroup row(ActivityAlarm activity, int index) {
        // Rows are taken in the order of llAlarmRoot's children.
        return (ViewGroup) activity.root.layout.llAlarmRoot.getChildAt(index);
    }

    private static TextView title(ViewGroup row) {
        // The title is the first child of the row's first child; the tests use index 1 of the row
        // as its switch and index 2 as its delete button.
        return (TextView) ((ViewGroup) row.getChildAt(0)).getChildAt(0);
    }

    private static Calendar today(int hour, int minute) {
        // Today in the default time zone; the milliseconds stay as they are, which the one-second
        // tolerance in assertAt absorbs.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        return calendar;
    }

    /** The app keeps the milliseconds of the moment it saved the alarm: compare to the second. */
    private static void assertAt(Calendar expected, ScheduledAlarm alarm) {
        DeviceClock.assertAt(expected, alarm, 1000);
    }
}
