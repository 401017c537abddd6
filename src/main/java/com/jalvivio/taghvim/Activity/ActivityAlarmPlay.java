/*
 * Plays an alarm when launched with title, speech, volume, type and gender extras. It shows the
 * current time and the title, and asks Statics to schedule the next alarm at once and again 1.5
 * seconds later. A plain alarm loops the bundled Alarm.mp3, while a speech alarm plays one clip
 * once from a voice folder chosen by gender. The mute button and onDestroy both stop and release
 * the single player.
 */
package com.jalvivio.taghvim.Activity;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jalvivio.taghvim.R;
import com.jalvivio.taghvim.Statics;
import com.jalvivio.taghvim.calender.CivilDate;
import com.jalvivio.taghvim.calender.DateConverter;
import com.jalvivio.taghvim.utils.Utils;

import java.util.Calendar;

public class ActivityAlarmPlay extends ActivityParent {
    /**
     * Created with the activity; the play methods stop and release it first only if it is already
     * playing.
     */
    private MediaPlayer player = new MediaPlayer();
    /**
     * Set only for speech alarms, defaulting to 1, and picks which clip plays.
     */
    private int type;
    // The player's level on both channels.
    private float volume;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alarm_play);

        TextView txtTime = (TextView) findViewById(R.id.txtTime);
        Button btnMute = (Button) findViewById(R.id.btnMute);
        TextView txtTitle = (TextView) findViewById(R.id.txtAlarmTitle);

        Bundle extras = getIntent().getExtras();

        // The extras are read without a null check, so the launching intent must carry them.
        title = extras.getString("title", null);
        boolean speech = extras.getBoolean("speech", false);
        // The alarm's volume step (0 to 4 in the talking alarm's list, 5 for a reminder) gives
        // 0.1 plus 0.2 a step, as in the speaking clock, up to full volume.
        volume = Math.min(1f, 0.1f + 0.2f * extras.getInt("volume", 3));

        Utils utils = Utils.getInstance();

        char[] digits = utils.preferredDigits(ActivityAlarmPlay.this);

        utils.prepareTextView(txtTitle);
        utils.prepareTextView(txtTime);
        utils.prepareTextView((TextView) findViewById(R.id.textView79));

        utils.prepareTextView(btnMute);
        txtTitle.setText("یادداشت : " + title);

        // stop and release are wrapped separately so release still runs when stop throws, for
        // example on a player that never started.
        btnMute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    player.stop();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }

                try {
                    player.release();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }

            }
        });

        // Reschedules again 1500 ms later on this thread's Handler, in addition to the direct call
        // below.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Statics.setNextAlarm();
            }
        }, 1500);

        Calendar now = Calendar.getInstance();

        txtTime.setText(utils.formatNumber(utils.PrepareNumberForClock(now.get(Calendar.HOUR_OF_DAY)), digits) + ":" + utils.formatNumber(utils.PrepareNumberForClock(now.get(Calendar.MINUTE)), digits));

        Statics.setNextAlarm();

        if (speech) {
            type = extras.getInt("type", 1);
            // The gender extra is the string "m", "f" or "n"; male "m" picks the male-voice folder.
            playTalkingAlarm("m".equals(extras.getString("gender")));
        } else
            playAlarm();
    }

    private void playAlarm() {
        try {
            if (player.isPlaying()) {
                player.stop();
                player.release();
            }
            // The asset's offset and length select its slice inside the package file; the
            // descriptor is closed once the player has taken it.
            AssetFileDescriptor afd = getAssets().openFd("Alarm.mp3");
            player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            afd.close();

            player.prepare();
            // For example, step 3 gives 0.7 on both channels, and step 5 gives 1.1, which is
            // capped to 1.0.
            player.setVolume(volume, volume);
            // Loops until the mute button or onDestroy stops it.
            player.setLooping(true);
            player.start();

            Calendar cal = Calendar.getInstance();
            DateConverter.civilToPersian(new CivilDate(cal));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void playTalkingAlarm(boolean gender) {

        // true selects the male-voice folder and false the female one.
        String folder = gender ? "alarmman/" : "alarmwoman/";

        try {
            if (player.isPlaying()) {
                player.stop();
                player.release();
            }
            AssetFileDescriptor afd;
            // V1 is the default clip. Type 4 closes it and plays V2 instead.
            afd = getAssets().openFd(folder + "V1.mp3");
            if (type == 4) {
                afd.close();
                afd = getAssets().openFd(folder + "V2.mp3");
            }

            player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            afd.close();

            player.prepare();
            player.setVolume(volume, volume);
            // A speech clip plays once, unlike the looping plain alarm.
            player.setLooping(false);
            player.start();


            Calendar cal = Calendar.getInstance();
            DateConverter.civilToPersian(new CivilDate(cal));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Runs even after mute has already released the player; stop may then throw, which is
        // caught so release and super.onDestroy still run.
        try {
            player.stop();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

        try {
            player.release();
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        super.onDestroy();
    }
}
