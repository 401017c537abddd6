/*
 * Robolectric tests of ActivityBirthdayVacation opened with type b. Birthdays added through the
 * form must be listed under this month or the next, refused when the title is short or the date
 * unset, and removed after confirmation; the holidays tab must list days off. The add helper
 * drives the form and its date dialogs, and texts reads one child's text from each row of a month
 * container. The today field places entries relative to the current Persian month. Saved birthdays
 * are checked as files under App.DIR_BIRTHDAY.
 */
package com.jalvivio.taghvim.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvivio.taghvim.App;
import com.jalvivio.taghvim.Dialogs;
import com.jalvivio.taghvim.calender.CivilDate;
import com.jalvivio.taghvim.calender.DateConverter;
import com.jalvivio.taghvim.calender.Holiday;
import com.jalvivio.taghvim.calender.PersianDate;
import com.jalvivio.taghvim.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BirthdayVacationTest {
    /**
     * getMonth is 1-based, which is why the tests subtract 1 to get the current month's dialog
     * index.
     */
    private final PersianDate today = DateConverter.civilToPersian(new CivilDate());

    private ActivityBirthdayVacation start(String type) {
        return Robolectric.buildActivity(ActivityBirthdayVacation.class,
                new Intent(App.context, ActivityBirthdayVacation.class).putExtra("type", type)).setup().get();
    }

    /** Fills the new birthday form; month is 0 for Farvardin, day -1 leaves the date unset. */
    private static void add(ActivityBirthdayVacation activity, String title, int month, int day) {
        activity.root.fabAddBirthday.performClick();
        activity.root.edtTitle.setText(title);
        if (day > 0) {
            activity.root.txtDate.performClick();
            // The first dialog takes a month index and the second a day index, so day 5 becomes
            // index 4.
            Dialogs.choose(month);
            Dialogs.choose(day - 1);
        }
        activity.root.btnSaveBirthday.performClick();
    }

    private static List<String> texts(LinearLayout container, int child) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < container.getChildCount(); i++) {
            // Each row is a ViewGroup; the tests read child 0 as the title and child 1 as the date
            // text.
            list.add(((TextView) ((ViewGroup) container.getChildAt(i)).getChildAt(child)).getText().toString());
        }
        return list;
    }

    @Test
    public void birthdaysAreListedUnderTheirMonth() {
        ActivityBirthdayVacation activity = start("b");
        add(activity, "تولد مریم", today.getMonth() - 1, 5);
        // getMonth() % 12 is next month's index, and it wraps month 12 to index 0, which is
        // Farvardin.
        add(activity, "تولد رضا", today.getMonth() % 12, 31);
        assertEquals(List.of("تولد مریم"), texts(activity.root.llThisMonthContainer, 0));
        assertEquals(List.of("5 " + today.getMonthName()), texts(activity.root.llThisMonthContainer, 1));
        assertEquals(List.of("تولد رضا"), texts(activity.root.llNextMonthContainer, 0));
    }

    @Test
    public void sameTitleOnDatesWithEqualMonthPlusDayKeepsBoth() {
        ActivityBirthdayVacation activity = start("b");
        int month = today.getMonth() - 1, next = today.getMonth() % 12;
        add(activity, "تولد مریم", month, 5);
        // The days are chosen so that month index plus day is equal. With month 3, index 2 day 5
        // and index 3 day 4 both sum to 7, and both entries with the same title must survive.
        add(activity, "تولد مریم", next, month + 5 - next);
        assertEquals(List.of("تولد مریم"), texts(activity.root.llThisMonthContainer, 0));
        assertEquals(List.of("تولد مریم"), texts(activity.root.llNextMonthContainer, 0));
    }

    @Test
    public void shortTitleOrNoDateIsRefused() {
        ActivityBirthdayVacation activity = start("b");
        // Two characters is too short for a title. The next add fills a valid title but sets no
        // date.
        add(activity, "ab", 0, 1);
        assertEquals("نام را مشخص کنید.", ShadowToast.getTextOfLatestToast());
        add(activity, "تولد سارا", 0, -1);
        assertEquals("تاریخ را مشخص کنید.", ShadowToast.getTextOfLatestToast());
        // Neither refused form wrote a file into the birthday directory.
        assertEquals(0, new File(App.DIR_BIRTHDAY).list().length);
    }

    @Test
    public void deleteAfterYesRemovesTheBirthday() {
        ActivityBirthdayVacation activity = start("b");
        add(activity, "تولد مریم", today.getMonth() - 1, 5);
        ((ViewGroup) activity.root.llThisMonthContainer.getChildAt(0)).getChildAt(2).performClick();
        Dialogs.answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, activity.root.llThisMonthContainer.getChildCount());
        assertEquals(0, new File(App.DIR_BIRTHDAY).list().length);
    }

    /** This month from today on leaves out days off that fall on a Friday; next month lists all. */
    @Test
    public void holidaysTabListsTheDaysOffOfThisMonthAndTheNext() {
        ActivityBirthdayVacation activity = start("b");
        activity.root.llVacationTitle.performClick();
        assertFalse(activity.root.fabAddBirthday.isShown());
        List<String> thisMonth = new ArrayList<>(), nextMonth = new ArrayList<>();
        Calendar day = Calendar.getInstance();
        // The loop walks day by day from today. months rises when the next day is the 1st of a
        // Persian month, so months 0 collects the rest of this month and months 1 the next, and
        // the loop ends on reaching the month after that.
        for (int months = 0; months < 2; ) {
            PersianDate date = DateConverter.civilToPersian(new CivilDate(day));
            Holiday holiday = Utils.getInstance().getHolidayByDate(date);
            if (holiday != null && holiday.isTatil() && (months == 1 || new CivilDate(day).getDayOfWeek() != Calendar.FRIDAY)) {
                (months == 0 ? thisMonth : nextMonth).add(holiday.getTitle());
            }
            day.add(Calendar.DAY_OF_MONTH, 1);
            if (DateConverter.civilToPersian(new CivilDate(day)).getDayOfMonth() == 1) {
                months++;
            }
        }
        assertEquals(thisMonth, texts(activity.root.llThisMonthContainer, 0));
        assertEquals(nextMonth, texts(activity.root.llNextMonthContainer, 0));
    }
}
