package com.jalvivio.taghvim.example;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import com.jalvivio.taghvim.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.TimeZone;

/**
 * The start, not a test (its name keeps it out of the test run): Robolectric plays the host. It
 * creates App from the manifest, launches the manifest's launcher activity, saves the screen to
 * target/main-screen.png and prints its main texts. Run: mvn -q test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartExample {

    @Test
    public void start() throws Exception {
        // the device's clock runs on Iran time, as the default city Tehran does
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tehran"));
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/main-screen.png");
        print(activity, "city", R.id.txtCityName);
        print(activity, "Persian date", R.id.txtPersianDayName, R.id.txtPersianDay, R.id.txtPersianMonth);
        print(activity, "lunar date", R.id.txtQamariDate);
        print(activity, "Gregorian date", R.id.txtGeorgianDate);
        print(activity, "occasion", R.id.calendarInfo);
        print(activity, "Imsak, sunrise, Dhuhr, sunset, Maghrib, midnight", R.id.txtImsak, R.id.txtSunrise,
                R.id.txtDhuhr, R.id.txtSunset, R.id.txtMaghrib, R.id.txtMidnight);
    }

    private static void print(Activity activity, String label, int... ids) {
        StringBuilder sb = new StringBuilder(label).append(':');
        for (int id : ids) {
            sb.append(' ').append(((TextView) activity.findViewById(id)).getText());
        }
        System.out.println(sb);
    }
}
