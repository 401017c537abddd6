/*
 * Robolectric tests of ActivitySettingManual, covering its alarm and notification switches and the
 * muezzin pickers that download a sound file before saving it. StubServerRule serves the
 * downloads. Each picker test opens a row's list dialog, chooses an entry, and then waits on the
 * stored preference, because the choice is written only after the download arrives. Other tests
 * check the offline path, where nothing is stored and no player opens. They also check that
 * leaving the screen mid-download dismisses the progress dialog without losing the choice.
 */
package com.jalvivio.taghvim.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.widget.CompoundButton;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.jalvivio.taghvim.App;
import com.jalvivio.taghvim.Dialogs;
import com.jalvivio.taghvim.StubServerRule;
import com.jalvivio.taghvim.Wait;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ActivitySettingManualTest {

    @Rule
    public StubServerRule server = new StubServerRule();

    @Test
    public void eachSwitchStoresItsKey() {
        ActivitySettingManual activity = start();
        Object[][] switches = {{activity.root.swAzanSobh, "azan_sobh_switch"},
                {activity.root.swAzanZohr, "azan_zohr_switch"}, {activity.root.swAzanMaghreb, "azan_maghrib_switch"},
                {activity.root.swPreAzanSobh, "hoshdar_sobh_switch"}, {activity.root.swToloo, "hoshdar_toloo_switch"},
                {activity.root.swPreAzanZohr, "hoshdar_zohr_switch"}, {activity.root.swPreAzanMaghreb, "hoshdar_maghrib_switch"},
                {activity.root.swNimeShab, "hoshdar_shab_switch"}, {activity.root.swDateNotification, "notification_switch"},
                {activity.root.swTextNotification, "notification_text_switch"}};
        // Each pair is a switch and the preference key one click on it should write. The key
        // doubles as the assertion message, so a failure names the switch.
        for (Object[] pair : switches) {
            CompoundButton button = (CompoundButton) pair[0];
            button.performClick();
            String key = (String) pair[1];
            // The default is the opposite of the button state, so a key that was never written
            // fails instead of matching by chance.
            assertEquals(key, button.isChecked(), App.preferences.getBoolean(key, !button.isChecked()));
        }
    }

    @Test
    public void theOccasionSwitchShowsItsStoredState() {
        App.preferences.edit().putBoolean("notification_text_switch", true).commit();
        assertTrue(start().root.swTextNotification.isChecked());
    }

    @Test
    public void pickingAMuezzinDownloadsItStoresItAndOpensThePlayer() {
        ActivitySettingManual activity = start();
        activity.root.llMoazzenZohr.performClick();
        // Entry index 1 is the second muezzin, whose file is 2.mp3 and whose azanBank row has id
        // 2.
        Dialogs.choose(1);
        Wait.until(() -> "2.mp3".equals(App.preferences.getString("moazzen_zohr", null)));

        // A byte length equal to the stub server's copy shows the whole file was written into
        // App.DIR_DOA.
        assertEquals(new File("stubs/www/files.example/2.mp3").length(), new File(App.DIR_DOA + "2.mp3").length());
        try (Cursor cursor = App.azanBank.rawQuery("SELECT exist FROM tbazan WHERE id = ?", new String[]{"2"})) {
            cursor.moveToFirst();
            assertEquals(1, cursor.getInt(0));
        }
        // After a successful pick the player is started with the zohr preference key and the
        // Persian name of the chosen muezzin.
        Intent player = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ActivityPlayer.class.getName(), player.getComponent().getClassName());
        assertEquals("moazzen_zohr", player.getStringExtra("key"));
        assertEquals("مؤذن دوم", player.getStringExtra("itemName"));
    }

    @Test
    public void leavingTheScreenMidDownloadClosesItsDialogAndTheChoiceIsStillSaved() {
        ActivityController<ActivitySettingManual> controller = Robolectric.buildActivity(ActivitySettingManual.class).setup();
        controller.get().root.llMoazzenZohr.performClick();
        // The third muezzin, chosen without letting the download report back yet.
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Clicking position 2 directly on the dialog's list view lets the test take hold of the
        // progress dialog that opens as the latest one.
        list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        controller.pause().stop().destroy();
        assertFalse(progress.isShowing());

        // The download still completes after destroy and stores 3.mp3, and the dismissed dialog
        // does not reappear.
        Wait.until(() -> "3.mp3".equals(App.preferences.getString("moazzen_zohr", null)));
        assertFalse(progress.isShowing());
    }

    @Test
    public void offlineTheChoiceStaysAndAToastSaysWhy() {
        StubServerRule.setNetwork(false);
        App.preferences.edit().putString("moazzen_maghrib", "1.mp3").commit();
        ActivitySettingManual activity = start();
        activity.root.llMoazzenMaghreb.performClick();
        Dialogs.choose(2);

        // Choosing index 2 while offline leaves the earlier 1.mp3 in place, starts no player, and
        // gives the reason in a toast.
        assertEquals("1.mp3", App.preferences.getString("moazzen_maghrib", null));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("تغییر موذن به دلیل دانلود نشدن فایل صوتی انجام نشد", ShadowToast.getTextOfLatestToast());
    }

    private static ActivitySettingManual start() {
        return Robolectric.buildActivity(ActivitySettingManual.class).setup().get();
    }
}
