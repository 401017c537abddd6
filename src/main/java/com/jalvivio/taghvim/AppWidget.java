/*
 * Builds the widget's text on each update. It reads the stored coordinate and calculation method
 * through Utils, computes today's prayer times, and writes one labelled line per time, together
 * with the stored city name, to every widget instance at once.
 */
package com.jalvivio.taghvim;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.widget.RemoteViews;

import com.jalvivio.taghvim.calender.CivilDate;
import com.jalvivio.taghvim.utils.Utils;
import com.welroria.Clock;
import com.welroria.Coordinate;
import com.welroria.PrayTime;
import com.welroria.WelroRiaCalculator;

import java.util.Date;
import java.util.Map;

/**
 * Home-screen widget: the chosen city's name and today's prayer times.
 */
public class AppWidget extends AppWidgetProvider {

    /**
     * This order must match widget_pray_names, which is read at the same index, so that array
     * needs at least six entries.
     */
    private static final PrayTime[] TIMES = {PrayTime.Imsak, PrayTime.Sunrise, PrayTime.Dhuhr,
            PrayTime.Sunset, PrayTime.Maghrib, PrayTime.Midnight};

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Utils utils = Utils.getInstance();
        Coordinate coordinate = utils.getCoordinate(context);
        if (coordinate == null) {
            // no city stored yet (the app was never opened): the widget stays empty
            return;
        }
        Map<PrayTime, Clock> times = new WelroRiaCalculator(utils.getCalculationMethod(context))
                .calculate(new Date(), coordinate);
        // The digits are chosen once and used for every time in the list.
        char[] digits = utils.preferredDigits(context);
        String[] names = context.getResources().getStringArray(R.array.widget_pray_names);
        StringBuilder sb = new StringBuilder();
        CivilDate today = new CivilDate();
        for (int i = 0; i < TIMES.length; i++) {
            sb.append(names[i]).append(": ")
                    .append(utils.clockToString(times.get(TIMES[i]), digits, today)).append('\n');
        }
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.app_widget);
        views.setTextViewText(R.id.txtWidgetCity, App.preferences.getString("city_name", null));
        // trim drops the newline after the last line.
        views.setTextViewText(R.id.txtWidgetTimes, sb.toString().trim());
        // The same views are sent to all ids in a single call.
        appWidgetManager.updateAppWidget(appWidgetIds, views);
    }
}
