package com.jalvivio.taghvim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void startMakesFoldersAndOpensShippedDatabases() {
        for (String dir : new String[]{App.DIR_DOA, App.DIR_TEMP, App.DIR_ALARM, App.DIR_BIRTHDAY,
                App.DIR_SQL, App.DIR_QURAN, App.DIR_QURAN_ZIP}) {
            assertTrue(dir, dir.endsWith("/") && new File(dir).isDirectory());
        }
        assertTable(App.azanBank, "tbazan");
        assertTable(App.estekhareBank, "estekh");
        assertTable(App.quranBank, "Qoran");
    }

    @Test
    public void internetFollowsTheNetworkState() {
        ConnectivityManager manager = (ConnectivityManager) App.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertTrue(App.IsInternetConnected());
        shadowOf(manager).setActiveNetworkInfo(null);
        assertFalse(App.IsInternetConnected());
    }

    private static void assertTable(android.database.sqlite.SQLiteDatabase db, String table) {
        try (Cursor cursor = db.rawQuery("SELECT count(*) FROM sqlite_master WHERE name=?", new String[]{table})) {
            cursor.moveToFirst();
            assertEquals(table, 1, cursor.getInt(0));
        }
    }
}
