/*
 * Lists the verses of one sura from App.quranBank and plays one audio file per verse through a
 * single MediaPlayer. onCreate builds an Aieh for each row, with a media path formed from the
 * intent's path and the padded verse number, and QoranAdapter shows them. Tapping a verse resets
 * the player and starts that verse's file. The play and pause images resume and pause playback,
 * sharing savedPosition, and onDestroy stops and releases the player.
 */
package com.jalvivio.taghvim.Activity;

import android.content.Context;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.jalvivio.taghvim.App;
import com.jalvivio.taghvim.R;
import com.jalvivio.taghvim.constructor.Aieh;
import com.jalvivio.taghvim.databinding.ActivityPlayQuranBinding;
import com.jalvivio.taghvim.utils.Utils;

import java.io.IOException;
import java.util.ArrayList;

public class ActivityPlayQuran extends ActivityParent {
    MediaPlayer player;
    /**
     * savedPosition is the playback offset in milliseconds kept by pause; total is the number of
     * verses read.
     */
    int savedPosition = 0, total;
    ActivityPlayQuranBinding root;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // prepareViews runs right after binding, so it sees the inflated views.
        root = DataBindingUtil.setContentView(this, R.layout.activity_play_quran);
        Bundle extra = getIntent().getExtras();
        String suraName = extra.getString("name");
        String path = extra.getString("path");

        int suraNumber = extra.getInt("chapter");
        Log.e("dddddd", "name = " + suraName);
        Log.e("dddddd", "path = " + path);
        Log.e("dddddd", "chapter = " + suraNumber);
        prepareViews();
        root.txtTitleName.setText(suraName);
        root.txtSurehName.setText(suraName);
        player = new MediaPlayer();
        Cursor cursor = App.quranBank.rawQuery("SELECT * FROM Qoran WHERE chapter=?", new String[]{suraNumber + ""});
        ArrayList<Aieh> aiehLst = new ArrayList<>();

        // Verse numbers are counted from 1 in cursor order, not read from a column.
        int ayeh = 1;
        while (cursor.moveToNext()) {
            String arabic = cursor.getString(cursor.getColumnIndex("Arabic"));
            String ayehString = ayeh + "";

            // Pad the verse number to three digits for the media file name
            if (ayeh < 100)
                ayehString = "0" + ayehString;
            // Verse 7 becomes 007, 42 becomes 042, and 114 stays 114.
            if (ayeh < 10)
                ayehString = "0" + ayehString;
            // path is used as a raw prefix, so it must already end with whatever comes before the
            // number; for verse 7 the file is path followed by 007.3gp.
            String mediaPath = path + ayehString + ".3gp";

            aiehLst.add(new Aieh(arabic, ayeh, mediaPath));
            ayeh++;
            QoranAdapter qoranAdapter = new QoranAdapter(ActivityPlayQuran.this, aiehLst);
            root.lstSureh.setAdapter(qoranAdapter);
        }
        cursor.close();
        // ayeh ends one past the last verse, so a sura of 7 rows gives total 7, and an empty
        // result gives 0.
        total = ayeh - 1;
        // The counter starts at 0 until a verse is tapped.
        root.txtNum.setText("0از" + total);
        root.imgPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Resumes from the position saved by pause, 0 for a new verse; before a verse is
                    // tapped the player has no source and the exception is caught.
                    player.seekTo(savedPosition);
                    player.start();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }
        });
        root.imgPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    player.pause();
                    // Read after pause so that the play image resumes from this offset.
                    savedPosition = player.getCurrentPosition();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }
        });
        root.imgTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        try {
            // Throws on a player that never got a verse, or whose verse failed to load.
            player.stop();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        player.release();
        super.onDestroy();
    }

    public class QoranAdapter extends ArrayAdapter<Aieh> {
        public QoranAdapter(Context context, ArrayList<Aieh> items) {
            super(context, R.layout.sureh_list_item, items);
        }

        /**
         * Rows are recycled, so the text and the click listener are set on every call to match the
         * verse at this position.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final Aieh aieh = getItem(position);
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.sureh_list_item, parent, false);
            }
            TextView txtAieh = convertView.findViewById(R.id.txtAieh);
            Utils.getInstance().prepareTextView(txtAieh);
            txtAieh.setText(aieh.getMatn() + "(" + Utils.getInstance().formatNumber(aieh.getId(), Utils.getInstance().preferredDigits(App.context)) + ")");
            txtAieh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.d("dddddd", "onClick: " + aieh.getMediaPath());
                    root.txtNum.setText(aieh.getId() + "از" + total);
                    // A new verse plays from its start, not from the last verse's pause.
                    savedPosition = 0;
                    try {
                        // stop throws on a player that has no source yet, so its exception is
                        // swallowed; reset then brings the player back to the state setDataSource
                        // needs.
                        player.stop();
                    } catch (Exception e) {
                    }
                    try {
                        player.reset();
                    } catch (Exception e) {
                    }

                    try {
                        player.setDataSource(aieh.getMediaPath());
                        // prepare loads the file synchronously before start; a file that fails to
                        // load ends in the IOException branch, and nothing plays.
                        player.prepare();
                        player.setVolume(1f, 1f);
                        player.setLooping(false);
                        player.start();
                    } catch (IOException e) {
                        e.printStackTrace();
                        Log.e("dddddd", "media player nashod");
                    }
                }
            });


            return convertView;
        }
    }

}
