/*
 * Launches the main calendar screen with the package's launch intent and drives it: the first-run
 * city prompt and the filtering city list, picking a city by hand or from a simulated GPS fix, and
 * swiping the month pager. It also covers the four tabs and the icons and menus that start other
 * screens. click idles the main looper after each tap, so posted work has run before the asserts.
 * started reduces the next started intent to a short class name, or to its action when it has no
 * component.
 */
package com.jalvivio.taghvim.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.jalvivio.taghvim.App;
import com.jalvivio.taghvim.AppWidget;
import com.jalvivio.taghvim.R;
import com.jalvivio.taghvim.calender.CivilDate;
import com.jalvivio.taghvim.calender.DateConverter;
import com.jalvivio.taghvim.calender.PersianDate;
import com.jalvivio.taghvim.service.GPSService;
import com.jalvivio.taghvim.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ActivityMainTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The digits the app prefers, used to build the expected day and year text.
     */
    private final char[] digits = Utils.getInstance().preferredDigits(app);
    private ActivityMain activity;

    /** Launches the launcher activity as Android does, after App was made from the manifest. */
    private ActivityMain start() {
        // The launch starts with no location held in App.
        App.location = null;
        // The launcher intent, as Android would send it.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        activity = Robolectric.buildActivity(ActivityMain.class, launch).setup().get();
        return activity;
    }

    private AlertDialog prompt() {
        // The first dialog shown is taken as the city prompt, so tests call this before opening
        // any other dialog.
        return (AlertDialog) ShadowDialog.getShownDialogs().get(0);
    }

    private void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String started() {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Intents without a component, such as ACTION_VIEW for rate and help, are compared by
        // their action.
        return intent.getComponent() == null ? intent.getAction() : intent.getComponent().getShortClassName();
    }

    /**
     * A depth-first search for a TextView whose whole text equals the string; it returns the first
     * match, or null.
     */
    private TextView find(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView && text.equals(((TextView) child).getText().toString()))
                return (TextView) child;
            TextView found = child instanceof ViewGroup ? find((ViewGroup) child, text) : null;
            if (found != null)
                return found;
        }
        return null;
    }

    @Test
    public void firstStartAsksForCityAndTheListFilters() {
        start();
        // The positive button opens the city list.
        click(prompt().getButton(DialogInterface.BUTTON_POSITIVE));
        Dialog cities = ShadowDialog.getLatestDialog();
        EditText search = cities.findViewById(R.id.etSearch);
        LinearLayout list = cities.findViewById(R.id.ll_city);
        int all = app.getResources().getStringArray(R.array.cities_fa).length;
        // Each city adds two child views, so the full list holds twice the array's length.
        assertEquals(2 * all, list.getChildCount());
        search.setText("مشهد");
        // "مشهد" leaves one city, and so two children.
        assertEquals(2, list.getChildCount());
        // Clearing the search brings every city back.
        search.setText("");
        assertEquals(2 * all, list.getChildCount());
        search.setText("xyz");
        assertEquals(0, list.getChildCount());
        // Launching a second time adds no dialog, so the prompt is shown only at first start.
        int shown = ShadowDialog.getShownDialogs().size();
        start();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void pickingACityStoresItShowsItChangesPrayerTimesAndTheWidget() {
        start();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        // The widget is placed before the city changes, so its update can be checked.
        int widget = widgets.createWidget(AppWidget.class, R.layout.app_widget);
        // The noon time before the change; the new city must show a different one.
        String dhuhr = activity.root.txtDhuhr.getText().toString();
        click(prompt().getButton(DialogInterface.BUTTON_POSITIVE));
        Dialog cities = ShadowDialog.getLatestDialog();
        click(find((ViewGroup) cities.findViewById(R.id.ll_city), "مشهد"));
        int index = Arrays.asList(app.getResources().getStringArray(R.array.cities_fa)).indexOf("مشهد");
        assertEquals(index, App.preferences.getInt("city", 0));
        assertEquals("Mashhad", App.preferences.getString("city_en", null));
        assertEquals("مشهد", activity.root.txtCityName.getText().toString());
        assertNotEquals(dhuhr, activity.root.txtDhuhr.getText().toString());
        assertFalse(cities.isShowing());
        // Robolectric hands an explicit broadcast to every receiver of its action; Android only to
        // its component, which is what is done here
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // The last broadcast is taken as the widget update.
        Intent update = sent.get(sent.size() - 1);
        assertEquals(AppWidget.class.getName(), update.getComponent().getClassName());
        // The update is delivered by hand to the widget receiver alone.
        new AppWidget().onReceive(app, update);
        TextView widgetCity = widgets.getViewFor(widget).findViewById(R.id.txtWidgetCity);
        assertEquals("مشهد", widgetCity.getText().toString());
        TextView widgetTimes = widgets.getViewFor(widget).findViewById(R.id.txtWidgetTimes);
        // The widget's times text has six lines.
        assertEquals(6, widgetTimes.getText().toString().split("\n").length);
    }

    @Test
    public void automaticChoiceStoresTheCityNearTheDevicesFix() {
        // The permission is granted first, so choosing automatic starts the location service.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        start();
        // The negative button is the automatic choice.
        click(prompt().getButton(DialogInterface.BUTTON_NEGATIVE));
        Intent service = shadowOf(app).getNextStartedService();
        // Other services may have been started first, so they are skipped until GPSService.
        while (!GPSService.class.getName().equals(service.getComponent().getClassName()))
            service = shadowOf(app).getNextStartedService();
        GPSService gps = Robolectric.buildService(GPSService.class, service).create().startCommand(0, 1).get();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(29.62);
        fix.setLongitude(52.53);
        // The fix lies within a hundredth of a degree of Shiraz, which must be the city chosen.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        // Three seconds of main-looper time let the service handle the fix and stop itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(shadowOf(gps).isStoppedBySelf());
        assertEquals("شیراز", App.preferences.getString("city_name", null));
        assertEquals("شیراز", activity.root.txtCityName.getText().toString());
    }

    private void assertShowsFirstOf(int monthsFromToday) {
        PersianDate today = DateConverter.civilToPersian(new CivilDate());
        // Months are counted from year zero to add the offset; for example, year 10 month 12 plus
        // one gives 10*12+11+1 = 132, which is year 11 month 1.
        int months = today.getYear() * 12 + today.getMonth() - 1 + monthsFromToday;
        PersianDate first = new PersianDate(months / 12, months % 12 + 1, 1);
        assertEquals(Utils.getInstance().formatNumber(1, digits), activity.root.txtPersianDay.getText().toString());
        assertEquals(first.getMonthName() + " " + Utils.getInstance().formatNumber(first.getYear(), digits),
                activity.root.txtPersianMonth.getText().toString());
        // The reset button shows only while the header is away from today.
        assertEquals(View.VISIBLE, activity.root.resetButton.getVisibility());
        // Idling lets the pager create its current page before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        TextView title = page(activity.root.calendarPager.getCurrentItem()).findViewById(R.id.txtMonthTitle);
        assertEquals(activity.root.txtPersianMonth.getText().toString(), title.getText().toString());
    }

    private View page(int position) {
        // FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>".
        return activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.calendarPager + ":" + position).getView();
    }

    @Test
    public void swipingAMonthEachWayShowsItsFirstDayAndResetBringsTodayBack() {
        start();
        String today = activity.root.txtPersianMonth.getText().toString() + activity.root.txtPersianDay.getText();
        // Page 600 is today's month, and lower positions are later months: 599 is one month ahead
        // and 601 one behind.
        activity.root.calendarPager.setCurrentItem(599);
        assertShowsFirstOf(1);
        click(activity.root.resetButton);
        // Reset returns the pager to page 600 and the header to today.
        assertEquals(600, activity.root.calendarPager.getCurrentItem());
        assertEquals(today, activity.root.txtPersianMonth.getText().toString() + activity.root.txtPersianDay.getText());
        assertEquals(View.GONE, activity.root.resetButton.getVisibility());
        activity.root.calendarPager.setCurrentItem(601);
        assertShowsFirstOf(-1);
    }

    @Test
    public void tappingADayInTheGridShowsThatDay() {
        start();
        // Day 10 is picked, or 11 when today is the 10th, so the tap always changes the day shown.
        int other = DateConverter.civilToPersian(new CivilDate()).getDayOfMonth() == 10 ? 11 : 10;
        String day = Utils.getInstance().formatNumber(other, digits);
        // The first text equal to that number on today's month page is tapped.
        click(find((ViewGroup) page(600), day));
        assertEquals(day, activity.root.txtPersianDay.getText().toString());
    }

    @Test
    public void theFourTabsShowOnePanelEach() {
        start();
        View[] tabs = {activity.root.btnHadis, activity.root.btnSokhan, activity.root.btnDayActivities, activity.root.btnPray};
        View[] panels = {activity.root.hadisText, activity.root.sokhanText, activity.root.calendarInfo, activity.root.prayTab};
        // Each tab shows its own panel and hides the other three.
        for (int t = 0; t < tabs.length; t++) {
            click(tabs[t]);
            for (int p = 0; p < panels.length; p++)
                assertEquals(p == t ? View.VISIBLE : View.GONE, panels[p].getVisibility());
        }
    }

    @Test
    public void topIconsAndDrawerRowsStartTheirScreens() {
        start();
        View[] views = {activity.root.imgMainShare, activity.root.imgMainWeather, activity.root.imgMainCompass,
                activity.root.imgMainAlarm, activity.root.imgMainSetting, activity.root.imgMainRate, activity.root.imgMainHelp,
                activity.root.rvlMafatih, activity.root.rvlQuranPen, activity.root.rvlEstekhare,
                activity.root.rvlSalavat, activity.root.rvlSpeakingAlarm, activity.root.rvlWidget,
                activity.root.rvlSmartWatch};
        String[] screens = {".Activity.ActivityShare", ".Activity.ActivityWeather", ".Activity.ActivityCompass",
                ".Activity.ActivityAlarm", ".Activity.ActivitySettingManual", Intent.ACTION_VIEW, Intent.ACTION_VIEW,
                ".Activity.ActivitySingerChooser", ".Activity.ActivityQuranPen", ".Activity.ActivityEstekhare",
                ".Activity.ActivitySalavat", ".Activity.ActivityTalkingAlarm", ".Activity.ActivityWidgetSetting",
                ".Activity.ActivitySmartWatch"};
        // The drawer is opened first, so its rows can be clicked.
        click(activity.root.btnMenu);
        assertEquals(View.VISIBLE, activity.root.rlDrawer.getVisibility());
        // views and screens are paired by index.
        for (int i = 0; i < views.length; i++) {
            click(views[i]);
            assertEquals(screens[i], started());
        }
    }

    @Test
    public void tappingTheInfoTextHandsItToAShareChooser() {
        start();
        // The info text's tap goes out wrapped in a chooser intent.
        click(activity.root.calendarInfo);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(activity.root.calendarInfo.getText().toString(), share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void theLongPressMenuStartsItsFourScreens() {
        start();
        String[] screens = {".Activity.ActivityConverter", ".Activity.ActivityDailyDoa",
                ".Activity.ActivityBirthdayVacation", ".Activity.ActivityBirthdayVacation"};
        // The first two screens take no type; birthdays and vacations share one screen, told apart
        // by "b" or "v".
        String[] types = {null, null, "b", "v"};
        for (int i = 0; i < screens.length; i++) {
            // The menu is reopened for each item.
            activity.root.btnMenu.performLongClick();
            ListView items = ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
            shadowOf(items).performItemClick(i);
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i], intent.getComponent().getShortClassName());
            assertEquals(types[i], intent.getStringExtra("type"));
        }
    }
}
