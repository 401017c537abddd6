/*
 * Shows a screen for one prayer: it highlights the row named by the "type" extra, shows today's
 * Persian and lunar dates and the day's prayer times for the saved location, and plays a bundled
 * sound once. The type also decides which volume preference is read, so volume_key must be set
 * before playAzan runs. A floating button pauses and resumes the sound. The mute control stops and
 * releases the player, and onDestroy releases it again.
 */
package com.jalvivio.taghvim.Activity;

import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.jalvivio.taghvim.App;
import com.jalvivio.taghvim.R;
import com.jalvivio.taghvim.Statics;
import com.jalvivio.taghvim.calender.CivilDate;
import com.jalvivio.taghvim.databinding.ActivityPreAzanBinding;
import com.jalvivio.taghvim.utils.Utils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.welroria.Clock;
import com.welroria.Coordinate;
import com.welroria.PrayTime;
import com.welroria.WelroRiaCalculator;

import java.util.Date;
import java.util.Map;

public class ActivityPreAzan extends ActivityParent {
    ActivityPreAzanBinding root;
    /**
     * Created with the activity. After mute or onDestroy releases it, further calls throw
     * IllegalStateException, which each handler catches.
     */
    MediaPlayer player = new MediaPlayer();
    /**
     * Name of this prayer's volume preference, filled in by the type switch in onCreate.
     */
    String volume_key = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        root = DataBindingUtil.setContentView(this, R.layout.activity_pre_azan);
        // Types 0 to 4 select the Sobh, Toloo, Zohr, Maghrib and Midnight rows. Each type
        // highlights its own row, but 0 and 1 share the dawn volume and 3 and 4 share the maghrib
        // volume. Any other type leaves every row plain.
        int azanType = (int) getIntent().getExtras().get("type");
        switch (azanType) {
            case 0:
                root.txtAzanSobh.setTextColor(Color.WHITE);
                root.imgAzanType.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.hoshdar_azan));
                root.llSobh.setBackgroundColor(Color.parseColor("#FF2D79C4"));
                volume_key = "volume_sobh";
                break;
            case 1:
                root.txtToloo.setTextColor(Color.WHITE);
                root.imgAzanType.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.hoshdar_azan));
                root.llToloo.setBackgroundColor(Color.parseColor("#FF2D79C4"));
                volume_key = "volume_sobh";
                break;
            case 2:
                root.txtAzanZohr.setTextColor(Color.WHITE);
                root.imgAzanType.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.hoshdar_azan));
                root.llZohr.setBackgroundColor(Color.parseColor("#FF2D79C4"));
                volume_key = "volume_zohr";
                break;
            case 3:
                root.txtAzanMaghrib.setTextColor(Color.WHITE);
                root.imgAzanType.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.hoshdar_azan));
                root.llMaghrib.setBackgroundColor(Color.parseColor("#FF2D79C4"));
                volume_key = "volume_maghrib";
                break;
            case 4:
                root.txtMidnight.setTextColor(Color.WHITE);
                root.imgAzanType.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.hoshdar_azan));
                root.llMidNight.setBackgroundColor(Color.parseColor("#FF2D79C4"));
                volume_key = "volume_maghrib";
                break;
        }
        // Falls back to Tehran when no city has been saved.
        String cityName = App.preferences.getString("city_name", "تهران");
        root.txtAzanCity.setText("به افق " + cityName);

        CivilDate date = new CivilDate();
        Utils utils = Utils.getInstance();
        char[] langNums = utils.preferredDigits(this);
        // The returned array is read by index. Elements 0 to 3 form the Persian date line, with
        // element 1 converted to the preferred digits, and element 4 fills the lunar date view.
        String[] date_ary = utils.infoForSpecificDay(date, langNums);
        root.txtAzanPersianDate.setText(date_ary[0] + " " + utils.formatNumber(date_ary[1], langNums) + " " + date_ary[2] + " " + date_ary[3]);
        root.txtAzanGhamariDate.setText(date_ary[4]);
        Coordinate coordinate = utils.getCoordinate(App.context);
        // Times are computed for the current moment at the stored coordinate with the stored
        // calculation method; the map gives one clock per PrayTime.
        Map<PrayTime, Clock> times = new WelroRiaCalculator(utils.getCalculationMethod(App.context)).calculate(new Date(System.currentTimeMillis()), coordinate);
        // Each time is written as hour:minute, with each part passed through PrepareNumberForClock
        // and then into the preferred digits.
        root.txtAzanMaghrib.setText(utils.formatNumber(utils.PrepareNumberForClock(times.get(PrayTime.Maghrib).getHour()), langNums) + ":" + utils.formatNumber
                (utils.PrepareNumberForClock(times.get(PrayTime.Maghrib).getMinute()), langNums));
        root.txtAzanZohr.setText(utils.formatNumber(utils.PrepareNumberForClock(times.get(PrayTime.Dhuhr).getHour()), langNums) + ":" + utils.formatNumber(utils.PrepareNumberForClock(times.get(PrayTime.Dhuhr).getMinute()), langNums));
        // The Sobh row is filled from PrayTime.Imsak, not from the dawn prayer time.
        root.txtAzanSobh.setText(utils.formatNumber(utils.PrepareNumberForClock(times.get(PrayTime.Imsak).getHour()), langNums) + ":" + utils.formatNumber(utils.PrepareNumberForClock(times.get(PrayTime.Imsak).getMinute()), langNums));
        root.txtToloo.setText(utils.formatNumber(utils.PrepareNumberForClock(times.get(PrayTime.Sunrise).getHour()), langNums) + ":" + utils.formatNumber(utils.PrepareNumberForClock(times.get(PrayTime.Sunrise).getMinute()), langNums));
        root.txtGhoroob.setText(utils.formatNumber(utils.PrepareNumberForClock(times.get(PrayTime.Sunset).getHour()), langNums) + ":" + utils.formatNumber(utils.PrepareNumberForClock(times.get(PrayTime.Sunset).getMinute()), langNums));
        root.txtMidnight.setText(utils.formatNumber(utils.PrepareNumberForClock(times.get(PrayTime.Midnight).getHour()), langNums) + ":" + utils.formatNumber(utils.PrepareNumberForClock(times.get(PrayTime.Midnight).getMinute()), langNums));

        prepareViews();

        root.txtAzanType.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/IRANSansMobile_Bold.ttf"));
        root.txtAzanPersianDate.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/IRANSansMobile_Bold.ttf"));
        FloatingActionButton fabAzan = findViewById(R.id.fabAzan);
        // Toggles pause and resume. Once muting has released the player, these calls throw
        // IllegalStateException, which is only logged, so the button then has no effect.
        fabAzan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (player.isPlaying()) {
                        player.pause();
                    } else {
                        player.start();
                    }
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }
        });

        // The alarm check runs on every creation of this screen, before the sound starts.
        Statics.checkPreAzanAndSetAlarm();
        playAzan();

        // Stops and releases the player in separate tries, so release still runs if stop throws.
        // Nothing on this screen prepares the player again afterwards, so the sound stays off.
        root.rvlMuteAzan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    player.stop();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
                try {
                    player.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


    }

    /**
     * Plays the bundled asset once at the volume saved under volume_key, which the player screen
     * writes, using 0.5 when nothing is saved. The descriptor is closed once setDataSource
     * returns. Any failure is only logged and leaves the screen silent.
     */
    public void playAzan() {
        try {
            if (player.isPlaying()) {
                player.stop();
                player.release();
            }
            AssetFileDescriptor ass = getAssets().openFd("rabbana.mp3");
            player.setDataSource(ass.getFileDescriptor(), ass.getStartOffset(), ass.getLength());
            ass.close();
            player.prepare();
            float volume = App.preferences.getFloat(volume_key, 0.5f);
            player.setVolume(volume, volume);
            player.setLooping(false);
            player.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Separate tries let release run even when stop throws because the player is in a state
        // that does not allow it.
        try {
            player.stop();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        try {
            player.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

}
