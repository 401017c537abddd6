/*
 * Shows one of two lists on a single screen: birthdays the user saved for the current and next
 * Persian month, or official holidays from today to the end of next month. The tab comes first
 * from the "type" extra ("b" or "v") and later from the two title bars. Every switch sets
 * activityType and calls setUI, which empties both containers and refills them. A birthday is
 * added through a form whose date comes from two chained dialogs. WriteNewBirthday then stores it
 * as a file in App.DIR_BIRTHDAY plus three preference entries keyed by the file name, and setUI
 * reads them back by that name.
 */
package com.jalvivio.taghvim.Activity;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.jalvivio.taghvim.App;
import com.jalvivio.taghvim.R;
import com.jalvivio.taghvim.calender.CivilDate;
import com.jalvivio.taghvim.calender.DateConverter;
import com.jalvivio.taghvim.calender.Holiday;
import com.jalvivio.taghvim.calender.PersianDate;
import com.jalvivio.taghvim.databinding.ActivityBirthdayVacationBinding;
import com.jalvivio.taghvim.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.Calendar;

public class ActivityBirthdayVacation extends ActivityParent {
    /**
     * Data binding for the layout; screen views are reached through it, while list item views are
     * looked up by id.
     */
    ActivityBirthdayVacationBinding root;

    /**
     * Holds "b" for birthdays or "v" for holidays; setUI switches on it, and any other value only
     * clears the lists.
     */
    String activityType;
    /**
     * The date picked in the form: month is the 0-based index into the month list (0 for the first
     * Persian month) and day is 1-based; -1 in either means not chosen yet.
     */
    int day, month;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        root = DataBindingUtil.setContentView(this, R.layout.activity_birthday_vacation);

        assignViews();
        prepareViews();
        setViewFunctions();

        // The tab is read after the views are wired because setUI needs it; getExtras() returns
        // null for an intent without extras, so the extra must be supplied.
        activityType = getIntent().getExtras().getString("type");
        setUI();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open new-birthday form and leaves the screen only when the form is
        // hidden.
        if (root.llNewBirthday.getVisibility() == View.VISIBLE)
            root.llNewBirthday.setVisibility(View.GONE);
        else
            super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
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

        root.imgTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Tapping a tab title sets the type and rebuilds the screen; tapping the active tab just
        // reloads it.
        root.llBirthdayTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activityType = "b";
                setUI();
            }
        });
        root.llVacationTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activityType = "v";
                setUI();
            }
        });

        // Opening the form resets month and day to -1 so an earlier pick can't be saved with a new
        // title; the save handler checks for -1.
        root.fabAddBirthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                root.llNewBirthday.setVisibility(View.VISIBLE);
                month = -1;
                day = -1;
                root.txtDate.setText("تاریخ را وارد کنید.");
                root.edtTitle.setText("");
            }
        });

        root.txtDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every month is offered all 31 days; the chosen index plus one becomes the day.
                final CharSequence[] days = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23", "24", "25", "26", "27", "28", "29", "30", "31"};
                final CharSequence[] monthes = {"فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد", "شهریور", "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند"};

                // The month dialog comes first and opens the day dialog from its click handler, so
                // the date text changes only after both picks. Picking the fourth month (index 3)
                // and then the tenth item (index 9) stores month 3 and day 10, and shows 10 in the
                // preferred digits followed by that month's name.
                new AlertDialog.Builder(ActivityBirthdayVacation.this)
                        .setSingleChoiceItems(monthes, 1000, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int m) {
                                dialog.dismiss();
                                month = m;

                                new AlertDialog.Builder(ActivityBirthdayVacation.this)
                                        .setSingleChoiceItems(days, 1000, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int d) {
                                                dialog.dismiss();
                                                day = d+1;

                                                root.txtDate.setText(Utils.getInstance().formatNumber(day, Utils.getInstance().preferredDigits(App.context)) + " " + monthes[month]);
                                            }
                                        }).show();
                            }
                        }).show();
            }
        });

        // Cancel only hides the form; the typed title and the picked date stay until the add
        // button resets them.
        root.btnCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                root.llNewBirthday.setVisibility(View.GONE);
            }
        });

        root.btnSaveBirthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Titles shorter than three characters are refused, so an empty or one-letter name
                // is never saved.
                if (root.edtTitle.getText().toString().length() < 3) {
                    Toast.makeText(ActivityBirthdayVacation.this, "نام را مشخص کنید.", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (month == -1 || day == -1) {
                    Toast.makeText(ActivityBirthdayVacation.this, "تاریخ را مشخص کنید.", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Month 2, day 5 and title "abc" give the key "2-5-abc", so only entries with the
                // same title, month and day share a key. A failed write keeps the form open.
                if (!WriteNewBirthday(month + "-" + day + "-" + root.edtTitle.getText().toString(), root.edtTitle.getText().toString())) {
                    Toast.makeText(ActivityBirthdayVacation.this, "تولد ذخیره نشد.", Toast.LENGTH_SHORT).show();
                    return;
                }

                // After a successful save the birthday tab is shown again, which hides the form
                // and rebuilds the lists with the new file included.
                activityType = "b";
                setUI();
            }
        });
    }

    /**
     * Stores one birthday in two places under key: a file named key in App.DIR_BIRTHDAY holding
     * the title in modified UTF-8, and the preference entries "title"+key, "month"+key and
     * "day"+key that setUI reads. It returns false when opening or writing the file throws, and in
     * that case the preferences are not touched. Saving a key that already exists replaces both
     * the file contents and its entries.
     */
    private Boolean WriteNewBirthday(String key, String title) {
        boolean success;
        ObjectOutputStream oos = null;
        SharedPreferences.Editor editor = App.preferences.edit();

        try {
            oos = new ObjectOutputStream(new FileOutputStream(App.DIR_BIRTHDAY + key));
            oos.writeUTF(title);

            // These preferences are written only after the file write went through; apply()
            // commits them in the background.
            editor.putString("title" + key, title);
            editor.putInt("month" + key, month);
            editor.putInt("day" + key, day);

            editor.apply();

            success = true;
        } catch (IOException ie) {
            ie.printStackTrace();
            success = false;
        } finally {
            // Flush and close run whether or not the write failed; an error here is only logged
            // and doesn't change the returned result.
            try {
                if (oos != null) {
                    oos.flush();
                    oos.close();
                }
            } catch (IOException ie) {
                ie.printStackTrace();
            }
        }

        return success;
    }

    @Override
    protected void setUI() {
        super.setUI();

        // Both containers are emptied first, so each call rebuilds the lists instead of adding to
        // them.
        root.llThisMonthContainer.removeAllViews();
        root.llNextMonthContainer.removeAllViews();

        switch (activityType) {
            case "b":
                // setElevation exists only from Lollipop on; on older devices the active tab is
                // marked by text color and icon alone.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    root.llBirthdayTitle.setElevation(10);
                    root.llVacationTitle.setElevation(5);
                }

                root.llNewBirthday.setVisibility(View.GONE);
                root.txtVacation.setTextColor(Color.parseColor("#686868"));
                root.txtBirthday.setTextColor(Color.parseColor("#035789"));
                root.imgVacation.setImageDrawable(ContextCompat.getDrawable(App.context, R.drawable.calendar_gray));
                root.imgBirthday.setImageDrawable(ContextCompat.getDrawable(App.context, R.drawable.birthday_cake_blue));
                root.txtThisMonth.setText("تولد های این ماه");
                root.txtNextMonth.setText("تولد های ماه آینده");
                root.fabAddBirthday.setVisibility(View.VISIBLE);

                // Each file in the birthday directory is one entry, and its name is the key for
                // the preference lookups below.
                File[] files = new File(App.DIR_BIRTHDAY).listFiles();

                int index = 0;
                for (final File mFile : files) {
                    ++index;

                    View rootView;
                    TextView txtTitle, txtDate;
                    ImageView imgMenu;
                    PersianDate birthdayMonth;
                    String alarmName = mFile.getName();
                    // A missing entry falls back to a null title and to month 0 and day 0.
                    String alarmTitle = App.preferences.getString("title" + alarmName, null);
                    int alarmMonth = App.preferences.getInt("month" + alarmName, 0);
                    int alarmDay = App.preferences.getInt("day" + alarmName, 0);
                    String date = null;

                    rootView = getLayoutInflater().inflate(R.layout.birthday_list_item, null);

                    Calendar c = Calendar.getInstance();
                    CivilDate civilToday = new CivilDate(c);
                    PersianDate today = DateConverter.civilToPersian(civilToday);

                    // Stored months are 0-based, so one is added. Day 15 exists in every Persian
                    // month, and only the month of this date is used. A birthday saved with month
                    // 3 becomes Persian month 4.
                    birthdayMonth = new PersianDate(today.getYear(), alarmMonth + 1, 15);

                    // Birthdays in the current month go to the first list and those in the next
                    // month go to the second, with month 12 followed by month 1. Every other
                    // birthday is skipped, and its inflated view is never added.
                    if (birthdayMonth.getMonth() == today.getMonth()) {
                        root.llThisMonthContainer.addView(rootView);
                        date = alarmDay + " " + today.getMonthName();
                    } else if (birthdayMonth.getMonth() == today.getMonth() + 1) {
                        root.llNextMonthContainer.addView(rootView);
                        date = alarmDay + " " + birthdayMonth.getMonthName();
                    } else if (today.getMonth() == 12 && birthdayMonth.getMonth() == 1) {
                        root.llNextMonthContainer.addView(rootView);
                        date = alarmDay + " " + birthdayMonth.getMonthName();
                    } else
                        continue;

                    // findViewById searches the whole screen and returns the first match. Every
                    // earlier item had these ids changed below, so the match is the item just
                    // added.
                    txtTitle = findViewById(R.id.txtItemTitle);
                    txtDate = findViewById(R.id.txtItemDate);
                    imgMenu = findViewById(R.id.imgItemMenu);

                    // Ids move to index + 1423456 so the next item's lookups pass over this one;
                    // all three views of an item get the same new id.
                    txtTitle.setId(index + 1423456);
                    txtDate.setId(index + 1423456);
                    imgMenu.setId(index + 1423456);

                    Utils.getInstance().prepareTextView(txtTitle);
                    Utils.getInstance().prepareTextView(txtDate);

                    imgMenu.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            new AlertDialog.Builder(ActivityBirthdayVacation.this)
                                    .setMessage("این تولد را حذف میکنید؟")
                                    .setPositiveButton("بله", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            // Deleting the file drops the entry because the list
                                            // is built from the directory contents; setUI then
                                            // rebuilds the screen.
                                            mFile.delete();
                                            setUI();
                                        }
                                    })
                                    .setNegativeButton("خیر", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {

                                        }
                                    })
                                    .create().show();
                        }
                    });

                    // The date text uses the Persian month name from PersianDate rather than the
                    // form's month list.
                    txtTitle.setText(alarmTitle);
                    txtDate.setText(date);
                }
                break;

            // Holiday tab: the add button is hidden, and two day-by-day walks fill the two lists.
            case "v":
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    root.llBirthdayTitle.setElevation(5);
                    root.llVacationTitle.setElevation(10);
                }

                root.txtVacation.setTextColor(Color.parseColor("#035789"));
                root.txtBirthday.setTextColor(Color.parseColor("#686868"));
                root.imgVacation.setImageDrawable(ContextCompat.getDrawable(App.context, R.drawable.calendar_blue));
                root.imgBirthday.setImageDrawable(ContextCompat.getDrawable(App.context, R.drawable.birthday_cake_gray));
                root.txtThisMonth.setText("تعطیلی های این ماه");
                root.txtNextMonth.setText("تعطیلی های ماه آینده");
                root.fabAddBirthday.setVisibility(View.GONE);

                // Starts at today. Both loops below share this calendar, so the second one begins
                // where the first stopped.
                Calendar mCalendar = Calendar.getInstance();

                int index2 = 0;
                // Walks day by day from today until the Persian date reaches day 1 of the next
                // month. Starting on the 25th of a 30-day month, days 25 through 30 are checked
                // and the calendar stops on the next month's first day. Only holidays whose
                // isTatil() is true get an item.
                do {
                    PersianDate pDate = DateConverter.civilToPersian(new CivilDate(mCalendar));
                    Holiday h = Utils.getInstance().getHolidayByDate(pDate);

                    Log.d("dddddd", pDate.getMonth() + "/" + pDate.getDayOfMonth());

                    if (h != null && h.isTatil()) {
                        // Holidays that fall on a Friday are left out of this month's list.
                        // The calendar is advanced before continue because continue jumps straight
                        // to the loop condition; without the advance the loop would never end.
                        if (DateConverter.persianToCivil(h.getDate()).getDayOfWeek() == Calendar.FRIDAY) {
                            mCalendar.setTimeInMillis(mCalendar.getTimeInMillis() + DateUtils.DAY_IN_MILLIS);
                            continue;
                        }

                        // index2 counts the added items so each one gets its own new id, as in the
                        // birthday list.
                        ++index2;

                        View view = getLayoutInflater().inflate(R.layout.vacation_list_item, null);

                        root.llThisMonthContainer.addView(view);
                        TextView txtTitle = findViewById(R.id.txtItemTitle);
                        TextView txtDate = findViewById(R.id.txtItemDate);

                        txtTitle.setId(index2 + 1423456);
                        txtDate.setId(index2 + 1423456);

                        Utils.getInstance().prepareTextView(txtTitle);
                        Utils.getInstance().prepareTextView(txtDate);

                        txtTitle.setText(h.getTitle());
                        txtDate.setText(Utils.getInstance().formatNumber(h.getDate().getDayOfMonth(), Utils.getInstance().preferredDigits(App.context)) + " " + h.getDate().getMonthName());

                        Log.d("dddddd", "holiday is tatil");
                    } else if (h != null && !h.isTatil())
                        Log.d("dddddd", "holiday is not tatil");
                    else if (h == null)
                        Log.d("dddddd", "holiday is null");

                    // Adds one day in milliseconds; the loop condition then checks whether that
                    // day starts a new Persian month.
                    mCalendar.setTimeInMillis(mCalendar.getTimeInMillis() + DateUtils.DAY_IN_MILLIS);

                } while (DateConverter.civilToPersian(new CivilDate(mCalendar)).getDayOfMonth() != 1);

                // Resets the id counter and walks the whole next month, from its first day until
                // the following day 1. This loop has no weekday check, so holidays here are listed
                // whatever day they fall on.
                index2 = 0;
                do {
                    PersianDate pDate = DateConverter.civilToPersian(new CivilDate(mCalendar));
                    Holiday h = Utils.getInstance().getHolidayByDate(pDate);

                    Log.d("dddddd", pDate.getMonth() + "/" + pDate.getDayOfMonth());

                    if (h != null && h.isTatil()) {

                        ++index2;

                        View view = getLayoutInflater().inflate(R.layout.vacation_list_item, null);

                        root.llNextMonthContainer.addView(view);
                        TextView txtTitle = findViewById(R.id.txtItemTitle);
                        TextView txtDate = findViewById(R.id.txtItemDate);

                        txtTitle.setId(index2 + 1423456);
                        txtDate.setId(index2 + 1423456);

                        Utils.getInstance().prepareTextView(txtTitle);
                        Utils.getInstance().prepareTextView(txtDate);

                        txtTitle.setText(h.getTitle());
                        txtDate.setText(Utils.getInstance().formatNumber(h.getDate().getDayOfMonth(), Utils.getInstance().preferredDigits(App.context)) + " " + h.getDate().getMonthName());

                        Log.d("dddddd", "holiday is tatil");
                    } else if (h != null && !h.isTatil())
                        Log.d("dddddd", "holiday is not tatil");
                    else if (h == null)
                        Log.d("dddddd", "holiday is null");

                    mCalendar.setTimeInMillis(mCalendar.getTimeInMillis() + DateUtils.DAY_IN_MILLIS);

                } while (DateConverter.civilToPersian(new CivilDate(mCalendar)).getDayOfMonth() != 1);

                break;
        }
    }
}
