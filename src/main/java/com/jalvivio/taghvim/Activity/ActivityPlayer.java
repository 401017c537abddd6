/*
 * Plays the azan sound chosen for one prayer and lets the user set its volume with a seek bar. The
 * intent extra "key" names the preference that holds the chosen sound file and also picks the
 * volume preference that goes with it. Playback starts as soon as the screen is built. Moving the
 * bar changes the live player volume. onDestroy stops and releases the player and writes the last
 * volume back under the same preference names the pre-azan screen reads.
 */
package com.jalvivio.taghvim.Activity;

import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvivio.taghvim.App;
import com.jalvivio.taghvim.R;

import java.io.File;

public class ActivityPlayer extends ActivityParent {
    private MediaPlayer player = new MediaPlayer();
    /**
     * Playback volume as a 0 to 1 factor applied to both channels; it mirrors the seek bar
     * progress divided by 100.
     */
    private float volume = 0.5f;
    private Button btnToggle;
    private Button btnSave;
    private SeekBar sbVolume;
    private String azan_key, volume_key, fileName;
    private TextView txtMozzenName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
        final Bundle extras = getIntent().getExtras();
        azan_key = extras.get("key").toString();

        // Each of the three azan keys maps to its own volume preference.
        switch (azan_key) {
            case "moazzen_sobh":
                volume_key = "volume_sobh";
                break;
            case "moazzen_maghrib":
                volume_key = "volume_maghrib";
                break;
            case "moazzen_zohr":
                volume_key = "volume_zohr";
                break;
        }
        // The stored volume (0.5 by default, as the azan screens read it) is where the bar starts.
        volume = App.preferences.getFloat(volume_key, 0.5f);

        fileName = extras.get("value").toString();
        txtMozzenName = findViewById(R.id.txtMozzenName);
        sbVolume = findViewById(R.id.sbVolume);
        // Example: a stored 0.5 puts the bar at 50. The listener is attached later, so this first
        // position does not call setVolume; playAzan applies the volume itself.
        sbVolume.setProgress(Math.round(volume * 100));
        btnToggle = findViewById(R.id.btnToggle);
        btnSave = findViewById(R.id.btnSave);
        btnToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePlayer();
            }
        });
        // The item name extra is appended to the label's layout text, with "0" when the extra is
        // absent.
        txtMozzenName.setText(txtMozzenName.getText().toString() + extras.getString("itemName", "0"));
        sbVolume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                 setVolume(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // The volume is written in onDestroy, which finishing leads to; this handler only confirms
        // and closes the screen.
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(ActivityPlayer.this, "دخیره شد", Toast.LENGTH_SHORT).show();
                ActivityPlayer.this.finish();
            }
        });
        playAzan();
        prepareViews();

        ImageView imgTitleBack = findViewById(R.id.imgTitleBack);
        imgTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityPlayer.this.finish();
            }
        });
    }

    /**
     * Pauses or resumes the same prepared player, so resuming continues from the paused position,
     * and switches the label to match. An IllegalStateException from a player in a state that does
     * not allow these calls is only logged.
     */
    private void togglePlayer() {
        try {

            if (player.isPlaying()) {
                player.pause();
                btnToggle.setText("پخش اذان");
            } else {
                player.start();
                btnToggle.setText("قطع اذان");
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * The sound is the file named under azan_key inside App.DIR_DOA, or "1.mp3" when nothing is
     * stored. If that file does not exist, the bundled asset plays instead. The asset descriptor
     * can be closed as soon as setDataSource returns. Volume is applied after prepare and looping
     * is off, so the azan plays once.
     */
    public void playAzan() {
        try {
            if (player.isPlaying()) {
                player.stop();
                player.release();
            }
            File file = new File(App.DIR_DOA +  App.preferences.getString(azan_key, "1.mp3"));
            if(file.exists()){
                player.setDataSource(file.getAbsolutePath());
            }else {
                AssetFileDescriptor ass = getAssets().openFd("moazzenzade.mp3");
                player.setDataSource(ass.getFileDescriptor(), ass.getStartOffset(), ass.getLength());
                ass.close();
            }

            player.prepare();
            player.setVolume(volume, volume);
            player.setLooping(false);
            player.start();
        } catch (Exception e) {
            e.printStackTrace();
            // As on the azan screen, the user is told that the azan could not be played.
            Toast.makeText(this, "خطا در پخش اذان", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Maps bar progress to a volume factor: progress 37 gives 0.37, and 100 gives 1.0.
     */
    private void setVolume(int perValue) {
        volume = perValue * 0.01f;
        player.setVolume(volume, volume);
    }

    @Override
    protected void onDestroy() {
        // stop and release each have their own try, so release still runs when stop throws.
        try{
            player.stop();
        }catch (IllegalStateException e){
            e.printStackTrace();
        }
        try {
            player.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The last bar value is saved under the prayer's volume key, to be used on later playback.
        SharedPreferences.Editor editor = App.preferences.edit();
        editor.putFloat(volume_key, volume);
        editor.apply();
        editor.commit();
        super.onDestroy();
    }

}
