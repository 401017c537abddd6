/*
 * Drives AppService through Robolectric's service controller and checks its notifications. It
 * checks the foreground date notification, its small icon for the Persian day of month and its
 * on/off switch, and the channel used when SDK_INT is set to 26. It also checks a separate
 * occasion notification that follows its own switch. Each test changes a preference and then sends
 * another start command so the service reads the preference again, and the device clock is moved
 * with DeviceClock and restored after each test.
 */
package com.jalvivio.taghvim.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.jalvivio.taghvim.App;
import com.jalvivio.taghvim.City;
import com.jalvivio.taghvim.DeviceClock;
import com.jalvivio.taghvim.R;
import com.jalvivio.taghvim.calender.CivilDate;
import com.jalvivio.taghvim.calender.DateConverter;
import com.jalvivio.taghvim.calender.Holiday;
import com.jalvivio.taghvim.utils.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AppServiceTest {

    @Before
    public void setUp() {
        // The city ActivityMain stores on first start.
        City.store(City.TEHRAN);
    }

    @After
    public void tearDown() {
        DeviceClock.restore();
    }

    private static ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) App.context.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    @Test
    public void dateNotificationFollowsItsSwitch() {
        // create followed by startCommand(flags 0, startId 1) is the first start; later calls
        // reuse the same service instance with rising start ids.
        ServiceController<AppService> controller = Robolectric.buildService(AppService.class).create().startCommand(0, 1);
        Notification notification = shadowOf(controller.get()).getLastForegroundNotification();
        assertNotNull(notification);
        // Inflates the notification's RemoteViews into a throwaway parent so the day image can be
        // checked.
        ImageView dayImage = notification.contentView.apply(App.context, new FrameLayout(App.context))
                .findViewById(R.id.noti_image);
        assertNotNull(dayImage.getDrawable());
        int day = DateConverter.civilToPersian(new CivilDate()).getDayOfMonth();
        // The small icon is the drawable named "day" plus the Persian day of month; on the 27th,
        // for example, it is day27.
        assertEquals(App.context.getResources().getIdentifier("day" + day, "drawable", App.context.getPackageName()),
                notification.getSmallIcon().getResId());

        App.preferences.edit().putBoolean("notification_switch", false).commit();
        controller.startCommand(0, 2);
        // With the switch off, the next start command removes the foreground notification; turning
        // the switch on again attaches one.
        assertTrue(shadowOf(controller.get()).isForegroundStopped());

        App.preferences.edit().putBoolean("notification_switch", true).commit();
        controller.startCommand(0, 3);
        assertTrue(shadowOf(controller.get()).isLastForegroundNotificationAttached());
    }

    @Test
    public void dateChangeOnApi26PostsTheNotificationOnItsChannel() {
        int sdk = Build.VERSION.SDK_INT;
        // Fakes an API 26 device by writing SDK_INT through reflection; the finally block puts the
        // real value back so later tests see the true level.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 26);
        try {
            DeviceClock.shiftDays(0);
            ServiceController<AppService> controller = Robolectric.buildService(AppService.class).create().startCommand(0, 1);
            // Moving the clock a day ahead makes the second start command see a new date.
            DeviceClock.shiftDays(1);
            controller.startCommand(0, 2);
            assertEquals("my_service", shadowOf(controller.get()).getLastForegroundNotification().getChannelId());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void occasionNotificationShowsOnlyWhileItsSwitchIsOn() {
        // Moves the device's clock to the nearest day with an occasion.
        Utils utils = Utils.getInstance();
        Holiday holiday = null;
        // Searches outward from today so the closest occasion is found first: days runs 0, 1, -1,
        // 2, -2 and so on.
        for (int days = 0; holiday == null; days = days > 0 ? -days : 1 - days) {
            DeviceClock.shiftDays(days);
            holiday = utils.getHolidayByDate(DateConverter.civilToPersian(new CivilDate()));
        }
        ServiceController<AppService> controller = Robolectric.buildService(AppService.class).create().startCommand(0, 1);
        // The occasion notification is looked up by this id; none is posted while its switch is
        // still off.
        assertNull(notifications().getNotification(235048534));

        App.preferences.edit().putBoolean("notification_text_switch", true).commit();
        controller.startCommand(0, 2);
        // The occasion's title becomes the notification title.
        assertEquals(holiday.getTitle(),
                notifications().getNotification(235048534).extras.getString(Notification.EXTRA_TITLE));

        App.preferences.edit().putBoolean("notification_text_switch", false).commit();
        controller.startCommand(0, 3);
        assertNull(notifications().getNotification(235048534));
    }
}
