/*
 * Shows the prayer-time screen when the azan sounds and plays the muezzin recording. The intent's
 * type picks dawn, noon or maghrib. That choice highlights the matching row and sets the
 * preference keys that playAzan later reads for the audio file and volume. onCreate fills in the
 * date and today's prayer times for the saved location, then starts playback. The floating button
 * pauses or resumes playback, the mute view stops and releases the player, and onDestroy tears
 * down the same shared MediaPlayer.
 */
package com.jalvivio.taghvim.Activity;

import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.jalvivio.taghvim.App;
import com.jalvivio.taghvim.R;
import com.jalvivio.taghvim.Statics;
import com.jalvivio.taghvim.calender.CivilDate;
import com.jalvivio.taghvim.calender.DateConverter;
import com.jalvivio.taghvim.databinding.ActivityAzanBinding;
import com.jalvivio.taghvim.utils.Utils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.welroria.Clock;
import com.welroria.Coordinate;
import com.welroria.PrayTime;
import com.welroria.WelroRiaCalculator;

import java.io.File;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

public class ActivityAzan extends ActivityParent {
    /**
     * One player serves playAzan, both click handlers and onDestroy, so a release in one place
     * affects all of them; each later call is wrapped to catch the resulting exceptions.
     */
    MediaPlayer player=new MediaPlayer();
    ActivityAzanBinding root;
    /**
     * Preference keys for the chosen prayer's muezzin file and volume; the switch in onCreate must
     * set them before playAzan runs.
     */
    String azan_key="";
    String volume_key="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        root = DataBindingUtil.setContentView(this, R.layout.activity_azan);
        Statics.WakeUp(getApplicationContext());


        // The launching intent must carry an integer "type" extra; if it is absent, unboxing the
        // null value throws. 0 is dawn, 1 is noon, 2 is maghrib.
        int type=(int)this.getIntent().getExtras().get("type");
        switch (type)
        {
            case 0:
                root.txtAzanSobh.setTextColor(Color.WHITE);
                root.imgAzanType.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.azan_sobhe_title));
                azan_key="moazzen_sobh";
                volume_key="volume_sobh";
                root.llSobh.setBackgroundColor(Color.parseColor("#FF2D79C4"));
                break;
            case 1:
                root.txtAzanType.setText("اذان ظهر");
                root.txtAzanZohr.setTextColor(Color.WHITE);
                root.imgAzanType.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.azan_zohre_title));
                azan_key="moazzen_zohr";
                volume_key="volume_zohr";
                root.llZohr.setBackgroundColor(Color.parseColor("#FF2D79C4"));
                break;
            case 2:
                root.txtAzanType.setText("اذان مغرب");
                root.txtAzanMaghrib.setTextColor(Color.WHITE);
                root.imgAzanType.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.azan_maghreb_title));
                azan_key="moazzen_maghrib";
                volume_key="volume_maghrib";
                root.llMaghrib.setBackgroundColor(Color.parseColor("#FF2D79C4"));
                break;
        }
        // Shows the saved city name, falling back to Tehran when none is stored.
        root.txtAzanCity.setText("به افق "+App.preferences.getString("city_name","تهران"));

        CivilDate civilDate = new CivilDate();
        Utils utils = Utils.getInstance();
        char[] digits = utils.preferredDigits(this);
        String[] info = utils.infoForSpecificDay(civilDate,digits);

        // Indices 0 to 3 form the Persian date line and index 4 is the lunar date. Index 5 (the
        // Gregorian date) is not shown here.
        root.txtAzanPersianDate.setText(info[0]+" "+utils.formatNumber(info[1],digits)+" "+info[2]+" "+info[3]);
        root.txtAzanGhamariDate.setText(info[4]);

        Coordinate coordinates= Utils.getInstance().getCoordinate(App.context);
        // Computes today's times from the stored coordinates and calculation method; the map is
        // keyed by PrayTime and read entry by entry below.
        Map<PrayTime, Clock> times = new WelroRiaCalculator(Utils.getInstance().getCalculationMethod(App.context)).calculate(new Date(System.currentTimeMillis()),coordinates);

        // Each clock string joins hour and minute with a colon, each part going through
        // PrepareNumberForClock and then formatNumber so it uses the user's preferred digits.
        root.txtAzanMaghrib.setText(utils.formatNumber(utils.PrepareNumberForClock(times.get(PrayTime.Maghrib).getHour()),digits)+":"+utils.formatNumber(utils.PrepareNumberForClock(times.get(PrayTime.Maghrib).getMinute()),digits));
        root.txtAzanZohr.setText(utils.formatNumber(utils.PrepareNumberForClock(times.get(PrayTime.Dhuhr).getHour()),digits)+":"+utils.formatNumber(utils.PrepareNumberForClock(times.get(PrayTime.Dhuhr).getMinute()),digits));
        // The dawn row shows the Imsak time rather than a separate Fajr entry.
        root.txtAzanSobh.setText(utils.formatNumber(utils.PrepareNumberForClock(times.get(PrayTime.Imsak).getHour()),digits)+":"+utils.formatNumber(utils.PrepareNumberForClock(times.get(PrayTime.Imsak).getMinute()),digits));
        root.txtToloo.setText(utils.formatNumber(utils.PrepareNumberForClock(times.get(PrayTime.Sunrise).getHour()),digits)+":"+utils.formatNumber(utils.PrepareNumberForClock(times.get(PrayTime.Sunrise).getMinute()),digits));
        root.txtGhoroob.setText(utils.formatNumber(utils.PrepareNumberForClock(times.get(PrayTime.Sunset).getHour()),digits)+":"+utils.formatNumber(utils.PrepareNumberForClock(times.get(PrayTime.Sunset).getMinute()),digits));
        root.txtMidnight.setText(utils.formatNumber(utils.PrepareNumberForClock(times.get(PrayTime.Midnight).getHour()),digits)+":"+utils.formatNumber(utils.PrepareNumberForClock(times.get(PrayTime.Midnight).getMinute()),digits));



        prepareViews();
        root.txtAzanType.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/IRANSansMobile_Bold.ttf"));
        root.txtAzanPersianDate.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/IRANSansMobile_Bold.ttf"));
        FloatingActionButton fabAzan=(FloatingActionButton)findViewById(R.id.fabAzan);
        // Toggles between pause and resume. After the mute button has released the player, these
        // calls throw IllegalStateException, which is caught so the tap does nothing.
        fabAzan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if(player.isPlaying())
                    {
                        player.pause();
                    }
                    else
                    {
                        player.start();
                    }
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }

            }
        });
        // Runs before playback starts, so the next alarm is handled even if playback then fails.
        Statics.checkAzanAndSetAlarm();
        playAzan();
        // Mute stops and releases the player for good; nothing here re-creates it, so the play
        // button cannot restart the audio afterwards.
        root.rvlMuteAzan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    player.stop();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
                // Kept in its own try so the release is still attempted when stop throws.
                try
                {
                    player.release();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Loads the file chosen by azan_key, applies the volume stored under volume_key and plays it
     * once. Any failure, including a missing asset or a rejected state, ends in the catch, which
     * shows a toast.
     */
    public void playAzan()
    {
        try {

            if(player.isPlaying())
            {
                player.stop();
                player.release();
            }

            // Use the downloaded muezzin file if present, otherwise the bundled default
            File file = new File(App.DIR_DOA+App.preferences.getString(azan_key,"1.mp3"));
            if(file.exists()) {
                player.setDataSource(file.getAbsolutePath());
            }
            else
            {
                // Once setDataSource returns, the player no longer needs the asset descriptor, so
                // it is closed straight away.
                AssetFileDescriptor afd=getAssets().openFd("moazzenzade.mp3");
                player.setDataSource(afd.getFileDescriptor(),afd.getStartOffset(),afd.getLength());
                afd.close();
            }


            // Prepares synchronously, so start below runs only after the source has loaded.
            player.prepare();
            // Stored volume, 0.5 by default, applied equally to the left and right channels.
            float volume = App.preferences.getFloat(volume_key,0.5f);
            player.setVolume(volume, volume);
            player.setLooping(false);
            player.start();
            Calendar cal= Calendar.getInstance();
            DateConverter.civilToPersian(new CivilDate(cal));
        } catch (Exception e) {
            e.printStackTrace();
            // The user is told that the azan could not be played.
            Toast.makeText(this, "خطا در پخش اذان", Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Stop and release sit in separate try blocks, so release still runs when stop fails because
     * the mute button already released the player.
     */
    @Override
    protected void onDestroy() {
        try {
            player.stop();
        }catch (IllegalStateException ise){
            ise.printStackTrace();
        }
        try{
            player.release();
        }catch (Exception ise){
            ise.printStackTrace();
        }
        super.onDestroy();
    }
}
