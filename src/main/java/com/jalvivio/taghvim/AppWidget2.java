/*
 * Rebuilds the calendar widget on every update from today's Gregorian date. It converts that date
 * to a Persian one, asks Utils for the formatted date parts, the occasion and the hadith of the
 * day, then fills one RemoteViews with the texts and the plan's colours and images and sends it to
 * each widget id. The three plan arrays are read at the same index, so they must keep the same
 * order and length.
 */
package com.jalvivio.taghvim;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.graphics.Color;
import android.widget.RemoteViews;

import com.jalvivio.taghvim.calender.Ahadis;
import com.jalvivio.taghvim.calender.CivilDate;
import com.jalvivio.taghvim.calender.DateConverter;
import com.jalvivio.taghvim.calender.Holiday;
import com.jalvivio.taghvim.calender.PersianDate;
import com.jalvivio.taghvim.utils.Utils;

/**
 * Home-screen calendar widget: the Persian and lunar dates, the day's occasion and hadith, in the
 * colour plan chosen in ActivityWidgetSetting ("widget_color_plan", 1 to 4, 3 by default), with
 * the same colours and images as that screen's preview.
 */
public class AppWidget2 extends AppWidgetProvider {

    /** Per plan: background, date and occasion colour, lunar date and hadith colour. */
    private static final String[][] PLAN_COLORS = {
            {"#ffffff", "#045788", "#8e8e8e"},
            {"#339814", "#fcff00", "#ffffff"},
            {"#146e90", "#00fffc", "#ffffff"},
            {"#580dc8", "#fcff00", "#ffffff"}};
    /**
     * The circle image for each plan, in the same order as PLAN_COLORS.
     */
    private static final int[] PLAN_CIRCLES = {R.drawable.calendar_circle_ic_blue,
            R.drawable.calendar_circle_ic_yellow1, R.drawable.calendar_circle_ic_green,
            R.drawable.calendar_circle_ic_yellow2};
    /**
     * The divider image for each plan; it is set as the image of txtWidgetDevider.
     */
    private static final int[] PLAN_DEVIDERS = {R.drawable.shadow_gray_gradiant,
            R.drawable.shadow_green_gradiant, R.drawable.shadow_white_blue,
            R.drawable.shadow_violet_gradiant};

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // The stored plan must be 1 to 4; subtracting one gives the row of the plan arrays, so the
        // default 3 reads row 2.
        int plan = App.preferences.getInt("widget_color_plan", 3) - 1;
        Utils utils = Utils.getInstance();
        char[] digits = utils.preferredDigits(context);
        CivilDate civilDate = new CivilDate();
        PersianDate persianDate = DateConverter.civilToPersian(civilDate);
        String[] info = utils.infoForSpecificDay(civilDate, digits);
        Holiday holiday = utils.getHolidayByDate(persianDate);
        Ahadis ahadis = utils.getHadisSokhanByDate(persianDate);

        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.app_widget2);
        views.setInt(R.id.llWidget, "setBackgroundColor", Color.parseColor(PLAN_COLORS[plan][0]));
        views.setImageViewResource(R.id.imgCalendarCircle, PLAN_CIRCLES[plan]);
        views.setImageViewResource(R.id.txtWidgetDevider, PLAN_DEVIDERS[plan]);
        // The first four parts of info join into the Persian date line, and the fifth is the lunar
        // date.
        views.setTextViewText(R.id.txtPersianDate, info[0] + " " + info[1] + " " + info[2] + " " + info[3]);
        views.setTextViewText(R.id.txtQamariDate, info[4]);
        // A day with no occasion gets an empty text, so the previous day's title is cleared.
        views.setTextViewText(R.id.txtMonasebat, holiday == null ? "" : holiday.getTitle());
        views.setTextViewText(R.id.txtHadis, ahadis.getHadis());
        views.setTextColor(R.id.txtPersianDate, Color.parseColor(PLAN_COLORS[plan][1]));
        views.setTextColor(R.id.txtMonasebat, Color.parseColor(PLAN_COLORS[plan][1]));
        views.setTextColor(R.id.txtQamariDate, Color.parseColor(PLAN_COLORS[plan][2]));
        views.setTextColor(R.id.txtHadis, Color.parseColor(PLAN_COLORS[plan][2]));
        for (int id : appWidgetIds) {
            appWidgetManager.updateAppWidget(id, views);
        }
    }
}
