/*
 * A started service that, when created, runs the Statics alarm setup, registers ShakeEventListener
 * on the accelerometer and, from API 26, creates the "my_service" channel. Each start command
 * shows or refreshes a foreground notification for today's Persian date, updates the occasion
 * notification and schedules another start one second later. The day number, title and text of the
 * date notification are drawn as bitmaps in an asset font. The fields firstRun, day and
 * rooidadState remember what was last shown, so the once-a-second loop rebuilds only when the day
 * or a switch changes. Each rebuild also broadcasts an update to the AppWidget2 widgets.
 */
package com.jalvivio.taghvim.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;
import android.util.TypedValue;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.jalvivio.taghvim.Activity.ActivityMain;
import com.jalvivio.taghvim.App;
import com.jalvivio.taghvim.AppWidget2;
import com.jalvivio.taghvim.R;
import com.jalvivio.taghvim.Statics;
import com.jalvivio.taghvim.calender.CivilDate;
import com.jalvivio.taghvim.calender.DateConverter;
import com.jalvivio.taghvim.calender.Holiday;
import com.jalvivio.taghvim.calender.PersianDate;
import com.jalvivio.taghvim.listener.ShakeEventListener;
import com.jalvivio.taghvim.utils.Utils;

import java.util.Calendar;

public class AppService extends Service {

    /**
     * Id of the date notification, used by startForeground and by the cancel in the switch-off
     * path. ROOIDAD_NOTIFICATION_ID is a separate id, so both notifications can show together.
     */
    int NOTIFICATION_ID = 12543456;
    int ROOIDAD_NOTIFICATION_ID = 235048534;
    /**
     * Day of month of the last date notification built by the update path. It is set in onCreate
     * and in taghvimNotificationUpdate, not in the first-run path, so a first run on a later day
     * is followed by one extra rebuild at the next start.
     */
    private int day;
    /**
     * True until the first-run path builds the notification with the switch on. It is set back to
     * true when the switch is found off, so turning the switch on again goes through the first-run
     * path.
     */
    boolean firstRun = true;
    /**
     * Holds "my_service" from API 26 and an empty string below that; only the API 26+ builder
     * branches read it.
     */
    String channelId;
    /**
     * The day and switch state the occasion notification was last made for.
     */
    private String rooidadState;

    public AppService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is used only through startService.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // These calls run once per service instance, because startService on a running service
        // reaches onStartCommand, not onCreate, so the one-second loop does not repeat them.
        Statics.checkAzanAndSetAlarm();
        Statics.checkPreAzanAndSetAlarm();
        Statics.checkSpeakHourAndSetAlarm();
        Statics.setNextAlarm();

        Calendar c = Calendar.getInstance();
        // Seeds the day comparison used by taghvimNotificationUpdate.
        day = c.get(Calendar.DAY_OF_MONTH);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel must exist before any API 26+ builder uses channelId.
            channelId = createNotificationChannel();
        } else {
            channelId = "";
        }
        // A shake speaks the time while "speaker_shake" is on; the listener checks the switch.
        SensorManager sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        // SENSOR_DELAY_UI sets how often events arrive; the listener still ignores samples within
        // 100 ms of the last one it used.
        sensorManager.registerListener(new ShakeEventListener(),
                sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // firstRun picks the path: either a full build, or the update that rebuilds only on a new
        // day and removes the notification when the switch is off.
        if (firstRun) {
            taqvimeNotificationFirstRun();
        } else {
            taghvimNotificationUpdate();
        }
        // Runs on every start; its own state check stops it from reposting every second.
        rooidadNotification();
        // Restart the service every second so the notification follows the date change
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Each delayed start reaches onStartCommand again, which posts the next one, so
                // the loop lasts as long as the service runs.
                startService(new Intent(AppService.this, AppService.class));
            }
        }, 1000);

        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Converts a dp value to whole pixels using the display density; e.g. 28 dp at density 2.0
     * gives 56.
     */
    public static int convertDipToPix(Context c, float dip) {
        Resources r = c.getResources();
        return
                (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        dip,
                        r.getDisplayMetrics()
                );
    }

    /**
     * Renders one line of text into a bitmap in an asset font, so RemoteViews can show it as an
     * image. The size comes only from the 28 dp space, not from textSize. At 56 px the margin is
     * 56 / 15 = 3 px by integer division, the width is the measured text plus 6, the height is
     * (int)(56 / .75) = 74, and the baseline sits at y = 56, leaving 18 px below it.
     */
    public Bitmap CreateBitmapFromText(final String text, String fontName, float textSize, String textColor) {

        int iSpaceSize = convertDipToPix(App.context, 28);
        int spaceInFrontAndBack = iSpaceSize / 15;
        float dTextHeight = iSpaceSize;
        Paint paint = new Paint();

        // fontName is an asset path such as "fonts/isn.ttf", and the typeface is loaded again on
        // every call.
        Typeface tf = Typeface.createFromAsset(App.context.getAssets(), fontName);
        paint.setAntiAlias(true);
        paint.setTypeface(tf);
        // textColor must be a form Color.parseColor accepts, such as "#eeeeee"; any other string
        // throws IllegalArgumentException.
        paint.setColor(Color.parseColor(textColor));
        paint.setTextSize(textSize);
        int textWidth = (int) (paint.measureText(text) + spaceInFrontAndBack * 2);

        Bitmap image = Bitmap.createBitmap(textWidth, (int) (dTextHeight / .75), Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(image);
        canvas.drawText(text, spaceInFrontAndBack, iSpaceSize, paint);

        return image;
    }

    /**
     * Sends ACTION_APPWIDGET_UPDATE, with the ids of all placed AppWidget2 widgets, directly to
     * that provider so they redraw.
     */
    private void updateWidget() {
        Intent updateIntent = new Intent(this, AppWidget2.class);
        updateIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        AppWidgetManager man = AppWidgetManager.getInstance(getApplication());
        int[] ids = man.getAppWidgetIds(new ComponentName(getApplication(), AppWidget2.class));
        updateIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
        sendBroadcast(updateIntent);
    }

    private void taqvimeNotificationFirstRun() {
        // While the switch is off, nothing is built and firstRun stays true, so every start checks
        // the switch again.
        if (App.preferences.getBoolean("notification_switch", true) == true) {
            firstRun = false;
            CivilDate civilDate = new CivilDate();
            // The preferred digit set goes to infoForSpecificDay and to every formatNumber call,
            // so all numbers shown use the same digits.
            char[] mDigits = Utils.getInstance().preferredDigits(this);
            String[] info = Utils.getInstance().infoForSpecificDay(civilDate, mDigits);
            PersianDate mPersianDate = DateConverter.civilToPersian(civilDate);
            // This local day shadows the field; it holds the drawable id for today's Persian day
            // of month and is used as the small icon.
            int day = getDayResource(mPersianDate.getDayOfMonth());
            long when = System.currentTimeMillis();
            Notification mNotif = null;
            // Up to API 16 the legacy constructor is used, up to API 25 a builder without a
            // channel, and from API 26 a builder on channelId. The last test always holds when it
            // is reached, so mNotif is set on every API level.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
                mNotif = new Notification(day, "تقویم و هواشناسی نسیم صبح", when);
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                //noinspection deprecation
                mNotif = new Notification.Builder(App.context).setTicker("تقویم و هواشناسی نسیم صبح").setSmallIcon(day).setWhen(when).build();
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mNotif = new Notification.Builder(App.context, channelId).setTicker("تقویم و هواشناسی نسیم صبح").setSmallIcon(day)
                        .setWhen(when).build();
            }
            // All six info entries are read here and below, so infoForSpecificDay must return at
            // least six.
            Log.e("str->0 ", info[0]);
            Log.e("str->1 ", info[1]);
            Log.e("str->2 ", info[2]);
            Log.e("str->3 ", info[3]);
            Log.e("str->4 ", info[4]);
            Log.e("str->5 ", info[5]);
            // The custom layout supplies the content, and the title and text are images from
            // CreateBitmapFromText rather than plain text, so they appear in the asset font.
            RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.custom_notification);
            contentView.setImageViewResource(R.id.noti_image, getDayResource(mPersianDate.getDayOfMonth()));
            contentView.setImageViewBitmap(
                    R.id.txtNotiDay,
                    CreateBitmapFromText(Utils.getInstance().formatNumber(mPersianDate.getDayOfMonth(), mDigits),
                            "fonts/isn.ttf", getResources().getDimensionPixelSize(R.dimen.size_notif), "#eeeeee"));
            // The title is info[0], info[1] with its digits converted, info[2] and info[3], joined
            // by spaces; the text line is info[5], a Persian comma, then info[4].
            contentView.setImageViewBitmap(
                    R.id.title,
                    CreateBitmapFromText(info[0] + " " + Utils.getInstance().formatNumber(info[1], mDigits) + " " + info[2] + " " + info[3],
                            "fonts/isn.ttf", getResources().getDimensionPixelSize(R.dimen.size36), "#eeeeee"));
            contentView.setImageViewBitmap(
                    R.id.text,
                    CreateBitmapFromText(info[5] + " ، " + info[4],
                            "fonts/isn.ttf", getResources().getDimensionPixelSize(R.dimen.size28), "#eeeeee"));
            try {
                mNotif.contentView = contentView;
            } catch (Exception e) {
                e.printStackTrace();
            }
            Intent notificationIntent = new Intent(App.context, ActivityMain.class);
            // Tapping the notification opens ActivityMain.
            PendingIntent contentIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0);
            try {
                mNotif.contentIntent = contentIntent;
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // Shows the notification under NOTIFICATION_ID and makes the service foreground. A
                // failure here is only printed, and the widgets are still updated.
                startForeground(NOTIFICATION_ID, mNotif);
            } catch (Exception e) {
                e.printStackTrace();
            }
            updateWidget();
        }
    }

    private void taghvimNotificationUpdate() {
        if (App.preferences.getBoolean("notification_switch", true) == true) {
            Calendar c = Calendar.getInstance();
            // Rebuilds only when the day of month differs from the stored one. E.g. with 14 stored
            // and today the 15th, it rebuilds once, and every later start that day does nothing.
            if (day != c.get(Calendar.DAY_OF_MONTH)) {
                day = c.get(Calendar.DAY_OF_MONTH);
                try {
                    // Removes the old foreground notification before the new one is posted under
                    // the same id.
                    stopForeground(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                CivilDate civilDate = new CivilDate();
                char[] mDigits = Utils.getInstance().preferredDigits(this);
                String[] info = Utils.getInstance().infoForSpecificDay(civilDate, mDigits);
                PersianDate mPersianDate = DateConverter.civilToPersian(civilDate);
                int day = getDayResource(mPersianDate.getDayOfMonth());
                long when = System.currentTimeMillis();
                Notification mNotif;
                // Below 26 the legacy constructor is used, and from 26, where startForeground
                // rejects a notification without a channel, a channel builder.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    mNotif = new Notification(day, "تقویم و هواشناسی نسیم صبح", when);
                } else {
                    mNotif = new Notification.Builder(App.context, channelId).setTicker("تقویم و هواشناسی نسیم صبح")
                            .setSmallIcon(day)
                            .setWhen(when).build();
                }
                // Same layout and contents as the first-run path; each action targets a different
                // view, so the order of the set calls does not matter.
                RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.custom_notification);
                contentView.setImageViewBitmap(
                        R.id.text,
                        CreateBitmapFromText(info[5] + " ، " + info[4],
                                "fonts/isn.ttf", getResources().getDimensionPixelSize(R.dimen.size28), "#eeeeee"));
                contentView.setImageViewBitmap(
                        R.id.txtNotiDay,
                        CreateBitmapFromText(Utils.getInstance().formatNumber(mPersianDate.getDayOfMonth(), mDigits),
                                "fonts/isn.ttf", getResources().getDimensionPixelSize(R.dimen.size_notif), "#eeeeee"));
                contentView.setImageViewResource(R.id.noti_image, getDayResource(mPersianDate.getDayOfMonth()));
                contentView.setImageViewBitmap(
                        R.id.title,
                        CreateBitmapFromText(info[0] + " " + Utils.getInstance().formatNumber(info[1], mDigits) + " " + info[2] + " " + info[3],
                                "fonts/isn.ttf", getResources().getDimensionPixelSize(R.dimen.size36), "#eeeeee"));
                mNotif.contentView = contentView;
                Intent notificationIntent = new Intent(App.context, ActivityMain.class);
                PendingIntent contentIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0);
                mNotif.contentIntent = contentIntent;
                // Shows the new day's notification, then refreshes the widgets.
                startForeground(NOTIFICATION_ID, mNotif);
                updateWidget();
            }
        } else {
            // With the switch off, resetting firstRun makes the next start with the switch on
            // build from scratch, and stopForeground and cancel both take the date notification
            // down.
            firstRun = true;
            NotificationManager manager = (NotificationManager) App.context.getSystemService(Context.NOTIFICATION_SERVICE);
            stopForeground(true);
            manager.cancel(NOTIFICATION_ID);
        }
    }

    /**
     * Shows today's occasion while "notification_text_switch" is on, renews it when the day
     * changes, and removes it when the switch is off or the day has none.
     */
    private void rooidadNotification() {
        boolean on = App.preferences.getBoolean("notification_text_switch", false);
        // The key combines the switch and the day of year, e.g. "true 45". rooidadState starts
        // null, so the first call always proceeds; after that only a change of day or switch
        // proceeds, e.g. "true 45" to "false 45" cancels the notification.
        String state = on + " " + Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        if (state.equals(rooidadState)) {
            return;
        }
        rooidadState = state;
        PersianDate persianDate = DateConverter.civilToPersian(new CivilDate());
        // With the switch off, no lookup is made, and the null holiday leads to the cancel below.
        Holiday holiday = on ? Utils.getInstance().getHolidayByDate(persianDate) : null;
        NotificationManager manager = (NotificationManager) App.context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (holiday == null) {
            manager.cancel(ROOIDAD_NOTIFICATION_ID);
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists does not add a second one, so this can run on
            // every post.
            manager.createNotificationChannel(new NotificationChannel("rooidad", "مناسبت روز", NotificationManager.IMPORTANCE_LOW));
        }
        Intent notificationIntent = new Intent(App.context, ActivityMain.class);
        // Posted under its own id with today's day icon and the occasion title; the foreground
        // date notification is left as it is.
        manager.notify(ROOIDAD_NOTIFICATION_ID, new NotificationCompat.Builder(App.context, "rooidad")
                .setSmallIcon(getDayResource(persianDate.getDayOfMonth()))
                .setContentTitle(holiday.getTitle())
                .setContentIntent(PendingIntent.getActivity(this, 0, notificationIntent, 0))
                .build());
    }

    /**
     * Creates the "my_service" channel with IMPORTANCE_NONE and private lock-screen visibility,
     * and returns its id; only onCreate calls it, from API 26.
     */
    private String createNotificationChannel() {
        String channelName = "My Background Service";
        NotificationChannel chan = new NotificationChannel("my_service", channelName, NotificationManager.IMPORTANCE_NONE);
        chan.setLightColor(Color.BLUE);
        chan.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        NotificationManager service = (NotificationManager) App.context.getSystemService(Context.NOTIFICATION_SERVICE);
        service.createNotificationChannel(chan);
        return "my_service";
    }

    /**
     * Maps a day of month from 1 to 31 to drawables day1 to day31; any other value, e.g. 0 or 32,
     * falls back to day1.
     */
    private int getDayResource(int day) {
        int dayResurce = R.drawable.day1;
        switch (day) {
            case 1:
                dayResurce = R.drawable.day1;
                break;
            case 2:
                dayResurce = R.drawable.day2;
                break;
            case 3:
                dayResurce = R.drawable.day3;
                break;
            case 4:
                dayResurce = R.drawable.day4;
                break;
            case 5:
                dayResurce = R.drawable.day5;
                break;
            case 6:
                dayResurce = R.drawable.day6;
                break;
            case 7:
                dayResurce = R.drawable.day7;
                break;
            case 8:
                dayResurce = R.drawable.day8;
                break;
            case 9:
                dayResurce = R.drawable.day9;
                break;
            case 10:
                dayResurce = R.drawable.day10;
                break;
            case 11:
                dayResurce = R.drawable.day11;
                break;
            case 12:
                dayResurce = R.drawable.day12;
                break;
            case 13:
                dayResurce = R.drawable.day13;
                break;
            case 14:
                dayResurce = R.drawable.day14;
                break;
            case 15:
                dayResurce = R.drawable.day15;
                break;
            case 16:
                dayResurce = R.drawable.day16;
                break;
            case 17:
                dayResurce = R.drawable.day17;
                break;
            case 18:
                dayResurce = R.drawable.day18;
                break;
            case 19:
                dayResurce = R.drawable.day19;
                break;
            case 20:
                dayResurce = R.drawable.day20;
                break;
            case 21:
                dayResurce = R.drawable.day21;
                break;
            case 22:
                dayResurce = R.drawable.day22;
                break;
            case 23:
                dayResurce = R.drawable.day23;
                break;
            case 24:
                dayResurce = R.drawable.day24;
                break;
            case 25:
                dayResurce = R.drawable.day25;
                break;
            case 26:
                dayResurce = R.drawable.day26;
                break;
            case 27:
                dayResurce = R.drawable.day27;
                break;
            case 28:
                dayResurce = R.drawable.day28;
                break;
            case 29:
                dayResurce = R.drawable.day29;
                break;
            case 30:
                dayResurce = R.drawable.day30;
                break;
            case 31:
                dayResurce = R.drawable.day31;
                break;

            default:
                break;
        }
        return dayResurce;
    }
}
