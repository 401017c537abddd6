/*
 * Robolectric tests of the Quran screens. ActivityQuranPen lists the 114 suras, downloads a sura's
 * zip from the stub server and unpacks it into a folder of verse files. ActivityPlayQuran lists
 * and plays those verse files. The download tests reuse the trick from the prayer tests: a fresh
 * ThinDownloadManager numbers downloads from 1, and holding its monitor keeps downloads waiting
 * while a row is redrawn. Wait.until polls for files or states that the background downloads
 * produce.
 */
package com.jalvivio.taghvim.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvivio.taghvim.App;
import com.jalvivio.taghvim.Media;
import com.jalvivio.taghvim.R;
import com.jalvivio.taghvim.StubServerRule;
import com.jalvivio.taghvim.Wait;
import com.thin.downloadmanager.ThinDownloadManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class QuranTest {
    @Rule
    public StubServerRule server = new StubServerRule();

    @Test
    public void suraListDownloadsAndUnzipsASuraThenEnablesPlay() throws Exception {
        ActivityQuranPen activity = Robolectric.buildActivity(ActivityQuranPen.class).setup().get();
        ListView list = activity.root.lstSureh;
        ListAdapter adapter = list.getAdapter();
        assertEquals(114, adapter.getCount());
        assertEquals("فاتحه", name(adapter.getView(0, null, list)));
        assertEquals("ناس", name(adapter.getView(113, null, list)));

        // Position 1 is sura 2. Its play button stays disabled until the sura is on disk.
        View row = adapter.getView(1, null, list);
        assertFalse(row.findViewById(R.id.imgItemPlay).isEnabled());
        row.findViewById(R.id.imgItemDownload).performClick();
        // 286.3gp is the file for the last verse of sura 2, so once it exists the archive has been
        // unpacked. The zip is kept in DIR_QURAN_ZIP.
        Wait.until(new File(App.DIR_QURAN + "2/286.3gp")::exists, 5000);
        assertTrue(new File(App.DIR_QURAN_ZIP + "2.zip").exists());

        // A freshly built row shows the new state with play enabled.
        row = adapter.getView(1, null, list);
        assertTrue(row.findViewById(R.id.imgItemPlay).isEnabled());
        row.findViewById(R.id.imgItemPlay).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The player gets the sura's folder, with its trailing slash, and the chapter number.
        assertEquals(App.DIR_QURAN + "2/", intent.getStringExtra("path"));
        assertEquals(2, intent.getIntExtra("chapter", 0));
    }

    @Test
    public void redrawingARowWhoseSuraIsDownloadingQueuesNoSecondDownload() throws Exception {
        App.downloads.clear();
        App.downloadManager = new ThinDownloadManager(); // numbers its downloads from 1
        ListView list = Robolectric.buildActivity(ActivityQuranPen.class).setup().get().root.lstSureh;
        synchronized (App.downloadManager) { // downloads wait while the test holds the manager
            // Position 2 is sura 3. Its temp zip stands in for the running download, so redrawing
            // the row must queue nothing and download id 2 must stay unknown.
            list.getAdapter().getView(2, null, list).findViewById(R.id.imgItemDownload).performClick();
            new File(App.DIR_TEMP + "3.zip").createNewFile(); // as the running download writes it
            list.getAdapter().getView(2, null, list);
            assertEquals(ThinDownloadManager.STATUS_NOT_FOUND, App.downloadManager.query(2));
        }
        // 007.3gp existing shows that the one queued download finished and was unpacked.
        Wait.until(new File(App.DIR_QURAN + "3/007.3gp")::exists, 5000);
    }

    @Test
    public void failedDownloadLeavesTheRecycledRowOfADownloadedSuraAlone() throws Exception {
        App.downloads.clear();
        // An existing zip in DIR_QURAN_ZIP marks sura 60 as downloaded.
        new File(App.DIR_QURAN_ZIP + "60.zip").createNewFile();
        ListView list = Robolectric.buildActivity(ActivityQuranPen.class).setup().get().root.lstSureh;
        shadowOf(Looper.getMainLooper()).idle();
        // After idling, the first visible row belongs to sura 1.
        View row = list.getChildAt(0);
        System.setProperty("http.proxyPort", "1"); // the connection is lost
        row.findViewById(R.id.imgItemDownload).performClick();
        list.getAdapter().getView(59, row, list); // the list recycles the row for sura 60
        // The download id was recorded under 1.zip's temp path. Once the manager no longer knows
        // it, the failed download has ended.
        Wait.until(() -> App.downloadManager.query(App.downloads.get(App.DIR_TEMP + "1.zip")) == ThinDownloadManager.STATUS_NOT_FOUND);
        // The main looper is idled so that any failure handling posted there runs. The row now
        // shows sura 60, whose zip exists, so its button must keep a progress of 100 rather than
        // be reset by sura 1's failure.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(100f, (float) ReflectionHelpers.getField(row.findViewById(R.id.imgItemDownload), "progress"), 0);
    }

    @Test
    public void suraListsVersesAndPlaysTheTappedOneHoldingItsPosition() {
        Media.lasting(1000);
        Intent intent = new Intent(App.context, ActivityPlayQuran.class).putExtra("name", "فاتحه")
                .putExtra("path", App.DIR_QURAN + "1/").putExtra("chapter", 1);
        ActivityPlayQuran activity = Robolectric.buildActivity(ActivityPlayQuran.class, intent).setup().get();
        ListView list = activity.root.lstSureh;
        // Al-Fatiha has 7 verses. Position 1 is verse 2, labelled with Persian digits.
        assertEquals(7, list.getAdapter().getCount());
        TextView verse = list.getAdapter().getView(1, null, list).findViewById(R.id.txtAieh);
        assertEquals("سوره فاتحه، آیه ۲(۲)", verse.getText().toString());
        // The counter shows 0 of 7 before anything plays.
        assertEquals("0از7", activity.root.txtNum.getText().toString());

        verse.performClick();
        ShadowMediaPlayer player = shadowOf(activity.player);
        // Verse files use three-digit zero-padded numbers, so verse 2 plays 002.3gp.
        assertEquals(DataSource.toDataSource(App.DIR_QURAN + "1/002.3gp"), player.getDataSource());
        assertEquals(State.STARTED, player.getState());
        assertEquals("2از7", activity.root.txtNum.getText().toString());

        // The verse plays for 300 ms, then stays paused for another 300 ms. A position of exactly
        // 300 after resuming shows that the paused time did not advance playback and that the
        // position was kept.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        activity.root.imgPause.performClick();
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        activity.root.imgPlay.performClick();
        assertEquals(State.STARTED, player.getState());
        assertEquals(300, activity.player.getCurrentPosition());
    }

    private static String name(View row) {
        // The sura name is taken from a row's txtItemName view.
        return ((TextView) row.findViewById(R.id.txtItemName)).getText().toString();
    }
}
