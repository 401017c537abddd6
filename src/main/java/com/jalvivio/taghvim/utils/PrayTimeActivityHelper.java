/*
 * Fills six prayer-time TextViews of an activity for a stored date. The constructor looks the
 * views up once and setDate replaces the date. fillPrayTime reads the saved coordinate and
 * calculation method from Utils, computes the times with WelroRiaCalculator, and writes each one
 * formatted with the preferred digits.
 */
package com.jalvivio.taghvim.utils;

import android.app.Activity;
import android.widget.TextView;

import com.jalvivio.taghvim.R;
import com.jalvivio.taghvim.calender.CivilDate;
import com.welroria.Clock;
import com.welroria.Coordinate;
import com.welroria.PrayTime;
import com.welroria.WelroRiaCalculator;

import java.util.Calendar;
import java.util.Date;
import java.util.Map;

public class PrayTimeActivityHelper {
    private final Activity activity;
    private final TextView txtImsak;
    private final TextView txtSunrise;
    private final TextView txtDhuhr;
    private final TextView txtSunset;
    private final TextView txtMaghrib;
    private final TextView txtMidnight;
    private final Utils utils = Utils.getInstance();

    /**
     * Holds the moment the helper was created until setDate changes it.
     */
    private Date date = new Date();

    /**
     * Must run after the activity's layout is set, or findViewById finds no views.
     */
    public PrayTimeActivityHelper(Activity activity) {
        this.activity = activity;

        txtImsak = activity.findViewById(R.id.txtImsak);
        txtSunrise = activity.findViewById(R.id.txtSunrise);
        txtDhuhr = activity.findViewById(R.id.txtDhuhr);
        txtSunset = activity.findViewById(R.id.txtSunset);
        txtMaghrib = activity.findViewById(R.id.txtMaghrib);
        txtMidnight = activity.findViewById(R.id.txtMidnight);
    }

    public void setDate(int year, int month, int day) {
        Calendar cal = Calendar.getInstance();
        // Calendar months are zero-based, so month 0 is January, and the time of day stays at the
        // moment of the call.
        cal.set(year, month, day);
        this.date = cal.getTime();
    }

    public void fillPrayTime(CivilDate today) {
        // Without a saved coordinate, the views keep their current text.
        if (utils.getCoordinate(activity) == null) {
            return;
        }

        Coordinate coordinate = utils.getCoordinate(activity);
        WelroRiaCalculator ptc = new WelroRiaCalculator(utils.getCalculationMethod(activity));
        // The times come from the date field set by setDate, not from today, which only goes to
        // the formatting.
        Map<PrayTime, Clock> prayerTimes = ptc.calculate(date, coordinate);

        char[] digits = utils.preferredDigits(activity);

        txtImsak.setText(utils.clockToString(prayerTimes.get(PrayTime.Imsak), digits, today));
        txtSunrise.setText(utils.clockToString(prayerTimes.get(PrayTime.Sunrise), digits, today));
        txtDhuhr.setText(utils.clockToString(prayerTimes.get(PrayTime.Dhuhr), digits, today));
        txtSunset.setText(utils.clockToString(prayerTimes.get(PrayTime.Sunset), digits, today));
        txtMaghrib.setText(utils.clockToString(prayerTimes.get(PrayTime.Maghrib), digits, today));
        txtMidnight.setText(utils.clockToString(prayerTimes.get(PrayTime.Midnight), digits, today));

        utils.prepareTextView(txtDhuhr);
        utils.prepareTextView(txtImsak);
        utils.prepareTextView(txtMaghrib);
        utils.prepareTextView(txtMidnight);
        utils.prepareTextView(txtSunrise);
        utils.prepareTextView(txtSunset);
    }

    public void clearInfo() {
    }
}
