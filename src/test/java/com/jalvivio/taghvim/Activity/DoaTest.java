/*
 * Robolectric tests of the prayer screens. They cover the bank.db download that
 * ActivitySingerChooser offers when the bank is missing, the reciter's list in ActivitySinger with
 * its per-prayer downloads, and the ActivityPlayDoa player. StubServerRule serves files from
 * SERVED, so downloaded bytes can be compared with the local copies. reset() clears shared static
 * App state (pending downloads, the bank file and handle, and the download map) before every test,
 * and installBank puts a bank in place for tests that need one. Wait.until polls for results of
 * downloads that finish off the main thread.
 */
package com.jalvivio.taghvim.Activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvivio.taghvim.App;
import com.jalvivio.taghvim.Dialogs;
import com.jalvivio.taghvim.Media;
import com.jalvivio.taghvim.R;
import com.jalvivio.taghvim.StubServerRule;
import com.jalvivio.taghvim.Wait;
import com.thin.downloadmanager.ThinDownloadManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class DoaTest {
    /**
     * The local folder whose files the stub server serves. Tests read expected bytes and the
     * sample bank.db from here.
     */
    private static final String SERVED = "stubs/www/files.example/";

    @Rule
    public StubServerRule server = new StubServerRule();

    @Before
    public void reset() {
        // App's start-up download of bank.db (begun before the proxy was set) must not land now
        App.downloadManager.cancelAll();
        // Both the partial and the installed bank are removed and App.bank is cleared, so every
        // test starts with no bank. installBank's Files.copy also needs the target to be absent.
        new File(App.DIR_TEMP + "bank.db").delete();
        new File(App.DIR_SQL + "bank.db").delete();
        App.bank = null;
        Media.lasting(1000);
        // Download entries from earlier tests are dropped.
        App.downloads.clear();
    }

    @Test
    public void withoutBankYesDownloadsItThenClosesAndTheReciterListsItsPrayers() throws Exception {
        // as after a start offline: no bank.db and no download; the network is up now
        ActivitySingerChooser activity = Robolectric.buildActivity(ActivitySingerChooser.class).setup().get();
        // Answering yes to the dialog raised by the missing bank starts the download, which shows
        // a ProgressDialog.
        Dialogs.answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        // The activity finishes once the download ends. The main looper is then idled for 20
        // simulated seconds so that work it posted, such as opening the bank, runs before App.bank
        // is read.
        Wait.until(activity::isFinishing, 8000);
        ShadowLooper.idleMainLooper(20, TimeUnit.SECONDS);
        assertEquals(App.DIR_SQL + "bank.db", App.bank.getPath());
        Intent intent = new Intent(App.context, ActivitySinger.class).putExtra("type", 4);
        ActivitySinger singer = Robolectric.buildActivity(ActivitySinger.class, intent).setup().get();
        // In the served bank, reciter type 4 has 2 prayers.
        assertEquals(2, singer.lstDoaList.getAdapter().getCount());
    }

    @Test
    public void withoutBankBackLeavesWhileTheDownloadGoesOn() {
        ActivitySingerChooser activity = Robolectric.buildActivity(ActivitySingerChooser.class).setup().get();
        Dialogs.answer(DialogInterface.BUTTON_POSITIVE);
        // Back on the progress dialog closes the activity, but the download keeps going until
        // App.bank is set.
        ShadowDialog.getLatestDialog().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        Wait.until(() -> App.bank != null, 8000);
    }

    @Test
    public void withoutBankOfflineSaysSoAndCloses() {
        // With the network off, the yes answer shows the offline toast and closes the activity
        // without downloading.
        StubServerRule.setNetwork(false);
        ActivitySingerChooser activity = Robolectric.buildActivity(ActivitySingerChooser.class).setup().get();
        Dialogs.answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("ارتباط با اینترنت برقرار نمی باشد", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutBankNoCloses() {
        ActivitySingerChooser activity = Robolectric.buildActivity(ActivitySingerChooser.class).setup().get();
        Dialogs.answer(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void reciterListsRecordingsDownloadsOneAndOpensItsText() throws Exception {
        installBank();
        ActivitySingerChooser chooser = Robolectric.buildActivity(ActivitySingerChooser.class).setup().get();
        chooser.findViewById(R.id.txtSingerName4).performClick();
        // The intent started by the chooser is reused, so the reciter screen gets exactly the
        // extras the chooser set.
        Intent intent = shadowOf(chooser).getNextStartedActivity();
        ActivitySinger activity = Robolectric.buildActivity(ActivitySinger.class, intent).setup().get();
        assertEquals("حاج میثم مطیعی ", activity.txtSingerName.getText().toString());
        ListView list = activity.lstDoaList;
        assertEquals(2, list.getAdapter().getCount());
        // A null convertView makes the adapter build a fresh row. Position 1 is the second prayer,
        // whose database id 2 is shown in Persian digits.
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("۲", ((TextView) row.findViewById(R.id.txtItemIdInDb)).getText().toString());
        assertEquals("دعای ندبه", ((TextView) row.findViewById(R.id.txtItemName)).getText().toString());

        row.findViewById(R.id.imgItemDownload).performClick();
        // Downloaded prayers are saved as type-id.mp3, which gives 4-2 here.
        File file = new File(App.DIR_DOA + "4-2.mp3");
        Wait.until(file::exists, 5000);
        assertArrayEquals(Files.readAllBytes(new File(SERVED + "doa/4-2.mp3").toPath()), Files.readAllBytes(file.toPath()));
        // A freshly built row for the downloaded prayer has its download button disabled.
        assertFalse(list.getAdapter().getView(1, null, list).findViewById(R.id.imgItemDownload).isEnabled());

        row.findViewById(R.id.txtItemName).performClick();
        // Tapping the name opens ActivityPlayDoa with the local file path and the prayer id.
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityPlayDoa.class.getName(), play.getComponent().getClassName());
        assertEquals(file.getPath(), play.getStringExtra("path"));
        assertEquals(2, play.getIntExtra("id", 0));
    }

    @Test
    public void downloadOfARowNumberedAsAnotherDownloadsIdIsQueued() throws Exception {
        installBank();
        // The downloaded file from row 1 has prayer id 2 and gets download id 1. Row 0's prayer id
        // is 1, the same number as that download id, so the test checks that its click still
        // queues its own download.
        App.downloadManager = new ThinDownloadManager(); // numbers its downloads from 1
        ListView list = singer(4).lstDoaList;
        synchronized (App.downloadManager) { // downloads wait while the test holds the manager
            // Both clicks happen while the manager is held, so neither download can progress
            // between them.
            list.getAdapter().getView(1, null, list).findViewById(R.id.imgItemDownload).performClick();
            list.getAdapter().getView(0, null, list).findViewById(R.id.imgItemDownload).performClick();
        }
        Wait.until(new File(App.DIR_DOA + "4-2.mp3")::exists, 5000);
        Wait.until(new File(App.DIR_DOA + "4-1.mp3")::exists, 5000);
    }

    @Test
    public void redrawingARowWhoseDownloadRunsQueuesNoSecondOne() throws Exception {
        installBank();
        App.downloadManager = new ThinDownloadManager(); // numbers its downloads from 1
        ListView list = singer(4).lstDoaList;
        synchronized (App.downloadManager) { // downloads wait while the test holds the manager
            list.getAdapter().getView(1, null, list).findViewById(R.id.imgItemDownload).performClick();
            // The empty temp file makes the row look as if its download were under way. Redrawing
            // it must add nothing, so a second download id (2) must stay unknown to the manager.
            new File(App.DIR_TEMP + "4-2.mp3").createNewFile(); // as the running download writes it
            list.getAdapter().getView(1, null, list);
            assertEquals(ThinDownloadManager.STATUS_NOT_FOUND, App.downloadManager.query(2));
        }
        Wait.until(new File(App.DIR_DOA + "4-2.mp3")::exists, 5000);
    }

    @Test
    public void prayerShowsTranslatedLinesZoomsDarkensHidesTranslationsAndPlays() throws Exception {
        installBank();
        Intent intent = new Intent(App.context, ActivityPlayDoa.class).putExtra("path", App.DIR_DOA + "4-2.mp3")
                .putExtra("id", 2).putExtra("itemName", "دعای ندبه");
        ActivityPlayDoa activity = Robolectric.buildActivity(ActivityPlayDoa.class, intent).setup().get();
        LinearLayout root = activity.findViewById(R.id.llDoaRoot);
        // Each child of llDoaRoot is one line of the prayer. This sample has 3.
        assertEquals(3, root.getChildCount());
        // A line shows the text and its translation, separated by a newline.
        assertEquals("متن نمونه دعای ندبه، بند ۱\nترجمه نمونه بند ۱", line(root).getText().toString());

        float size = line(root).getTextSize();
        activity.findViewById(R.id.llZoom).performClick();
        assertTrue(line(root).getTextSize() > size);

        activity.findViewById(R.id.llDarkLight).performClick();
        // Dark mode gives white text on a #777777 background.
        assertEquals(Color.WHITE, line(root).getCurrentTextColor());
        assertEquals(Color.parseColor("#777777"), ((ColorDrawable) line(root).getBackground()).getColor());

        activity.findViewById(R.id.llTranslate).performClick();
        // Hiding translations leaves only the prayer text.
        assertEquals("متن نمونه دعای ندبه، بند ۱", line(root).getText().toString());

        // The player is private, so it is read by reflection. It is already started when the
        // screen opens, and llPlay toggles it between paused and started.
        ShadowMediaPlayer player = shadowOf((MediaPlayer) ReflectionHelpers.getField(activity, "player"));
        assertEquals(State.STARTED, player.getState());
        activity.findViewById(R.id.llPlay).performClick();
        assertEquals(State.PAUSED, player.getState());
        activity.findViewById(R.id.llPlay).performClick();
        assertEquals(State.STARTED, player.getState());
    }

    @Test
    public void prayerWithAFileThatFailsToLoadStartsNoPlayer() throws Exception {
        installBank();
        ShadowMediaPlayer[] players = new ShadowMediaPlayer[1];
        // The create listener captures the shadow of the player the activity makes. addException
        // makes setting that file as its data source throw an IOException.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players[0] = shadow);
        ShadowMediaPlayer.addException(DataSource.toDataSource(App.DIR_DOA + "4-2.mp3"), new IOException("missing"));
        ActivityController<ActivityPlayDoa> controller = Robolectric.buildActivity(ActivityPlayDoa.class, prayer()).setup();
        // llPlay is then pressed, and the activity is taken through pause, stop and destroy.
        assertEquals(State.END, players[0].getState()); // released, never started
        controller.get().findViewById(R.id.llPlay).performClick();
        controller.pause().stop().destroy();
    }

    @Test
    public void prayerStopsItsScrollTimerWhenItCloses() throws Exception {
        installBank();
        // Timer threads alive before the activity are recorded first. After destroy, the test
        // waits until every live timer thread was already in that set, which means the activity's
        // own timer thread has ended.
        Set<Thread> timers = timers();
        Robolectric.buildActivity(ActivityPlayDoa.class, prayer()).setup().pause().stop().destroy();
        Wait.until(() -> timers.containsAll(timers()), 2000);
    }

    private static Intent prayer() {
        return new Intent(App.context, ActivityPlayDoa.class).putExtra("path", App.DIR_DOA + "4-2.mp3")
                .putExtra("id", 2).putExtra("itemName", "دعای ندبه");
    }

    private static ActivitySinger singer(int type) {
        // The main looper is idled after building, so that posted list work has run when the
        // activity is returned.
        Intent intent = new Intent(App.context, ActivitySinger.class).putExtra("type", type);
        ActivitySinger activity = Robolectric.buildActivity(ActivitySinger.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The live threads of java.util.Timer. */
    private static Set<Thread> timers() {
        Set<Thread> timers = new HashSet<>(Thread.getAllStackTraces().keySet());
        // java.util.Timer threads are named "Timer-" followed by a number unless a name is given.
        timers.removeIf(thread -> !thread.getName().startsWith("Timer-") || !thread.isAlive());
        return timers;
    }

    private static TextView line(LinearLayout root) {
        // The first child of llDoaRoot is the first line of the prayer.
        return (TextView) root.getChildAt(0);
    }

    private static void installBank() throws Exception {
        // Files.copy throws if the target already exists, which reset's deletions prevent. Flag 0
        // is SQLiteDatabase.OPEN_READWRITE.
        Files.copy(new File(SERVED + "bank.db").toPath(), new File(App.DIR_SQL + "bank.db").toPath());
        App.bank = android.database.sqlite.SQLiteDatabase.openDatabase(App.DIR_SQL + "bank.db", null, 0);
    }
}
