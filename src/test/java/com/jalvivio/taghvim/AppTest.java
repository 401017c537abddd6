/*
 * Tests App's start-up: the folders it makes, the bundled databases it opens, its internet check
 * following the network state, and bank.db arriving from a stub file host. The class rule brings
 * that host up before App starts, and the @After waits for the start-up download so it can't land
 * during the next test.
 */
package com.jalvivio.taghvim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void startMakesFoldersAndOpensShippedDatabases() {
        for (String dir : new String[]{App.DIR_DOA, App.DIR_TEMP, App.DIR_ALARM, App.DIR_BIRTHDAY,
                App.DIR_SQL, App.DIR_QURAN, App.DIR_QURAN_ZIP}) {
            // Each folder path ends in a slash because callers append file names straight on, as
            // DIR_SQL + "bank.db".
            assertTrue(dir, dir.endsWith("/") && new File(dir).isDirectory());
        }
        assertTable(App.azanBank, "tbazan");
        assertTable(App.estekhareBank, "estekh");
        assertTable(App.quranBank, "Qoran");
    }

    @Test
    public void internetFollowsTheNetworkState() {
        StubServerRule.setNetwork(true);
        assertTrue(App.IsInternetConnected());
        StubServerRule.setNetwork(false);
        assertFalse(App.IsInternetConnected());
    }

    /** Up before App starts, as the file host is for a device. */
    @ClassRule
    public static final StubServerRule server = new StubServerRule();

    /** Each test's start-up download lands within it, or it can land in the next test after that test's own. */
    @After
    public void startUpDownloadLands() {
        Wait.until(() -> new File(App.DIR_SQL + "bank.db").exists());
    }

    @Test
    public void prayersDatabaseArrivesThroughTheFileHost() throws Exception {
        String path = App.DIR_SQL + "bank.db";
        // bank.db is downloaded asynchronously; the test waits until App.bank is open at its final
        // path under DIR_SQL.
        Wait.until(() -> App.bank != null && App.bank.getPath().equals(path));
        // No copy may be left in DIR_TEMP once the database sits in DIR_SQL.
        assertFalse(new File(App.DIR_TEMP + "bank.db").exists());
        assertTable(App.bank, "tbl_sooat");
        assertTable(App.bank, "Lines");
    }

    private static void assertTable(android.database.sqlite.SQLiteDatabase db, String table) {
        // Counts sqlite_master entries with that name, bound as a parameter; exactly 1 means the
        // table exists once.
        try (Cursor cursor = db.rawQuery("SELECT count(*) FROM sqlite_master WHERE name=?", new String[]{table})) {
            cursor.moveToFirst();
            assertEquals(table, 1, cursor.getInt(0));
        }
    }
}
