/*
 * Lists the surahs with a download button and a play action on each row. prepareViews reads each
 * surah name from App.quranBank and builds an item; the item counts as downloaded when its zip
 * file exists. For an item not yet downloaded, the adapter reattaches to, or restarts, any
 * download whose temporary file is still present. A download writes to a temporary path through
 * App.downloadManager and is tracked in App.downloads under that path. When it completes, the file
 * is moved to the zip path and unzipped into App.DIR_QURAN. Playing opens ActivityPlayQuran with
 * the surah's folder, chapter and name.
 */
package com.jalvivio.taghvim.Activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.jalvivio.taghvim.App;
import com.jalvivio.taghvim.R;
import com.jalvivio.taghvim.Statics;
import com.jalvivio.taghvim.constructor.QuranZipItem;
import com.jalvivio.taghvim.databinding.ActivityQuranPenBinding;
import com.jalvivio.taghvim.utils.Utils;
import com.fenjuly.library.ArrowDownloadButton;
import com.thin.downloadmanager.DefaultRetryPolicy;
import com.thin.downloadmanager.DownloadRequest;
import com.thin.downloadmanager.DownloadStatusListenerV1;
import com.thin.downloadmanager.ThinDownloadManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class ActivityQuranPen extends ActivityParent {
    ActivityQuranPenBinding root;
    /**
     * root must be bound before prepareViews and setViewFunctions, because both use it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        root = DataBindingUtil.setContentView(this, R.layout.activity_quran_pen);
        prepareViews();
        setViewFunctions();
    }

    @Override
    protected void setViewFunctions() {
        super.setViewFunctions();
        root.imgTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityQuranPen.this.finish();
            }
        });
    }

    @Override
    protected void prepareViews() {
        super.prepareViews();
        ArrayList<QuranZipItem> quranZipItems = new ArrayList<>();
        // Covers chapters 1 to 114. limit 1 takes a single row for the name, and a chapter with no
        // row is left out of the list.
        for (int i = 1; i < 115; i++) {
            Cursor cursor = App.quranBank.rawQuery("select Sureh from Qoran where chapter=? limit 1",
                    new String[]{String.valueOf(i)});
            while (cursor.moveToNext()) {
                QuranZipItem item = new QuranZipItem();
                item.setItemNumber(i);
                item.setItemName(cursor.getString(cursor.getColumnIndex("Sureh")));
                // Every path comes from the chapter number. Example: chapter 2 downloads to
                // DIR_TEMP + "2.zip", is kept as DIR_QURAN_ZIP + "2.zip" and is played from
                // DIR_QURAN + "2/".
                item.setItemUrl("http://files.example/quran/" + i + ".zip");
                item.setItemFilePath(App.DIR_QURAN_ZIP + i + ".zip");
                item.setItemTempPath(App.DIR_TEMP + i + ".zip");
                item.setItemFolderPath(App.DIR_QURAN + i + "/");

                File file = new File(item.getItemFilePath());

                // Only the zip's existence marks an item as downloaded; the extracted folder is
                // not checked.
                item.setItemDownloaded(file.exists());
                item.setItemChapter(i);
                quranZipItems.add(item);
            }
            cursor.close();
        }

        ItemAdapter itemAdapter = new ItemAdapter(ActivityQuranPen.this, quranZipItems);
        root.lstSureh.setAdapter(itemAdapter);
    }

    /**
     * Adapter over the surah items. Download callbacks capture the row's item, not its view, and
     * update whichever button currently carries that item as its tag.
     */
    public class ItemAdapter extends ArrayAdapter<QuranZipItem> {
        public ItemAdapter(Context context, ArrayList<QuranZipItem> items) {
            super(context, R.layout.quran_list_item ,items);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            final QuranZipItem quranItem = getItem(position);
            ViewHolder viewHolder;
            // Rows are reused: a new row inflates the layout and keeps its views in a ViewHolder
            // stored as the tag, while a reused row takes them back from the tag.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                LayoutInflater inflater = LayoutInflater.from(getContext());
                convertView = inflater.inflate(R.layout.quran_list_item, parent, false);
                viewHolder.txtItemName = convertView.findViewById(R.id.txtItemName);
                viewHolder.txtItemDownload = convertView.findViewById(R.id.txtItemDownload);
                viewHolder.imgItemPlay = convertView.findViewById(R.id.imgItemPlay);
                viewHolder.imgItemDownload = convertView.findViewById(R.id.imgItemDownload);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            final Utils utils = Utils.getInstance();
            utils.prepareTextView(viewHolder.txtItemName);
            utils.prepareTextView(viewHolder.txtItemDownload);
            // A download shows its progress on the button tagged with its item, as rows are recycled.
            viewHolder.imgItemDownload.setTag(quranItem);

            // Downloaded rows show a full button and allow only playing; other rows reset the
            // button and allow only downloading.
            if(quranItem.itemIsDownloaded){
                viewHolder.imgItemDownload.setProgress(100);
                viewHolder.imgItemPlay.setEnabled(true);
                viewHolder.imgItemDownload.setEnabled(false);
            }else{
                viewHolder.imgItemDownload.reset();
                viewHolder.imgItemPlay.setEnabled(false);
                viewHolder.imgItemDownload.setEnabled(true);

                // A leftover temporary file marks a download that was begun and not finished. The
                // zip is deleted and the same request is rebuilt, so this row follows it again.
                File file = new File(quranItem.getItemTempPath());
                if(file.exists()){
                    try {
                    File itemFile = new File(quranItem.getItemFilePath());
                        itemFile.delete();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    final DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy();
                    Uri downloadUri = Uri.parse(quranItem.getItemUrl());
                    Uri destinationUri = Uri.parse(quranItem.itemTempPath);
                    DownloadRequest dr = new DownloadRequest(downloadUri).setDestinationURI(destinationUri).setPriority(DownloadRequest.Priority.HIGH)
                            .setRetryPolicy(retryPolicy)
                            .setDownloadContext(quranItem.itemTempPath)//Optional
                            .setStatusListener(new DownloadStatusListenerV1() {
                                @Override
                                public void onDownloadComplete(DownloadRequest request) {
                                    // Here the button shows 100 before the file is moved and
                                    // unzipped. If either step fails, the flag is cleared and both
                                    // files are deleted.
                                    ArrowDownloadButton button = root.lstSureh.findViewWithTag(quranItem);
                                    if (button != null) button.setProgress(100);
                                    quranItem.setItemDownloaded(true);

                                    try {
                                        Statics.CutFile(quranItem.getItemTempPath(), quranItem.getItemFilePath());
                                        utils.unzip(quranItem.getItemFilePath(), App.DIR_QURAN);
                                        quranItem.setItemDownloaded(true);
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                        // dropped, so the surah is to be downloaded again
                                        quranItem.setItemDownloaded(false);
                                        new File(quranItem.getItemFilePath()).delete();
                                        new File(quranItem.getItemTempPath()).delete();
                                    }

                                    // Redrawing the list applies the new flag, which either
                                    // enables play or offers the download again.
                                    notifyDataSetChanged();
                                }

                                @Override
                                public void onDownloadFailed(DownloadRequest request, int errorCode, String errorMessage) {
                                    ArrowDownloadButton button = root.lstSureh.findViewWithTag(quranItem);
                                    if (button != null) button.reset();
                                    Log.d("dddddd", "onDownloadFailed: code = " + errorCode);
                                    Log.d("dddddd", "onDownloadFailed: Message = " + errorMessage);
                                }

                                @Override
                                public void onProgress(DownloadRequest downloadRequest, long totalBytes, long downloadedBytes, int progress) {
                                    ArrowDownloadButton button = root.lstSureh.findViewWithTag(quranItem);
                                    if (button != null) button.setProgress(progress);
                                }
                            });
                    // the surah's last download is not running
                    if (App.downloadManager.query(App.downloadId(quranItem.getItemTempPath())) == ThinDownloadManager.STATUS_NOT_FOUND) {
                        // The id returned by add is stored under the temporary path, the same key
                        // passed to App.downloadId for the status check.
                        App.downloads.put(quranItem.getItemTempPath(), App.downloadManager.add(dr));
                        viewHolder.imgItemDownload.startAnimating();
                    } else {
                        // A download the manager already knows about is not added twice; the
                        // button only starts animating again.
                        viewHolder.imgItemDownload.startAnimating();
                    }
                }


            }
            viewHolder.txtItemName.setText(quranItem.getItemName());

            // Play is enabled only on downloaded rows; it opens the player with the surah folder,
            // chapter and name.
            viewHolder.imgItemPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ActivityQuranPen.this, ActivityPlayQuran.class);
                    intent.putExtra("path", quranItem.getItemFolderPath());
                    intent.putExtra("chapter", quranItem.getItemChapter());
                    intent.putExtra("name", quranItem.getItemName());
                    startActivity(intent);
                }
            });

            viewHolder.imgItemDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Without a connection, nothing is deleted or queued.
                    if(!App.IsInternetConnected()) {
                        Toast.makeText(ActivityQuranPen.this, "ارتباط با اینترنت برقرار نیست", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // The old zip is deleted first, so the item does not count as downloaded until
                    // the new file has been moved into place.
                    try {
                        File itemFile = new File(quranItem.getItemFilePath());
                        itemFile.delete();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    final DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy();
                    Uri downloadUri = Uri.parse(quranItem.getItemUrl());
                    Uri destinationUri = Uri.parse(quranItem.itemTempPath);
                    DownloadRequest dr = new DownloadRequest(downloadUri).setDestinationURI(destinationUri).setPriority(DownloadRequest.Priority.HIGH)
                            .setRetryPolicy(retryPolicy)
                            .setDownloadContext(quranItem.itemTempPath)//Optional
                            .setStatusListener(new DownloadStatusListenerV1() {
                                @Override
                                public void onDownloadComplete(DownloadRequest request) {

                                    // Unlike the redraw path, the button shows 100 and the flag is
                                    // set only after the move and unzip succeed. On failure both
                                    // files are deleted and the row is redrawn as not downloaded.
                                    try {
                                        Statics.CutFile(quranItem.getItemTempPath(), quranItem.getItemFilePath());
                                        utils.unzip(quranItem.getItemFilePath(), App.DIR_QURAN);
                                        ArrowDownloadButton button = root.lstSureh.findViewWithTag(quranItem);
                                        if (button != null) button.setProgress(100);
                                        quranItem.setItemDownloaded(true);
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                        // dropped, so the surah is to be downloaded again
                                        new File(quranItem.getItemFilePath()).delete();
                                        new File(quranItem.getItemTempPath()).delete();
                                    }

                                    notifyDataSetChanged();
                                }

                                @Override
                                public void onDownloadFailed(DownloadRequest request, int errorCode, String errorMessage) {
                                    ArrowDownloadButton button = root.lstSureh.findViewWithTag(quranItem);
                                    if (button != null) button.reset();
                                    Log.d("dddddd", "onDownloadFailed: code = " + errorCode);
                                    Log.d("dddddd", "onDownloadFailed: Message = " + errorMessage);
                                }

                                @Override
                                public void onProgress(DownloadRequest downloadRequest, long totalBytes, long downloadedBytes, int progress) {
                                    ArrowDownloadButton button = root.lstSureh.findViewWithTag(quranItem);
                                    if (button != null) button.setProgress(progress);
                                }
                            });
                    // Same guard as in the redraw path: tapping while this surah's download is
                    // still known to the manager only restarts the animation.
                    if (App.downloadManager.query(App.downloadId(quranItem.getItemTempPath())) == ThinDownloadManager.STATUS_NOT_FOUND) {
                        App.downloads.put(quranItem.getItemTempPath(), App.downloadManager.add(dr));
                        ((ArrowDownloadButton) view).startAnimating();
                    } else {
                        viewHolder.imgItemDownload.startAnimating();
                    }
                }
            });


            // Tapping the name opens the player the same way as the play icon, but the name is
            // never disabled, so this works whatever the downloaded flag is.
            viewHolder.txtItemName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ActivityQuranPen.this, ActivityPlayQuran.class);
                    intent.putExtra("path", quranItem.getItemFolderPath());
                    intent.putExtra("chapter", quranItem.getItemChapter());
                    intent.putExtra("name", quranItem.getItemName());
                    startActivity(intent);
                }
            });

            return convertView;
        }
    }

    /**
     * Row views cached in the row's tag by getView; imgItemDownload also carries the row's current
     * item as its own tag.
     */
    static class ViewHolder {
        ArrowDownloadButton imgItemDownload;
        private TextView txtItemName;
        private TextView txtItemDownload;
        private ImageView imgItemPlay;
    }

}
