/*
 * Lets the user set up a spoken time announcement and hear a sample of it. On creation the four
 * parent hooks run in order, and setUI fills the checkboxes, time labels, volume spinner and shake
 * switch from App.preferences. The listeners keep the two voice boxes and the three interval boxes
 * mutually exclusive, and the time pickers store their choices in the four int fields. When the
 * screen is destroyed, writeChanges turns that view state back into preference keys and calls
 * Statics.checkSpeakHourAndSetAlarm. The play button runs speak, which chains five MediaPlayer
 * instances over asset clips for the current time and keeps them in players until the next press
 * or onDestroy passes them to Utils.release.
 */
package com.jalvivio.taghvim.Activity;

import android.app.TimePickerDialog;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.jalvivio.taghvim.App;
import com.jalvivio.taghvim.R;
import com.jalvivio.taghvim.Statics;
import com.jalvivio.taghvim.databinding.ActivitySmartWatchBinding;
import com.jalvivio.taghvim.utils.Utils;

import java.util.Calendar;

public class ActivitySmartWatch extends ActivityParent {

    /**
     * Binding created in onCreate by setContentView; every other method reaches the views through
     * it, so none of them may run before that call.
     */
    ActivitySmartWatchBinding root;
    /**
     * Start and end of the announcement window in 24-hour form. setUI loads them, only the two
     * picker callbacks change them, and writeChanges writes them back; they stay 0 until setUI
     * runs.
     */
    int hourFrom,hourTo,minFrom,minTo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        root =DataBindingUtil.setContentView(this,R.layout.activity_smart_watch);
        assignViews();
        prepareViews();
        setViewFunctions();
        setUI();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Saving here means any way of leaving the screen, whether the back arrow or system back,
        // stores the settings and re-runs the alarm check.
        writeChanges();
        Utils.release(players);
    }

    @Override
    protected void assignViews() {
        super.assignViews();
    }

    @Override
    protected void prepareViews() {
        super.prepareViews();
        // Shows the current time at once. The posted runnable refreshes it a single time 30,000 ms
        // later and does not repost itself, so the label stays fixed after that.
        setTime();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setTime();
            }
        },30*1000);
    }

    @Override
    protected void setViewFunctions() {
        super.setViewFunctions();
        // Voice choice: checking one box unchecks the other, and unchecking leaves both clear,
        // which writeChanges stores as "n" and speak rejects with a toast. The setChecked(false)
        // call re-enters the other listener with false, which does nothing, so the two listeners
        // never loop.
        root.chbFemale.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked)
                    root.chbMale.setChecked(false);
            }
        });
        root.chbMale.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked)
                    root.chbFemale.setChecked(false);
            }
        });

        // The three interval boxes work the same way; if all three end up clear, writeChanges
        // stores 0 minutes.
        root.chbTenMinute.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    root.chbFullHour.setChecked(false);
                    root.chbHalfHour.setChecked(false);
                }
            }
        });
        root.chbHalfHour.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    root.chbFullHour.setChecked(false);
                    root.chbTenMinute.setChecked(false);
                }
            }
        });
        root.chbFullHour.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    root.chbTenMinute.setChecked(false);
                    root.chbHalfHour.setChecked(false);
                }
            }
        });

        root.txtFrom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 // The picker opens on the current clock time, not on hourFrom/minFrom, and uses
                 // 24-hour mode. Only a confirmed choice updates the label and the fields, and
                 // each part goes through formatNumber with the user's preferred digits.
                 TimePickerDialog mTimePicker = new TimePickerDialog(ActivitySmartWatch.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                        root.txtFrom.setText(Utils.getInstance().formatNumber(selectedHour,Utils.getInstance().preferredDigits(App.context))+":"+Utils.getInstance().formatNumber(selectedMinute,Utils.getInstance().preferredDigits(App.context)));
                        hourFrom=selectedHour;
                        minFrom=selectedMinute;
                    }
                }, Calendar.getInstance().get(Calendar.HOUR_OF_DAY),Calendar. getInstance().get(Calendar.MINUTE), true);//Yes 24 hour time
                mTimePicker.show();
            }
        });
        root.txtTill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same as the start picker, but it feeds txtTill, hourTo and minTo.
                TimePickerDialog mTimePicker = new TimePickerDialog(ActivitySmartWatch.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                        root.txtTill.setText(Utils.getInstance().formatNumber(selectedHour,Utils.getInstance().preferredDigits(App.context))+":"+Utils.getInstance().formatNumber(selectedMinute,Utils.getInstance().preferredDigits(App.context)));
                        hourTo=selectedHour;
                        minTo=selectedMinute;
                    }
                }, Calendar.getInstance().get(Calendar.HOUR_OF_DAY),Calendar. getInstance().get(Calendar.MINUTE), true);//Yes 24 hour time
                mTimePicker.show();
            }
        });

        root.fabPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                speak();
            }
        });
        root.imgTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }
    @Override
    protected void writeChanges() {
        super.writeChanges();
        // Every key is rewritten on each save, so the stored settings mirror the current view
        // state.
        SharedPreferences.Editor editor=App.preferences.edit();
        // Male is checked first; with neither box checked, "n" is stored.
        if(root.chbMale.isChecked()){
            editor.putString("speaker_type","m");
        }else if(root.chbFemale.isChecked()){
            editor.putString("speaker_type","f");
        }else{
            editor.putString("speaker_type","n");
        }
        // Maps the interval boxes to minutes: full hour 60, half hour 30, ten minutes 10, none 0.
        // setUI matches the same numbers when it reads them back.
        if(root.chbFullHour.isChecked()){
            editor.putInt("speaker_repeat_min",60);
        }else if(root.chbHalfHour.isChecked()){
            editor.putInt("speaker_repeat_min",30);
        }else if(root.chbTenMinute.isChecked()){
            editor.putInt("speaker_repeat_min",10);
        }else{
            editor.putInt("speaker_repeat_min",0);
        }
        editor.putInt("speaker_from_hour",hourFrom);
        editor.putInt("speaker_to_hour",hourTo);
        editor.putInt("speaker_from_min",minFrom);
        editor.putInt("speaker_to_min",minTo);

        // Day indexes start at Saturday: day0 is Saturday and day6 is Friday, the same order setUI
        // reads.
        editor.putBoolean("speaker_repeat_day0",root.chbSat.isChecked());
        editor.putBoolean("speaker_repeat_day1",root.chbSun.isChecked());
        editor.putBoolean("speaker_repeat_day2",root.chbMon.isChecked());
        editor.putBoolean("speaker_repeat_day3",root.chbTue.isChecked());
        editor.putBoolean("speaker_repeat_day4",root.chbWed.isChecked());
        editor.putBoolean("speaker_repeat_day5",root.chbThr.isChecked());
        editor.putBoolean("speaker_repeat_day6",root.chbFri.isChecked());

        editor.putBoolean("speaker_shake",root.switchShake.isChecked());

        // Stores the spinner position, not a loudness; speak turns positions 0 to 4 into gains
        // from 0.1 to 0.9.
        editor.putInt("speaker_volume",root.spnVolume.getSelectedItemPosition());

        editor.apply();
        editor.commit();
        // Runs on every save, after the editor has applied and committed all the keys above.
        Statics.checkSpeakHourAndSetAlarm();
    }

    @Override
    protected void setUI() {
        super.setUI();
        // A missing key defaults to "n", which leaves both voice boxes clear.
        if( App.preferences.getString("speaker_type","n").equals("m")){
            root.chbMale.setChecked(true);
            root.chbFemale.setChecked(false);
        }else if( App.preferences.getString("speaker_type","n").equals("f")){
            root.chbFemale.setChecked(true);
            root.chbMale.setChecked(false);

        }else{
            root.chbFemale.setChecked(false);
            root.chbMale.setChecked(false);
        }

        // A missing interval key defaults to 60 and checks the full-hour box; a stored 0 or any
        // other value leaves all three clear. Each setChecked(true) fires its exclusion listener,
        // which only unchecks the sibling boxes.
        if(App.preferences.getInt("speaker_repeat_min",60) ==60){
            root.chbFullHour.setChecked(true);
        }else if(App.preferences.getInt("speaker_repeat_min",60) ==30){
            root.chbHalfHour.setChecked(true);
        }else  if(App.preferences.getInt("speaker_repeat_min",60) ==10){
            root.chbTenMinute.setChecked(true);
        }
        hourFrom = App.preferences.getInt("speaker_from_hour",0);
         hourTo = App.preferences.getInt("speaker_to_hour",0);
         minFrom =App.preferences.getInt("speaker_from_min",0);
         minTo = App.preferences.getInt("speaker_to_min",0);
        // These labels show the raw stored numbers, so hour 7 and minute 5 appear as "7:5", while
        // the picker callbacks pass each part through formatNumber.
        root.txtTill.setText(hourTo+":"+minTo);
         root.txtFrom.setText(hourFrom+":"+minFrom);

        // Each line only sets a box to checked; a false value leaves the box in the state the
        // layout gave it.
        if(App.preferences.getBoolean("speaker_repeat_day0",false))
            root.chbSat.setChecked(true);
        if(App.preferences.getBoolean("speaker_repeat_day1",false))
            root.chbSun.setChecked(true);
        if(App.preferences.getBoolean("speaker_repeat_day2",false))
            root.chbMon.setChecked(true);
        if(App.preferences.getBoolean("speaker_repeat_day3",false))
            root.chbTue.setChecked(true);
        if(App.preferences.getBoolean("speaker_repeat_day4",false))
            root.chbWed.setChecked(true);
        if(App.preferences.getBoolean("speaker_repeat_day5",false))
            root.chbThr.setChecked(true);
        if(App.preferences.getBoolean("speaker_repeat_day6",false))
            root.chbFri.setChecked(true);
        // The spinner position defaults to 1, which speak plays at a gain of 0.3.
        root.spnVolume.setSelection(App.preferences.getInt("speaker_volume",1));
       root.switchShake.setChecked(App.preferences.getBoolean("speaker_shake",false));
    }

    private void setTime(){
        Calendar calendar= Calendar.getInstance();
        // Uses HOUR_OF_DAY, so the hour runs from 0 to 23, and both parts are converted to the
        // preferred digits.
        root.txtTime.setText(Utils.getInstance().formatNumber(calendar.get(Calendar.HOUR_OF_DAY),Utils.getInstance().preferredDigits(App.context))+":"+Utils.getInstance().formatNumber(calendar.get(Calendar.MINUTE),Utils.getInstance().preferredDigits(App.context)));
    }

    /**
     * Gain last chosen by speak, applied to both channels of every clip.
     */
    float volume;
    // The last press's players, released by the next press and when the screen is destroyed.
    MediaPlayer[] players = {};
    /**
     * Plays a spoken sample of the current time by queuing up to five asset clips from the chosen
     * voice's folder. Each player's completion listener starts the next one, so only the first is
     * started directly. Any failure, such as a missing asset, is printed and ends the setup early.
     */
    public void speak() {
        Utils.release(players);
        try {
            final MediaPlayer mp = new MediaPlayer();
            final MediaPlayer mphour = new MediaPlayer();
            final MediaPlayer mpminut = new MediaPlayer();
            final MediaPlayer mpate = new MediaPlayer();
            final MediaPlayer mpebashad = new MediaPlayer();
            // The array is assigned before any asset is opened, so after an early return or an
            // exception these players are still reachable for the next release.
            players = new MediaPlayer[]{mp, mphour, mpminut, mpate, mpebashad};
            String path="";
            // The folder prefix selects the voice. With no voice chosen, the method shows a toast
            // and returns before anything plays.
            if(root.chbFemale.isChecked())
                path="woman/";
            else  if(root.chbMale.isChecked())
                path="man/";
            else {
                Toast.makeText(this, "گوینده انتخاب نشده است", Toast.LENGTH_SHORT).show();
                return;
            }
            Calendar calendar=Calendar.getInstance();

            // Spinner positions 0 to 4 map to 0.1, 0.3, 0.5, 0.7 and 0.9; any other position falls
            // back to 0.5.
            switch (root.spnVolume.getSelectedItemPosition()) {
                case 0: {
                    volume = 0.1f;
                    break;
                }
                case 1: {
                    volume = 0.3f;

                    break;
                }
                case 2: {
                    volume = 0.5f;

                    break;
                }
                case 3: {
                    volume = 0.7f;

                    break;
                }
                case 4: {
                    volume = 0.9f;

                    break;
                }
                default:
                    volume = 0.5f;
            }
            // Every clip goes through the same steps: open the asset descriptor, pass its offset
            // and length to setDataSource, close the descriptor, then prepare synchronously so
            // that start can be called later from a listener.
            AssetFileDescriptor descriptor = getAssets().openFd(path+"saat.mp3");
            mp.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
            descriptor.close();
            mp.prepare();
            mp.setVolume(volume, volume);
            mp.setLooping(false);

            AssetFileDescriptor descriptorebashad = getAssets().openFd(path+"mibashad.mp3");
            mpebashad.setDataSource(descriptorebashad.getFileDescriptor(), descriptorebashad.getStartOffset(), descriptorebashad.getLength());
            descriptorebashad.close();
            mpebashad.prepare();
            mpebashad.setVolume(volume, volume);
            mpebashad.setLooping(false);

            String strate=null,strminut=null;
            // Minute 0 selects the "e" hour clip and no minute clip; any other minute selects the
            // "o" hour clip plus a minute clip. At 14:05 this gives "14 o.mp3" and "5.mp3"; at
            // 09:00 it gives only "9 e.mp3".
            if(calendar.get(Calendar.MINUTE)<1){
                 strate = calendar.get(Calendar.HOUR_OF_DAY)+" e.mp3";
            }else{
                 strate = calendar.get(Calendar.HOUR_OF_DAY)+" o.mp3";
                 strminut = calendar.get(Calendar.MINUTE)+".mp3";
            }
             AssetFileDescriptor descriptorhour = getAssets().openFd(path+strate);
            mphour.setDataSource(descriptorhour.getFileDescriptor(), descriptorhour.getStartOffset(), descriptorhour.getLength());
            descriptorhour.close();
            mphour.prepare();
            mphour.setVolume(volume, volume);
            mphour.setLooping(false);
             // On the hour mpminut is left unprepared; it is never started because mphour's
             // listener goes straight to mpate.
             if(strminut!=null){

                 AssetFileDescriptor descriptormin = getAssets().openFd(path + strminut);
                 mpminut.setDataSource(descriptormin.getFileDescriptor(), descriptormin.getStartOffset(), descriptormin.getLength());
                 descriptormin.close();
                 mpminut.prepare();
                 mpminut.setVolume(volume, volume);
                 mpminut.setLooping(false);
             }

            // The part-of-day clip depends on the hour and on whether minutes are spoken: on the
            // hour the cut points are 7 and 13, otherwise 7, 13 and 20. At 14:05 the hour is below
            // 20, so "daghighe bad az zohr.mp3" is used; at 09:00 the clip is "ghabl az zohr.mp3".
            String ataseNameSound = "bad az zohr.mp3";
             if(strminut ==null){
                    if(calendar.get(Calendar.HOUR_OF_DAY)<7)
                        ataseNameSound="bamdad.mp3";
                    else  if(calendar.get(Calendar.HOUR_OF_DAY)<13)
                        ataseNameSound="ghabl az zohr.mp3";
                    else  if(calendar.get(Calendar.HOUR_OF_DAY)<24)

                        ataseNameSound="bad az zohr.mp3";
                }else{
                    if(calendar.get(Calendar.HOUR_OF_DAY)<7)
                        ataseNameSound="daghighe bamdad.mp3";
                    else  if(calendar.get(Calendar.HOUR_OF_DAY)<13)
                        ataseNameSound="daghighe gabl  az zohr.mp3";
                        else  if(calendar.get(Calendar.HOUR_OF_DAY)<20)
                        ataseNameSound="daghighe bad az zohr.mp3";
                    else
                        ataseNameSound="daghighe.mp3";
                }
                AssetFileDescriptor descriptorate = getAssets().openFd(path+ataseNameSound);
                mpate.setDataSource(descriptorate.getFileDescriptor(), descriptorate.getStartOffset(), descriptorate.getLength());
                descriptorate.close();
                mpate.prepare();
                mpate.setVolume(volume, volume);
                mpate.setLooping(false);


            // Playback order is the opening clip, then the hour, then the minute when there is
            // one, then the part of day, then the closing clip. mpebashad has no listener, so the
            // chain ends there.
            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mphour.start();
                }
            });
            // A final copy is needed because the listener captures it; null means the time is
            // exactly on the hour.
            final String finalStrminut = strminut;
            mphour.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if(finalStrminut !=null){
                        mpminut.start();
                    }else{
                        mpate.start();
                    }
                }
            });
            mpminut.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mpate.start();
                }
            });

            mpate.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mpebashad.start();
                }
            });

            // This is the only direct start; every later clip starts from a completion event.
            mp.start();

        } catch (Exception e) { e.printStackTrace(); }
    }


}
