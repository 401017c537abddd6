/*
 * Robolectric tests of ActivityWeather against a stub of the weather API served by StubServerRule.
 * Cached answers live in App.preferences under the city's English name followed by WeatherDaily,
 * WeatherHourly and weatherTime, and the cache helper seeds them to select a path. With no cache
 * the screen fetches behind a progress dialog and stores the result; a 100 minute old cache is
 * shown with no request; a 200 minute old one is shown and then refreshed; a server error keeps
 * both the view and the cache. Other tests cover choosing a city, the details toggle, the hour
 * columns and the day-part labels.
 */
package com.jalvivio.taghvim.Activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jalvivio.taghvim.App;
import com.jalvivio.taghvim.AppWidget;
import com.jalvivio.taghvim.Dialogs;
import com.jalvivio.taghvim.R;
import com.jalvivio.taghvim.StubServerRule;
import com.jalvivio.taghvim.Wait;
import com.jalvivio.taghvim.constructor.Weather;
import com.jalvivio.taghvim.databinding.ActivityWeatherBinding;
import com.jalvivio.taghvim.utils.Utils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class ActivityWeatherTest {
    /**
     * Base URL that get appends paths to. The cache helper uses it to fetch the same daily and
     * hourly answers the activity stores.
     */
    private static final String API = "http://api.openweathermap.org/data/2.5/";

    @Rule
    public StubServerRule server = new StubServerRule();

    private static ActivityWeatherBinding start() {
        ActivityController<ActivityWeather> controller = Robolectric.buildActivity(ActivityWeather.class).setup();
        return controller.get().root;
    }

    /**
     * Before any dialog exists, getLatestDialog returns null, which counts here as not shown.
     */
    private static boolean progressShown() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing();
    }

    /** Caches Tehran's two answers, fetched from the stub server, as saved minutes ago. */
    private static void cache(String city, int minutes) throws Exception {
        // The time key is lowercase weatherTime while the data keys are capitalised, matching the
        // keys the tests read back. minutes * 60000L is computed in long, so 200 minutes is
        // 12,000,000 ms before now. The data is always Tehran's, whatever city name is given.
        App.preferences.edit().putString(city + "WeatherDaily", get("forecast/daily?q=Tehran,IR&units=metric"))
                .putString(city + "WeatherHourly", get("forecast?q=Tehran,IR&units=metric"))
                .putLong(city + "weatherTime", System.currentTimeMillis() - minutes * 60000L).commit();
    }

    private static String get(String path) throws Exception {
        // Reads the whole body as UTF-8 and closes the stream through try-with-resources.
        try (InputStream in = new URL(API + path).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void withoutCacheFetchesShowsAndStores() throws Exception {
        long before = System.currentTimeMillis();
        ActivityWeatherBinding root = start();
        // shown, though a quick answer may already have dismissed it
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        assertEquals("تهران", root.txtWeatherCityName.getText().toString());
        // The time key appears only once the fetched answers have been stored, so waiting on it
        // lets the following assertions see the finished request.
        Wait.until(() -> App.preferences.contains("TehranweatherTime"));
        assertFalse(progressShown());
        assertEquals("اطلاعات به روز شد", ShadowToast.getTextOfLatestToast());
        assertTrue(App.preferences.getString("TehranWeatherDaily", "").contains("\"name\":\"Tehran\""));
        assertTrue(App.preferences.getString("TehranWeatherHourly", "").contains("dt_txt"));
        assertTrue(App.preferences.getLong("TehranweatherTime", 0) >= before);
        // Today in Iran, by name.
        SimpleDateFormat day = new SimpleDateFormat("EEEE", new Locale("fa"));
        day.setTimeZone(TimeZone.getTimeZone("Asia/Tehran"));
        assertEquals(day.format(new Date()), root.txtWeatherDateDscDay0.getText().toString());
        for (View view : Arrays.asList(root.txtWeatherMainAvrage, root.txtWeatherMainDsc, root.txtWeatherDscDay5,
                root.txtWeatherDailyNumberMinDay5, root.txtTimeDsc1, root.txtTimeDsc4, root.txtWeatherHour4, root.txtWind))
            assertNotEquals("", ((TextView) view).getText().toString());
        assertNotNull(root.imgWeatherMainIcon.getDrawable());
        // A nonzero source resource id shows the hourly and daily icons were set from drawable
        // resources and not left empty.
        assertNotEquals(0, shadowOf(root.imgWeatherHour4.getDrawable()).getCreatedFromResId());
        assertNotEquals(0, shadowOf(root.imgWeatherDailyIconDay5.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void freshCacheIsShownWithoutRequest() throws Exception {
        // A 100 minute old cache is expected to count as fresh, while 200 minutes in the next
        // tests counts as old, so the cut-off lies between the two.
        cache("Tehran", 100);
        long saved = App.preferences.getLong("TehranweatherTime", 0);
        ActivityWeatherBinding root = start();
        assertFalse(progressShown());
        assertNotEquals("", root.txtWeatherMainAvrage.getText().toString());
        // Sleeping and then idling the main looper gives any late request time to report back. No
        // toast and an unchanged timestamp show that no request was made.
        Thread.sleep(200);
        shadowOf(getMainLooper()).idle();
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(saved, App.preferences.getLong("TehranweatherTime", 0));
    }

    @Test
    public void oldCacheIsShownThenRefreshed() throws Exception {
        cache("Tehran", 200);
        long saved = App.preferences.getLong("TehranweatherTime", 0);
        ActivityWeatherBinding root = start();
        assertNotEquals("", root.txtWeatherMainAvrage.getText().toString());
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        Wait.until(() -> App.preferences.getLong("TehranweatherTime", 0) > saved);
        assertFalse(progressShown());
    }

    @Test
    public void serverErrorKeepsWhatIsShown() throws Exception {
        // The API doesn't know this city: a 404 answer.
        App.preferences.edit().putString("city_en", "Atlantis").commit();
        // The cache holds Tehran's answers under Atlantis keys, so there is something to show
        // while the Atlantis request fails.
        cache("Atlantis", 200);
        ActivityWeatherBinding root = start();
        String shown = root.txtWeatherMainAvrage.getText().toString();
        Wait.until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("خطا در به روز کردن اطلاعات", ShadowToast.getTextOfLatestToast());
        assertFalse(progressShown());
        assertEquals(shown, root.txtWeatherMainAvrage.getText().toString());
        // The time was saved 200 minutes ago and must still be older than 190 minutes ago, so the
        // failed request did not refresh it. The 10 minute gap absorbs the test's own run time.
        assertTrue(App.preferences.getLong("AtlantisweatherTime", 0) < System.currentTimeMillis() - 190 * 60000L);
    }

    @Test
    public void choosingCityStoresItFetchesAndUpdatesWidget() throws Exception {
        cache("Tehran", 0);
        ActivityWeatherBinding root = start();
        root.txtWeatherCityName.performClick();
        // The dialog lists the Persian names sorted.
        String[] names = App.context.getResources().getStringArray(R.array.cities_fa);
        Arrays.sort(names);
        // Dialogs.choose takes an index, so Shiraz's position in the sorted Persian list is looked
        // up first.
        Dialogs.choose(Arrays.asList(names).indexOf("شیراز"));
        assertEquals("شیراز", root.txtWeatherCityName.getText().toString());
        assertEquals("Shiraz", App.preferences.getString("city_en", null));
        assertEquals(15, App.preferences.getInt("city", 0));
        assertEquals("29.5918", App.preferences.getString("city_lat", null));
        Wait.until(() -> App.preferences.contains("ShirazweatherTime"));
        assertTrue(App.preferences.getString("ShirazWeatherDaily", "").contains("\"name\":\"Shiraz\""));
        // A city change must also broadcast APPWIDGET_UPDATE to AppWidget, as the application's
        // first broadcast.
        Intent widget = shadowOf(App.getInstance()).getBroadcastIntents().get(0);
        assertEquals("android.appwidget.action.APPWIDGET_UPDATE", widget.getAction());
        assertEquals(AppWidget.class.getName(), widget.getComponent().getClassName());
    }

    @Test
    public void detailsToggleSwapsPanels() throws Exception {
        cache("Tehran", 0);
        ActivityWeatherBinding root = start();
        // The first click swaps the logo and details panels for the daily and tomorrow panels. The
        // second click swaps them back and resets the label.
        root.llWeatherMoreInfo.performClick();
        assertEquals(View.GONE, root.rvlWeatherLogo.getVisibility());
        assertEquals(View.GONE, root.llWeatherDetailes.getVisibility());
        assertEquals(View.VISIBLE, root.llDailyWeather.getVisibility());
        assertEquals(View.VISIBLE, root.llTommorowWeather.getVisibility());
        assertEquals("جزییات کمتر", root.txtMoreInfo.getText().toString());
        root.llWeatherMoreInfo.performClick();
        assertEquals(View.VISIBLE, root.rvlWeatherLogo.getVisibility());
        assertEquals(View.GONE, root.llDailyWeather.getVisibility());
        assertEquals(View.GONE, root.txtTommorowWeatherTitle.getVisibility());
        assertEquals("جزییات بیشتر", root.txtMoreInfo.getText().toString());
    }

    @Test
    public void eachHourColumnShowsTheTemperatureOfTheSlotItsLabelNames() throws Exception {
        cache("Tehran", 0);
        ActivityWeatherBinding root = start();
        // Weather is parsed from the same cached strings the activity showed, so the expected
        // values come from that parsed model.
        Weather.HourlyWeather hours = new Weather(App.preferences.getString("TehranWeatherDaily", null),
                App.preferences.getString("TehranWeatherHourly", null)).getHourlyWeather();
        Weather.Hour[] slots = {hours.getHour2(), hours.getHour4(), hours.getHour6(), hours.getHour8()};
        TextView[] columns = {root.txtWeatherHour1, root.txtWeatherHour2, root.txtWeatherHour3, root.txtWeatherHour4};
        // Column i+1 shows slot 2(i+1), so columns 1 to 4 hold hours 2, 4, 6 and 8. The cast
        // truncates the temperature, which is then written in the preferred digits, so 23.7 shows
        // as 23 followed by the word for degrees.
        for (int i = 0; i < 4; i++)
            assertEquals(Utils.getInstance().formatNumber((int) slots[i].getTemp() + "", Utils.getInstance().preferredDigits(App.context))
                    + " درجه", columns[i].getText().toString());
    }

    @Test
    public void dayPartLabels() throws Exception {
        cache("Tehran", 0);
        ActivityWeather activity = Robolectric.buildActivity(ActivityWeather.class).setup().get();
        // Each call passes two times, and the pairs pin down the mapping. 12:00 with 6:00 gives
        // tomorrow morning, and 24:00 with 18:00 gives tomorrow afternoon. 3:00 with 6:00 and 0:00
        // with 3:00 both give an empty label.
        assertEquals("امشب", activity.convertTimeToDayPart("3:00", "3:00"));
        assertEquals("صبح فردا", activity.convertTimeToDayPart("12:00", "6:00"));
        assertEquals("عصر فردا", activity.convertTimeToDayPart("24:00", "18:00"));
        assertEquals("", activity.convertTimeToDayPart("3:00", "6:00"));
        assertEquals("", activity.convertTimeToDayPart("0:00", "3:00"));
    }
}
