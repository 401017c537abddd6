/*
 * Shows a weather screen for the chosen city: a current reading, a six-day list, four later time
 * slots and day-level details, all filled from one Weather object. On each resume, and after a
 * city is picked from a single-choice dialog, the stored English city name goes to CheckWeather.
 * CheckWeather draws the per-city JSON cached in App.preferences and starts a fetch when that
 * cache is missing or stale. A fetch is two chained Volley requests, daily then hourly, and the
 * two bodies and a timestamp are written back only when both arrive and parse. Picking a city also
 * stores the choice in the same preferences and sends an update broadcast to the home-screen
 * widget.
 */
package com.jalvivio.taghvim.Activity;

import android.app.ProgressDialog;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.jalvivio.taghvim.App;
import com.jalvivio.taghvim.AppWidget;
import com.jalvivio.taghvim.R;
import com.jalvivio.taghvim.constructor.Weather;
import com.jalvivio.taghvim.databinding.ActivityWeatherBinding;
import com.jalvivio.taghvim.utils.CityHelper;
import com.jalvivio.taghvim.utils.Utils;

import java.util.Calendar;

public class ActivityWeather extends AppCompatActivity {
    /**
     * Built once from four parallel string arrays and used by the city dialog to turn a tapped
     * Persian name into the index, names and coordinates stored in preferences.
     */
    private CityHelper cityHelper;
    /**
     * City picker built once in AssignViews and reused; the city label's click listener only shows
     * it.
     */
    AlertDialog dialog;
    /**
     * Spinner shown while a fetch is in flight. It is created at the end of onCreate, so it exists
     * before onResume first calls CheckWeather, which may show it.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Data-binding handle for activity_weather; every view access goes through it except four
     * findViewById lookups in PrepareViews.
     */
    ActivityWeatherBinding root;

    /**
     * The theme is applied before super.onCreate so it is in place when the layout is inflated.
     * The no-title feature is requested before setContentView, because window features cannot be
     * requested once content is added. AssignViews builds the dialog that the label listener from
     * SetViewFunctions later shows.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Utils.getInstance().setTheme(this);
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.root = DataBindingUtil.setContentView(this, R.layout.activity_weather);
        AssignViews();
        SetViewFunctions();
        PrepareViews();
        this.mProgressDialog = new ProgressDialog(this);
        this.mProgressDialog.setIndeterminate(false);
        this.mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        this.mProgressDialog.setMessage("در حال دریافت اطلاعات...");
    }

    @Override
    protected void onResume() {
        // onResume runs on first start and on every return to the screen, so weather is checked
        // each time the screen becomes visible. The 180-minute rule in CheckWeather keeps this
        // from refetching on every resume. The defaults are "Tehran" for the English name and
        // index 95 for the city.
        super.onResume();
        CheckWeather(App.preferences.getString("city_en", "Tehran"));
        // A stored index of 1000 is handled apart: the label takes the saved "city_name" string
        // instead of indexing cities_fa, so 1000 is never used as an array index. Any other stored
        // value, including the default 95, must be a valid index into cities_fa.
        if (App.preferences.getInt("city", 95) == 1000) {
            this.root.txtWeatherCityName.setText(App.preferences.getString("city_name", null));
        } else {
            this.root.txtWeatherCityName.setText(getResources().getStringArray(R.array.cities_fa)[App.preferences.getInt("city", 95)]);
        }
    }

    /**
     * The dialog's preselected row is the "city" index read once here, so it reflects the
     * preference as it stood when the activity was created.
     */
    private void AssignViews() {
        this.cityHelper = new CityHelper(getResources().getStringArray(R.array.cities_fa), getResources().getStringArray(R.array.cities_en), getResources().getStringArray(R.array.cities_lat), getResources().getStringArray(R.array.cities_lng));
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setSingleChoiceItems(this.cityHelper.getPersianNameArray(), App.preferences.getInt("city", 95), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The tapped row is read back as its Persian name, so the stored index comes from
                // getPosition on that name rather than from which itself.
                String PersianCityName = ActivityWeather.this.cityHelper.getPersianNameArray()[which];
                SharedPreferences.Editor editor = App.preferences.edit();
                editor.putInt("city", ActivityWeather.this.cityHelper.getPosition(PersianCityName, false));
                editor.putString("city_name", PersianCityName);
                editor.putString("city_en", ActivityWeather.this.cityHelper.getEnglishName(PersianCityName));
                // Both coordinates are stored with their first character removed by substring(1),
                // exactly as returned by getLatitude and getLongitude.
                editor.putString("city_lat", ActivityWeather.this.cityHelper.getLatitude(PersianCityName, false).substring(1));
                editor.putString("city_lng", ActivityWeather.this.cityHelper.getLongitude(PersianCityName, false).substring(1));
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so the getString call below already sees the new "city_en".
                editor.apply();
                dialog.cancel();
                ActivityWeather.this.root.txtWeatherCityName.setText(PersianCityName);
                // Fetches for the new city straight away rather than waiting for the next resume.
                ActivityWeather.this.CheckWeather(App.preferences.getString("city_en", "Tehran"));
                // This is the only call to updateWidget; a weather refresh on its own sends no
                // widget broadcast.
                ActivityWeather.this.updateWidget();
            }
        });
        this.dialog = builder.create();
    }

    /**
     * Wires three taps: the city label opens the picker, the more-info row toggles between the two
     * layouts, and the back arrow finishes the activity.
     */
    private void SetViewFunctions() {
        this.root.txtWeatherCityName.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ActivityWeather.this.dialog.show();
            }
        });
        this.root.llWeatherMoreInfo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ActivityWeather.this.ShowHideWeather();
            }
        });
        this.root.imgTitleBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ActivityWeather.this.finish();
            }
        });
    }

    /**
     * Runs Utils.prepareTextView on every text label in the layout, including four views found by
     * id rather than through the binding.
     */
    private void PrepareViews() {
        Utils Ut = Utils.getInstance();
        Ut.prepareTextView(this.root.txtWeatherDateDscDay0);
        Ut.prepareTextView(this.root.txtWeatherDateDscDay1);
        Ut.prepareTextView(this.root.txtWeatherDateDscDay2);
        Ut.prepareTextView(this.root.txtWeatherDateDscDay3);
        Ut.prepareTextView(this.root.txtWeatherDateDscDay4);
        Ut.prepareTextView(this.root.txtWeatherDateDscDay5);
        Ut.prepareTextView(this.root.txtWeatherMainDsc);
        Ut.prepareTextView(this.root.txtWeatherMainMaxNumber);
        Ut.prepareTextView(this.root.txtWeatherMainMinNumber);
        Ut.prepareTextView(this.root.txtWeatherMainAvrage);
        Ut.prepareTextView(this.root.txtWeatherDscDay0);
        Ut.prepareTextView(this.root.txtWeatherDscDay1);
        Ut.prepareTextView(this.root.txtWeatherDscDay2);
        Ut.prepareTextView(this.root.txtWeatherDscDay3);
        Ut.prepareTextView(this.root.txtWeatherDscDay4);
        Ut.prepareTextView(this.root.txtWeatherDscDay5);
        Ut.prepareTextView(this.root.txtWeatherCityName);
        Ut.prepareTextView(this.root.txtWind);
        Ut.prepareTextView(this.root.txtFeelsLike);
        Ut.prepareTextView(this.root.txtHumidity);
        Ut.prepareTextView(this.root.txtCloudCover);
        Ut.prepareTextView(this.root.txtWeatherDailyNumberMinDay0);
        Ut.prepareTextView(this.root.txtWeatherDailyNumberMinDay1);
        Ut.prepareTextView(this.root.txtWeatherDailyNumberMinDay2);
        Ut.prepareTextView(this.root.txtWeatherDailyNumberMinDay3);
        Ut.prepareTextView(this.root.txtWeatherDailyNumberMinDay4);
        Ut.prepareTextView(this.root.txtWeatherDailyNumberMinDay5);
        Ut.prepareTextView(this.root.txtWeatherDailyNumberMaxDay0);
        Ut.prepareTextView(this.root.txtWeatherDailyNumberMaxDay1);
        Ut.prepareTextView(this.root.txtWeatherDailyNumberMaxDay2);
        Ut.prepareTextView(this.root.txtWeatherDailyNumberMaxDay3);
        Ut.prepareTextView(this.root.txtWeatherDailyNumberMaxDay4);
        Ut.prepareTextView(this.root.txtWeatherDailyNumberMaxDay5);
        Ut.prepareTextView(this.root.txtWeatherMainAvrage);
        Ut.prepareTextView(this.root.txtTimeDsc1);
        Ut.prepareTextView(this.root.txtTimeDsc2);
        Ut.prepareTextView(this.root.txtTimeDsc3);
        Ut.prepareTextView(this.root.txtTimeDsc4);
        Ut.prepareTextView(this.root.txtWeatherHour1);
        Ut.prepareTextView(this.root.txtWeatherHour2);
        Ut.prepareTextView(this.root.txtWeatherHour3);
        Ut.prepareTextView(this.root.txtWeatherHour4);
        Ut.prepareTextView(this.root.txtMoreInfo);
        Ut.prepareTextView(this.root.txtTommorowWeatherTitle);
        Ut.prepareTextView((TextView) findViewById(R.id.textView20));
        Ut.prepareTextView((TextView) findViewById(R.id.textView35));
        Ut.prepareTextView((TextView) findViewById(R.id.textView38));
        Ut.prepareTextView((TextView) findViewById(R.id.textView41));
        // The bold font for the main temperature is set after every prepareTextView call on that
        // view, so it is the typeface that view keeps.
        this.root.txtWeatherMainAvrage.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/IRANSansMobile_Bold.ttf"));
        getWindowManager().getDefaultDisplay().getMetrics(new DisplayMetrics());
    }

    // Shows cached weather if present and refreshes it when older than 180 minutes.
    private void CheckWeather(final String CityName) {
        // Spaces in the city name become %20, and they are the only characters escaped; a two-word
        // name such as "New City" becomes "New%20City". The ",IR" suffix and units=metric are
        // fixed parts of the query.
        String DailyURL = ("http://api.openweathermap.org/data/2.5/forecast/daily?q=" + CityName + ",IR&units=metric&APPID=YOUR_OPENWEATHERMAP_APP_ID").replace(" ", "%20");
        // Cache keys are the English city name followed by a fixed suffix, so each city keeps its
        // own daily body, hourly body and timestamp.
        String DailyWeatherInfo = App.preferences.getString(CityName + "WeatherDaily", null);
        String hourlyWeatherInfo = App.preferences.getString(CityName + "WeatherHourly", null);
        // Only the daily body decides whether a cache exists. The hourly body may still be null
        // and is passed to Weather as it is; any failure while parsing or drawing is only printed.
        if (DailyWeatherInfo != null) {
            long oldTime = App.preferences.getLong(CityName + "weatherTime", 0);
            // Integer division truncates to whole minutes. A cache saved 3 h 0 min 59 s ago gives
            // 10,859,000 / 60000 = 180, which is not above 180, so there is no refresh; one saved
            // 3 h 1 min ago gives 181 and triggers a fetch. A missing timestamp reads as 0, which
            // gives a huge age and an immediate fetch.
            long minutes = (Calendar.getInstance().getTimeInMillis() - oldTime) / 60000;
            try {
                // Cached data is drawn before the staleness check, so an old cache is on screen
                // while the refresh runs.
                ChangeWeatherUI(new Weather(DailyWeatherInfo, hourlyWeatherInfo));
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (minutes > 180) {
                GetDailyWeather(DailyURL, CityName);
            }
        } else {
            GetDailyWeather(DailyURL, CityName);
        }
    }

    /**
     * Shows the spinner and requests the daily forecast. The success path does not dismiss the
     * spinner; the hourly step does, so it stays up across both requests.
     */
    private void GetDailyWeather(String DailyURL, final String CityName) {
        this.mProgressDialog.show();
        // The request goes through the app-wide queue, so the callbacks arrive
        // on the main thread.
        App.getInstance().addToRequestQueue(new StringRequest(Request.Method.GET, DailyURL, new Response.Listener<String>() {
            public void onResponse(String response) {
                // The daily body is passed on unparsed, so both bodies are parsed and cached
                // together. The hourly URL uses the same city and the same space escaping, but
                // against the forecast endpoint.
                getHourlyWeather(response, ("http://api.openweathermap.org/data/2.5/forecast?q=" + CityName + ",IR&units=metric&APPID=YOUR_OPENWEATHERMAP_APP_ID").replace(" ", "%20"), CityName);
            }
        }, new Response.ErrorListener() {
            public void onErrorResponse(VolleyError error) {
                ActivityWeather.this.mProgressDialog.dismiss();
                // Cached content already shown stays on screen after a
                // failed refresh.
                Toast.makeText(ActivityWeather.this, "خطا در به روز کردن اطلاعات", Toast.LENGTH_SHORT).show();
            }
        }));
    }

    /**
     * Second step of a fetch: requests the hourly forecast and, on success, parses the pair,
     * redraws the screen and writes the cache.
     */
    private void getHourlyWeather(final String dailyResponse, String hourlyURL, final String CityName) {
        App.getInstance().addToRequestQueue(new StringRequest(Request.Method.GET, hourlyURL, new Response.Listener<String>() {
            public void onResponse(String response) {
                // The spinner is dismissed before parsing, so it closes whether the parse below
                // succeeds or throws.
                ActivityWeather.this.mProgressDialog.dismiss();
                Calendar calendar = Calendar.getInstance();
                try {
                    // Parsing and redrawing come before the cache write. If either throws, nothing
                    // is saved and the previous cache and its timestamp remain, so CheckWeather
                    // fetches again on a later call once that older timestamp is past 180 minutes.
                    Weather weather = new Weather(dailyResponse, response);
                    ActivityWeather.this.ChangeWeatherUI(weather);
                    SharedPreferences.Editor editor = App.preferences.edit();
                    editor.putString(CityName + "WeatherDaily", dailyResponse);
                    editor.putString(CityName + "WeatherHourly", response);
                    // The timestamp is taken when the hourly response is handled, not when the
                    // daily request started. The keys use the CityName captured when the request
                    // was made, so a reply that arrives after another city was picked is still
                    // filed under the city it was asked for.
                    editor.putLong(CityName + "weatherTime", calendar.getTimeInMillis());
                    editor.apply();
                    Toast.makeText(ActivityWeather.this, "اطلاعات به روز شد", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(ActivityWeather.this, "خطا در به روز رسانی اطلاعات", Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            public void onErrorResponse(VolleyError error) {
                ActivityWeather.this.mProgressDialog.dismiss();
                Toast.makeText(ActivityWeather.this, "خطا در به روز رسانی اطلاعات", Toast.LENGTH_SHORT).show();
            }
        }));
    }

    /**
     * Copies values from the Weather object into the views. Numbers are rendered with the digit
     * set returned by Utils.preferredDigits.
     */
    private void ChangeWeatherUI(Weather weather) {
        char[] digits = Utils.getInstance().preferredDigits(this);
        // Casting to int truncates toward zero, so 23.7 shows as 23 and -2.6 as -2. The main
        // reading comes from the first hourly slot, while max and min come from the first daily
        // entry.
        this.root.txtWeatherMainAvrage.setText(Utils.getInstance().formatNumber((int) weather.getHourlyWeather().getHour0().getTemp() + "", digits));
        this.root.txtWeatherMainMaxNumber.setText(Utils.getInstance().formatNumber((int) weather.getDailyWeather().getDay0().getMax() + "", digits));
        this.root.txtWeatherMainMinNumber.setText(Utils.getInstance().formatNumber((int) weather.getDailyWeather().getDay0().getMin() + "", digits));
        this.root.imgWeatherMainIcon.setImageResource(Utils.getIconResourceId(weather.getHourlyWeather().getHour0().getIcon(), "main"));
        this.root.txtWeatherMainDsc.setText(Utils.getInstance().TranslateDsc(weather.getHourlyWeather().getHour0().getDescription()));
        // Each of the six days, Day0 to Day5, fills a date label, a translated description, an
        // icon, a max and a min.
        this.root.txtWeatherDateDscDay0.setText(weather.getDailyWeather().getDay0().getDateDsc());
        this.root.txtWeatherDateDscDay1.setText(weather.getDailyWeather().getDay1().getDateDsc());
        this.root.txtWeatherDateDscDay2.setText(weather.getDailyWeather().getDay2().getDateDsc());
        this.root.txtWeatherDateDscDay3.setText(weather.getDailyWeather().getDay3().getDateDsc());
        this.root.txtWeatherDateDscDay4.setText(weather.getDailyWeather().getDay4().getDateDsc());
        this.root.txtWeatherDateDscDay5.setText(weather.getDailyWeather().getDay5().getDateDsc());
        this.root.txtWeatherDscDay0.setText(Utils.getInstance().TranslateDsc(weather.getDailyWeather().getDay0().getDescription()));
        this.root.txtWeatherDscDay1.setText(Utils.getInstance().TranslateDsc(weather.getDailyWeather().getDay1().getDescription()));
        this.root.txtWeatherDscDay2.setText(Utils.getInstance().TranslateDsc(weather.getDailyWeather().getDay2().getDescription()));
        this.root.txtWeatherDscDay3.setText(Utils.getInstance().TranslateDsc(weather.getDailyWeather().getDay3().getDescription()));
        this.root.txtWeatherDscDay4.setText(Utils.getInstance().TranslateDsc(weather.getDailyWeather().getDay4().getDescription()));
        this.root.txtWeatherDscDay5.setText(Utils.getInstance().TranslateDsc(weather.getDailyWeather().getDay5().getDescription()));
        this.root.imgWeatherDailyIconDay0.setImageResource(Utils.getIconResourceId(weather.getDailyWeather().getDay0().getIcon(), "main"));
        this.root.imgWeatherDailyIconDay1.setImageResource(Utils.getIconResourceId(weather.getDailyWeather().getDay1().getIcon(), "main"));
        this.root.imgWeatherDailyIconDay2.setImageResource(Utils.getIconResourceId(weather.getDailyWeather().getDay2().getIcon(), "main"));
        this.root.imgWeatherDailyIconDay3.setImageResource(Utils.getIconResourceId(weather.getDailyWeather().getDay3().getIcon(), "main"));
        this.root.imgWeatherDailyIconDay4.setImageResource(Utils.getIconResourceId(weather.getDailyWeather().getDay4().getIcon(), "main"));
        this.root.imgWeatherDailyIconDay5.setImageResource(Utils.getIconResourceId(weather.getDailyWeather().getDay5().getIcon(), "main"));
        this.root.txtWeatherDailyNumberMaxDay0.setText(Utils.getInstance().formatNumber((int) weather.getDailyWeather().getDay0().getMax() + "", digits));
        this.root.txtWeatherDailyNumberMaxDay1.setText(Utils.getInstance().formatNumber((int) weather.getDailyWeather().getDay1().getMax() + "", digits));
        this.root.txtWeatherDailyNumberMaxDay2.setText(Utils.getInstance().formatNumber((int) weather.getDailyWeather().getDay2().getMax() + "", digits));
        this.root.txtWeatherDailyNumberMaxDay3.setText(Utils.getInstance().formatNumber((int) weather.getDailyWeather().getDay3().getMax() + "", digits));
        this.root.txtWeatherDailyNumberMaxDay4.setText(Utils.getInstance().formatNumber((int) weather.getDailyWeather().getDay4().getMax() + "", digits));
        this.root.txtWeatherDailyNumberMaxDay5.setText(Utils.getInstance().formatNumber((int) weather.getDailyWeather().getDay5().getMax() + "", digits));
        this.root.txtWeatherDailyNumberMinDay0.setText(Utils.getInstance().formatNumber((int) weather.getDailyWeather().getDay0().getMin() + "", digits));
        this.root.txtWeatherDailyNumberMinDay1.setText(Utils.getInstance().formatNumber((int) weather.getDailyWeather().getDay1().getMin() + "", digits));
        this.root.txtWeatherDailyNumberMinDay2.setText(Utils.getInstance().formatNumber((int) weather.getDailyWeather().getDay2().getMin() + "", digits));
        this.root.txtWeatherDailyNumberMinDay3.setText(Utils.getInstance().formatNumber((int) weather.getDailyWeather().getDay3().getMin() + "", digits));
        this.root.txtWeatherDailyNumberMinDay4.setText(Utils.getInstance().formatNumber((int) weather.getDailyWeather().getDay4().getMin() + "", digits));
        this.root.txtWeatherDailyNumberMinDay5.setText(Utils.getInstance().formatNumber((int) weather.getDailyWeather().getDay5().getMin() + "", digits));
        // Unlike the other temperatures, this value is not cast to int, so any fractional part it
        // has is kept, and 23.7 is formatted as 23.7.
        this.root.txtFeelsLike.setText(Utils.getInstance().formatNumber(weather.getHourlyWeather().getHour0().getTemp() + "", digits) + "درجه");
        this.root.txtHumidity.setText(Utils.getInstance().formatNumber(weather.getDailyWeather().getDay0().getHumidity() + "", digits) + "درصد");
        this.root.txtCloudCover.setText(Utils.getInstance().formatNumber(weather.getDailyWeather().getDay0().getCloud() + "", digits) + "درصد");
        // The speed is shown as getSpeed returns it, with a km/h suffix appended; no unit
        // conversion happens here.
        this.root.txtWind.setText(Utils.getInstance().formatNumber(weather.getDailyWeather().getDay0().getSpeed() + "", digits) + "km/h");
        // Every time label is computed relative to Hour2's time, so all four share one reference
        // slot. The four columns are slots 2, 4, 6 and 8, six hours apart: labels, temperatures
        // and icons alike.
        this.root.txtTimeDsc1.setText(convertTimeToDayPart(weather.getHourlyWeather().getHour2().getDateDsc(), weather.getHourlyWeather().getHour2().getDateDsc()));
        this.root.txtTimeDsc2.setText(convertTimeToDayPart(weather.getHourlyWeather().getHour2().getDateDsc(), weather.getHourlyWeather().getHour4().getDateDsc()));
        this.root.txtTimeDsc3.setText(convertTimeToDayPart(weather.getHourlyWeather().getHour2().getDateDsc(), weather.getHourlyWeather().getHour6().getDateDsc()));
        this.root.txtTimeDsc4.setText(convertTimeToDayPart(weather.getHourlyWeather().getHour2().getDateDsc(), weather.getHourlyWeather().getHour8().getDateDsc()));
        // Temperatures and icons read the same slots 2, 4, 6 and 8 as the time labels above, so
        // each column shows a label, temperature and icon from a single slot.
        this.root.txtWeatherHour1.setText(Utils.getInstance().formatNumber((int) weather.getHourlyWeather().getHour2().getTemp() + "", digits) + " درجه");
        this.root.txtWeatherHour2.setText(Utils.getInstance().formatNumber((int) weather.getHourlyWeather().getHour4().getTemp() + "", digits) + " درجه");
        this.root.txtWeatherHour3.setText(Utils.getInstance().formatNumber((int) weather.getHourlyWeather().getHour6().getTemp() + "", digits) + " درجه");
        this.root.txtWeatherHour4.setText(Utils.getInstance().formatNumber((int) weather.getHourlyWeather().getHour8().getTemp() + "", digits) + " درجه");
        this.root.imgWeatherHour1.setImageResource(Utils.getIconResourceId(weather.getHourlyWeather().getHour2().getIcon(), "main"));
        this.root.imgWeatherHour2.setImageResource(Utils.getIconResourceId(weather.getHourlyWeather().getHour4().getIcon(), "main"));
        this.root.imgWeatherHour3.setImageResource(Utils.getIconResourceId(weather.getHourlyWeather().getHour6().getIcon(), "main"));
        this.root.imgWeatherHour4.setImageResource(Utils.getIconResourceId(weather.getHourlyWeather().getHour8().getIcon(), "main"));
    }

    /**
     * Toggles between two layouts: the logo and details block, or the tomorrow title together with
     * the tomorrow and daily lists. The four animations are loaded again on every call.
     */
    private void ShowHideWeather() {
        Animation raise = AnimationUtils.loadAnimation(this, R.anim.view_show_raise);
        Animation deap = AnimationUtils.loadAnimation(this, R.anim.view_hide_deep);
        Animation upward = AnimationUtils.loadAnimation(this, R.anim.view_hide_upward);
        Animation fall = AnimationUtils.loadAnimation(this, R.anim.view_show_fall);
        // The logo's visibility alone decides which state the screen is in.
        if (this.root.rvlWeatherLogo.getVisibility() == View.VISIBLE) {
            // Each view being hidden starts its animation and then goes GONE; each view being
            // shown is made VISIBLE and then animated.
            this.root.rvlWeatherLogo.startAnimation(upward);
            this.root.rvlWeatherLogo.setVisibility(View.GONE);
            this.root.llWeatherDetailes.startAnimation(upward);
            this.root.llWeatherDetailes.setVisibility(View.GONE);
            this.root.txtTommorowWeatherTitle.setVisibility(View.VISIBLE);
            this.root.txtTommorowWeatherTitle.startAnimation(raise);
            this.root.llTommorowWeather.setVisibility(View.VISIBLE);
            this.root.llTommorowWeather.startAnimation(raise);
            this.root.llDailyWeather.setVisibility(View.VISIBLE);
            this.root.llDailyWeather.startAnimation(raise);
            // The more-info label text is set in both branches, so it changes every time the
            // layout is swapped.
            this.root.txtMoreInfo.setText("جزییات کمتر");
            // The early return means the branch below runs whenever the logo is not VISIBLE, and
            // that includes INVISIBLE as well as GONE.
            return;
        }
        this.root.llTommorowWeather.startAnimation(deap);
        this.root.llTommorowWeather.setVisibility(View.GONE);
        this.root.llDailyWeather.startAnimation(deap);
        this.root.llDailyWeather.setVisibility(View.GONE);
        this.root.txtTommorowWeatherTitle.startAnimation(deap);
        this.root.txtTommorowWeatherTitle.setVisibility(View.GONE);
        this.root.rvlWeatherLogo.setVisibility(View.VISIBLE);
        this.root.rvlWeatherLogo.startAnimation(fall);
        this.root.llWeatherDetailes.setVisibility(View.VISIBLE);
        this.root.llWeatherDetailes.startAnimation(fall);
        this.root.txtMoreInfo.setText("جزییات بیشتر");
    }

    // Labels the forecast time "Then" with a Persian day part, relative to the current forecast slot "now".
    public String convertTimeToDayPart(String now, String Then) {
        String result;
        int c;
        // The first stage maps now to a slot index from 0 to 7 in three-hour steps. Any string
        // outside the eight listed forms, such as a zero-padded "03:00", gives -1 and so an empty
        // result. A null now throws NullPointerException, as switching on a null String does; a
        // null Then throws only when now has matched.
        switch (now) {
            case "3:00":
                c = 0;
                break;
            case "6:00":
                c = 1;
                break;
            case "9:00":
                c = 2;
                break;
            case "12:00":
                c = 3;
                break;
            case "15:00":
                c = 4;
                break;
            case "18:00":
                c = 5;
                break;
            case "21:00":
                c = 6;
                break;
            case "24:00":
                c = 7;
                break;
            default:
                c = -1;
                break;
        }
        // Each row accepts exactly four Then values, six hours apart and including now itself. The
        // rows for 3:00, 9:00, 15:00 and 21:00 accept those four times, and the rows for 6:00,
        // 12:00, 18:00 and 24:00 accept the other four. Any other Then falls to that row's
        // default, so the result is never null.
        switch (c) {
            case 0:
                // ChangeWeatherUI passes the same slot as now and Then for its first column, so
                // that column always takes the row's label for now's own time.
                switch (Then) {
                    case "3:00":
                        result = "امشب";
                        break;
                    case "9:00":
                        result = "صبح فردا";
                        break;
                    case "15:00":
                        result = "ظهر فردا";
                        break;
                    case "21:00":
                        result = "فردا شب";
                        break;
                    default:
                        result = "";
                        break;
                }
                break;
            case 1:
                switch (Then) {
                    case "6:00":
                        result = "صبح";
                        break;
                    case "12:00":
                        result = "ظهر";
                        break;
                    case "18:00":
                        result = "عصر";
                        break;
                    case "24:00":
                        result = "شب";
                        break;
                    default:
                        result = "";
                        break;
                }
                break;
            // Worked case: now "9:00" and Then "21:00" select this row and return its last label.
            // Now "9:00" with Then "12:00" matches none of this row's four times and returns "".
            case 2:
                switch (Then) {
                    case "3:00":
                        result = "نیمه شب";
                        break;
                    case "9:00":
                        result = "صبح";
                        break;
                    case "15:00":
                        result = "ظهر";
                        break;
                    case "21:00":
                        result = "شب";
                        break;
                    default:
                        result = "";
                        break;
                }
                break;
            case 3:
                switch (Then) {
                    case "6:00":
                        result = "صبح فردا";
                        break;
                    case "12:00":
                        result = "ظهر";
                        break;
                    case "18:00":
                        result = "عصر";
                        break;
                    case "24:00":
                        result = "شب";
                        break;
                    default:
                        result = "";
                        break;
                }
                break;
            case 4:
                switch (Then) {
                    case "3:00":
                        result = "نیمه شب";
                        break;
                    case "9:00":
                        result = "فردا صبح";
                        break;
                    case "15:00":
                        result = "ظهر";
                        break;
                    case "21:00":
                        result = "شب";
                        break;
                    default:
                        result = "";
                        break;
                }
                break;
            case 5:
                switch (Then) {
                    case "6:00":
                        result = "صبح فردا";
                        break;
                    case "12:00":
                        result = "ظهر فردا";
                        break;
                    case "18:00":
                        result = "عصر";
                        break;
                    case "24:00":
                        result = "شب";
                        break;
                    default:
                        result = "";
                        break;
                }
                break;
            case 6:
                switch (Then) {
                    case "3:00":
                        result = "نیمه شب";
                        break;
                    case "9:00":
                        result = "صبح فردا";
                        break;
                    case "15:00":
                        result = "ظهر فردا";
                        break;
                    case "21:00":
                        result = "شب";
                        break;
                    default:
                        result = "";
                        break;
                }
                break;
            case 7:
                switch (Then) {
                    case "6:00":
                        result = "صبح فردا";
                        break;
                    case "12:00":
                        result = "ظهر فردا";
                        break;
                    case "18:00":
                        result = "عصر فردا";
                        break;
                    case "24:00":
                        result = "امشب";
                        break;
                    default:
                        result = "";
                        break;
                }
                break;
            default:
                result = "";
                break;
        }
        return result;
    }

    /**
     * Sends an explicit ACTION_APPWIDGET_UPDATE broadcast to the AppWidget provider. It carries
     * the ids of every placed instance of that provider, as reported by
     * AppWidgetManager.getAppWidgetIds.
     */
    private void updateWidget() {
        Intent updateWidgetIntent = new Intent(this, AppWidget.class);
        updateWidgetIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        updateWidgetIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, AppWidgetManager.getInstance(getApplication()).getAppWidgetIds(new ComponentName(getApplication(), AppWidget.class)));
        sendBroadcast(updateWidgetIntent);
    }
}
