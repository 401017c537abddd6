/*
 * Shows the stored alarms, a live clock and a panel for adding a new alarm. The floating button
 * opens a time picker whose callback stores the hour and minute in fields and reveals the panel.
 * The OK button checks the form, works out when the alarm first fires and calls WriteNewAlarm,
 * which creates a file named after the current time in milliseconds and stores the alarm's
 * settings in preferences under keys ending in that name. It then asks Statics to reschedule and
 * rebuilds the list with SetUI, which reads those keys back for each file in the alarm directory.
 * A Timer created in assignViews, scheduled in setViewFunctions and cancelled in onDestroy
 * refreshes the clock every second.
 */
package com.jalvivio.taghvim.Activity;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.jalvivio.taghvim.App;
import com.jalvivio.taghvim.R;
import com.jalvivio.taghvim.Statics;
import com.jalvivio.taghvim.constructor.Alarm;
import com.jalvivio.taghvim.databinding.ActivityAlarmBinding;
import com.jalvivio.taghvim.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

public class ActivityAlarm extends ActivityParent {

    /**
     * Binding for activity_alarm; most controls sit in its nested `layout` binding.
     */
    ActivityAlarmBinding root;

    /**
     * Written by the timer task on the Timer's thread on every tick and read by SetUI when it
     * formats each alarm's time.
     */
    private char[] digits;
    /**
     * Set only in the time picker's callback, which is also what shows the panel whose OK button
     * reads them.
     */
    private int newAlarmHour, newAlarmMinute;
    /**
     * Created in assignViews, scheduled in setViewFunctions, cancelled in onDestroy.
     */
    Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        root = DataBindingUtil.setContentView(this, R.layout.activity_alarm);

        // Order matters: assignViews creates the timer that setViewFunctions schedules on.
        assignViews();
        prepareViews();
        setViewFunctions();

        SetUI();

    }

    @Override
    protected void onDestroy() {
        // Stops the per-second task so it no longer posts text to this activity's views.
        timer.cancel();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back closes an open new-alarm panel first, and only a second press leaves the screen.
        if (root.layout.llNewAlarmDialog.getVisibility() == View.VISIBLE) {
            root.layout.llNewAlarmDialog.setVisibility(View.GONE);
        } else
            super.onBackPressed();
    }

    @Override
    protected void assignViews() {
        super.assignViews();
        timer = new Timer();
    }

    @Override
    protected void setViewFunctions() {
        super.setViewFunctions();

        // Refresh the current-time clock every second
        timer.schedule(new TimerTask() {
            @Override
            public void run() {

                // Runs on the Timer's thread, so the text is built here and only setText is posted
                // to the UI thread; the initial delay of 0 fills the clock at once.
                Calendar cal = Calendar.getInstance();
                int h = cal.get(Calendar.HOUR_OF_DAY);
                int m = cal.get(Calendar.MINUTE);

                Utils utils = Utils.getInstance();
                // Reloaded on every tick, so a change of preferred digits shows within a second.
                digits = Utils.getInstance().preferredDigits(ActivityAlarm.this);
                final StringBuilder builder = new StringBuilder()
                        .append(utils.formatNumber("" + utils.PrepareNumberForClock(h), digits)).append(" : ")
                        .append(utils.formatNumber("" + utils.PrepareNumberForClock(m), digits));
                ActivityAlarm.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        root.layout.txtAlarmTimeNow.setText(builder.toString());
                    }
                });
            }
        }, 0, 1000);

        root.layout.chbAlarmRepeat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked)
                    root.layout.llAlarmRepeatDays.setVisibility(View.VISIBLE);
                else {
                    // Turning repeat off clears all seven day boxes, so hidden days are not saved
                    // with a one-time alarm.
                    root.layout.chbDay0.setChecked(false);
                    root.layout.chbDay1.setChecked(false);
                    root.layout.chbDay2.setChecked(false);
                    root.layout.chbDay3.setChecked(false);
                    root.layout.chbDay4.setChecked(false);
                    root.layout.chbDay5.setChecked(false);
                    root.layout.chbDay6.setChecked(false);
                    root.layout.llAlarmRepeatDays.setVisibility(View.GONE);
                }
            }
        });

        root.layout.btnAlarmOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Starts true so a one-time alarm passes; with repeat on it becomes the OR of the
                // seven boxes, so at least one day must be ticked.
                boolean daysOfRepeatIsOk = true;
                if (root.layout.chbAlarmRepeat.isChecked()) {
                    daysOfRepeatIsOk = false;

                    daysOfRepeatIsOk |= root.layout.chbDay0.isChecked();
                    daysOfRepeatIsOk |= root.layout.chbDay1.isChecked();
                    daysOfRepeatIsOk |= root.layout.chbDay2.isChecked();
                    daysOfRepeatIsOk |= root.layout.chbDay3.isChecked();
                    daysOfRepeatIsOk |= root.layout.chbDay4.isChecked();
                    daysOfRepeatIsOk |= root.layout.chbDay5.isChecked();
                    daysOfRepeatIsOk |= root.layout.chbDay6.isChecked();

                }

                // The name must be at least 3 characters; this check comes before the days check,
                // so only one toast shows.
                if (root.layout.edtAlarmName.getText().toString().length() < 3)
                    Toast.makeText(ActivityAlarm.this, "برای هشدار نام مناسبی انتخاب کنید", Toast.LENGTH_SHORT).show();
                else if (!daysOfRepeatIsOk)
                    Toast.makeText(ActivityAlarm.this, "روزهای تکرار را مشخص کنید", Toast.LENGTH_SHORT).show();
                else {

                    // Also becomes the alarm's file name and key suffix through its millisecond
                    // value.
                    Calendar currentTime = Calendar.getInstance();

                    // Today at the picked time with seconds 0; for example, picking 07:00 at 22:30
                    // gives a time before now, so it moves to tomorrow 07:00.
                    Calendar c = Calendar.getInstance();
                    c.set(Calendar.HOUR_OF_DAY, newAlarmHour);
                    c.set(Calendar.MINUTE, newAlarmMinute);
                    c.set(Calendar.SECOND, 0);

                    // A time already passed today goes to tomorrow
                    if (currentTime.after(c)) {
                        c.add(Calendar.DAY_OF_MONTH, 1);
                    }

                    // atExact is the inverse of the repeat box; exactTime is stored for repeating
                    // alarms too.
                    if (WriteNewAlarm(currentTime.getTimeInMillis() + "", root.layout.edtAlarmName.getText().toString(), newAlarmHour, newAlarmMinute, !root.layout.chbAlarmRepeat.isChecked(), c.getTimeInMillis(), root.layout.chbDay0.isChecked(), root.layout.chbDay1.isChecked(), root.layout.chbDay2.isChecked(), root.layout.chbDay3.isChecked(), root.layout.chbDay4.isChecked(), root.layout.chbDay5.isChecked(), root.layout.chbDay6.isChecked())) {
                        // Only after a successful write is the form reset and hidden, the next
                        // alarm rescheduled and the list rebuilt.
                        root.layout.chbAlarmRepeat.setChecked(false);
                        root.layout.edtAlarmName.setText("");
                        root.layout.llAlarmRepeatDays.setVisibility(View.GONE);
                        root.layout.llNewAlarmDialog.setVisibility(View.GONE);
                        root.layout.chbDay0.setChecked(false);
                        root.layout.chbDay1.setChecked(false);
                        root.layout.chbDay2.setChecked(false);
                        root.layout.chbDay3.setChecked(false);
                        root.layout.chbDay4.setChecked(false);
                        root.layout.chbDay5.setChecked(false);
                        root.layout.chbDay6.setChecked(false);
                        Statics.setNextAlarm();
                        SetUI();
                    } else
                        Toast.makeText(ActivityAlarm.this, "Some thing is wrong", Toast.LENGTH_SHORT).show();
                }
            }
        });

        root.imgTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityAlarm.this.finish();
            }
        });

        root.layout.floatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setNewAlarm();
            }
        });

    }

    /**
     * The dialog opens at 00:00 in 24-hour mode; dismissing it without setting a time leaves the
     * fields and the panel unchanged.
     */
    private void setNewAlarm() {
        TimePickerDialog mTimePicker = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                newAlarmHour = selectedHour;
                newAlarmMinute = selectedMinute;
                root.layout.llNewAlarmDialog.setVisibility(View.VISIBLE);
            }
        }, 0, 0, true);
        mTimePicker.show();

    }

    /**
     * Creates a file holding the title; that file's presence is what makes SetUI list the alarm.
     * Settings go to preferences as key plus fileName, e.g. "hour" + fileName. Fixed defaults are
     * enabled true, speech false, gender "m", type 3 and volume 5. Returns false only when opening
     * or writing the file throws IOException; if the stream cannot be opened, no preferences are
     * written because apply is never reached.
     */
    private Boolean WriteNewAlarm(String fileName, String title, int hour, int minute, boolean atExact, long exactTime, boolean day0, boolean day1, boolean day2, boolean day3, boolean day4, boolean day5, boolean day6) {

        Boolean result = true;
        SharedPreferences.Editor editor = App.preferences.edit();
        ObjectOutputStream os = null;
        try {
            os = new ObjectOutputStream(new FileOutputStream(App.DIR_ALARM + fileName));
            os.writeUTF(title);

            editor.putString("title" + fileName, title);
            editor.putInt("hour" + fileName, hour);
            editor.putInt("minute" + fileName, minute);

            editor.putBoolean("atExact" + fileName, atExact);
            editor.putLong("exactTime" + fileName, exactTime);

            editor.putBoolean("day0" + fileName, day0);
            editor.putBoolean("day1" + fileName, day1);
            editor.putBoolean("day2" + fileName, day2);
            editor.putBoolean("day3" + fileName, day3);
            editor.putBoolean("day4" + fileName, day4);
            editor.putBoolean("day5" + fileName, day5);
            editor.putBoolean("day6" + fileName, day6);

            editor.putBoolean("enabled" + fileName, true);
            editor.putBoolean("speech" + fileName, false);
            editor.putString("gender" + fileName, "m");
            editor.putInt("type" + fileName, 3);
            editor.putInt("volume" + fileName, 5);

            editor.apply();
            editor.apply();

        } catch (IOException e) {
            e.printStackTrace();
            result = false;
        } finally {

            // Flush and close run on both paths; an error here is printed but does not change the
            // result.
            try {
                if (os != null) {
                    os.flush();
                    os.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }

        return result;

    }

    private void SetUI() {
        // Clears the old rows first, since the whole list is rebuilt on every call.
        root.layout.llAlarmRoot.removeAllViews();
        
        // Runs before the directory is listed, so the listing reflects whatever it removes.
        Statics.removeDeprecatedAlarms();

        File dAlarms = new File(App.DIR_ALARM);
        File[] mFiles = dAlarms.listFiles();
        int counter = 0;

        for (final File mFile : mFiles) {

            // Counts every file, including speech alarms that get no row, so the ids given to rows
            // may skip numbers.
            counter++;

            final String fileName = mFile.getName();

            // Each value is looked up with the file name as key suffix, falling back to the
            // defaults shown if a key is absent.
            String title = App.preferences.getString("title" + fileName, null);
            final int hour = App.preferences.getInt("hour" + fileName, 0);
            final int minute = App.preferences.getInt("minute" + fileName, 0);

            final boolean day0 = App.preferences.getBoolean("day0" + fileName, false);
            final boolean day1 = App.preferences.getBoolean("day1" + fileName, false);
            final boolean day2 = App.preferences.getBoolean("day2" + fileName, false);
            final boolean day3 = App.preferences.getBoolean("day3" + fileName, false);
            final boolean day4 = App.preferences.getBoolean("day4" + fileName, false);
            final boolean day5 = App.preferences.getBoolean("day5" + fileName, false);
            final boolean day6 = App.preferences.getBoolean("day6" + fileName, false);

            boolean enabled = App.preferences.getBoolean("enabled" + fileName, true);

            boolean speech = App.preferences.getBoolean("speech" + fileName, false);

            // Alarms flagged as speech are left out of this list.
            if (!speech) {

                View child = getLayoutInflater().inflate(R.layout.alarm_child, null);
                root.layout.llAlarmRoot.addView(child);

                // findViewById searches the whole activity, and earlier rows no longer carry these
                // ids, so it finds the row just added.
                TextView txtDelete = (TextView) findViewById(R.id.txtDeleteAlarm);
                Switch sw = (Switch) findViewById(R.id.swEnabled);
                TextView txtTitle = (TextView) findViewById(R.id.txtAlarmChildTitle);
                TextView txtTime = (TextView) findViewById(R.id.txtAlarmChildTime);
                TextView txtDays = (TextView) findViewById(R.id.txtAlarmChildDays);
                LinearLayout ll = (LinearLayout) findViewById(R.id.llChildBackG);

                // Re-id the child's views so the next inflated child's views can be found
                txtDelete.setId(counter + 1423456);
                sw.setId(counter + 1423456);
                txtTitle.setId(counter + 1423456);
                txtTime.setId(counter + 1423456);
                txtDays.setId(counter + 1423456);
                ll.setId(counter + 1423456);

                Utils.getInstance().prepareTextView(txtTitle);
                Utils.getInstance().prepareTextView(txtTime);
                Utils.getInstance().prepareTextView(txtDays);
                Utils.getInstance().prepareTextView(txtDelete);

                // Deleting removes only the alarm file, then rebuilds the list and reschedules.
                txtDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        new AlertDialog.Builder(ActivityAlarm.this).setMessage("این هشدار را حذف میکنید؟").setPositiveButton("بله", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                mFile.delete();
                                SetUI();
                                Statics.setNextAlarm();
                            }
                        }).setNegativeButton("خیر", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }).create().show();

                    }
                });

                // The state is set before the listener is attached, so showing the row does not
                // write preferences or reschedule.
                sw.setChecked(enabled);
                sw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Saves the new enabled flag under this alarm's key, then reschedules.
                        SharedPreferences.Editor editor = App.preferences.edit();
                        editor.putBoolean("enabled" + fileName, isChecked);
                        editor.apply();
                        editor.apply();
                        editor.apply();
                        editor.commit();
                        Statics.setNextAlarm();
                    }
                });

                txtTitle.setText(title);

                Utils utils = Utils.getInstance();
                StringBuilder b = new StringBuilder();
                // Formats the stored hour and minute with the digits from the last timer tick.
                b.append(utils.formatNumber(utils.PrepareNumberForClock(hour), digits)).append(":").append(utils.formatNumber(utils.PrepareNumberForClock(minute), digits));
                txtTime.setText(b.toString());

                // The builder is reused for the repeat days, which are listed from Saturday (day0)
                // through Friday (day6).
                b.delete(0, b.length());
                if (day0) b.append("شنبه ");
                if (day1) b.append(",یکشنبه ");
                if (day2) b.append(",دو شنبه ");
                if (day3) b.append(",سه شنبه ");
                if (day4) b.append(",چهارشنبه ");
                if (day5) b.append(",پنج شنبه ");
                if (day6) b.append(",جمعه ");

                txtDays.setText(b.toString());
            }

        }

        // Time until the next alarm, or 0 when Statics finds none, which shows 0 days, 0 hours and
        // 0 minutes.
        long distanse;
        StringBuilder b = new StringBuilder();
        Alarm nAlarm = Statics.findNextAlarm();
        if (nAlarm != null) {
            distanse = (nAlarm.getCalendar().getTimeInMillis() - System.currentTimeMillis());
        } else
            distanse = 0;
        // Splits the gap by whole days, then hours, then minutes. For example, 90,061,000 ms gives
        // 1 day, leaving 3,661,000, then 1 hour, leaving 61,000, then 1 minute; the leftover
        // seconds are dropped.
        int rDays = (int) (distanse / (24 * 60 * 60 * 1000));
        distanse = distanse - (rDays * (24 * 60 * 60 * 1000));
        int rHours = (int) (distanse / (60 * 60 * 1000));
        distanse = distanse - (rHours * (60 * 60 * 1000));
        int rMinutes = (int) (distanse / (60 * 1000));

        b.append("هشدار بعدی ").append(rDays + "").append(" روز و ").append(rHours + "").append(" ساعت و ").append(rMinutes + "").append("دقیقه");

        root.layout.txtAlarmUntilNext.setText(b.toString());

    }
}
