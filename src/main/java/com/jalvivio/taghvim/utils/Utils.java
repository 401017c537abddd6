package com.jalvivio.taghvim.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.jalvivio.taghvim.App;
import com.jalvivio.taghvim.R;
import com.jalvivio.taghvim.calender.AbstractDate;
import com.jalvivio.taghvim.calender.Ahadis;
import com.jalvivio.taghvim.calender.CivilDate;
import com.jalvivio.taghvim.calender.DateConverter;
import com.jalvivio.taghvim.calender.Holiday;
import com.jalvivio.taghvim.calender.IslamicDate;
import com.jalvivio.taghvim.calender.PersianDate;
import com.jalvivio.taghvim.constructor.SokhanBozorgan;
import com.welroria.CalculationMethod;
import com.welroria.Clock;
import com.welroria.Coordinate;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Shared helpers: digits and date texts, the day's occasion, hadith and saying, fonts, sharing
 * and the stored city.
 */
public class Utils {
    private static final char[] PERSIAN_DIGITS = {'۰', '۱', '۲', '۳', '۴', '۵', '۶', '۷', '۸', '۹'};
    private static final String[] WEEK_DAYS = {"", "یکشنبه", "دوشنبه", "سه‌شنبه", "چهارشنبه",
            "پنجشنبه", "جمعه", "شنبه"};

    /** Occasions on fixed days of the Persian calendar: month, day, 1 for a day off, title. */
    private static final String[][] SOLAR_OCCASIONS = {
            {"1", "1", "1", "عید نوروز"}, {"1", "2", "1", "عید نوروز"}, {"1", "3", "1", "عید نوروز"},
            {"1", "4", "1", "عید نوروز"}, {"1", "12", "1", "روز جمهوری اسلامی"},
            {"1", "13", "1", "روز طبیعت"}, {"2", "12", "0", "روز معلم"},
            {"2", "25", "0", "روز بزرگداشت فردوسی"}, {"3", "14", "1", "رحلت امام خمینی"},
            {"3", "15", "1", "قیام ۱۵ خرداد"}, {"7", "1", "0", "آغاز سال تحصیلی"},
            {"8", "13", "0", "روز دانش‌آموز"}, {"9", "30", "0", "شب یلدا"},
            {"11", "22", "1", "پیروزی انقلاب اسلامی"}, {"12", "15", "0", "روز درختکاری"},
            {"12", "29", "1", "روز ملی شدن صنعت نفت"}};

    /** Occasions on days of the lunar calendar, in the same form. Safar always has 29 days. */
    private static final String[][] LUNAR_OCCASIONS = {
            {"1", "9", "1", "تاسوعای حسینی"}, {"1", "10", "1", "عاشورای حسینی"},
            {"2", "20", "1", "اربعین حسینی"},
            {"2", "28", "1", "رحلت رسول اکرم و شهادت امام حسن مجتبی"},
            {"2", "29", "1", "شهادت امام رضا"}, {"3", "8", "1", "شهادت امام حسن عسکری"},
            {"3", "17", "1", "میلاد رسول اکرم و امام جعفر صادق"},
            {"6", "3", "1", "شهادت حضرت فاطمه زهرا"}, {"6", "20", "0", "ولادت حضرت فاطمه زهرا و روز مادر"},
            {"7", "13", "1", "ولادت امام علی و روز پدر"}, {"7", "27", "1", "مبعث رسول اکرم"},
            {"8", "3", "0", "ولادت امام حسین"}, {"8", "15", "1", "ولادت حضرت قائم"},
            {"9", "19", "0", "ضربت خوردن امام علی"}, {"9", "21", "1", "شهادت امام علی"},
            {"10", "1", "1", "عید سعید فطر"}, {"10", "2", "1", "تعطیل به مناسبت عید فطر"},
            {"10", "25", "1", "شهادت امام جعفر صادق"}, {"11", "11", "0", "ولادت امام رضا"},
            {"12", "9", "0", "روز عرفه"}, {"12", "10", "1", "عید سعید قربان"},
            {"12", "18", "1", "عید سعید غدیر خم"}};

    private static final String[] AHADIS = {
            "پیامبر اکرم (ص): جستجوی دانش بر هر مسلمانی واجب است.",
            "امام علی (ع): ارزش هر کس به اندازه کاری است که به خوبی می‌داند.",
            "پیامبر اکرم (ص): پاکیزگی از ایمان است.",
            "امام علی (ع): هیچ ثروتی چون خرد نیست.",
            "امام صادق (ع): مؤمن برادر مؤمن است.",
            "پیامبر اکرم (ص): بهشت زیر پای مادران است.",
            "امام علی (ع): فرصت چون ابر می‌گذرد؛ فرصت‌های نیک را غنیمت شمارید.",
            "امام حسین (ع): اگر دین ندارید، دست کم در دنیای خود آزاده باشید.",
            "امام علی (ع): مردم دشمن چیزی هستند که نمی‌دانند.",
            "امام رضا (ع): کسی که از مردم سپاسگزاری نکند، خدا را سپاس نگفته است.",
            "امام علی (ع): زبان خردمند پشت دل اوست و دل نادان پشت زبانش.",
            "پیامبر اکرم (ص): بهترین مردم سودمندترین آنان برای مردم است."};

    /** Sayings: author, text, picture in assets. */
    private static final String[][] SOKHANAN = {
            {"فردوسی", "توانا بود هر که دانا بود / ز دانش دل پیر برنا بود", "sokhan/ferdowsi.png"},
            {"سعدی", "بنی آدم اعضای یکدیگرند / که در آفرینش ز یک گوهرند", "sokhan/saadi.png"},
            {"حافظ", "درخت دوستی بنشان که کام دل به بار آرد / نهال دشمنی برکن که رنج بی‌شمار آرد", "sokhan/hafez.png"},
            {"مولوی", "هر کسی کو دور ماند از اصل خویش / باز جوید روزگار وصل خویش", "sokhan/molavi.png"},
            {"فردوسی", "به نام خداوند جان و خرد / کزین برتر اندیشه برنگذرد", "sokhan/ferdowsi.png"},
            {"سعدی", "ابر و باد و مه و خورشید و فلک در کارند / تا تو نانی به کف آری و به غفلت نخوری", "sokhan/saadi.png"},
            {"حافظ", "آسایش دو گیتی تفسیر این دو حرف است / با دوستان مروت با دشمنان مدارا", "sokhan/hafez.png"},
            {"مولوی", "این جهان کوه است و فعل ما ندا / سوی ما آید نداها را صدا", "sokhan/molavi.png"}};

    /** Words of OpenWeatherMap descriptions, the first found in a description wins. */
    private static final String[][] WEATHER_WORDS = {
            {"thunderstorm", "رعد و برق"}, {"clear sky", "آسمان صاف"}, {"few clouds", "کمی ابری"},
            {"scattered clouds", "ابرهای پراکنده"}, {"broken clouds", "نیمه ابری"},
            {"overcast clouds", "تمام ابری"}, {"light rain", "باران سبک"}, {"moderate rain", "باران متوسط"},
            {"heavy intensity rain", "باران شدید"}, {"light snow", "برف سبک"}, {"heavy snow", "برف سنگین"},
            {"sleet", "برف و باران"}, {"drizzle", "نم‌نم باران"}, {"rain", "باران"}, {"snow", "برف"},
            {"mist", "مه رقیق"}, {"fog", "مه"}, {"haze", "غبارآلود"}, {"dust", "گرد و خاک"},
            {"sand", "گرد و خاک"}, {"smoke", "دود"}};

    private static Utils instance;
    private Typeface typeface;
    private float minTextSize;

    public static Utils getInstance() {
        if (instance == null)
            instance = new Utils();
        return instance;
    }

    /**
     * The app shows Persian digits only.
     */
    public char[] preferredDigits(Context context) {
        return PERSIAN_DIGITS;
    }

    public String formatNumber(int number, char[] digits) {
        return formatNumber(Integer.toString(number), digits);
    }

    /**
     * Replaces each ASCII digit with the matching one of digits; other characters stay.
     */
    public String formatNumber(String number, char[] digits) {
        StringBuilder sb = new StringBuilder(number.length());
        for (char c : number.toCharArray())
            sb.append(c >= '0' && c <= '9' ? digits[c - '0'] : c);
        return sb.toString();
    }

    public String PrepareNumberForClock(int number) {
        return number < 10 ? "0" + number : Integer.toString(number);
    }

    public String clockToString(Clock clock, char[] digits, CivilDate date) {
        return formatNumber(PrepareNumberForClock(clock.getHour()) + ":" + PrepareNumberForClock(clock.getMinute()), digits);
    }

    public String dateToString(AbstractDate date, char[] digits) {
        return formatNumber(date.getDayOfMonth(), digits) + " " + date.getMonthName() + " " + formatNumber(date.getYear(), digits);
    }

    /**
     * Day name, Persian day number, month name, year (with a leading space), lunar date and
     * Gregorian date.
     */
    public String[] infoForSpecificDay(CivilDate date, char[] digits) {
        PersianDate persian = DateConverter.civilToPersian(date);
        return new String[]{getDayOfWeekName(date.getDayOfWeek()), formatNumber(persian.getDayOfMonth(), digits),
                persian.getMonthName(), " " + formatNumber(persian.getYear(), digits),
                dateToString(DateConverter.civilToIslamic(date), digits), dateToString(date, digits)};
    }

    /**
     * The day's occasions, marked when the day is off; empty on a plain day.
     */
    public String HoleyDayForSpecificDay(CivilDate date, char[] digits) {
        Holiday holiday = getHolidayByDate(DateConverter.civilToPersian(date));
        if (holiday == null)
            return "";
        return holiday.isTatil() ? holiday.getTitle() + " (تعطیل)" : holiday.getTitle();
    }

    /**
     * dayOfWeek as Calendar.DAY_OF_WEEK.
     */
    public String getDayOfWeekName(int dayOfWeek) {
        return WEEK_DAYS[dayOfWeek];
    }

    /**
     * Writes Arabic yeh and kaf as their Persian forms.
     */
    public String textShaper(String text) {
        return text.replace('ي', 'ی').replace('ك', 'ک');
    }

    /**
     * The occasions of the day, solar and lunar joined by " - ", or null when it has none.
     */
    public Holiday getHolidayByDate(PersianDate date) {
        IslamicDate lunar = DateConverter.persianToIslamic(date);
        String[] solarDay = findOccasion(SOLAR_OCCASIONS, date);
        String[] lunarDay = findOccasion(LUNAR_OCCASIONS, lunar);
        if (solarDay == null && lunarDay == null)
            return null;
        if (solarDay == null || lunarDay == null) {
            String[] day = solarDay == null ? lunarDay : solarDay;
            return new Holiday(day[3], day[2].equals("1"), date);
        }
        return new Holiday(solarDay[3] + " - " + lunarDay[3], solarDay[2].equals("1") || lunarDay[2].equals("1"), date);
    }

    private String[] findOccasion(String[][] occasions, AbstractDate date) {
        for (String[] occasion : occasions)
            if (Integer.parseInt(occasion[0]) == date.getMonth() && Integer.parseInt(occasion[1]) == date.getDayOfMonth())
                return occasion;
        return null;
    }

    /**
     * Every day has one: the lists are taken in turn by the day of the Persian year.
     */
    public Ahadis getHadisSokhanByDate(PersianDate date) {
        int m = date.getMonth();
        return ahadis((m <= 7 ? (m - 1) * 31 : (m - 1) * 30 + 6) + date.getDayOfMonth() - 1);
    }

    private Ahadis ahadis(int index) {
        String[] sokhan = SOKHANAN[index % SOKHANAN.length];
        return new Ahadis(AHADIS[index % AHADIS.length], sokhan[1] + "\n" + sokhan[0]);
    }

    public List<Ahadis> getAhadis() {
        List<Ahadis> list = new ArrayList<>();
        for (int i = 0; i < AHADIS.length; i++)
            list.add(ahadis(i));
        return list;
    }

    public List<SokhanBozorgan> getSokhanan() {
        List<SokhanBozorgan> list = new ArrayList<>();
        for (String[] sokhan : SOKHANAN)
            list.add(new SokhanBozorgan(sokhan[0], sokhan[1], sokhan[2]));
        return list;
    }

    public void shareTextAs(Context context, String text) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(share, "اشتراک گذاری"));
    }

    public Typeface getTypeFace(Context context) {
        if (typeface == null)
            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/IRANSansMobile_Light.ttf");
        return typeface;
    }

    public void prepareTextView(View view) {
        prepareTextView(view, true);
    }

    /**
     * Gives a TextView the app font and, if resize, at least the size of the screen's font class.
     * Other views are left alone.
     */
    public void prepareTextView(View view, boolean resize) {
        if (!(view instanceof TextView))
            return;
        TextView textView = (TextView) view;
        textView.setTypeface(getTypeFace(view.getContext()));
        if (!resize)
            return;
        if (minTextSize == 0)
            calculateFontClass1();
        if (textView.getTextSize() < minTextSize)
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, minTextSize);
    }

    public void prepareDoaTextView(TextView textView) {
        textView.setTypeface(getTypeFace(textView.getContext()));
    }

    /**
     * The smallest text size, one thirtieth of the screen's shorter side.
     */
    public void calculateFontClass1() {
        DisplayMetrics metrics = App.context.getResources().getDisplayMetrics();
        minTextSize = Math.min(metrics.widthPixels, metrics.heightPixels) / 30f;
    }

    public void setTheme(Activity activity) {
        activity.setTheme(R.style.AppTheme);
    }

    public boolean isFirstUse() {
        return App.preferences.getBoolean("first_use", true);
    }

    public void setFirstUse(boolean firstUse) {
        App.preferences.edit().putBoolean("first_use", firstUse).apply();
    }

    /**
     * Extracts every entry of the zip file into folder, keeping the entries' paths.
     */
    public void unzip(String zip, String folder) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new java.io.FileInputStream(zip))) {
            byte[] buffer = new byte[8192];
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                File file = new File(folder, entry.getName());
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                file.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(file)) {
                    int len;
                    while ((len = in.read(buffer)) > 0)
                        out.write(buffer, 0, len);
                }
            }
        }
    }

    /**
     * The chosen city's coordinate, or null when none is stored.
     */
    public Coordinate getCoordinate(Context context) {
        String lat = App.preferences.getString("city_lat", null);
        String lng = App.preferences.getString("city_lng", null);
        if (lat == null || lng == null)
            return null;
        return new Coordinate(Double.parseDouble(lat), Double.parseDouble(lng));
    }

    /**
     * The method used in Iran; no screen offers another.
     */
    public CalculationMethod getCalculationMethod(Context context) {
        return CalculationMethod.TEHRAN;
    }

    /**
     * Releases every player, as the speaking clock does once its clips are done.
     */
    public static void release(MediaPlayer... players) {
        for (MediaPlayer player : players)
            player.release();
    }

    public static boolean isLocationEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * Persian text for an OpenWeatherMap description, or the description itself when no known
     * word is in it.
     */
    public String TranslateDsc(String description) {
        for (String[] word : WEATHER_WORDS)
            if (description.contains(word[0]))
                return word[1];
        return description;
    }

    /**
     * The drawable for an OpenWeatherMap icon code such as "10n": w01, w02, w03, w04, w09, w10,
     * w11, w13 or w50 (day and night share one); 0 for an unknown code. kind is the icon set;
     * only "main" is used.
     */
    public static int getIconResourceId(String icon, String kind) {
        if (icon == null || icon.length() < 2)
            return 0;
        return App.context.getResources().getIdentifier("w" + icon.substring(0, 2), "drawable", App.context.getPackageName());
    }
}
