/*
 * Schedules the app's wake-up alarms through the shared App.alarmManager: a pre-adhan reminder, an
 * adhan, the next user alarm read from the alarm directory, and a repeating spoken-time
 * announcement. The check methods work out the next due moment from App.preferences, from prayer
 * times given by WelroRiaCalculator, or from alarm files, and then set or cancel one
 * PendingIntent. Each of the four alarm kinds owns one request code, so setting it again replaces
 * the pending alarm instead of adding a second one. The prayer and speak checks start a new thread
 * per call, and no lock or shared field coordinates calls that overlap. A few file and device
 * helpers sit alongside.
 */
package com.jalvivio.taghvim;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.PowerManager;

import com.jalvivio.taghvim.Activity.ActivityAlarmPlay;
import com.jalvivio.taghvim.Activity.ActivityAzan;
import com.jalvivio.taghvim.Activity.ActivityPreAzan;
import com.jalvivio.taghvim.constructor.Alarm;
import com.jalvivio.taghvim.service.ServiceSpeakHour;
import com.jalvivio.taghvim.utils.Utils;
import com.welroria.Clock;
import com.welroria.Coordinate;
import com.welroria.PrayTime;
import com.welroria.WelroRiaCalculator;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

public class Statics {


    /**
     * The four request codes are distinct so the alarm kinds stay apart. A PendingIntent is
     * matched by request code and target, not by extras, so each kind has one slot: a set replaces
     * it and a cancel clears it.
     */
    public static final int AZAN_ALARM_REQUEST_CODE = 12401;
    public static final int PRE_AZAN_ALARM_REQUEST_CODE = 12412;
    public static final int ALARM_REQUEST_CODE = 12433;
    public static final int SPEAK_HOUR_REQUEST_CODE = 12446;



    /**
     * Schedules the first enabled reminder whose lead time is still ahead today, trying Imsak,
     * Sunrise, Dhuhr, Maghrib and Midnight in that order as types 0 to 4. If reminders are on but
     * all of today's have passed, it takes the first enabled one, in the same order, from
     * tomorrow's times. With no reminder switch on, it cancels.
     */
    public static void checkPreAzanAndSetAlarm() {
        new Thread(new Runnable() {
            @Override
            public void run() {

                // Becomes true as soon as any reminder switch is on, even when that reminder's
                // time has passed. It decides whether tomorrow's times are looked at at all.
                boolean preAzanExist = false;

                // get coordinate
                Utils utils = Utils.getInstance();
                Coordinate coordinate = utils.getCoordinate(App.context);

                // calculate prayer times
                WelroRiaCalculator calculator;
                calculator = new WelroRiaCalculator(Utils.getInstance().getCalculationMethod(App.context));
                Date now = new Date(System.currentTimeMillis());
                // Only the hour and minute of each entry are used below, placed on a fresh
                // calendar that holds today's date.
                Map<PrayTime, Clock> prayerTimes = calculator.calculate(now, coordinate);


                if (App.preferences.getBoolean("hoshdar_sobh_switch", false)) {

                    preAzanExist = true;

                    // The lead in minutes is stored as a string preference. A value that is not a
                    // whole number makes parseInt throw, which ends this thread with nothing set
                    // or cancelled.
                    int minBeforePreAzan = Integer.parseInt(
                            App.preferences.getString("hoshdar_sobh_minute","5"));

                    Calendar tempCal = Calendar.getInstance();
                    tempCal.set(Calendar.HOUR_OF_DAY,
                            prayerTimes.get(PrayTime.Imsak).getHour());
                    tempCal.set(Calendar.MINUTE,
                            prayerTimes.get(PrayTime.Imsak).getMinute());
                    // Seconds are zeroed, then the lead is subtracted in milliseconds. For
                    // example, Dhuhr at 12:10 with the default "5" gives 12:10:00 minus 300000 ms,
                    // which is 12:05:00.
                    tempCal.set(Calendar.SECOND,0);
                    tempCal.setTimeInMillis(tempCal.getTimeInMillis() - (minBeforePreAzan*60*1000));

                    // A reminder whose moment has passed today is skipped and the next prayer in
                    // the order is tried. The return stops at the first one that is scheduled.
                    if (tempCal.after(Calendar.getInstance())) {
                        setPreAzanAlarm(0, tempCal, minBeforePreAzan);
                        return;
                    }

                }

                if (App.preferences.getBoolean("hoshdar_toloo_switch", false)) {

                    preAzanExist = true;


                    int minBeforePreAzan = Integer.parseInt(
                            App.preferences.getString("hoshdar_toloo_minute","5"));

                    Calendar tempCal = Calendar.getInstance();
                    tempCal.set(Calendar.HOUR_OF_DAY,
                            prayerTimes.get(PrayTime.Sunrise).getHour());
                    tempCal.set(Calendar.MINUTE,
                            prayerTimes.get(PrayTime.Sunrise).getMinute());
                    tempCal.set(Calendar.SECOND,0);
                    tempCal.setTimeInMillis(tempCal.getTimeInMillis() - (minBeforePreAzan*60*1000));

                    if (tempCal.after(Calendar.getInstance())) {
                        setPreAzanAlarm(1, tempCal, minBeforePreAzan);
                        return;
                    }

                }

                if (App.preferences.getBoolean("hoshdar_zohr_switch", false)) {

                    preAzanExist = true;


                    int minBeforePreAzan = Integer.parseInt(
                            App.preferences.getString("hoshdar_zohr_minute","5"));

                    Calendar tempCal = Calendar.getInstance();
                    tempCal.set(Calendar.HOUR_OF_DAY,
                            prayerTimes.get(PrayTime.Dhuhr).getHour());
                    tempCal.set(Calendar.MINUTE,
                            prayerTimes.get(PrayTime.Dhuhr).getMinute());
                    tempCal.set(Calendar.SECOND,0);
                    tempCal.setTimeInMillis(tempCal.getTimeInMillis() - (minBeforePreAzan*60*1000));

                    if (tempCal.after(Calendar.getInstance())) {
                        setPreAzanAlarm(2, tempCal, minBeforePreAzan);
                        return;
                    }

                }

                if (App.preferences.getBoolean("hoshdar_maghrib_switch", false)) {

                    preAzanExist = true;


                    int minBeforePreAzan = Integer.parseInt(
                            App.preferences.getString("hoshdar_maghrib_minute","5"));

                    Calendar tempCal = Calendar.getInstance();
                    tempCal.set(Calendar.HOUR_OF_DAY,
                            prayerTimes.get(PrayTime.Maghrib).getHour());
                    tempCal.set(Calendar.MINUTE,
                            prayerTimes.get(PrayTime.Maghrib).getMinute());
                    tempCal.set(Calendar.SECOND,0);
                    tempCal.setTimeInMillis(tempCal.getTimeInMillis() - (minBeforePreAzan*60*1000));

                    if (tempCal.after(Calendar.getInstance())) {
                        setPreAzanAlarm(3, tempCal, minBeforePreAzan);
                        return;
                    }

                }

                if (App.preferences.getBoolean("hoshdar_shab_switch", false)) {

                    preAzanExist = true;


                    int minBeforePreAzan = Integer.parseInt(
                            App.preferences.getString("hoshdar_shab_minute","5"));

                    Calendar tempCal = Calendar.getInstance();
                    tempCal.set(Calendar.HOUR_OF_DAY,
                            prayerTimes.get(PrayTime.Midnight).getHour());
                    tempCal.set(Calendar.MINUTE,
                            prayerTimes.get(PrayTime.Midnight).getMinute());
                    tempCal.set(Calendar.SECOND,0);
                    tempCal.setTimeInMillis(tempCal.getTimeInMillis() - (minBeforePreAzan*60*1000));

                    if (tempCal.after(Calendar.getInstance())) {
                        setPreAzanAlarm(4, tempCal, minBeforePreAzan);
                        return;
                    }

                }

                if (preAzanExist) {

                    // calculate tommorow prayer times
                    calculator = new WelroRiaCalculator(Utils.getInstance().getCalculationMethod(App.context));
                    // Adding 86400000 ms, one day, makes the calculator produce the prayer times
                    // for tomorrow's date.
                    now = new Date(System.currentTimeMillis() + 86400000);
                    prayerTimes = calculator.calculate(now, coordinate);

                    // The nested else chain keeps the same order as today's checks, so only the
                    // first enabled reminder is scheduled for tomorrow.
                    if (App.preferences.getBoolean("hoshdar_sobh_switch", false)) {

                        Calendar tempCal = Calendar.getInstance();
                        tempCal.set(Calendar.HOUR_OF_DAY,
                                prayerTimes.get(PrayTime.Imsak).getHour());
                        tempCal.set(Calendar.MINUTE,
                                prayerTimes.get(PrayTime.Imsak).getMinute());
                        tempCal.set(Calendar.SECOND,0);

                        int minBeforePreAzan = Integer.parseInt(
                                App.preferences.getString("hoshdar_sobh_minute","5"));

                        tempCal.setTimeInMillis(tempCal.getTimeInMillis() - (minBeforePreAzan*60*1000));
                        // The calendar still carries today's date with tomorrow's hour and minute,
                        // so one day is added at the same clock time. For example, tomorrow's
                        // Imsak at 04:31 with a 5 minute lead becomes tomorrow 04:26.
                        tempCal.add(Calendar.DAY_OF_MONTH, 1);
                        setPreAzanAlarm(0, tempCal, minBeforePreAzan);
                        return;

                    } else {


                        if (App.preferences.getBoolean("hoshdar_toloo_switch", false)) {

                            Calendar tempCal = Calendar.getInstance();
                            tempCal.set(Calendar.HOUR_OF_DAY,
                                    prayerTimes.get(PrayTime.Sunrise).getHour());
                            tempCal.set(Calendar.MINUTE,
                                    prayerTimes.get(PrayTime.Sunrise).getMinute());
                            tempCal.set(Calendar.SECOND,0);

                            int minBeforePreAzan = Integer.parseInt(
                                    App.preferences.getString("hoshdar_toloo_minute","5"));

                            tempCal.setTimeInMillis(tempCal.getTimeInMillis() - (minBeforePreAzan*60*1000));
                            tempCal.add(Calendar.DAY_OF_MONTH, 1);
                            setPreAzanAlarm(1, tempCal, minBeforePreAzan);
                            return;

                        } else {



                            if (App.preferences.getBoolean("hoshdar_zohr_switch", false)) {

                                Calendar tempCal = Calendar.getInstance();
                                tempCal.set(Calendar.HOUR_OF_DAY,
                                        prayerTimes.get(PrayTime.Dhuhr).getHour());
                                tempCal.set(Calendar.MINUTE,
                                        prayerTimes.get(PrayTime.Dhuhr).getMinute());
                                tempCal.set(Calendar.SECOND,0);

                                int minBeforePreAzan = Integer.parseInt(
                                        App.preferences.getString("hoshdar_zohr_minute","5"));

                                tempCal.setTimeInMillis(tempCal.getTimeInMillis() - (minBeforePreAzan*60*1000));
                                tempCal.add(Calendar.DAY_OF_MONTH, 1);
                                setPreAzanAlarm(2, tempCal, minBeforePreAzan);
                                return;

                            } else {



                                if (App.preferences.getBoolean("hoshdar_maghrib_switch", false)) {

                                    Calendar tempCal = Calendar.getInstance();
                                    tempCal.set(Calendar.HOUR_OF_DAY,
                                            prayerTimes.get(PrayTime.Maghrib).getHour());
                                    tempCal.set(Calendar.MINUTE,
                                            prayerTimes.get(PrayTime.Maghrib).getMinute());
                                    tempCal.set(Calendar.SECOND,0);

                                    int minBeforePreAzan = Integer.parseInt(
                                            App.preferences.getString("hoshdar_maghrib_minute","5"));

                                    tempCal.setTimeInMillis(tempCal.getTimeInMillis() - (minBeforePreAzan*60*1000));
                                    tempCal.add(Calendar.DAY_OF_MONTH, 1);
                                    setPreAzanAlarm(3, tempCal, minBeforePreAzan);
                                    return;

                                } else {


                                    if (App.preferences.getBoolean("hoshdar_shab_switch", false)) {

                                        Calendar tempCal = Calendar.getInstance();
                                        tempCal.set(Calendar.HOUR_OF_DAY,
                                                prayerTimes.get(PrayTime.Midnight).getHour());
                                        tempCal.set(Calendar.MINUTE,
                                                prayerTimes.get(PrayTime.Midnight).getMinute());
                                        tempCal.set(Calendar.SECOND,0);

                                        int minBeforePreAzan = Integer.parseInt(
                                                App.preferences.getString("hoshdar_shab_minute","5"));

                                        tempCal.setTimeInMillis(tempCal.getTimeInMillis() - (minBeforePreAzan*60*1000));
                                        tempCal.add(Calendar.DAY_OF_MONTH, 1);
                                        setPreAzanAlarm(4, tempCal, minBeforePreAzan);
                                        return;

                                    }

                                }

                            }

                        }

                    }

                }

                // Reached when no reminder switch is on. The extras differ from the ones that were
                // set, but extras are not compared when PendingIntents are matched, so this clears
                // any reminder pending under PRE_AZAN_ALARM_REQUEST_CODE.
                cancelPreAzan(0, 1);


            }
        }).start();

    }

    /**
     * Schedules the next adhan among Imsak (type 0), Dhuhr (1) and Maghrib (2), in that order.
     * Dhuhr and Maghrib count as on when their switch was never stored, and Imsak counts as off.
     * If one is on but all of today's have passed, the first one on is taken from tomorrow's
     * times. With none on, the adhan alarm is cancelled.
     */
    public static void checkAzanAndSetAlarm() {

        new Thread(new Runnable() {
            @Override
            public void run() {

                boolean AzanExist = false;

                // get coordinate
                Utils utils = Utils.getInstance();
                Coordinate coordinate = utils.getCoordinate(App.context);

                // calculate prayer times
                WelroRiaCalculator calculator;
                calculator = new WelroRiaCalculator(Utils.getInstance().getCalculationMethod(App.context));
                Date now = new Date(System.currentTimeMillis());
                Map<PrayTime, Clock> prayerTimes = calculator.calculate(now, coordinate);


                // One calendar serves for the whole run. It starts at the current time, its hour
                // and minute are read once, and the chosen prayer's hour and minute are written
                // over it, so the current seconds remain.
                Calendar tempCal = Calendar.getInstance();

                int currHour = tempCal.get(Calendar.HOUR_OF_DAY);
                int currMin = tempCal.get(Calendar.MINUTE);



                if (App.preferences.getBoolean("azan_sobh_switch", false)) {

                    AzanExist = true;

                    // A later hour is enough. In the same hour the minute must be strictly later,
                    // so a prayer at 05:12 is still scheduled at 05:11 but not at 05:12.
                    if (prayerTimes.get(PrayTime.Imsak).getHour() > currHour) {
                        tempCal.set(Calendar.HOUR_OF_DAY,
                                prayerTimes.get(PrayTime.Imsak).getHour());
                        tempCal.set(Calendar.MINUTE,
                                prayerTimes.get(PrayTime.Imsak).getMinute());

                        setAzanAlarm(0, tempCal);
                        return;


                    } else {
                        if (prayerTimes.get(PrayTime.Imsak).getHour() == currHour) {
                            if (prayerTimes.get(PrayTime.Imsak).getMinute() > currMin) {
                                tempCal.set(Calendar.HOUR_OF_DAY,
                                        prayerTimes.get(PrayTime.Imsak).getHour());
                                tempCal.set(Calendar.MINUTE,
                                        prayerTimes.get(PrayTime.Imsak).getMinute());

                                setAzanAlarm(0, tempCal);
                                return;
                            }
                        }
                    }

                }

                if (App.preferences.getBoolean("azan_zohr_switch", true)) {

                    AzanExist = true;

                    if (prayerTimes.get(PrayTime.Dhuhr).getHour() > currHour) {
                        tempCal.set(Calendar.HOUR_OF_DAY,
                                prayerTimes.get(PrayTime.Dhuhr).getHour());
                        tempCal.set(Calendar.MINUTE,
                                prayerTimes.get(PrayTime.Dhuhr).getMinute());

                        setAzanAlarm(1, tempCal);
                        return;


                    } else {
                        if (prayerTimes.get(PrayTime.Dhuhr).getHour() == currHour) {
                            if (prayerTimes.get(PrayTime.Dhuhr).getMinute() > currMin) {
                                tempCal.set(Calendar.HOUR_OF_DAY,
                                        prayerTimes.get(PrayTime.Dhuhr).getHour());
                                tempCal.set(Calendar.MINUTE,
                                        prayerTimes.get(PrayTime.Dhuhr).getMinute());

                                setAzanAlarm(1, tempCal);
                                return;
                            }
                        }
                    }

                }

                if (App.preferences.getBoolean("azan_maghrib_switch", true)) {

                    AzanExist = true;

                    if (prayerTimes.get(PrayTime.Maghrib).getHour() > currHour) {
                        tempCal.set(Calendar.HOUR_OF_DAY,
                                prayerTimes.get(PrayTime.Maghrib).getHour());
                        tempCal.set(Calendar.MINUTE,
                                prayerTimes.get(PrayTime.Maghrib).getMinute());

                        setAzanAlarm(2, tempCal);
                        return;


                    } else {
                        if (prayerTimes.get(PrayTime.Maghrib).getHour() == currHour) {
                            if (prayerTimes.get(PrayTime.Maghrib).getMinute() > currMin) {
                                tempCal.set(Calendar.HOUR_OF_DAY,
                                        prayerTimes.get(PrayTime.Maghrib).getHour());
                                tempCal.set(Calendar.MINUTE,
                                        prayerTimes.get(PrayTime.Maghrib).getMinute());

                                setAzanAlarm(2, tempCal);
                                return;
                            }
                        }
                    }

                }

                if (AzanExist) {

                    // calculate tommorow prayer times
                    calculator = new WelroRiaCalculator(Utils.getInstance().getCalculationMethod(App.context));
                    now = new Date(System.currentTimeMillis() + 86400000);
                    prayerTimes = calculator.calculate(now, coordinate);

                    if (App.preferences.getBoolean("azan_sobh_switch", false)) {

                        // tempCal still holds today's date. Writing tomorrow's hour and minute and
                        // then adding one day gives that moment tomorrow.
                        tempCal.set(Calendar.HOUR_OF_DAY,
                                prayerTimes.get(PrayTime.Imsak).getHour());
                        tempCal.set(Calendar.MINUTE,
                                prayerTimes.get(PrayTime.Imsak).getMinute());
                        tempCal.add(Calendar.DAY_OF_MONTH, 1);

                        setAzanAlarm(0, tempCal);
                        return;


                    } else {

                        if (App.preferences.getBoolean("azan_zohr_switch", true)) {

                            tempCal.set(Calendar.HOUR_OF_DAY,
                                    prayerTimes.get(PrayTime.Dhuhr).getHour());
                            tempCal.set(Calendar.MINUTE,
                                    prayerTimes.get(PrayTime.Dhuhr).getMinute());
                            tempCal.add(Calendar.DAY_OF_MONTH, 1);

                            setAzanAlarm(1, tempCal);
                            return;


                        } else {

                            if (App.preferences.getBoolean("azan_maghrib_switch", true)) {

                                tempCal.set(Calendar.HOUR_OF_DAY,
                                        prayerTimes.get(PrayTime.Maghrib).getHour());
                                tempCal.set(Calendar.MINUTE,
                                        prayerTimes.get(PrayTime.Maghrib).getMinute());
                                tempCal.add(Calendar.DAY_OF_MONTH, 1);

                                setAzanAlarm(2, tempCal);
                                return;


                            }

                        }

                    }

                }

                // Like cancelPreAzan, this matches the pending adhan alarm by request code and
                // target activity; the type extra plays no part in the match.
                cancelAzan(0);


            }
        }).start();

    }


    /**
     * Opens ActivityPreAzan at the given moment, with the prayer index and the lead minutes as
     * extras. FLAG_UPDATE_CURRENT writes the new extras into the existing PendingIntent. Setting
     * that same PendingIntent again replaces the earlier alarm, so at most one reminder is
     * pending.
     */
    public static void setPreAzanAlarm(int type, Calendar calendar, int minute) {

        Intent intent = new Intent(App.context,
                ActivityPreAzan.class);

        intent.putExtra("type", type);
        intent.putExtra("minute", minute);

        // The activity is started by the alarm rather than from another activity, which requires a
        // new task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        PendingIntent pendingIntent = PendingIntent.getActivity(
                App.context,
                PRE_AZAN_ALARM_REQUEST_CODE,
                intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // RTC_WAKEUP takes a wall-clock time in epoch milliseconds and wakes the device when the
        // alarm fires.
        App.alarmManager.set(AlarmManager.RTC_WAKEUP,
                calendar.getTimeInMillis(),
                pendingIntent);



    }

    private static void cancelPreAzan(int type, int minute) {

        Intent intent = new Intent(App.context,
                ActivityPreAzan.class);

        intent.putExtra("type", type);
        intent.putExtra("minute", minute);

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        PendingIntent pendingIntent = PendingIntent.getActivity(
                App.context,
                PRE_AZAN_ALARM_REQUEST_CODE,
                intent, PendingIntent.FLAG_UPDATE_CURRENT);

        App.alarmManager.cancel(pendingIntent);



    }

    /**
     * Same pattern as setPreAzanAlarm, but for ActivityAzan under its own request code and
     * carrying only the prayer index.
     */
    public static void setAzanAlarm(int type, Calendar calendar) {

        Intent intent = new Intent(App.context,
                ActivityAzan.class);

        intent.putExtra("type", type);

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        PendingIntent pendingIntent = PendingIntent.getActivity(
                App.context,
                AZAN_ALARM_REQUEST_CODE,
                intent, PendingIntent.FLAG_UPDATE_CURRENT);

        App.alarmManager.set(AlarmManager.RTC_WAKEUP,
                calendar.getTimeInMillis(),
                pendingIntent);



    }

    private static void cancelAzan(int type) {

        Intent intent = new Intent(App.context,
                ActivityAzan.class);

        intent.putExtra("type", type);

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        PendingIntent pendingIntent = PendingIntent.getActivity(
                App.context,
                AZAN_ALARM_REQUEST_CODE,
                intent, PendingIntent.FLAG_UPDATE_CURRENT);

        App.alarmManager.cancel(pendingIntent);



    }

    /**
     * Returns true when the given epoch time is strictly earlier than now. A stored time of 0 is
     * far in the past and counts as passed.
     */
    private static boolean IsExactAlarmTimeBeforeNow(long time) {

        Calendar tempCal = Calendar.getInstance();
        tempCal.setTimeInMillis(time);
        return tempCal.before(Calendar.getInstance());

    }

    /**
     * On a background thread, deletes each alarm file that is marked one-time and whose stored
     * time is in the past.
     */
    public static void removeDeprecatedAlarms() {

        new Thread(new Runnable() {

            @Override
            public void run() {

                File alarmDir=new File(App.DIR_ALARM);
                File[] alarmFiles =alarmDir.listFiles();

                for (File alarmFile:alarmFiles){

                    String fileName = alarmFile.getName();

                    // Preferences are keyed by the alarm file's name, so each file has its own
                    // one-time flag and time.
                    boolean atExact = App.preferences.getBoolean("atExact" + fileName, false);

                    if (atExact) {
                        // A missing time reads as 0, which IsExactAlarmTimeBeforeNow counts as
                        // past, so such a file is deleted.
                        long exactTime = App.preferences.getLong("exactTime" + fileName, 0);
                        if (IsExactAlarmTimeBeforeNow(exactTime)) {
                            alarmFile.delete();
                        }
                    }

                }

            }
        }).start();

    }

    /**
     * Returns the enabled alarm with the earliest calendar, or null if none is enabled. On a tie,
     * the file listed first wins. A one-time alarm whose time has passed is skipped, as
     * removeDeprecatedAlarms, on its own thread, may not have deleted it yet.
     */
    public static Alarm findNextAlarm() {

        Alarm closestAlarm = null;
        File alarmDir=new File(App.DIR_ALARM);
        File[] alarmFiles =alarmDir.listFiles();

        for (File alarmFile:alarmFiles){

            String fileName = alarmFile.getName();
            Alarm alarm = new Alarm(fileName);

            if (alarm.isEnabled() && !(alarm.isAtExact() && IsExactAlarmTimeBeforeNow(alarm.getExactTime()))) {
                if (closestAlarm == null) {
                    closestAlarm = alarm;
                } else {
                    if (alarm.getCalendar().before(closestAlarm.getCalendar())) {
                        closestAlarm = alarm;
                    }
                }
            }

        }

        return closestAlarm;
    }

    /**
     * Arms ALARM_REQUEST_CODE for the earliest enabled alarm, or cancels it when none is left.
     * This work runs on the caller's thread, unlike the prayer checks; only the cleanup it starts
     * runs on its own thread.
     */
    public static void setNextAlarm() {

        removeDeprecatedAlarms();

        Alarm closestAlarm = findNextAlarm();

        if (closestAlarm == null) {
            cancelAlarm();
            return;
        }


        Intent intent = new Intent(App.context,
                ActivityAlarmPlay.class);


        // Title, speech flag, gender, type and volume travel as extras to ActivityAlarmPlay. Both
        // branches send the same gender and type and differ only in the speech flag.
        intent.putExtra("title", closestAlarm.getTitle());
        if (closestAlarm.isSpeech()) {
            intent.putExtra("speech", true);
            intent.putExtra("gender", closestAlarm.getGender());
            intent.putExtra("type", closestAlarm.getType());
        } else {
            intent.putExtra("speech", false);
            intent.putExtra("gender", closestAlarm.getGender());
            intent.putExtra("type", closestAlarm.getType());
        }
        intent.putExtra("volume", closestAlarm.getVolume());

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        PendingIntent pendingIntent = PendingIntent.getActivity(
                App.context,
                ALARM_REQUEST_CODE,
                intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // Because the request code is fixed, this set replaces any alarm armed earlier by this
        // method.
        App.alarmManager.set(AlarmManager.RTC_WAKEUP,
                closestAlarm.getCalendar().getTimeInMillis(),
                pendingIntent);

    }

    /**
     * The "1" title only fills the intent. Extras are not compared when PendingIntents are
     * matched, so this cancels whatever setNextAlarm armed.
     */
    private static void cancelAlarm() {
        Intent intent = new Intent(App.context,
                ActivityAlarmPlay.class);

        intent.putExtra("title", "1");

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        PendingIntent pendingIntent = PendingIntent.getActivity(
                App.context,
                ALARM_REQUEST_CODE,
                intent, PendingIntent.FLAG_UPDATE_CURRENT);

        App.alarmManager.cancel(pendingIntent);
    }


    /**
     * Returns true when the package manager knows the given package name. Otherwise the lookup
     * throws NameNotFoundException, which is printed and turned into false.
     */
    public static boolean isPackageInstalled(String packagename, PackageManager packageManager) {


        try {
            packageManager.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }

    }


    /**
     * Moves a file by copying its bytes and then deleting the source. If the destination already
     * exists, nothing is copied or deleted. If the copy throws, the exception leaves before the
     * delete, so the source stays.
     */
    public static void CutFile(String SourcePath, String DestinationPath) throws IOException{
        //get source file
        File sourceFile = new File(SourcePath);
        File destinationFile = new File(DestinationPath);
        if (destinationFile.exists()) {

        } else {
            // Both streams are closed on an error too.
            try (OutputStream out=new FileOutputStream(DestinationPath);
                 InputStream in=new FileInputStream(SourcePath)) {
                byte[] buf=new byte[1024];
                int len;
                // read returns -1 at the end of the stream, which stops the loop. Each chunk of up
                // to 1024 bytes is written as soon as it is read.
                while((len=in.read(buf))>0){
                    out.write(buf, 0, len);
                }
                out.flush();
            }
            sourceFile.delete();
        }
    }

    /**
     * No reference to the lock is kept, so its timeout is what releases it.
     */
    public static void WakeUp(Context context) {

        // ACQUIRE_CAUSES_WAKEUP turns the screen on when the lock is acquired. The lock releases
        // itself after 10 minutes, long enough for the adhan.
        PowerManager.WakeLock wakeLock = ((PowerManager)(context.getSystemService(Context.POWER_SERVICE))).newWakeLock((PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP), "AppName:tag");
        wakeLock.acquire(10 * 60 * 1000L);

    }


    /**
     * Schedules the next spoken-time announcement through ServiceSpeakHour. It cancels instead
     * when the speaker type is "n" (also the default), no weekday is chosen, the interval is 0, or
     * the period is too short. Inside the period, the next time is now plus the interval. Outside
     * it, or when that step leaves the period, the next minute inside the period is searched. The
     * day switches and interval are read on the caller's thread, the rest on a new one.
     */
    public static void checkSpeakHourAndSetAlarm() {

        // A one-element array, so the anonymous Runnable can read the interval and also overwrite
        // it with its value in milliseconds.
        final int[] repeatMinutes = {App.preferences.getInt("speaker_repeat_min", 0)};

        // day0 to day6 map to Saturday through Friday, the same mapping isInSpeakHourPeriod uses.
        boolean repeatDaySat = App.preferences.getBoolean("speaker_repeat_day0", false);
        boolean repeatDaySun = App.preferences.getBoolean("speaker_repeat_day1", false);
        boolean repeatDayMon = App.preferences.getBoolean("speaker_repeat_day2", false);
        boolean repeatDayTue = App.preferences.getBoolean("speaker_repeat_day3", false);
        boolean repeatDayWed = App.preferences.getBoolean("speaker_repeat_day4", false);
        boolean repeatDayThu = App.preferences.getBoolean("speaker_repeat_day5", false);
        boolean repeatDayFri = App.preferences.getBoolean("speaker_repeat_day6", false);

        final boolean finalSomeDayEnabled = repeatDaySat ||
                repeatDaySun ||
                repeatDayMon ||
                repeatDayTue ||
                repeatDayWed ||
                repeatDayThu ||
                repeatDayFri;



        new Thread(new Runnable() {
            @Override
            public void run() {

                if (App.preferences.getString("speaker_type","n").equals("n") ||
                        !finalSomeDayEnabled) {
                    cancelHourSpeak();
                    return;
                }

                // The interval default is 0, so an interval never stored also cancels here.
                if (repeatMinutes[0] == 0) {
                    cancelHourSpeak();
                    return;
                }

                // Both ends of the period are excluded, so a to time less than two minutes after
                // the from time holds no minute to speak in, and it cancels too.
                if (App.preferences.getInt("speaker_to_hour", 0) * 60 + App.preferences.getInt("speaker_to_min", 0)
                        - App.preferences.getInt("speaker_from_hour", 0) * 60 - App.preferences.getInt("speaker_from_min", 0) < 2) {
                    cancelHourSpeak();
                    return;
                }

                Calendar now = Calendar.getInstance();

                // Example: with a 15 minute interval and a period of 08:00 to 12:00 on enabled
                // days, 10:07:20 gives 10:22:20. At 11:50:20 the step lands at 12:05:20, outside
                // the period, so the search finds the next enabled day's 08:01:20.
                if (isInSpeakHourPeriod(now)) {
                    // Converts the interval from minutes to milliseconds in place, so 15 becomes
                    // 900000.
                    repeatMinutes[0] = repeatMinutes[0] * 60 * 1000;
                    now.setTimeInMillis(now.getTimeInMillis() + repeatMinutes[0]);

                    if (!isInSpeakHourPeriod(now)) {
                        now = getClosestSpeakHour(now);
                    }

                } else {
                    now = getClosestSpeakHour(now);
                }

                setHourSpeakAlarm(now);

            }
        }).start();


    }

    /**
     * Cancels and then sets the same PendingIntent for ServiceSpeakHour under
     * SPEAK_HOUR_REQUEST_CODE, so only one announcement is pending.
     */
    private static void setHourSpeakAlarm(Calendar calendar) {

        Intent intent = new Intent(App.context,
                ServiceSpeakHour.class);

        PendingIntent pendingIntent = PendingIntent.getService(
                App.context,
                SPEAK_HOUR_REQUEST_CODE,
                intent, PendingIntent.FLAG_UPDATE_CURRENT);
        App.alarmManager.cancel(pendingIntent);

        App.alarmManager.set(AlarmManager.RTC_WAKEUP,
                calendar.getTimeInMillis(),
                pendingIntent);


    }

    /**
     * The flag set here is not compared when PendingIntents are matched, so this still finds the
     * one made by setHourSpeakAlarm.
     */
    private static void cancelHourSpeak() {

        Intent intent = new Intent(App.context,
                ServiceSpeakHour.class);

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        PendingIntent pendingIntent = PendingIntent.getService(
                App.context,
                SPEAK_HOUR_REQUEST_CODE,
                intent, PendingIntent.FLAG_UPDATE_CURRENT);

        App.alarmManager.cancel(pendingIntent);



    }

    /**
     * Returns true when the calendar's weekday is enabled and its time lies strictly between the
     * from and to times on the same date. The bounds keep the calendar's own seconds, so with
     * 08:00 to 12:00 the first minute inside is 08:01 and the last is 11:59, at any second. Both
     * bounds sit on one date, so a to time earlier than the from time contains nothing.
     */
    private static boolean isInSpeakHourPeriod(Calendar calendar) {

        boolean isInPeriod = false;

        int currDay = calendar.get(Calendar.DAY_OF_WEEK);

        // The switch covers all seven weekdays. A disabled day returns at once, without reading
        // the times.
        switch (currDay) {

            case Calendar.SATURDAY:
                if (!App.preferences.getBoolean("speaker_repeat_day0", false))
                    return false;
                break;

            case Calendar.SUNDAY:
                if (!App.preferences.getBoolean("speaker_repeat_day1", false))
                    return false;
                break;

            case Calendar.MONDAY:
                if (!App.preferences.getBoolean("speaker_repeat_day2", false))
                    return false;
                break;

            case Calendar.TUESDAY:
                if (!App.preferences.getBoolean("speaker_repeat_day3", false))
                    return false;
                break;

            case Calendar.WEDNESDAY:
                if (!App.preferences.getBoolean("speaker_repeat_day4", false))
                    return false;
                break;

            case Calendar.THURSDAY:
                if (!App.preferences.getBoolean("speaker_repeat_day5", false))
                    return false;
                break;

            case Calendar.FRIDAY:
                if (!App.preferences.getBoolean("speaker_repeat_day6", false))
                    return false;
                break;

        }

        int fromHour = App.preferences.getInt("speaker_from_hour", 0);
        int toHour = App.preferences.getInt("speaker_to_hour", 0);

        int fromMin = App.preferences.getInt("speaker_from_min", 0);
        int toMin = App.preferences.getInt("speaker_to_min", 0);



        Calendar fromPeriod = Calendar.getInstance();
        // Starting from the calendar's own instant keeps its date, seconds and milliseconds; only
        // the hour and minute are replaced.
        fromPeriod.setTimeInMillis(calendar.getTimeInMillis());
        fromPeriod.set(Calendar.HOUR_OF_DAY, fromHour);
        fromPeriod.set(Calendar.MINUTE, fromMin);

        Calendar toPeriod = Calendar.getInstance();
        toPeriod.setTimeInMillis(calendar.getTimeInMillis());
        toPeriod.set(Calendar.HOUR_OF_DAY, toHour);
        toPeriod.set(Calendar.MINUTE, toMin);


        if (calendar.after(fromPeriod)) {
            if (calendar.before(toPeriod)) {
                isInPeriod = true;
            }
        }

        return isInPeriod;
    }

    /**
     * Steps forward one minute at a time and returns the same calendar object, changed in place.
     * It stops only when a minute lands in the period, which needs an enabled day and a from time
     * at least two minutes before the to time (checkSpeakHourAndSetAlarm cancels otherwise). The
     * next enabled day may be up to a week ahead, which is about 10080 steps.
     */
    private static Calendar getClosestSpeakHour(Calendar now) {

        boolean haveResult = false;
        long curMill = now.getTimeInMillis();

        while (!haveResult) {

            // Each step adds one minute to the starting instant, so the result keeps the starting
            // seconds.
            curMill = curMill + (60 * 1000);

            now.setTimeInMillis(curMill);

            if (isInSpeakHourPeriod(now))
                haveResult = true;

        }

        return now;

    }


}
