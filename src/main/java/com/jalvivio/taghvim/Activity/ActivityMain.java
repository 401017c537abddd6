/*
 * Runs the main screen of a Persian calendar app: a month pager with the shown day's details,
 * prayer times, hadith and saying panels, a city chooser and a drawer of links to other screens.
 * onCreate builds the screen in a fixed order. PrepareViews seeds the stored city preferences,
 * creates the prayer-time helper and sets up the 1200-page month pager; SetViewFunctions wires the
 * listeners; AssignViews builds the city dialog that chooseCity later shows. Swiping the pager
 * moves YearSelected and MonthSelected by one month and passes that month's first day to
 * fillCalendarInfo, which fills the date, occasion, hadith and prayer views. The city is set
 * either by hand from the searchable dialog or by location, through a permission request,
 * GPSService and polling of App.location; both paths write the same preference keys.
 */
package com.jalvivio.taghvim.Activity;

import android.Manifest;
import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.ContextMenu;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jalvivio.taghvim.App;
import com.jalvivio.taghvim.AppWidget;
import com.jalvivio.taghvim.R;
import com.jalvivio.taghvim.calender.Ahadis;
import com.jalvivio.taghvim.calender.CivilDate;
import com.jalvivio.taghvim.calender.DateConverter;
import com.jalvivio.taghvim.calender.Holiday;
import com.jalvivio.taghvim.calender.MonthFragment;
import com.jalvivio.taghvim.calender.PersianDate;
import com.jalvivio.taghvim.constructor.City;
import com.jalvivio.taghvim.databinding.ActivityMainBinding;
import com.jalvivio.taghvim.service.GPSService;
import com.jalvivio.taghvim.utils.CityHelper;
import com.jalvivio.taghvim.utils.PrayTimeActivityHelper;
import com.jalvivio.taghvim.utils.Utils;
import com.jalvivio.taghvim.viewpagerendicator;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;
import java.util.List;

public class ActivityMain extends FragmentActivity {

    /**
     * Number of pager pages. Today's month sits at the middle page 600, so month offsets run from
     * -600 to 599, about fifty years each way.
     */
    private static final int MONTHS_LIMIT = 1200;
    public Utils utils = Utils.getInstance();
    public Context context;
    ActivityMainBinding root;

    /**
     * Persian year and month of the page on screen. onPageSelected keeps them in step with the
     * pager, and onCreate and bringTodayYearMonth reset them to today's values.
     */
    private int YearSelected ,MonthSelected;
    private PrayTimeActivityHelper prayTimeActivityHelper;
    private ViewPager mPager;
    private CityHelper cityHelper;
    /**
     * Last selected pager position. It starts at 600 because PrepareViews opens the pager on that
     * page, so the first swipe is compared against today's month.
     */
    private int PosSelected = 600;
    private boolean backToExit = false;
    /**
     * Request codes passed to requestPermission and matched again in onRequestPermissionsResult;
     * the Play services code goes to the resolution dialog in checkPlayServices.
     */
    private int COARSE_REQUEST_CODE = 61;
    private int FINE_REQUEST_CODE = 62;
    private int PLAY_SERVICES_RESOLUTION_REQUEST=63;
    /**
     * chooseCity sets this true before the fine-location check and clears it when a request has to
     * be made. GPS lookup therefore starts at once only when the permission was already granted.
     */
    boolean permissionOk;



    private InterstitialAd mInterstitialAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        viewpagerendicator.init(ActivityMain.this);

        // Subscribes this install to the "general" Firebase Cloud Messaging topic so that pushes
        // sent to the topic reach it.
        FirebaseMessaging.getInstance().subscribeToTopic("general");
        MobileAds.initialize(this,
                "YOUR_ADMOB_APP_ID");
         // Loads an interstitial ad. Its listener shows the ad as soon as loading finishes; the
         // other callbacks do nothing.
         mInterstitialAd = new InterstitialAd(this);
        // set the ad unit ID
        mInterstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        AdRequest request = new AdRequest.Builder()
                .build();
        mInterstitialAd.loadAd(request);
        mInterstitialAd.setAdListener(new AdListener() {
            public void onAdLoaded() {
                mInterstitialAd.show();
            }
            public void onAdFailedToLoad(int errorCode) {
            }
            public void onAdOpened() {
            }
            public void onAdLeftApplication() {
            }
            public void onAdClosed() {
            }
            @Override
            public void onAdClicked() {
            }
        });

        context = ActivityMain.this;
        // The theme and the no-title feature must both be set before setContentView, because
        // requestWindowFeature throws once content has been added to the window.
        utils.setTheme(ActivityMain.this);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Data binding inflates activity_main and returns the binding object; the rest of the
        // class reaches every view through root.
        root = DataBindingUtil.setContentView(ActivityMain.this , R.layout.activity_main);


        // Order matters here. PrepareViews creates prayTimeActivityHelper before any listener or
        // fillCalendarInfo uses it, and AssignViews must build dialogCities before chooseCity can
        // show it.
        PrepareViews();
        SetViewFunctions();


        AssignViews();


        // The screen opens on the occasions tab, which fillCalendarInfo then fills with today's
        // data.
        ShowCalenderActivitiesTab();

        fillCalendarInfo(new CivilDate());




        // Seeds the month counters with today's Persian year and month, matching page 600.
        YearSelected = DateConverter.civilToPersian(new CivilDate()).getYear();
        MonthSelected = DateConverter.civilToPersian(new CivilDate()).getMonth();
        // The first-use flag is cleared before the chooser opens, so the chooser appears only on
        // the first launch even if the user leaves it without choosing.
        if(Utils.getInstance().isFirstUse())
        {
            Utils.getInstance().setFirstUse(false);
            chooseCity();
        }
        // Loads a banner ad into the adView from the layout.
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

    }

    @Override
    protected void onResume() {
        // The "city" key holds an index into cities_fa and defaults to 95. The value 1000 marks a
        // city whose name is kept only under "city_name". For example, a stored 12 shows
        // cities_fa[12].
        if (App.preferences.getInt("city", 95) == 1000)
            root.txtCityName.setText(App.preferences.getString("city_name", null));
            else root.txtCityName.setText(getResources().getStringArray(R.array.cities_fa)[App.preferences.getInt("city", 95)]);
        super.onResume();
    }

    @Override
    public void onBackPressed() {

        // An open drawer is closed first, so Back leaves the screen only when the drawer is
        // already hidden.
        if(root.rlDrawer.getVisibility() == View.VISIBLE) {
            closeDrawer();
        }
        else{
            super.onBackPressed();

        }




    }

    /**
     * Long press on btnMenu: each item carries the intent of its screen.
     */
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        menu.add(R.string.menu_converter).setIntent(new Intent(this, ActivityConverter.class));
        menu.add(R.string.menu_daily_doa).setIntent(new Intent(this, ActivityDailyDoa.class));
        // The birthday and vacation items open the same screen and are told apart by the "type"
        // extra, "b" or "v".
        menu.add(R.string.menu_birthday).setIntent(new Intent(this, ActivityBirthdayVacation.class).putExtra("type", "b"));
        menu.add(R.string.menu_vacation).setIntent(new Intent(this, ActivityBirthdayVacation.class).putExtra("type", "v"));
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Each item carries its own intent, so a selection just starts that intent and reports the
        // event as handled.
        startActivity(item.getIntent());
        return true;
    }

    /**
     * Opens this app's page through a store app's package. If no activity accepts the intent,
     * startActivity throws and a long toast asks the user to install that store.
     */
    public void NazarDehi(){

        Intent intent = new Intent(Intent.ACTION_EDIT);
        intent.setData(Uri.parse("bazaar://details?id=" + getPackageName()));
        intent.setPackage("com.farsitel.bazaar");
        try {
            startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "بازار بر روی دستگاه شما نصب نیست برای نصب بازار به این صفحه مراجعه کنید https://cafebazaar.ir", Toast.LENGTH_LONG).show();
        }
    }

        /**
         * Builds the city chooser dialog and the CityHelper, which holds the Persian, English,
         * latitude and longitude arrays side by side. The dialog starts with every Persian name
         * listed and narrows the list as the user types.
         */
        private void AssignViews(){
            dialogCities = new Dialog(ActivityMain.this);
            dialogCities.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogCities.setContentView(R.layout.city_dialog);
            // With a transparent window background, only the layout's own background is drawn
            // around the dialog content.
            dialogCities.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            cityHelper = new CityHelper(getResources().getStringArray(R.array.cities_fa),
                    getResources().getStringArray(R.array.cities_en),
                    getResources().getStringArray(R.array.cities_lat),
                    getResources().getStringArray(R.array.cities_lng));

            EditText etSearch = dialogCities.findViewById(R.id.etSearch);
            LinearLayout llCities = dialogCities.findViewById(R.id.ll_city);

            etSearch.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/IRANSansMobile_Bold.ttf"));

            search(cityHelper.getPersianNameArray(),llCities);

            etSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    // Rebuilds the match list from the full name array on each keystroke using a
                    // plain substring test. An empty query matches every name, because
                    // contains("") is true, so clearing the field restores the full list.
                    List<String> matchList = new ArrayList<String>();
                    for (int i = 0; i < cityHelper.getPersianNameArray().length; i++) {
                        if (cityHelper.getPersianNameArray()[i].contains(etSearch.getText().toString())) {
                            matchList.add(cityHelper.getPersianNameArray()[i]);
                        }
                    }

                    String[] matches = matchList.toArray(new String[matchList.size()]);
                    for(int i = 0;i<matches.length;i++){Log.e("name->" , matches[i] + "");}
                    // Replaces the shown rows with only the matches; when nothing matches, the
                    // list is left empty.
                    search(matches,llCities);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            dialogCities.setCancelable(true);
            // Back cancels the dialog, but a tap outside it does not.
            dialogCities.setCanceledOnTouchOutside(false);

        }

    /**
     * Clears the container, then adds one divider and one clickable TextView for each name in
     * list. Clicking a row saves that city and refreshes the views that depend on it.
     */
    private void search (final String[] list,LinearLayout llCities){
            llCities.removeAllViews();
            Log.e("list->" , list.length + "");

        for(int i = 0; i < list.length;i ++){
            TextView textView = new TextView(ActivityMain.this);
            textView.setText(list[i]);
            textView.setTextSize(13);

            textView.requestLayout();
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/IRANSansMobile_Bold.ttf"));
            // Sizes are given in dp and converted to pixels. At density 2.0, 10 dp gives 20 px top
            // and bottom padding, and 15 dp gives 30 px on the right.
            float scale = getResources().getDisplayMetrics().density;
            int dps = (int) (10 * scale);
            int padding = (int) (15 * scale);
            textView.setPadding(0,dps,padding,dps);
            TypedValue outValue = new TypedValue();
            // Resolves the theme's selectableItemBackground so each row shows the standard touch
            // feedback.
            getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
            textView.setBackgroundResource(outValue.resourceId);
            textView.setTextColor(getResources().getColor(R.color.color_of_button_holo));

            // Copied into a final local because the listener needs this row's index after the loop
            // has moved on.
            final int finalI = i;
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    String s = list[finalI];
                    // Looks the city up by its Persian name and stores its index, both names and
                    // its coordinates. These are the same keys that PrepareViews seeds and
                    // getGpsLocation writes, and each coordinate string is stored without its
                    // first character.
                    SharedPreferences.Editor editor = App.preferences.edit();
                    editor.putInt("city", cityHelper.getPosition(s, false));
                    editor.putString("city_name", s);
                    editor.putString("city_en", cityHelper.getEnglishName(s));
                    editor.putString("city_lat",cityHelper.getLatitude(s, false).substring(1));
                    editor.putString("city_lng", cityHelper.getLongitude(s, false).substring(1));
                    editor.apply();
                    root.txtCityName.setText(s);
                    // Today's prayer times are recomputed with the new coordinates, and then the
                    // home-screen widget is asked to redraw.
                    prayTimeActivityHelper.fillPrayTime(new CivilDate());
                    updateWidget();
                    dialogCities.dismiss();



                }
            });

            // thin separator line above each city row
            View view = new View(ActivityMain.this);
            view.setBackgroundColor(getResources().getColor(R.color.first_row_background_color));
            // The divider is half a dp tall, truncated to an int: 1 px at density 2.0, but 0 px at
            // density 1.5, where 0.75 truncates down.
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,(int) ((scale)*0.5)));

            // Each divider is added before its row, so the first row also has a line above it.
            llCities.addView(view);
            llCities.addView(textView);



        }





    }

    /**
     * Created in AssignViews, shown by the manual button in chooseCity, and dismissed when a row
     * in search is clicked.
     */
    Dialog dialogCities;

    /**
     * Returns true only when Play services report SUCCESS. For a user-recoverable error it first
     * shows the library's resolution dialog with PLAY_SERVICES_RESOLUTION_REQUEST.
     */
    private boolean checkPlayServices() {
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
        if (resultCode != ConnectionResult.SUCCESS) {
            if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
                GooglePlayServicesUtil.getErrorDialog(resultCode, this,
                        PLAY_SERVICES_RESOLUTION_REQUEST).show();
            }
            return false;
        }
        return true;
    }

    /**
     * Asks whether to set the city by hand or by location. The manual button shows dialogCities.
     * The automatic button starts GPS at once if fine location is already granted; otherwise it
     * requests the permission and leaves the rest to onRequestPermissionsResult.
     */
    private void chooseCity()
    {   Log.e("choose-> " ,"choose" );

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("انتخاب کنید")
                .setPositiveButton("انتخاب دستی", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialogCities.show();
                    }
                })
                .setNegativeButton("انتخاب خودکار", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        permissionOk = true;
                        // Without the permission, permissionOk drops to false and a request goes
                        // out. When the system says a rationale should be shown, an explanation
                        // dialog comes first.
                        if (ActivityCompat.checkSelfPermission(ActivityMain.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {


                        {

                            permissionOk = false;
                                if (ActivityCompat.shouldShowRequestPermissionRationale(ActivityMain.this,
                                        Manifest.permission.ACCESS_FINE_LOCATION)) {
                                    showExplanation("دسترسی به اس ام اس برای سهولت در فرایند ورود استفاده می شود.",
                                            getString(R.string.please_touch_allow),
                                            Manifest.permission.ACCESS_FINE_LOCATION,
                                            FINE_REQUEST_CODE);
                                } else {
                                    requestPermission(Manifest.permission.ACCESS_FINE_LOCATION ,
                                            FINE_REQUEST_CODE);
                                }
                            }



                            }




                       if(permissionOk)
                       {         App.location = null;
                                startService(new Intent(ActivityMain.this, GPSService.class));
                                getGpsLocation();
                       }


                    }
                });

        // The message view and buttons exist only after show, so the styling calls below must come
        // after it.
        AlertDialog alertDialog =   builder.create();
        alertDialog.show();

        TextView textView = alertDialog.getWindow().findViewById(android.R.id.message);
        Button positiveButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        Button negativeButton = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);

        Utils.getInstance().prepareTextView(textView);

        Utils.getInstance().prepareTextView(negativeButton);
        Utils.getInstance().prepareTextView(positiveButton);


    }







    /**
     * Attaches the click and page listeners to the bound views. Most buttons start another
     * activity, the tab buttons switch which info panel is visible, and the pager listener keeps
     * the month counters in step.
     */
    private void SetViewFunctions(){
        root.imgMainShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ActivityMain.this,ActivityShare.class));
            }
        });
        root.imgMainHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens a developer listing in the store app's package.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Developer"));
                intent.setPackage("com.android.vending");
                startActivity(intent);



            }
        });

        root.imgMainRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Tries the store app's package first; if that throws, the same link is opened
                    // by whatever app handles it.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                    intent.setPackage("com.android.vending");
                    startActivity(intent);
                }catch (Exception ex){
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                    startActivity(intent);
                }

            }
        });

        root.calendarPager.setBackgroundColor(Color.parseColor("#faf7eb"));
        root.calendarPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Moving to a lower position counts as one month later, and a higher one as one
                // month earlier, with the year rolling at the ends. For example, going from 600 to
                // 599 in month 12 of year Y gives 13, corrected to month 1 of Y+1; going from 600
                // to 601 in month 1 gives month 12 of Y-1.
                if(PosSelected > position){
                    MonthSelected += 1;
                    if(MonthSelected == 13){
                        YearSelected += 1;
                        MonthSelected = 1;
                    }
                }
                else{
                    MonthSelected -= 1;
                    if(MonthSelected == 0){
                        YearSelected -= 1;
                        MonthSelected = 12;
                    }
                }
                PosSelected = position;
                // Shows the first day of the new month. If the pager is back on page 600,
                // updateResetButtonState replaces it with today.
                PersianDate date = new PersianDate(YearSelected,MonthSelected,1);

                fillCalendarInfo(DateConverter.persianToCivil(date));
                updateResetButtonState();

                // Page 600 is today's month, so the reset button is hidden there.
                if (position == 600) {


                    root.resetButton.setVisibility(View.GONE);
                }


            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        root.txtCityName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                chooseCity();
            }
        });


        // Tapping any of the three text panels shares its current text through utils.shareTextAs.
        root.calendarInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                utils.shareTextAs(context,root.calendarInfo.getText().toString());
            }
        });

        root.hadisText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                utils.shareTextAs(context,root.hadisText.getText().toString());
            }
        });

        root.sokhanText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                utils.shareTextAs(context,root.sokhanText.getText().toString());
            }
        });


        root.resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Jumps to page 600 and recomputes the counters from today, so they end on today's
                // month whatever the page listener did during the jump. Today's details are then
                // shown and the button hides.
                bringTodayYearMonth();
                setFocusedDay(DateConverter.civilToPersian(new CivilDate()));
                root.resetButton.setVisibility(View.GONE);

            }
        });


        // Each tab button shows its own panel and hides the other three through the Show*Tab
        // methods.
        root.btnHadis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowHadisTab();
            }
        });
        root.btnSokhan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowSokhanTab();
            }
        });
        root.btnDayActivities.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowCalenderActivitiesTab();
            }
        });
        root.btnPray.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowPrayTab();

            }
        });
        root.imgMainWeather.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(new Intent(ActivityMain.this,ActivityWeather.class));
            }
        });

        root.imgMainCompass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ActivityMain.this,ActivityCompass.class));
            }
        });

        root.imgMainAlarm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ActivityMain.this,ActivityAlarm.class));
            }
        });

        root.imgMainSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ActivityMain.this,ActivitySettingManual.class));
            }
        });


        root.imgDrawerCloser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeDrawer();
            }
        });

        root.txtdrawerCloser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeDrawer();
            }
        });

        // Opens the drawer by making it visible and playing the fall animation; closeDrawer and
        // Back undo this.
        root.btnMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Animation falls = AnimationUtils.loadAnimation(ActivityMain.this,R.anim.view_show_fall);
                root.rlDrawer.setVisibility(View.VISIBLE);
                root.rlDrawer.startAnimation(falls);
            }
        });

        root.rvlMafatih.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ActivityMain.this,ActivitySingerChooser.class));
            }
        });

        final View.OnClickListener proccess = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(context, "این بخش در ورژن بعدی فعال خواهد شد.", Toast.LENGTH_SHORT).show();
            }
        };

        root.rvlQuranPen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ActivityMain.this,ActivityQuranPen.class));
            }
        });
        root.rvlEstekhare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ActivityMain.this,ActivityEstekhare.class));
            }
        });
        root.rvlSalavat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ActivityMain.this,ActivitySalavat.class));
            }
        });
        root.rvlSpeakingAlarm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ActivityMain.this,ActivityTalkingAlarm.class));
            }
        });
        root.rvlWidget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ActivityMain.this,ActivityWidgetSetting.class));
            }
        });
        root.rvlSmartWatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ActivityMain.this,ActivitySmartWatch.class));
            }
        });

        // Spins llGreenSun around its own center from 0 to 360 degrees every 20000 ms, at linear
        // speed. With 200 repeats after the first run, it turns for 201 × 20 s = 4020 s, about 67
        // minutes.
        RotateAnimation anim = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
        anim.setDuration(20000);
        anim.setRepeatCount(200);

        anim.setInterpolator(ActivityMain.this, android.R.anim.linear_interpolator);

        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        root.llGreenSun.startAnimation(anim);

    }






    /**
     * Polls every 3000 ms until the GPS service fills App.location, then stores the nearest known
     * city. If no location ever arrives, the polling stops when the screen finishes.
     */
    private void getGpsLocation(){
        if(App.location == null){
            Log.e("GPS","111");
            // poll again until the GPS service has delivered a location
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isFinishing())
                        getGpsLocation();
                }
            },3000);
        }else {
            Log.e("GPS", "222");
            // Maps the fix to the nearest city known to CityHelper and stores it under the same
            // preference keys the manual choice uses. The coordinate strings are again stripped of
            // their first character.
            City city = cityHelper.getNearestCity(App.location.getLatitude(), App.location.getLongitude());

            SharedPreferences.Editor editor = App.preferences.edit();
            editor.putInt("city", cityHelper.getPosition(city.getPersianName(), false));
            editor.putString("city_name", city.getPersianName());
            editor.putString("city_en", city.getEnglishName());
            editor.putString("city_lat",cityHelper.getLatitude(city.getPersianName(), false).substring(1));
            editor.putString("city_lng", cityHelper.getLongitude(city.getPersianName(), false).substring(1));
            editor.apply();
            root.txtCityName.setText(city.getPersianName());

        }
    }

    /**
     * Shows a one-button dialog; the permission is requested only when the user presses OK. The
     * same request code is used, so onRequestPermissionsResult handles it like a direct request.
     */
    private void showExplanation(String title,
                                 String message,
                                 final String permission,
                                 final int permissionRequestCode) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        requestPermission(permission, permissionRequestCode);
                    }
                });
        builder.create().show();
    }

    private void requestPermission(String permissionName, int permissionRequestCode) {
        ActivityCompat.requestPermissions(this,
                new String[]{permissionName}, permissionRequestCode);
    }


    /**
     * Starts the hide animation and sets the drawer to GONE in the same step. Back and both closer
     * views route here.
     */
    private void closeDrawer(){
        Animation anim = AnimationUtils.loadAnimation(ActivityMain.this,R.anim.view_hide_upward);
        root.rlDrawer.startAnimation(anim);
        root.rlDrawer.setVisibility(View.GONE);
    }

    /**
     * Applies fonts, seeds the city preferences, creates the prayer-time helper and sets up the
     * month pager. It must run before anything that calls fillCalendarInfo, which depends on
     * prayTimeActivityHelper.
     */
    private void PrepareViews(){
        // Walks the whole inflated tree from the decor view, so each leaf view is passed to
        // prepareTextView.
        setTypeFace(getWindow().getDecorView());


        // A missing "city_lat" marks preferences that were never filled. The four city keys are
        // then seeded from the resource arrays at the stored index (default 95), and each
        // coordinate string drops its first character, as the other writers do.
        if (App.preferences.getString("city_lat",null) == null){
            SharedPreferences.Editor editor = App.preferences.edit();
            editor.putString("city_name", getResources().getStringArray(R.array.cities_fa)[App.preferences.getInt("city", 95)]);
            editor.putString("city_en", getResources().getStringArray(R.array.cities_en)[App.preferences.getInt("city", 95)]);
            editor.putString("city_lat", getResources().getStringArray(R.array.cities_lat)[App.preferences.getInt("city", 95)].substring(1));
            editor.putString("city_lng", getResources().getStringArray(R.array.cities_lng)[App.preferences.getInt("city", 95)].substring(1));
            editor.apply();
        }


        root.btnHadis.setTypeface(Utils.getInstance().getTypeFace(ActivityMain.this));
        root.btnSokhan.setTypeface(Utils.getInstance().getTypeFace(ActivityMain.this));
        root.btnDayActivities.setTypeface(Utils.getInstance().getTypeFace(ActivityMain.this));

        prayTimeActivityHelper = new PrayTimeActivityHelper(ActivityMain.this);

        prayTimeActivityHelper.fillPrayTime(new CivilDate());
        PersianDate date = DateConverter.civilToPersian(new CivilDate());
        Ahadis ahadis = utils.getHadisSokhanByDate(date);
        // A long press on btnMenu opens the menu built in onCreateContextMenu.
        registerForContextMenu(root.btnMenu) ;
        // Fills the hadith and saying only when an entry exists and its hadith is not null;
        // fillCalendarInfo fills both again later for the shown date.
        if(ahadis != null){
            String hadis = ahadis.getHadis();
            if(hadis != null){
                root.hadisText.setText(hadis);
                root.sokhanText.setText(ahadis.getSokhan());
            }
        }
        root.resetButton.setText("\u0627\u0645\u0631\u0648\u0632");

        root.resetButton.setTypeface(utils.getTypeFace(context));
        root.btnHadis.setTypeface(utils.getTypeFace(context));
        root.btnSokhan.setTypeface(utils.getTypeFace(context));
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        root.btnDayActivities.setTypeface(utils.getTypeFace(context));
        int height = metrics.heightPixels;

        int width = metrics.widthPixels;

        // The pager, and each page through the adapter, gets a height of height minus height/1.5,
        // about a third of the screen. On a 1920 px tall display that is 1920 - 1280 = 640 px.
        root.calendarPager.setAdapter(createCalendarAdaptor((int) (height  - (height/1.5))));
        // Page 600 is the middle of the 1200 pages and stands for the current month.
        root.calendarPager.setCurrentItem(600);

        root.calendarPager.getLayoutParams().height = (int) (height  - (height/1.5));

        // The reset button is one fifteenth of the screen width tall, for example 72 px on a 1080
        // px wide screen.
        root.resetButton.getLayoutParams().height = width/15;




        Utils.getInstance().prepareTextView(root.txtPersianDay);
        root.txtPersianDay.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/IRANSansMobile_Bold.ttf"));
        root.btnSokhan.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/IRANSansMobile_Bold.ttf"));
        root.btnHadis.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/IRANSansMobile_Bold.ttf"));
        root.btnPray.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/IRANSansMobile_Bold.ttf"));
        root.btnDayActivities.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/IRANSansMobile_Bold.ttf"));


        root.calendarInfo.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/IRANSansMobile_Light.ttf"));
        root.hadisText.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/IRANSansMobile_Light.ttf"));
        root.sokhanText.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/IRANSansMobile_Light.ttf"));

        Utils.getInstance().calculateFontClass1();
    }



    /**
     * On page 600 the reset button hides and today's details replace the first-of-month view; on
     * any other page the button is shown.
     */
    private void updateResetButtonState() {
        if (  root.calendarPager.getCurrentItem() == 600) {
            root.resetButton.setVisibility(View.GONE);
            fillCalendarInfo(new CivilDate());
        } else {
            root.resetButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Empties the occasion text and asks the prayer-time helper to clear its own views.
     */
    private void clearInfo() {

        root.calendarInfo.setText("");

        prayTimeActivityHelper.clearInfo();

    }

    /**
     * Moves the pager to page 600 only if it is elsewhere, then always resets the counters to
     * today's Persian year and month.
     */
    private void bringTodayYearMonth() {
        if (  root.calendarPager.getCurrentItem() != 600) {
            root.calendarPager.setCurrentItem(600);
            fillCalendarInfo(new CivilDate());
        }
        YearSelected = DateConverter.civilToPersian(new CivilDate()).getYear();
        MonthSelected = DateConverter.civilToPersian(new CivilDate()).getMonth();
    }

    /**
     * Converts a Persian date to a civil date and shows its details; the reset button calls this
     * with today.
     */
    public void setFocusedDay(PersianDate date) {
        fillCalendarInfo(DateConverter.persianToCivil(date));
    }

    /**
     * Each of the four Show*Tab methods shows one of hadisText, sokhanText, calendarInfo and
     * prayTab and hides the other three. It also colours its own button with the highlight colour
     * and the other three with the shared dimmed colour.
     */
    public void ShowHadisTab(){
        root.hadisText.setVisibility(View.VISIBLE);
        root.sokhanText.setVisibility(View.GONE);
        root.calendarInfo.setVisibility(View.GONE);
        root.prayTab.setVisibility(View.GONE);
        root.btnHadis.setTextColor(Color.parseColor("#ff2f86f1"));
        root.btnSokhan.setTextColor(Color.parseColor("#ff696969"));
        root.btnDayActivities.setTextColor(Color.parseColor("#ff696969"));
        root.btnPray.setTextColor(Color.parseColor("#ff696969"));
    }

    public void ShowPrayTab(){
        root.hadisText.setVisibility(View.GONE);
        root.sokhanText.setVisibility(View.GONE);
        root.calendarInfo.setVisibility(View.GONE);
        root.prayTab.setVisibility(View.VISIBLE);
        root.btnHadis.setTextColor(Color.parseColor("#ff696969"));
        root.btnSokhan.setTextColor(Color.parseColor("#ff696969"));
        root.btnDayActivities.setTextColor(Color.parseColor("#ff696969"));
        root.btnPray.setTextColor(Color.parseColor("#ff2f86f1"));
    }
    public void ShowSokhanTab(){
        root.hadisText.setVisibility(View.GONE);
        root.sokhanText.setVisibility(View.VISIBLE);
        root.calendarInfo.setVisibility(View.GONE);
        root.prayTab.setVisibility(View.GONE);
        root.btnHadis.setTextColor(Color.parseColor("#ff696969"));
        root.btnSokhan.setTextColor(Color.parseColor("#ff2f86f1"));
        root.btnDayActivities.setTextColor(Color.parseColor("#ff696969"));
        root.btnPray.setTextColor(Color.parseColor("#ff696969"));
    }
    public void ShowCalenderActivitiesTab(){
        root.hadisText.setVisibility(View.GONE);
        root.sokhanText.setVisibility(View.GONE);
        root.calendarInfo.setVisibility(View.VISIBLE);
        root.prayTab.setVisibility(View.GONE);
        root.btnHadis.setTextColor(Color.parseColor("#ff696969"));
        root.btnSokhan.setTextColor(Color.parseColor("#ff696969"));
        root.btnDayActivities.setTextColor(Color.parseColor("#ff2f86f1"));
        root.btnPray.setTextColor(Color.parseColor("#ff696969"));
    }

    /**
     * Builds pages on demand. Each MonthFragment gets offset position - 600, so page 600 shows the
     * current month, 599 gets -1 and 601 gets +1. Each page also gets the shared height, which is
     * stored in App.calHeight as well.
     */
    private PagerAdapter createCalendarAdaptor(final int height) {
        return new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {

                App.calHeight = height;
                MonthFragment mf = new MonthFragment();
                mf.setHeightSpecial(height);
                Bundle data = new Bundle();
                data.putInt("offset", position - 600);
                data.putInt("height", height);
                mf.setArguments(data);

                return mf;
            }

            @Override
            public int getCount() {
                return MONTHS_LIMIT;
            }
        };
    }


    @SuppressWarnings("ConstantConditions")
    private void fillCalendarInfo(CivilDate date) {

        char[] digits = utils.preferredDigits(ActivityMain.this);

        utils.prepareTextView(root.calendarInfo);

        StringBuilder sb = new StringBuilder();
        // The reset button is hidden exactly when the date is today, judged by comparing year,
        // month and day with a fresh CivilDate.
        if (isToday(date)) {
            sb.append("\u0628\u0631\u0648 \u0628\u0647 \u0627\u0645\u0631\u0648\u0632:\n");

            root.resetButton.setVisibility(View.GONE);
        } else {
            root.resetButton.setVisibility(View.VISIBLE);
        }
        sb.append(utils.HoleyDayForSpecificDay(date, digits));

        root.calendarInfo.setText(sb.toString());


        // The occasion line shows the holiday title for that Persian date, or a fixed no-occasion
        // message when getHolidayByDate returns null.
        Holiday holiday = utils.getHolidayByDate(DateConverter.civilToPersian(date));
        if(holiday != null)
            root.calendarInfo.setText(holiday.getTitle());
        else
            root.calendarInfo.setText("مناسبتی وجود ندارد");



        // infoForSpecificDay returns an array read by index. Index 0 is the day name, 1 the day
        // number for the title, 2 and 3 are joined for the month line, and 4 and 5 are the two
        // other calendar dates.
        String[] strings = utils.infoForSpecificDay(date, digits);

        root.txtPersianDayName.setText(strings[0]);
        root.txtPersianMonth.setText(strings[2] + strings[3]);
        root.txtQamariDate.setText(strings[4]);
        root.txtGeorgianDate.setText(strings[5]);

        setDayInTitle(strings[1]);

        // Dates without an Ahadis entry show "---" in both panels, so the previous date's text is
        // not left behind.
        Ahadis ahadis = utils.getHadisSokhanByDate(DateConverter.civilToPersian(date));
        if(ahadis != null){
            root.hadisText.setText(ahadis.getHadis());
            root.sokhanText.setText(ahadis.getSokhan());
        } else {
            root.hadisText.setText("---");
            root.sokhanText.setText("---");
        }

        // The helper receives the civil month minus one (month 3 is passed as 2) before prayer
        // times are filled for that date.
        prayTimeActivityHelper.setDate(date.getYear(), date.getMonth() - 1, date.getDayOfMonth());
        prayTimeActivityHelper.fillPrayTime(date);
    }

    /**
     * Rewrites the day number in the user's preferred digit set before putting it in the large
     * title view.
     */
    private void setDayInTitle(String day) {
        char[] digits = utils.preferredDigits(ActivityMain.this);
        day = Utils.getInstance().formatNumber(day, digits);
        root.txtPersianDay.setText(day);
    }

    private boolean isToday(CivilDate date) {
        CivilDate civilDate = new CivilDate();
        return civilDate.getYear() == date.getYear() && civilDate.getMonth() == date.getMonth() && civilDate.getDayOfMonth() == date.getDayOfMonth();
    }
    /**
     * Recurses depth-first through ViewGroups and styles only the leaves. If prepareTextView
     * throws for a leaf, the error is printed and the walk goes on.
     */
    private void setTypeFace(View v) {
        if (!(v instanceof ViewGroup)) {
            try {
                Utils.getInstance().prepareTextView(v,false);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return;
        }
        ViewGroup vg = (ViewGroup) v;

        for (int i = 0; i < vg.getChildCount(); i++) {
            View child = vg.getChildAt(i);
            setTypeFace(child);
        }
    }

    /**
     * Sends ACTION_APPWIDGET_UPDATE straight to the AppWidget provider, carrying the ids of every
     * placed instance, so each one redraws with the new city. When none are placed, the id array
     * is empty.
     */
    private void updateWidget()
    {

        Intent intent = new Intent(this, AppWidget.class);
        intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        int[] ids = AppWidgetManager.getInstance(getApplication())
                .getAppWidgetIds(new ComponentName(getApplication(), AppWidget.class));
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
        sendBroadcast(intent);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Both location request codes are handled the same way. An empty result array, which
        // Android returns when a request is interrupted, counts as denied.
        if (requestCode == COARSE_REQUEST_CODE || requestCode == FINE_REQUEST_CODE) {
            if ((grantResults.length > 0)
                    && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                // Even after a grant, GPSService starts only when Play services are available and
                // location is switched on.
                if (checkPlayServices()) {

                    if (Utils.isLocationEnabled(this)) {
                        // The automatic choice the request came from goes on as if the permission
                        // had been granted before.
                        App.location = null;
                        startService(new Intent(ActivityMain.this, GPSService.class));
                        getGpsLocation();
                        return;
                    } else {
                        // With location turned off, a dialog offers the system location settings
                        // and its other button just closes it; no lookup starts in either case.
                        permissionOk = false;
                        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
                        builder.setMessage(R.string.gps_not_active);
                        builder.setPositiveButton(R.string.agree_for_enable, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent viewIntent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                startActivity(viewIntent);
                            }
                        });
                        builder.setNegativeButton(R.string.go_forwrd, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                        builder.show();
                    }
                } else {
                    // Without Play services the lookup is dropped and a short toast reports the
                    // error.
                    permissionOk = false;
                    Toast.makeText(this, R.string.device_gps_error, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

}
