/*
 * Shows the lines of one doa from App.bank, with an audio file that starts when the screen opens.
 * onCreate must call assignViews first, because it creates the player, the timer and the view
 * fields that prepareViews and setViewFunctions use. prepareViews reads path, itemName and id from
 * the intent, loads the audio, builds the text rows through SetUI and starts a timer that scrolls
 * the text by one pixel while auto-scroll is on. The buttons flip the text size, the day or night
 * colors and the translation flag, then call SetUI to rebuild every row.
 */
package com.jalvivio.taghvim.Activity;

import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jalvivio.taghvim.App;
import com.jalvivio.taghvim.R;
import com.jalvivio.taghvim.utils.Utils;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public class ActivityPlayDoa extends ActivityParent {
    private LinearLayout llDoaRoot;
    private ScrollView scDoa;
    private LinearLayout llDarkLight, llAutoScroll, llPlay, llZoom, llTranslate;
    private TextView txtDoaName;
    /**
     * Text size in scaled pixels for every row; it starts at 15 and each zoom tap adds one, so the
     * first tap gives 16.
     */
    private int TextSize = 15;
    private String path;
    private String name;
    private MediaPlayer player;
    /**
     * Row key of the doa, matched against L_M_id in SetUI; it is 0 when the intent carries no id.
     */
    private int id;
    private Timer timer;
    /**
     * Read by the timer task on the UI thread and flipped by the auto-scroll button.
     */
    private boolean isAutoScrolling = false;
    /**
     * isDay picks the light or dark colors, and translate adds L_Translate under type 1 lines;
     * both start true.
     */
    private boolean isDay = true, translate = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_play_doa);
        Log.d("doaUI", "SetUI: -10");
        assignViews();
        prepareViews();
        setViewFunctions();
    }

    @Override
    protected void onDestroy() {
        // The player is null when its file could not be loaded; it was released then.
        if (player != null) {
            try {
                // IllegalStateException from stop is caught so release and super.onDestroy still run.
                player.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            player.release();
        }
        // Stops the scroll task, so the timer thread no longer posts work for a closed screen.
        timer.cancel();
        super.onDestroy();

    }

    @Override
    protected void assignViews() {
        super.assignViews();
        // Recreated on every assignViews; released in onDestroy, or when its file can't be loaded.
        player = new MediaPlayer();
        txtDoaName = findViewById(R.id.txtDoaName);
        llDoaRoot = findViewById(R.id.llDoaRoot);
        llDarkLight = findViewById(R.id.llDarkLight);
        llAutoScroll = findViewById(R.id.llAutoScroll);
        llPlay = findViewById(R.id.llPlay);
        llZoom = findViewById(R.id.llZoom);
        llTranslate = findViewById(R.id.llTranslate);
        scDoa = findViewById(R.id.scDoa);
        // One timer per screen, cancelled in onDestroy; its task keeps firing even while
        // auto-scroll is off.
        timer = new Timer();
    }

    @Override
    protected void prepareViews() {
        super.prepareViews();

        Bundle extras = getIntent().getExtras();
        // Missing keys fall back to an empty path, an empty name and id 0.
        path = extras.getString("path", "");
        name = extras.getString("itemName", "");
        id = extras.getInt("id", 0);
        Log.d("doaUI", "SetUI: -11");
        try {
            Log.d("doaUI", "SetUI: -12");
            player.setDataSource(path);
            // prepare blocks until the file is ready, so TogglePlayer below can start it at once.
            player.prepare();
            player.setVolume(1f, 1f);
            player.setLooping(false);
        } catch (IOException e) {
            Log.d("doaUI", "SetUI: -13");
            e.printStackTrace();
            // No player then, so TogglePlayer starts nothing.
            player.release();
            player = null;

        }
        // Starts playback as soon as the screen opens, once the file is loaded.
        TogglePlayer();
        txtDoaName.setText(name);
        Utils.getInstance().prepareTextView(txtDoaName);
        Log.d("doaUI", "SetUI: -1");
        SetUI();

        // The task runs on the timer's own thread, so it posts to the UI thread before touching
        // scDoa. Every 30 ms it adds one pixel, about 33 pixels per second, and it keeps firing
        // while isAutoScrolling is false.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isAutoScrolling) {
                            scDoa.setScrollY(scDoa.getScrollY() + 1);
                        }
                    }
                });
            }
        }, 0, 30);

    }

    @Override
    protected void setViewFunctions() {
        super.setViewFunctions();
        llAutoScroll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Elevation exists only from API 21 on, so older devices skip it.
                if (Build.VERSION.SDK_INT >= 21)
                    llAutoScroll.setElevation(2);

                isAutoScrolling = !isAutoScrolling;
            }
        });

        llPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Build.VERSION.SDK_INT >= 21)
                    llPlay.setElevation(2);

                if (player.isPlaying()) {
                    player.start();
                } else {
                    player.pause();
                }
            }
        });
        llZoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Build.VERSION.SDK_INT >= 21)
                    llZoom.setElevation(2);

                TextSize++;
                Log.d("doaUI", "SetUI: -2");
                SetUI();
            }
        });

        llDarkLight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flipped before SetUI so that the rebuilt rows take the new colors.
                isDay = !isDay;

                if (Build.VERSION.SDK_INT >= 21)
                    llDarkLight.setElevation(2);
                Log.d("doaUI", "SetUI: -3");
                SetUI();
            }
        });

        // Set after the earlier llPlay listener and so replaces it; a tap here goes through
        // TogglePlayer, which does nothing when the player is null.
        llPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TogglePlayer();
            }
        });

        llTranslate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Build.VERSION.SDK_INT >= 21)
                    llTranslate.setElevation(2);

                // SetUI rebuilds the rows from the database, so turning translation off drops the
                // appended lines rather than hiding them.
                translate = !translate;
                Log.d("doaUI", "SetUI: -4");
                SetUI();
            }
        });

        ImageView imgTitleBack = findViewById(R.id.imgTitleBack);
        imgTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Pauses when the player is playing and starts it otherwise; a null player means its file
     * failed to load.
     */
    private void TogglePlayer() {
        if (player != null) {
            if (player.isPlaying())
                player.pause();
            else
                player.start();
        }
    }

    /**
     * Rebuilds every row from scratch: it clears llDoaRoot, re-queries this doa's lines in _id
     * order without type 2, and inflates one doa_child per row. Any change of size, colors or
     * translation is therefore applied by calling it again.
     */
    private void SetUI() {
        Cursor cursor = App.bank.rawQuery("SELECT * FROM Lines WHERE L_M_id=? AND L_type!=? ORDER BY _id", new String[]{id + "", "2"});
        // Cleared first so that a rebuild doesn't stack the new rows under the old ones.
        llDoaRoot.removeAllViews();
        int rowNumber = 0;
        Log.d("doaUI", "SetUI: id = " + id);
        Log.d("doaUI", "SetUI: 1");
        Log.d("doaUI", "SetUI: curserSize = " + cursor.getCount());
        while (cursor.moveToNext()) {
            Log.d("doaUI", "SetUI: 2");
            rowNumber++;
            // Inflated with a null parent, so the layout_ attributes on the child's root are not
            // applied against llDoaRoot.
            View child = getLayoutInflater().inflate(R.layout.doa_child, null);
            llDoaRoot.addView(child);
            // The previous child's text view gets a new id below, so this finds the newly added one
            TextView txtDoaChild = findViewById(R.id.txtDoaDsc);
            Utils.getInstance().prepareDoaTextView(txtDoaChild);
            txtDoaChild.setTextSize(TextSize);
            txtDoaChild.setText(cursor.getString(cursor.getColumnIndex("L_text")));
            // Rows alternate backgrounds counting from one: the first row is odd and gets #eeeeee
            // by day or #777777 by night, and the second gets #ffffff or #222222.
            if (rowNumber % 2 == 0) {
                Log.d("doaUI", "SetUI: 3");
                if (isDay) {
                    txtDoaChild.setBackgroundColor(Color.parseColor("#ffffff"));
                    Log.d("doaUI", "SetUI: 4");
                } else {
                    txtDoaChild.setBackgroundColor(Color.parseColor("#222222"));
                    Log.d("doaUI", "SetUI: 5");
                }
            } else {
                Log.d("doaUI", "SetUI: 6");
                if (isDay) {
                    txtDoaChild.setBackgroundColor(Color.parseColor("#eeeeee"));
                    Log.d("doaUI", "SetUI: 7");
                } else {
                    txtDoaChild.setBackgroundColor(Color.parseColor("#777777"));
                    Log.d("doaUI", "SetUI: 8");
                }
            }

            if (cursor.getInt(cursor.getColumnIndex("L_type")) == 2) {
                Log.d("doaUI", "SetUI: 9");
                if (isDay) {
                    txtDoaChild.setTextColor(Color.parseColor("#b10032"));// Qermez
                    Log.d("doaUI", "SetUI: 10");
                } else {
                    txtDoaChild.setTextColor(Color.parseColor("#ffe400"));// yellow
                    Log.d("doaUI", "SetUI: 11");
                }
                txtDoaChild.setId(cursor.getPosition() + 1234567);
                Log.d("doaUI", "SetUI: 12");
            } else {
                Log.d("doaUI", "SetUI: 13");
                // Type 1 lines are set in bold Noto Naskh Arabic from the assets, with dark text
                // by day and white by night.
                if (cursor.getInt(cursor.getColumnIndex("L_type")) == 1) {
                    Log.d("doaUI", "SetUI: 14");
                    Typeface myFont = Typeface.createFromAsset(getAssets(), "fonts/NotoNaskhArabic-Regular.ttf");
                    txtDoaChild.setTypeface(myFont, Typeface.BOLD);

                    if (isDay) {
                        txtDoaChild.setTextColor(Color.parseColor("#262626"));
                        Log.d("doaUI", "SetUI: 15");
                    } else {
                        txtDoaChild.setTextColor(Color.parseColor("#ffffff"));//white
                        Log.d("doaUI", "SetUI: 16");
                    }
                    if (translate) {
                        // The translation is appended after a line break, below the Arabic text
                        // already set on the view.
                        txtDoaChild.setText(txtDoaChild.getText().toString() + "\n" + cursor.getString(cursor.getColumnIndex("L_Translate")));
                        Log.d("doaUI", "SetUI: 17");
                    }
                    // Position 0 becomes id 1234567 and position 1 becomes 1234568, so this view
                    // no longer answers to txtDoaDsc.
                    txtDoaChild.setId(cursor.getPosition() + 1234567);
                    Log.d("doaUI", "SetUI: 18");
                }
            }
        }
        cursor.close();

    }
}
