/*
 * Sets up process-wide state once, in onCreate, and keeps it in static fields that the rest of the
 * app reads directly: preferences, the alarm service, the download manager, the data folders and
 * the open databases. The folders must exist before the asset databases are copied into the sql
 * folder. The prayers database is either opened from that folder or fetched over the network, and
 * the download callback assigns bank once the file arrives. The Volley queue is built on the first
 * request.
 */
package com.jalvivio.taghvim;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.preference.PreferenceManager;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.jalvivio.taghvim.service.AppService;
import com.thin.downloadmanager.DownloadRequest;
import com.thin.downloadmanager.DownloadStatusListenerV1;
import com.thin.downloadmanager.ThinDownloadManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;

/**
 * The Application: shared settings, folders, databases, the download manager and the Volley queue.
 */
public class App extends Application {

    public static Context context;
    public static SharedPreferences preferences;
    public static AlarmManager alarmManager;
    public static Location location;
    public static int calHeight;

    public static String DIR_DOA, DIR_TEMP, DIR_ALARM, DIR_BIRTHDAY, DIR_SQL, DIR_QURAN, DIR_QURAN_ZIP;

    public static SQLiteDatabase azanBank, estekhareBank, quranBank, bank;
    public static ThinDownloadManager downloadManager;
    // The manager's id of each list item's last download, by temp path. The manager numbers its
    // downloads itself, and they outlive the screen that started them.
    public static final HashMap<String, Integer> downloads = new HashMap<>();

    private static App instance;
    /**
     * Id of the prayers database download; it starts at 0, which downloadBank reads as no download
     * running.
     */
    private static int bankDownload;
    private RequestQueue requestQueue;

    /**
     * The manager's id of the last download into the temp path, or 0, an id it never gives.
     */
    public static int downloadId(String tempPath) {
        Integer id = downloads.get(tempPath);
        return id == null ? 0 : id;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = getApplicationContext();
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        downloadManager = new ThinDownloadManager();

        // Each folder path ends with a slash, so later code appends file names directly, as in
        // DIR_SQL + "bank.db".
        String root = getFilesDir().getAbsolutePath();
        DIR_DOA = makeDir(root, "doa");
        DIR_TEMP = makeDir(root, "temp");
        DIR_ALARM = makeDir(root, "alarm");
        DIR_BIRTHDAY = makeDir(root, "birthday");
        DIR_SQL = makeDir(root, "sql");
        DIR_QURAN = makeDir(root, "quran");
        DIR_QURAN_ZIP = makeDir(root, "quranzip");

        // These calls come after the folders are made, since each copy is written into DIR_SQL.
        azanBank = openAssetDatabase("azan.db");
        estekhareBank = openAssetDatabase("estekhare.db");
        quranBank = openAssetDatabase("quran.db");
        openOrDownloadBank();

        startService(new Intent(this, AppService.class));
    }

    public static App getInstance() {
        return instance;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        // The queue is created on the first request, with its disk cache in a volley folder under
        // the cache directory, and it is started before any request is added.
        if (requestQueue == null) {
            requestQueue = new RequestQueue(new DiskBasedCache(new File(getCacheDir(), "volley")),
                    new BasicNetwork(new HurlStack()));
            requestQueue.start();
        }
        requestQueue.add(request);
    }

    public static boolean IsInternetConnected() {
        // Uses the static context, so it works only after onCreate has set it; a null active
        // network counts as offline.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    private static String makeDir(String root, String name) {
        File dir = new File(root, name);
        dir.mkdirs();
        return dir.getAbsolutePath() + "/";
    }

    /**
     * Copies a database shipped in assets to DIR_SQL once, then opens the copy.
     */
    private SQLiteDatabase openAssetDatabase(String name) {
        File file = new File(DIR_SQL + name);
        // The copy is made only while the file is absent, so a database changed through the
        // read-write handle keeps its changes across launches.
        if (!file.exists()) {
            try (InputStream in = getAssets().open(name); OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                int len;
                // read returns -1 at the end of the stream, which ends the loop.
                while ((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
            } catch (IOException e) {
                // The partial copy is removed so the next launch copies again instead of opening a
                // truncated file; the exception stops onCreate.
                file.delete();
                throw new IllegalStateException("can't copy " + name, e);
            }
        }
        return SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
    }

    /**
     * Opens the prayers database, or downloads it into DIR_TEMP and moves it into DIR_SQL.
     */
    private void openOrDownloadBank() {
        final String path = DIR_SQL + "bank.db";
        // With no file and no connection, bank stays null until downloadBank is called again
        // later.
        if (new File(path).exists()) {
            bank = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READWRITE);
            return;
        }
        if (IsInternetConnected()) {
            downloadBank();
        }
    }

    /**
     * Downloads the prayers database into DIR_TEMP and moves it into DIR_SQL, unless that download
     * is already running.
     */
    public static void downloadBank() {
        // Any status other than not found means the manager still holds the last download, so a
        // second one is not queued.
        if (downloadManager.query(bankDownload) != ThinDownloadManager.STATUS_NOT_FOUND) {
            return;
        }
        final String path = DIR_SQL + "bank.db";
        final String temp = DIR_TEMP + "bank.db";
        bankDownload = downloadManager.add(new DownloadRequest(Uri.parse("http://files.example/bank.db"))
                .setDestinationURI(Uri.parse(temp))
                .setStatusListener(new DownloadStatusListenerV1() {
                    @Override
                    public void onDownloadComplete(DownloadRequest downloadRequest) {
                        try {
                            // The file is written to the temp folder and moved into DIR_SQL only
                            // once it is complete, so an interrupted download leaves no bank.db
                            // there.
                            Statics.CutFile(temp, path);
                            bank = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READWRITE);
                        } catch (IOException e) {
                            // If the move fails, whatever reached DIR_SQL is deleted, so the next
                            // start downloads again rather than opening a broken file.
                            new File(path).delete();
                        }
                    }

                    @Override
                    public void onDownloadFailed(DownloadRequest downloadRequest, int errorCode, String errorMessage) {
                        // Only the partial temp file exists at this point; no copy was made in
                        // DIR_SQL.
                        new File(temp).delete();
                    }

                    @Override
                    public void onProgress(DownloadRequest downloadRequest, long totalBytes, long downloadedBytes, int progress) {
                    }
                }));
    }
}
