/*
 * Lets the user create, list, enable or disable and delete spoken alarms, each stored as a file in
 * App.DIR_ALARM holding its title plus SharedPreferences entries whose keys end in that file's
 * name. The screen switches between a list mode, built by setUI, and a form mode, opened by
 * btnNewAlarm; the back key and btnAlarmList return to the list. Saving validates the form,
 * computes the first firing time and writes the alarm through WriteNewAlarm. It then asks Statics
 * for the next alarm and rebuilds the list. onCreate must set digits before it calls setUI,
 * because the list formats its times with it.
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
import com.jalvivio.taghvim.databinding.ActivityTalkingAlarmBinding;
import com.jalvivio.taghvim.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.Calendar;

public class ActivityTalkingAlarm extends ActivityParent {

    /**
     * Binding for the activity layout; all view access goes through it except the views of the
     * inflated list rows.
     */
    ActivityTalkingAlarmBinding root;
    /**
     * Last hour and minute confirmed in the time picker. They stay 0, so midnight, when the user
     * saves without picking a time.
     */
    int hourAlarm = 0;
    int minuteAlarm = 0;

    /**
     * Digit set from Utils.preferredDigits used to format the times in the list; it is null until
     * onCreate assigns it.
     */
    private char[] digits;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        root = DataBindingUtil.setContentView(this, R.layout.activity_talking_alarm);


        assignViews();
        prepareViews();
        setViewFunctions();

        // Must run before the setUI call below, which formats each listed time with digits.
        digits = Utils.getInstance().preferredDigits(this);

        setUI();
    }

    @Override
    public void onBackPressed() {
        // While the form is open, back returns to list mode instead of closing the activity; setUI
        // does not clear the form's fields.
        if (root.llMenuContainer.getVisibility() == View.VISIBLE) {
            setUI();
        } else
            super.onBackPressed();
    }

    @Override
    protected void assignViews() {
        super.assignViews();
    }

    @Override
    protected void prepareViews() {
        super.prepareViews();
    }

    @Override
    protected void setViewFunctions() {
        super.setViewFunctions();


        // Each of the seven day listeners keeps at least one day checked. When a box is cleared
        // and all seven are then off, the box just cleared is checked again and a toast is shown.
        // Example: with only Friday on, clearing Friday leaves all off, so Friday is re-checked.
        // That re-check fires this listener with isChecked true, which fails the first test, so it
        // does not recurse.
        root.chbFri.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked && !root.chbFri.isChecked() && !root.chbMon.isChecked() && !root.chbSat.isChecked() && !root.chbSun.isChecked() && !root.chbThr.isChecked() && !root.chbTue.isChecked() && !root.chbWed.isChecked()) {
                    root.chbFri.setChecked(true);
                    Toast.makeText(ActivityTalkingAlarm.this, "حداقل یک روز تکرار لازم است.", Toast.LENGTH_SHORT).show();
                }
            }
        });
        root.chbSat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked && !root.chbFri.isChecked() && !root.chbMon.isChecked() && !root.chbSat.isChecked() && !root.chbSun.isChecked() && !root.chbThr.isChecked() && !root.chbTue.isChecked() && !root.chbWed.isChecked()) {
                    root.chbSat.setChecked(true);
                    Toast.makeText(ActivityTalkingAlarm.this, "حداقل یک روز تکرار لازم است.", Toast.LENGTH_SHORT).show();
                }
            }
        });
        root.chbSun.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked && !root.chbFri.isChecked() && !root.chbMon.isChecked() && !root.chbSat.isChecked() && !root.chbSun.isChecked() && !root.chbThr.isChecked() && !root.chbTue.isChecked() && !root.chbWed.isChecked()) {
                    root.chbSun.setChecked(true);
                    Toast.makeText(ActivityTalkingAlarm.this, "حداقل یک روز تکرار لازم است.", Toast.LENGTH_SHORT).show();
                }
            }
        });
        root.chbMon.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked && !root.chbFri.isChecked() && !root.chbMon.isChecked() && !root.chbSat.isChecked() && !root.chbSun.isChecked() && !root.chbThr.isChecked() && !root.chbTue.isChecked() && !root.chbWed.isChecked()) {
                    root.chbMon.setChecked(true);
                    Toast.makeText(ActivityTalkingAlarm.this, "حداقل یک روز تکرار لازم است.", Toast.LENGTH_SHORT).show();
                }
            }
        });
        root.chbTue.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked && !root.chbFri.isChecked() && !root.chbMon.isChecked() && !root.chbSat.isChecked() && !root.chbSun.isChecked() && !root.chbThr.isChecked() && !root.chbTue.isChecked() && !root.chbWed.isChecked()) {
                    root.chbTue.setChecked(true);
                    Toast.makeText(ActivityTalkingAlarm.this, "حداقل یک روز تکرار لازم است.", Toast.LENGTH_SHORT).show();
                }
            }
        });
        root.chbThr.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked && !root.chbFri.isChecked() && !root.chbMon.isChecked() && !root.chbSat.isChecked() && !root.chbSun.isChecked() && !root.chbThr.isChecked() && !root.chbTue.isChecked() && !root.chbWed.isChecked()) {
                    root.chbThr.setChecked(true);
                    Toast.makeText(ActivityTalkingAlarm.this, "حداقل یک روز تکرار لازم است.", Toast.LENGTH_SHORT).show();
                }
            }
        });
        root.chbWed.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked && !root.chbFri.isChecked() && !root.chbMon.isChecked() && !root.chbSat.isChecked() && !root.chbSun.isChecked() && !root.chbThr.isChecked() && !root.chbTue.isChecked() && !root.chbWed.isChecked()) {
                    root.chbWed.setChecked(true);
                    Toast.makeText(ActivityTalkingAlarm.this, "حداقل یک روز تکرار لازم است.", Toast.LENGTH_SHORT).show();
                }
            }
        });


        // Opens a 24-hour picker preset to the current hour and minute; the fields only change
        // when the user confirms a time.
        root.txtTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                TimePickerDialog mTimePicker = new TimePickerDialog(ActivityTalkingAlarm.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {

                        // Formats with digits fetched again from App.context rather than with the
                        // digits field, and without PrepareNumberForClock.
                        root.txtTime.setText(Utils.getInstance().formatNumber(selectedHour, Utils.getInstance().preferredDigits(App.context)) + ":" + Utils.getInstance().formatNumber(selectedMinute, Utils.getInstance().preferredDigits(App.context)));

                        hourAlarm = selectedHour;
                        minuteAlarm = selectedMinute;
                    }
                }, Calendar.getInstance().get(Calendar.HOUR_OF_DAY), Calendar.getInstance().get(Calendar.MINUTE), true);
                mTimePicker.show();
            }
        });

        // switchOther and switchToDo act as a pair: turning one on turns the other off. Both can
        // still be off, which the save check rejects.
        root.switchOther.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked)
                    root.switchToDo.setChecked(false);
            }
        });
        root.switchToDo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked)
                    root.switchOther.setChecked(false);
            }
        });

        // The two speaker checkboxes follow the same rule: checking one unchecks the other.
        root.chbFemale.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    root.chbMale.setChecked(false);
                }
            }
        });
        root.chbMale.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    root.chbFemale.setChecked(false);
                }
            }
        });

        // Enters form mode by showing the form with its list and save buttons and hiding the new
        // button; setUI reverses each of these.
        root.btnNewAlarm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                root.btnAlarmList.setVisibility(View.VISIBLE);
                root.btnSaveAlarm.setVisibility(View.VISIBLE);
                root.btnNewAlarm.setVisibility(View.GONE);
                root.llMenuContainer.setVisibility(View.VISIBLE);

            }
        });
        root.btnAlarmList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setUI();
            }
        });
        root.btnSaveAlarm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order, and the first failure shows its toast and aborts the
                // save: a title shorter than three characters, then no alarm type chosen, then no
                // speaker chosen.
                if (root.edtTitle.getText().toString().length() < 3) {
                    Toast.makeText(ActivityTalkingAlarm.this, "نام هشدار را انتخاب کنید.", Toast.LENGTH_SHORT).show();
                    return;
                } else if (!root.switchToDo.isChecked() && !root.switchOther.isChecked()) {
                    Toast.makeText(ActivityTalkingAlarm.this, "نوع هشدار را انتخاب کنید.", Toast.LENGTH_SHORT).show();
                    return;
                } else if (!root.chbMale.isChecked() && !root.chbFemale.isChecked()) {
                    Toast.makeText(ActivityTalkingAlarm.this, "گوینده را مشخص کنید.", Toast.LENGTH_SHORT).show();
                    return;
                }

                // time is the moment of saving, and its millis become the alarm's key and file
                // name. cal is today's date at the picked hour and minute with seconds zeroed; its
                // milliseconds field keeps the current value.
                Calendar time = Calendar.getInstance();
                Calendar cal = Calendar.getInstance();
                cal.set(Calendar.HOUR_OF_DAY, hourAlarm);
                cal.set(Calendar.MINUTE, minuteAlarm);
                cal.set(Calendar.SECOND, 0);
                // A time already passed today is moved to tomorrow
                if (time.after(cal)) {
                    // One day at the same clock time: a 07:00 alarm saved at 09:00 lands on 07:00
                    // tomorrow, also across a daylight-saving change.
                    cal.add(Calendar.DAY_OF_MONTH, 1);
                }
                // atExact is true only when no day is checked at save time.
                boolean atExact = false;
                if (!root.chbSat.isChecked() && !root.chbSun.isChecked() && !root.chbMon.isChecked() && !root.chbTue.isChecked() && !root.chbWed.isChecked() && !root.chbThr.isChecked() && !root.chbFri.isChecked()) {
                    atExact = true;
                }
                // Validation guarantees one speaker is checked, so "n" is replaced by "f" or "m";
                // the male test runs last.
                String gender = "n";
                if (root.chbFemale.isChecked()) {
                    gender = "f";
                }
                if (root.chbMale.isChecked()) {
                    gender = "m";
                }
                root.switchToDo.isChecked();
                // type is 4 for switchOther and 3 otherwise. Validation guarantees one switch is
                // on, so 3 means switchToDo.
                int type = root.switchOther.isChecked() ? 4 : 3;

                // Day flags are passed Saturday first, so day0 is chbSat through day6 for chbFri;
                // setUI reads them back and labels them in the same order.
                WriteNewAlarm("" + time.getTimeInMillis(), root.edtTitle.getText().toString(), hourAlarm, minuteAlarm, atExact, cal.getTimeInMillis(), root.chbSat.isChecked(), root.chbSun.isChecked(), root.chbMon.isChecked(), root.chbTue.isChecked(), root.chbWed.isChecked(), root.chbThr.isChecked(), root.chbFri.isChecked(), gender, type, root.spnVolume.getSelectedItemPosition());
                // Scheduling is refreshed after the write so the new alarm is included, then the
                // list is rebuilt to show it.
                Statics.setNextAlarm();
                setUI();
            }
        });
        root.imgTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Writes one alarm under the key timeInMilis: a file in App.DIR_ALARM with that name holding
     * the title, and one preference per field with the key appended, with enabled and speech set
     * to true. Returns false when the file cannot be created or written. The preference puts come
     * after writeUTF, so a failure there leaves no preferences applied. The stream is flushed and
     * closed in finally whether writing succeeded or not.
     */
    private Boolean WriteNewAlarm(String timeInMilis, String title, int hour, int minute, boolean atExact, long exactTime, boolean day0, boolean day1, boolean day2, boolean day3, boolean day4, boolean day5, boolean day6, String gender, int type, int volume) {
        ObjectOutputStream objectOutputStream = null;

        SharedPreferences.Editor editor = App.preferences.edit();
        boolean returnValue = true;
        try {

            objectOutputStream = new ObjectOutputStream(new FileOutputStream(App.DIR_ALARM + timeInMilis));
            objectOutputStream.writeUTF(title);

            editor.putString("title" + timeInMilis, title);
            editor.putInt("hour" + timeInMilis, hour);
            editor.putInt("minute" + timeInMilis, minute);
            editor.putBoolean("atExact" + timeInMilis, atExact);
            editor.putLong("exactTime" + timeInMilis, exactTime);
            editor.putBoolean("day0" + timeInMilis, day0);
            editor.putBoolean("day1" + timeInMilis, day1);
            editor.putBoolean("day2" + timeInMilis, day2);
            editor.putBoolean("day3" + timeInMilis, day3);
            editor.putBoolean("day4" + timeInMilis, day4);
            editor.putBoolean("day5" + timeInMilis, day5);
            editor.putBoolean("day6" + timeInMilis, day6);
            editor.putBoolean("enabled" + timeInMilis, true);
            editor.putBoolean("speech" + timeInMilis, true);
            editor.putString("gender" + timeInMilis, gender);
            editor.putInt("type" + timeInMilis, type);
            editor.putInt("volume" + timeInMilis, volume);

            editor.apply();
            editor.apply();
        } catch (IOException e) {
            returnValue = false;
            e.printStackTrace();
        } finally {

            try {
                if (objectOutputStream != null) {
                    objectOutputStream.flush();
                    objectOutputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return returnValue;
    }

    @Override
    protected void setUI() {
        super.setUI();

        root.btnAlarmList.setVisibility(View.GONE);
        root.btnSaveAlarm.setVisibility(View.GONE);
        root.btnNewAlarm.setVisibility(View.VISIBLE);
        root.llMenuContainer.setVisibility(View.GONE);

        // id counts every file, listed or not, so the ids given to rows stay distinct within one
        // rebuild.
        int id = 0;
        root.llAlarmLIst.setVisibility(View.VISIBLE);
        // Rows from the previous build are removed first, so repeated calls do not duplicate
        // entries.
        root.llAlarmLIst.removeAllViews();

        File folder = new File(App.DIR_ALARM);

        // Runs before the directory is listed, so the listing reflects whatever this call leaves
        // in place.
        Statics.removeDeprecatedAlarms();
        for (final File file : folder.listFiles()) {

            id++;
            final String fileName = file.getName();
            String title = App.preferences.getString("title" + fileName, null);
            int hour = App.preferences.getInt("hour" + fileName, 0);
            int minute = App.preferences.getInt("minute" + fileName, 0);
            boolean day0 = App.preferences.getBoolean("day0" + fileName, false);
            boolean day1 = App.preferences.getBoolean("day1" + fileName, false);
            boolean day2 = App.preferences.getBoolean("day2" + fileName, false);
            boolean day3 = App.preferences.getBoolean("day3" + fileName, false);
            boolean day4 = App.preferences.getBoolean("day4" + fileName, false);
            boolean day5 = App.preferences.getBoolean("day5" + fileName, false);
            boolean day6 = App.preferences.getBoolean("day6" + fileName, false);
            // When a key is missing, enabled defaults to true and speech defaults to false, so
            // such a file gets no row.
            boolean enabled = App.preferences.getBoolean("enabled" + fileName, true);
            boolean speech = App.preferences.getBoolean("speech" + fileName, false);
            App.preferences.getString("gender" + fileName, "m");

            if (speech) {

                // The row must be added before the lookups below, because findViewById searches
                // the activity's view tree and would not find a detached row.
                View child = getLayoutInflater().inflate(R.layout.alarm_child, null);
                root.llAlarmLIst.addView(child);

                final TextView txtDelete = (TextView) findViewById(R.id.txtDeleteAlarm);
                final Switch swEnabled = (Switch) findViewById(R.id.swEnabled);
                TextView txtTitle = (TextView) findViewById(R.id.txtAlarmChildTitle);
                TextView txtTime = (TextView) findViewById(R.id.txtAlarmChildTime);
                TextView txtDays = (TextView) findViewById(R.id.txtAlarmChildDays);
                LinearLayout llBackground = (LinearLayout) findViewById(R.id.llChildBackG);
                // Re-id this child's views so the next child's lookups find its own views
                txtDelete.setId(1423456 + id);
                // All six views of a row get the same id. It only has to differ from the layout's
                // ids, so that later lookups skip this row.
                swEnabled.setId(1423456 + id);
                txtTitle.setId(1423456 + id);
                txtTime.setId(1423456 + id);
                txtDays.setId(1423456 + id);
                llBackground.setId(1423456 + id);

                Utils.getInstance().prepareTextView(txtTitle);
                Utils.getInstance().prepareTextView(txtTime);
                Utils.getInstance().prepareTextView(txtDays);


                // Deleting removes only the alarm's file, and its preferences stay. The row
                // disappears because setUI lists files, and scheduling is refreshed after the
                // rebuild.
                txtDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new AlertDialog.Builder(ActivityTalkingAlarm.this).setMessage("این هشدار را حذف میکنید؟").setPositiveButton("بله", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                file.delete();
                                setUI();
                                Statics.setNextAlarm();
                            }
                        }).setNegativeButton("خیر", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }).create().show();
                    }
                });

                // The state is set before the listener is attached, so filling in the row does not
                // write preferences or reschedule.
                swEnabled.setChecked(enabled);
                swEnabled.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Stores the new flag under this row's file name and refreshes the next
                        // scheduled alarm; commit writes synchronously, while apply writes in the
                        // background.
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
                // PrepareNumberForClock is applied to hour and minute before they are formatted
                // with the digits field.
                txtTime.setText(Utils.getInstance().formatNumber(Utils.getInstance().PrepareNumberForClock(hour), digits) + ":" + Utils.getInstance().formatNumber(Utils.getInstance().PrepareNumberForClock(minute), digits));
                StringBuilder daysText = new StringBuilder();
                // Day names are appended in the same Saturday-first order as day0 to day6, each
                // followed by a space; unchecked days are left out.
                if (day0) {
                    daysText.append("شنبه ");
                }
                if (day1) {
                    daysText.append("یکشنبه ");
                }
                if (day2) {
                    daysText.append("دو شنبه ");
                }
                if (day3) {
                    daysText.append("سه شنبه ");
                }
                if (day4) {
                    daysText.append("چهارشنبه ");
                }
                if (day5) {
                    daysText.append("پنجشنبه ");
                }
                if (day6) {
                    daysText.append("جمعه ");
                }

                txtDays.setText(daysText.toString());
            }
        }


        StringBuilder text = new StringBuilder();
        long remaining = 0;
        // remaining is the time until the next alarm in milliseconds, or 0 when
        // Statics.findNextAlarm returns null. It is split into whole days, hours and minutes.
        // Example: 90,061,000 ms gives 1 day (86,400,000 ms), leaving 3,661,000 ms, which gives 1
        // hour (3,600,000 ms), leaving 61,000 ms, which gives 1 minute. Leftover seconds are
        // dropped.
        final Alarm nextAlarm = Statics.findNextAlarm();
        if (nextAlarm != null) {
            remaining = nextAlarm.getCalendar().getTimeInMillis() - System.currentTimeMillis();
        }
        int remDays = (int) (remaining / 86400000);
        remaining = remaining - (86400000 * remDays);
        int remHrs = (int) (remaining / 3600000);
        remaining = remaining - (3600000 * remHrs);
        int remMnt = (int) (remaining / 60000);

        text.append("هشدار بعدی ").append("" + remDays).append(" روز و ").append("" + remHrs).append(" ساعت و ").append("" + remMnt).append("دقیقه");
    }

}
