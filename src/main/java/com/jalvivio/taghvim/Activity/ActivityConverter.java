/*
 * Converts a date picked on the year, month and day spinners between the civil, Persian and
 * Islamic calendars and shows the results. detectSelectedCalendar reads the type spinner to decide
 * which calendar the spinners hold. Past position 5 of that spinner, the radio buttons decide
 * instead. fillYearMonthDaySpinners rebuilds the spinners around today's date in that calendar and
 * records the year at position 0 in startingYearOnYearSpinner. Each date-spinner selection runs
 * fillCalendarInfo, which uses that shared field to turn the three positions back into a date,
 * then converts it. The spinners must be rebuilt before positions are read or set, because the
 * position-to-year mapping changes with the calendar.
 */
package com.jalvivio.taghvim.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.jalvivio.taghvim.R;
import com.jalvivio.taghvim.calender.AbstractDate;
import com.jalvivio.taghvim.calender.CalendarType;
import com.jalvivio.taghvim.calender.CivilDate;
import com.jalvivio.taghvim.calender.DateConverter;
import com.jalvivio.taghvim.calender.IslamicDate;
import com.jalvivio.taghvim.calender.PersianDate;
import com.jalvivio.taghvim.utils.Range;
import com.jalvivio.taghvim.utils.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ActivityConverter extends Activity {

    /**
     * Shared Utils singleton used for the theme, preferred digits, number and date formatting, and
     * text preparation.
     */
    private final Utils utils = Utils.getInstance();
    /**
     * Size of the year list; half of it lies before the current year, which puts the current year
     * at position 100.
     */
    private final int yearDiffRange = 200;
    /**
     * Year shown at year-spinner position 0. Only fillYearMonthDaySpinners sets it.
     * fillCalendarInfo and the tomorrow and yesterday handlers read it, so it must be refreshed
     * for the current input calendar before any of them maps positions.
     */
    private int startingYearOnYearSpinner = 0;
    private TextView convertedDateTextView;
    private Spinner yearSpinner;
    private Spinner monthSpinner;
    private Spinner daySpinner;
    /**
     * Its selected position picks both the input calendar (see detectSelectedCalendar) and which
     * converted date txtDateResult shows.
     */
    private Spinner spnCalendarType;
    private RadioButton rbPersian;
    private RadioButton rbHijri;
    private RadioButton rbGeorgian;
    private TextView txtConverterGeorgianDate;
    private TextView txtConverterPersianDate;
    private TextView txtConverterHijriDate;
    private Button btnConverterGeorgian;
    private Button btnConverterHijri;
    private Button btnConverterPersian;
    private Button btnConverterTommorow;
    private Button btnConverterToday;
    private Button btnConverterYesterday;
    private ImageView imgConvertExit;
    /**
     * Shows the single target date chosen by the type spinner position, or the invalid-date
     * message.
     */
    private TextView txtDateResult;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        //  set current theme
        utils.setTheme(this);

        super.onCreate(savedInstanceState);
        // requestWindowFeature has to be called before setContentView; the platform rejects it
        // once content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_converter);

        yearSpinner = findViewById(R.id.yearSpinner);
        monthSpinner = findViewById(R.id.monthSpinner);
        daySpinner = findViewById(R.id.daySpinner);


        convertedDateTextView = findViewById(R.id.convertedDateTextView);

        rbPersian = findViewById(R.id.rbPersian);
        rbHijri = findViewById(R.id.rbHijri);
        rbGeorgian = findViewById(R.id.rbGeorgian);


        txtConverterGeorgianDate = findViewById(R.id.txtConverterGeorgianDate);
        txtConverterPersianDate = findViewById(R.id.txtConverterPersianDate);
        txtConverterHijriDate = findViewById(R.id.txtConverterHijriDate);
        btnConverterGeorgian = findViewById(R.id.btnConverterGeorgian);
        btnConverterHijri = findViewById(R.id.btnConverterHijri);
        btnConverterPersian = findViewById(R.id.btnConverterPersian);
        btnConverterTommorow = findViewById(R.id.btnConverterTommorow);
        btnConverterToday = findViewById(R.id.btnConverterToday);
        btnConverterYesterday = findViewById(R.id.btnConverterYesterday);
        imgConvertExit = findViewById(R.id.imgConvertExit);

        spnCalendarType = findViewById(R.id.spnCalendarType);

        txtDateResult = findViewById(R.id.txtDateResult);

        //  list of calender types
        List<String> list = new ArrayList<String>();
        list.add("میلادی");
        list.add("هجری خورشیدی");
        list.add("هجری قمری");
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(ActivityConverter.this, android.R.layout.select_dialog_item, list);

        // The spinners get their first contents here, before any listener is attached to them.
        fillYearMonthDaySpinners();

        // One listener instance serves all three date spinners, since a change in any of them
        // needs the same full recomputation.
        CalendarSpinnersListener spinnersListener = new CalendarSpinnersListener();
        yearSpinner.setOnItemSelectedListener(spinnersListener);
        monthSpinner.setOnItemSelectedListener(spinnersListener);
        daySpinner.setOnItemSelectedListener(spinnersListener);
        spnCalendarType.setOnItemSelectedListener(new CalendarTypeSpinnerListener());


        // Each radio listener rebuilds the spinners on both checking and unchecking. The radios
        // only change the input calendar once the type spinner position is 6 or more.
        rbGeorgian.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                fillYearMonthDaySpinners();

            }
        });
        rbPersian.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                fillYearMonthDaySpinners();

            }
        });
        rbHijri.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                fillYearMonthDaySpinners();

            }
        });

        // Each of these three buttons shows one converted-date view and hides the other two; GONE
        // also removes the hidden views from the layout.
        btnConverterGeorgian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txtConverterHijriDate.setVisibility(View.GONE);
                txtConverterPersianDate.setVisibility(View.GONE);
                txtConverterGeorgianDate.setVisibility(View.VISIBLE);

            }
        });

        btnConverterHijri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txtConverterHijriDate.setVisibility(View.VISIBLE);
                txtConverterPersianDate.setVisibility(View.GONE);
                txtConverterGeorgianDate.setVisibility(View.GONE);

            }
        });
        btnConverterPersian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txtConverterHijriDate.setVisibility(View.GONE);
                txtConverterPersianDate.setVisibility(View.VISIBLE);
                txtConverterGeorgianDate.setVisibility(View.GONE);

            }
        });
        btnConverterTommorow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //  set spinner dates to one day after today's date
                Calendar day = Calendar.getInstance();
                // Moves the current instant forward one day of 24 hours.
                day.setTimeInMillis(day.getTimeInMillis() + DateUtils.DAY_IN_MILLIS);
                CivilDate civilTommorowDate = new CivilDate(day);
                // Checking rbGeorgian and then rebuilding refreshes startingYearOnYearSpinner for
                // the current input calendar before the positions below are computed from it.
                rbGeorgian.setChecked(true);
                fillYearMonthDaySpinners();
                // The spinners hold the detected input calendar, so tomorrow is taken in it.
                AbstractDate tommorowDate = detectSelectedCalendar() == CalendarType.SHAMSI ? DateConverter.civilToPersian(civilTommorowDate)
                        : detectSelectedCalendar() == CalendarType.ISLAMIC ? DateConverter.civilToIslamic(civilTommorowDate) : civilTommorowDate;

                // A year sits at position year - startingYearOnYearSpinner (100 for the current
                // year). Month and day positions are 0-based, hence the - 1: for 5 March the month
                // position is 2 and the day position is 4.
                yearSpinner.setSelection(tommorowDate.getYear() - startingYearOnYearSpinner);
                monthSpinner.setSelection(tommorowDate.getMonth() - 1);
                daySpinner.setSelection(tommorowDate.getDayOfMonth() - 1);

            }
        });
        btnConverterToday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //  set spinner dates to today's date
                CivilDate civilTodayDate = new CivilDate();
                rbGeorgian.setChecked(true);
                fillYearMonthDaySpinners();

                // Position 100 holds the current year, since the rebuild just before starts the
                // list 100 years back.
                yearSpinner.setSelection(100);
                monthSpinner.setSelection(civilTodayDate.getMonth());
                daySpinner.setSelection(civilTodayDate.getDayOfMonth());
                // This second rebuild reselects today in the detected calendar, so the spinners
                // end at year position 100, month - 1 and day - 1.
                fillYearMonthDaySpinners();
            }
        });
        btnConverterYesterday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //  set spinner dates to one day before today's date
                Calendar day = Calendar.getInstance();
                // Subtracts one day of 24 hours from the current instant.
                day.setTimeInMillis(day.getTimeInMillis() - DateUtils.DAY_IN_MILLIS);
                CivilDate civilYesterdayDate = new CivilDate(day);
                rbGeorgian.setChecked(true);
                fillYearMonthDaySpinners();
                // Same conversion as for tomorrow: yesterday's civil date is turned into the
                // detected input calendar before its parts become spinner positions.
                AbstractDate yesterdayDate = detectSelectedCalendar() == CalendarType.SHAMSI ? DateConverter.civilToPersian(civilYesterdayDate)
                        : detectSelectedCalendar() == CalendarType.ISLAMIC ? DateConverter.civilToIslamic(civilYesterdayDate) : civilYesterdayDate;

                yearSpinner.setSelection(yesterdayDate.getYear() - startingYearOnYearSpinner);
                monthSpinner.setSelection(yesterdayDate.getMonth() - 1);
                daySpinner.setSelection(yesterdayDate.getDayOfMonth() - 1);

            }
        });

        imgConvertExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Labels, buttons and radio buttons all pass through Utils.prepareTextView, as the
        // converted-date views do again in fillCalendarInfo.
        Utils.getInstance().prepareTextView(txtConverterGeorgianDate);
        Utils.getInstance().prepareTextView(txtConverterHijriDate);
        Utils.getInstance().prepareTextView(txtConverterPersianDate);
        Utils.getInstance().prepareTextView(btnConverterGeorgian);
        Utils.getInstance().prepareTextView(btnConverterHijri);
        Utils.getInstance().prepareTextView(btnConverterPersian);
        Utils.getInstance().prepareTextView(btnConverterToday);
        Utils.getInstance().prepareTextView(btnConverterTommorow);
        Utils.getInstance().prepareTextView(btnConverterYesterday);
        Utils.getInstance().prepareTextView(rbGeorgian);
        Utils.getInstance().prepareTextView(rbHijri);
        Utils.getInstance().prepareTextView(rbPersian);
        Utils.getInstance().prepareTextView(findViewById(R.id.txtConverterDateTitle));
        Utils.getInstance().prepareTextView(findViewById(R.id.txtConverterDateTypeTitle));
        Utils.getInstance().prepareTextView(findViewById(R.id.txtConverterConvertTitle));

    }

    /**
     * Reads the three spinner positions as a date in the detected calendar and converts it to the
     * other two. It writes one weekday-prefixed line per calendar and, for some type positions,
     * one target date into txtDateResult. A RuntimeException from building, converting or
     * formatting puts the invalid-date message into all four views instead.
     */
    void fillCalendarInfo() {
        int year, month, day;

        // With startingYearOnYearSpinner 1303 and year position 100 this gives 1403; month and day
        // positions of 0 give 1.
        year = startingYearOnYearSpinner + yearSpinner.getSelectedItemPosition();
        month = monthSpinner.getSelectedItemPosition() + 1;
        day = daySpinner.getSelectedItemPosition() + 1;

        char[] digits = utils.preferredDigits(this);

        CalendarType calendarType = detectSelectedCalendar();
        StringBuilder sb = new StringBuilder();

        try {
            CivilDate civilDate;
            IslamicDate islamicDate;
            PersianDate persianDate;
            List<String> listDates = new ArrayList<>();
            // In each case listDates holds the civil, Persian and Islamic dates in that order,
            // whatever the input, so indexes 0, 1 and 2 below match the Georgian, Persian and
            // Hijri views.
            switch (calendarType) {
                case GEORGIAN:
                    civilDate = new CivilDate(year, month, day);
                    persianDate = DateConverter.civilToPersian(civilDate);
                    islamicDate = DateConverter.civilToIslamic(civilDate);
                    listDates.add(utils.dateToString(civilDate, digits));
                    listDates.add(utils.dateToString(persianDate, digits));
                    listDates.add(utils.dateToString(islamicDate, digits));
                    // Only positions 2 and 3 map to GEORGIAN, so these checks pick the target: 2
                    // shows the Persian date and 3 the Islamic one.
                    if(spnCalendarType.getSelectedItemPosition() == 2)
                        txtDateResult.setText(utils.dateToString(persianDate, digits));
                    if(spnCalendarType.getSelectedItemPosition() == 3)
                        txtDateResult.setText(utils.dateToString(islamicDate, digits));

                    break;
                case ISLAMIC:
                    islamicDate = new IslamicDate(year, month, day);
                    civilDate = DateConverter.islamicToCivil(islamicDate);
                    persianDate = DateConverter.islamicToPersian(islamicDate);

                    listDates.add(utils.dateToString(civilDate, digits));
                    listDates.add(utils.dateToString(persianDate, digits));
                    listDates.add(utils.dateToString(islamicDate, digits));

                    // Positions 4 and 5 map to ISLAMIC: 4 targets the Persian date and 5 the civil
                    // one.
                    if(spnCalendarType.getSelectedItemPosition() == 4)
                        txtDateResult.setText(utils.dateToString(persianDate, digits));
                    if(spnCalendarType.getSelectedItemPosition() == 5)
                        txtDateResult.setText(utils.dateToString(civilDate, digits));

                    break;
                case SHAMSI:
                    persianDate = new PersianDate(year, month, day);
                    civilDate = DateConverter.persianToCivil(persianDate);
                    islamicDate = DateConverter.persianToIslamic(persianDate);

                    listDates.add(utils.dateToString(civilDate, digits));
                    listDates.add(utils.dateToString(persianDate, digits));
                    listDates.add(utils.dateToString(islamicDate, digits));

                    // Positions 0 and 1 map to SHAMSI: 0 targets the civil date and 1 the Islamic
                    // one. From position 6 up no check in this method matches, and txtDateResult
                    // keeps its earlier text.
                    if(spnCalendarType.getSelectedItemPosition() == 0)
                        txtDateResult.setText(utils.dateToString(civilDate, digits));
                    if(spnCalendarType.getSelectedItemPosition() == 1)
                        txtDateResult.setText(utils.dateToString(islamicDate, digits));

                    break;
                default:
                    // civilDate stays null here, so the weekday lookup below throws
                    // NullPointerException and the catch shows the invalid-date message. A null
                    // calendar type never reaches this branch: switching on null throws
                    // NullPointerException at once, and it is caught the same way.
                    civilDate = null;
                    break;
            }

            utils.prepareTextView(txtConverterGeorgianDate);
            utils.prepareTextView(txtConverterPersianDate);
            utils.prepareTextView(txtConverterHijriDate);



            sb.append(utils.getDayOfWeekName(civilDate.getDayOfWeek()));
            sb.append('\u060c');
            sb.append(" ");
            sb.append(listDates.get(0));
            txtConverterGeorgianDate.setText(utils.textShaper(sb.toString()));

            // The builder is emptied and reused for the next line.
            sb.delete(0, sb.length());
            sb.append(utils.getDayOfWeekName(civilDate.getDayOfWeek()));
            sb.append('\u060c');
            sb.append(listDates.get(1));
            txtConverterPersianDate.setText(utils.textShaper(sb.toString()));

            sb.delete(0, sb.length());
            sb.append(utils.getDayOfWeekName(civilDate.getDayOfWeek()));
            sb.append('\u060c');
            sb.append(listDates.get(2));
            txtConverterHijriDate.setText(utils.textShaper(sb.toString()));

        } catch (RuntimeException e) {
            // Every date view gets the message, so none keeps the earlier conversion.
            txtConverterGeorgianDate.setText("Date you entered was not valid!");
            txtConverterPersianDate.setText("Date you entered was not valid!");
            txtConverterHijriDate.setText("Date you entered was not valid!");
            txtDateResult.setText("Date you entered was not valid!");
        }
    }

    /**
     * Rebuilds all three date spinners for the detected calendar around today's date in it. They
     * get a year list starting yearDiffRange / 2 years back, twelve month names each paired with
     * its number, and a day list that does not depend on the month. It also resets
     * startingYearOnYearSpinner, which every position-to-year mapping depends on.
     */
    void fillYearMonthDaySpinners() {
        char[] digits = utils.preferredDigits(this);

        AbstractDate date;
        switch (detectSelectedCalendar()) {
            case GEORGIAN:
                date = new CivilDate();
                break;
            case ISLAMIC:
                date = DateConverter.civilToIslamic(new CivilDate());
                break;
            case SHAMSI:
                date = DateConverter.civilToPersian(new CivilDate());
                break;
            default:
                date = null;
        }
        List<String> years = new ArrayList<String>();
        // For a current Persian year of 1403 this is 1303; fillCalendarInfo adds the year position
        // to it, and the tomorrow and yesterday handlers subtract it from a year.
        startingYearOnYearSpinner = date.getYear() - (yearDiffRange / 2);

        for (int i : new Range(startingYearOnYearSpinner, yearDiffRange)) {
            years.add(utils.formatNumber(i, digits));
        }
        ArrayAdapter<String> yearsAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, years);
        yearSpinner.setAdapter(yearsAdapter);
        // Position 100 is the current year, as the list starts 100 years back.
        yearSpinner.setSelection(100);

        List<String> months = new ArrayList<String>();
        String[] monthsList = date.getMonthsList();
        // monthsList is read from index 1, so its entry at index 0 is not used here.
        for (int i : new Range(1, 12)) {
            months.add(utils.textShaper(monthsList[i] + " / " + utils.formatNumber(i, digits)));
        }
        ArrayAdapter<String> monthAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, months);
        monthSpinner.setAdapter(monthAdapter);
        // Month and day selections are 0-based, so month 3 selects position 2.
        monthSpinner.setSelection(date.getMonth() - 1);

        List<String> days = new ArrayList<String>();
        for (int i : new Range(1, 31)) {
            days.add(utils.formatNumber(i, digits));
        }
        ArrayAdapter<String> daysAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, days);
        daySpinner.setAdapter(daysAdapter);
        daySpinner.setSelection(date.getDayOfMonth() - 1);
    }

    /**
     * Maps type spinner positions in pairs to the input calendar: 0-1 SHAMSI, 2-3 GEORGIAN, 4-5
     * ISLAMIC, so position 3 gives GEORGIAN. From 6 up the checked radio button decides, and null
     * is returned if none is checked. A position of -1, the value for no selection, counts as
     * below 2 and gives SHAMSI.
     */
    CalendarType detectSelectedCalendar() {

        if (spnCalendarType.getSelectedItemPosition() < 2) {    //  selected input calendar types
            return CalendarType.SHAMSI;
        } else if (spnCalendarType.getSelectedItemPosition() < 4) {
            return CalendarType.GEORGIAN;
        } else if (spnCalendarType.getSelectedItemPosition() < 6) {
            return CalendarType.ISLAMIC;
        } else {    //  selected output types
            if (rbGeorgian.isChecked())
                return CalendarType.GEORGIAN;
            else if (rbPersian.isChecked())
                return CalendarType.SHAMSI;
            else if (rbHijri.isChecked())
                return CalendarType.ISLAMIC;
            else return null;
        }
    }

    /**
     * Any date-spinner change recomputes every conversion through fillCalendarInfo; clearing the
     * selection does nothing.
     */
    private class CalendarSpinnersListener implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            fillCalendarInfo();
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    }

    /**
     * A new calendar type rebuilds the date spinners for the new input calendar, which moves them
     * back to today's date in that calendar.
     */
    private class CalendarTypeSpinnerListener implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            fillYearMonthDaySpinners();

        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    }
}
