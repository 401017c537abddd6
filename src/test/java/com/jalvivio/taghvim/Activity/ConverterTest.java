/*
 * Robolectric tests that drive ActivityConverter's input spinners the way a user would and read
 * the converted dates from its text views. Each test gets a fresh activity from start(). pick and
 * assertPressSelects look up the year spinner's entries in the activity's preferred digits, and
 * they idle the main looper after every change so that posted selection callbacks update the
 * results before the assertions. The expected texts use Persian digits and month names, and the
 * button tests compute today's date at run time.
 */
package com.jalvivio.taghvim.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;

import com.jalvivio.taghvim.R;
import com.jalvivio.taghvim.calender.AbstractDate;
import com.jalvivio.taghvim.calender.CivilDate;
import com.jalvivio.taghvim.calender.DateConverter;
import com.jalvivio.taghvim.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class ConverterTest {
    /**
     * A new activity is built before every test, so spinner selections never carry over between
     * tests.
     */
    private ActivityConverter activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(ActivityConverter.class, new Intent()).setup().get();
    }

    private Spinner spinner(int id) {
        return activity.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Picks year, month and day (1-based) on the input spinners, as a user would. */
    private void pick(int year, int month, int day) {
        Spinner years = spinner(R.id.yearSpinner);
        // Year entries are strings in the activity's preferred digits, so the wanted year is
        // formatted the same way and matched by equality. If no entry matches, the year selection
        // stays where it was.
        String wanted = Utils.getInstance().formatNumber(year, Utils.getInstance().preferredDigits(activity));
        for (int i = 0; i < years.getCount(); i++) {
            if (years.getItemAtPosition(i).equals(wanted)) {
                years.setSelection(i);
            }
        }
        // Month and day positions are 0-based, which is why 1 is subtracted.
        spinner(R.id.monthSpinner).setSelection(month - 1);
        spinner(R.id.daySpinner).setSelection(day - 1);
        // Selection listeners run from the main looper. Without idling it, the result views would
        // still show their previous text.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void firstOfFarvardin1403IsTwentiethOfMarch2024AndTenthOfRamadan() {
        // Position 0 is the default input type. The expected outputs show it is the Persian
        // calendar.
        assertEquals(0, spinner(R.id.spnCalendarType).getSelectedItemPosition());
        pick(1403, 1, 1);
        assertEquals("۲۰ مارس ۲۰۲۴", text(R.id.txtDateResult));
        assertEquals("چهارشنبه،۱۰ رمضان ۱۴۴۵", text(R.id.txtConverterHijriDate));
        assertEquals("چهارشنبه، ۲۰ مارس ۲۰۲۴", text(R.id.txtConverterGeorgianDate));
    }

    @Test
    public void aDayThatDoesNotExistShowsTheErrorText() {
        // Mehr, the seventh Persian month, has 30 days, so day 31 is invalid.
        pick(1403, 7, 31);
        assertEquals("Date you entered was not valid!", text(R.id.txtConverterGeorgianDate));
    }

    @Test
    public void aDayThatDoesNotExistLeavesNoEarlierDateShown() {
        // A valid date is shown first, so the test checks that the invalid pick overwrites every
        // result field rather than leaving it unchanged.
        pick(1403, 7, 30);
        pick(1403, 7, 31);
        for (int id : new int[]{R.id.txtConverterPersianDate, R.id.txtConverterHijriDate, R.id.txtDateResult})
            assertEquals("Date you entered was not valid!", text(id));
    }

    @Test
    public void todayTomorrowAndYesterdaySetTheGregorianInput() {
        // Position 2 makes the input Gregorian. The assertions below compare the spinners against
        // CivilDate fields.
        spinner(R.id.spnCalendarType).setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        int[] buttons = {R.id.btnConverterYesterday, R.id.btnConverterToday, R.id.btnConverterTommorow};
        for (int i = 0; i < 3; i++) {
            activity.findViewById(buttons[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Calendar day = Calendar.getInstance();
            // i - 1 maps the button order (yesterday, today, tomorrow) to day offsets -1, 0 and
            // +1.
            day.add(Calendar.DAY_OF_MONTH, i - 1);
            CivilDate date = new CivilDate(day);
            assertEquals(Utils.getInstance().formatNumber(date.getYear(), Utils.getInstance().preferredDigits(activity)),
                    spinner(R.id.yearSpinner).getSelectedItem());
            assertEquals(date.getMonth() - 1, spinner(R.id.monthSpinner).getSelectedItemPosition());
            assertEquals(date.getDayOfMonth() - 1, spinner(R.id.daySpinner).getSelectedItemPosition());
            // With Gregorian input, the main result is the Persian date.
            assertEquals(Utils.getInstance().dateToString(DateConverter.civilToPersian(date),
                    Utils.getInstance().preferredDigits(activity)), text(R.id.txtDateResult));
        }
    }

    /** Presses the button and checks that the input spinners hold the date. */
    private void assertPressSelects(int button, AbstractDate date) {
        activity.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The year spinner's selected item is the formatted string itself, so it is compared as
        // text.
        assertEquals(Utils.getInstance().formatNumber(date.getYear(), Utils.getInstance().preferredDigits(activity)),
                spinner(R.id.yearSpinner).getSelectedItem());
        assertEquals(date.getMonth() - 1, spinner(R.id.monthSpinner).getSelectedItemPosition());
        assertEquals(date.getDayOfMonth() - 1, spinner(R.id.daySpinner).getSelectedItemPosition());
    }

    /**
     * Returns the civil date that lies this many days from the moment of the call.
     */
    private static CivilDate inDays(int days) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, days);
        return new CivilDate(day);
    }

    @Test
    public void tomorrowWithPersianInputSelectsTomorrowInPersian() {
        // With the default Persian input, the spinners take tomorrow's Persian date and the result
        // shows tomorrow's Gregorian date.
        assertPressSelects(R.id.btnConverterTommorow, DateConverter.civilToPersian(inDays(1)));
        assertEquals(Utils.getInstance().dateToString(inDays(1), Utils.getInstance().preferredDigits(activity)),
                text(R.id.txtDateResult));
    }

    @Test
    public void yesterdayWithPersianInputSelectsYesterdayInPersian() {
        assertPressSelects(R.id.btnConverterYesterday, DateConverter.civilToPersian(inDays(-1)));
    }
}
