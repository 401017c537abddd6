/*
 * Lists the recordings for one reciter and lets each one be downloaded or opened. onCreate turns
 * the integer "type" extra into a name with setParams, binds the views, then PrepareViews queries
 * tbl_sooat in App.bank for rows with that name and builds a PraySoundItem per row. Each item gets
 * a final path under App.DIR_DOA and a temp path under App.DIR_TEMP. ItemAdapter draws the rows
 * and starts or resumes downloads through the shared App.downloadManager, storing each request id
 * in App.downloads keyed by temp path. A finished temp file is moved to the final path, and
 * tapping a name opens ActivityPlayDoa.
 */
package com.jalvivio.taghvim.Activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.jalvivio.taghvim.App;
import com.jalvivio.taghvim.R;
import com.jalvivio.taghvim.Statics;
import com.jalvivio.taghvim.constructor.PraySoundItem;
import com.jalvivio.taghvim.utils.Utils;
import com.fenjuly.library.ArrowDownloadButton;
import com.thin.downloadmanager.DefaultRetryPolicy;
import com.thin.downloadmanager.DownloadRequest;
import com.thin.downloadmanager.DownloadStatusListenerV1;
import com.thin.downloadmanager.ThinDownloadManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Its fields are set in onCreate and later read by the adapter's callbacks through the outer
 * instance, for example lstDoaList when a download looks for its button.
 */
public class ActivitySinger extends AppCompatActivity {

    TextView txtSingerName;
    ListView lstDoaList;

    /**
     * Set by setParams; it is the query argument for the name column and also the title text, so
     * it must match the stored name exactly for any rows to appear.
     */
    String param = "";
    /**
     * Holds the raw "type" extra; the only place it is read is setParams.
     */
    int type = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: setParams must fill param before PrepareViews queries with it, and
        // AssignViews must find the views before PrepareViews fills them. The starting intent must
        // carry extras, because setParams reads them directly.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_singer);
        setParams(getIntent().getExtras());
        AssignViews();
        PrepareViews();
        SetViewFunctions();
    }

    /**
     * Both views come from activity_singer, so this must run after setContentView.
     */
    private void AssignViews() {
        lstDoaList = findViewById(R.id.lstDoaList);
        txtSingerName = findViewById(R.id.txtSingerName);
    }

    /**
     * Builds the item list from the database and attaches it to the list view. On an unrecoverable
     * database error the activity finishes without an adapter or title.
     */
    private void PrepareViews() {
        Utils.getInstance().prepareTextView(txtSingerName);
        ArrayList<PraySoundItem> itemList = new ArrayList<>();
        String[] whereArgs = new String[]{param};
        Cursor cursor = null;
        try {
            // The shared App.bank handle is tried first. If the query throws, the database is
            // reopened read-write from App.DIR_SQL + "bank.db" and the query is run once more.
            cursor = App.bank.rawQuery("SELECT * FROM tbl_sooat WHERE name=?", whereArgs);
        } catch (Exception e) {
            try {
                App.bank = SQLiteDatabase.openDatabase(App.DIR_SQL + "bank.db", null, SQLiteDatabase.OPEN_READWRITE);
                cursor = App.bank.rawQuery("SELECT * FROM tbl_sooat WHERE name=?", whereArgs);
            } catch (Exception ee) {
                // When the retry also fails, the database file is deleted so that it has to be
                // fetched again, a toast is shown, and the activity finishes with cursor still
                // null.
                new File(App.DIR_SQL + "bank.db").delete();
                Toast.makeText(this, "پایگاه داده آسیب دیده است و باید مجددا دانلود شود", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
        // Only the double-failure path leaves cursor null; returning here skips the list, adapter
        // and title.
        if (cursor == null) {
            return;
        }
        while (cursor.moveToNext()) {
            PraySoundItem item = new PraySoundItem();
            // The item number is the 1-based row position, so the third row gets 3.
            item.setItemNumber(cursor.getPosition() + 1);
            item.setItemName(cursor.getString(cursor.getColumnIndex("adieh")));
            item.setItemUrl(cursor.getString(cursor.getColumnIndex("link")));
            // The final and temp paths share one file name taken from the URL. The same name in
            // DIR_DOA and DIR_TEMP is what ties an item's two files together.
            item.setItemFilePath(App.DIR_DOA + getFileNameFromUrl(item.getItemUrl()));
            item.setItemTempPath(App.DIR_TEMP + getFileNameFromUrl(item.getItemUrl()));
            // Downloaded state comes only from the final file existing; a leftover temp file
            // counts as not downloaded.
            item.setItemIsDownloaded((new File(item.getItemFilePath())).exists());
            // id_matn is passed to the player as "id" and is separate from the 1-based row number
            // shown in the list.
            item.setItemId(cursor.getInt(cursor.getColumnIndex("id_matn")));
            itemList.add(item);
        }
        cursor.close();

        ItemAdapter adapter = new ItemAdapter(this, itemList);
        lstDoaList.setAdapter(adapter);

        txtSingerName.setText(param);
    }

    private void SetViewFunctions() {
        // The title bar's back icon closes this screen.
        findViewById(R.id.imgTitleBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void setParams(Bundle extras) {
        // Bundle.getInt returns 0 when the key is absent, so a missing type lands in the default
        // branch.
        type = extras.getInt("type");
        // Types 1 through 12 each select a fixed name. Any other value, 0 included, falls to
        // default, which uses the same name as type 12.
        switch (type) {
            case 1:
                param = "حاج منصور ارضی";
                break;
            case 2:
                param = "محسن فرهمند آزاد";
                break;
            case 3:
                param = "سید مهدی میرداماد";
                break;
            case 4:
                param = "حاج میثم مطیعی ";
                break;
            case 5:
                param = "حاج مهدی منصوری";
                break;
            case 6:
                param = "حاج مهدی سماواتی";
                break;
            case 7:
                param = "حاج سعید حدادیان";
                break;
            case 8:
                param = "حاج مهدی صدقی";
                break;
            case 9:
                param = "حاج علیرضا بکایی";
                break;
            case 10:
                param = "حاج سید قاسم موسوی قهار";
                break;
            case 11:
                param = "الشیخ باقر المقدسی";
                break;
            case 12:
                param = "حاج ملاباسم کربلایی";
                break;
            default:
                param = "حاج ملاباسم کربلایی";
                break;
        }
    }

    private String getFileNameFromUrl(String url) {
        String[] splitted = url.split("/");
        String fileName = "";
        for (int i = 0; i < splitted.length; i++) {
            if (splitted[i].contains(".mp3")) {
                fileName = splitted[i];
            }
        }
        return fileName;
    }

    /**
     * One row per PraySoundItem, inflated from doa_list_item. Download callbacks change the items
     * in place and then call notifyDataSetChanged so the rows redraw from that state.
     */
    public class ItemAdapter extends ArrayAdapter<PraySoundItem> {
        private static final int DOWNLOAD_THREAD_POOL_SIZE = 4;

        public ItemAdapter(Context context, ArrayList<PraySoundItem> itemList) {
            super(context, R.layout.doa_list_item, itemList);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final PraySoundItem item = getItem(position);
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.doa_list_item, parent, false);
            }
            TextView txtItemIdInDb = convertView.findViewById(R.id.txtItemIdInDb);
            TextView txtItemName = convertView.findViewById(R.id.txtItemName);
            TextView txtItemDownload = convertView.findViewById(R.id.txtItemDownload);
            ArrowDownloadButton imgItemDownload = convertView.findViewById(R.id.imgItemDownload);
            // A download shows its progress on the button tagged with its item, as rows are recycled.
            imgItemDownload.setTag(item);

            Utils utils = Utils.getInstance();
            utils.prepareTextView(txtItemIdInDb);
            utils.prepareTextView(txtItemName);
            utils.prepareTextView(txtItemDownload);

            if (item.itemIsDownloaded) {
                // A downloaded item shows a full bar and a disabled button, so tapping it cannot
                // start a second download.
                imgItemDownload.setProgress(100);
                imgItemDownload.setEnabled(false);
            } else {
                // reset clears any progress a recycled row still shows from a different item.
                imgItemDownload.reset();
                imgItemDownload.setEnabled(true);

                // a temp file means an earlier download was started; run it again
                if (new File(item.getItemTempPath()).exists()) {
                    try {
                        // Any final file is removed before the temp download resumes, so that only
                        // the move on completion can create it.
                        new File(item.getItemFilePath()).delete();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy();
                    Uri downloadUri = Uri.parse(item.getItemUrl());
                    Uri destinationUri = Uri.parse(item.getItemTempPath());
                    // The download writes to the temp path. The download context is also the temp
                    // path, which is the same key given to App.downloadId and App.downloads.
                    DownloadRequest downloadRequest = new DownloadRequest(downloadUri)
                            .setDestinationURI(destinationUri)
                            .setPriority(DownloadRequest.Priority.HIGH)
                            .setRetryPolicy(retryPolicy)
                            .setDownloadContext(item.getItemTempPath())
                            .setStatusListener(new DownloadStatusListenerV1() {
                                @Override
                                public void onDownloadComplete(DownloadRequest downloadRequest) {
                                    // The button is found by tag at callback time rather than
                                    // captured, because the row that created the request may now
                                    // show another item. It is null when the item's row is off
                                    // screen.
                                    ArrowDownloadButton button = lstDoaList.findViewWithTag(item);
                                    if (button != null) button.setProgress(100);
                                    item.setItemIsDownloaded(true);
                                    try {
                                        // The finished temp file is moved to the final path. If
                                        // the move fails, both files are dropped and the item is
                                        // to be downloaded again.
                                        Statics.CutFile(item.getItemTempPath(), item.getItemFilePath());
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                        item.setItemIsDownloaded(false);
                                        new File(item.getItemFilePath()).delete();
                                        new File(item.getItemTempPath()).delete();
                                    }
                                    // Redraws the rows so the button becomes disabled after a
                                    // successful move, or enabled again after a failed one.
                                    notifyDataSetChanged();
                                }

                                @Override
                                public void onDownloadFailed(DownloadRequest downloadRequest, int errorCode, String errorMessage) {
                                    ArrowDownloadButton button = lstDoaList.findViewWithTag(item);
                                    // On failure the button is reset and the item stays marked as
                                    // not downloaded; the code and message go only to the debug
                                    // log.
                                    if (button != null) button.reset();
                                    Log.d("dddddd", "onDownloadFailed: code = " + errorCode);
                                    Log.d("dddddd", "onDownloadFailed: Message = " + errorMessage);
                                }

                                @Override
                                public void onProgress(DownloadRequest downloadRequest, long totalBytes, long downloadedBytes, int progress) {
                                    ArrowDownloadButton button = lstDoaList.findViewWithTag(item);
                                    // progress is the percentage the manager reports and drives
                                    // the arrow button's fill.
                                    if (button != null) button.setProgress(progress);
                                }
                            });
                    // no download with this id is known to the manager
                    if (App.downloadManager.query(App.downloadId(item.getItemTempPath())) == ThinDownloadManager.STATUS_NOT_FOUND) {
                        // The request is queued only when the item's last download is not
                        // running. Otherwise only the animation starts, so a running download is
                        // not queued a second time.
                        App.downloads.put(item.getItemTempPath(), App.downloadManager.add(downloadRequest));
                        imgItemDownload.startAnimating();
                    } else {
                        imgItemDownload.startAnimating();
                    }
                }
            }


            // The row number is written with the digit set returned by Utils for the app context,
            // so 3 appears in whichever numerals that set holds.
            char[] digits = utils.preferredDigits(App.context);
            txtItemIdInDb.setText(utils.formatNumber(item.getItemNumber(), digits));
            txtItemName.setText(item.getItemName());

            // Opens the player with the item's final path, its id_matn value and its title.
            txtItemName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(ActivitySinger.this, ActivityPlayDoa.class);
                    intent.putExtra("path", item.getItemFilePath());
                    intent.putExtra("id", item.getItemId());
                    intent.putExtra("itemName", item.getItemName());
                    startActivity(intent);
                }
            });

            // A tap always starts a fresh download into the temp path, whether or not a temp file
            // already exists.
            imgItemDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    // Without a connection the toast says so and nothing is deleted or queued.
                    if (!App.IsInternetConnected()) {//IF NOT INTERNET CONNECTED
                        Toast.makeText(ActivitySinger.this, "ارتباط با اینترنت برقرار نیست", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    try {
                        (new File(item.getItemFilePath())).delete();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy();
                    Uri downloadUri = Uri.parse(item.getItemUrl());
                    Uri destinationUri = Uri.parse(item.getItemTempPath());
                    // This request is built the same way as the resume request above, with the
                    // same callbacks, so both paths end in the same move to the final path.
                    DownloadRequest downloadRequest = new DownloadRequest(downloadUri)
                            .setDestinationURI(destinationUri)
                            .setPriority(DownloadRequest.Priority.HIGH)
                            .setRetryPolicy(retryPolicy)
                            .setDownloadContext(item.getItemTempPath())
                            .setStatusListener(new DownloadStatusListenerV1() {
                                @Override
                                public void onDownloadComplete(DownloadRequest downloadRequest) {
                                    ArrowDownloadButton button = lstDoaList.findViewWithTag(item);
                                    if (button != null) button.setProgress(100);
                                    item.setItemIsDownloaded(true);
                                    try {
                                        Statics.CutFile(item.getItemTempPath(), item.getItemFilePath());
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                        item.setItemIsDownloaded(false);
                                        new File(item.getItemFilePath()).delete();
                                        new File(item.getItemTempPath()).delete();
                                    }
                                    notifyDataSetChanged();
                                }

                                @Override
                                public void onDownloadFailed(DownloadRequest downloadRequest, int errorCode, String errorMessage) {
                                    ArrowDownloadButton button = lstDoaList.findViewWithTag(item);
                                    if (button != null) button.reset();
                                    Log.d("dddddd", "onDownloadFailed: code = " + errorCode);
                                    Log.d("dddddd", "onDownloadFailed: Message = " + errorMessage);
                                }

                                @Override
                                public void onProgress(DownloadRequest downloadRequest, long totalBytes, long downloadedBytes, int progress) {
                                    ArrowDownloadButton button = lstDoaList.findViewWithTag(item);
                                    if (button != null) button.setProgress(progress);
                                }
                            });
                    // no download with this id is known to the manager
                    if (App.downloadManager.query(App.downloadId(item.getItemTempPath())) == ThinDownloadManager.STATUS_NOT_FOUND) {
                        // The manager's request id is stored under the temp path, replacing any id
                        // stored earlier for that item.
                        App.downloads.put(item.getItemTempPath(), App.downloadManager.add(downloadRequest));
                        ((ArrowDownloadButton) view).startAnimating();
                    } else {
                        imgItemDownload.startAnimating();
                    }
                }
            });


            // This sets the same extras again; the later listener is the one that stays on the
            // view.
            txtItemName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(ActivitySinger.this, ActivityPlayDoa.class);
                    intent.putExtra("path", item.getItemFilePath());
                    intent.putExtra("id", item.getItemId());
                    intent.putExtra("itemName", item.getItemName());
                    startActivity(intent);
                }
            });

            // Returns the row whose tag now holds this item, which is how later progress callbacks
            // can find it.
            return convertView;
        }
    }
}
