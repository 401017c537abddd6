/*
 * Robolectric tests that feed fake accelerometer and magnetometer readings to ActivityCompass and
 * check how far its dial and qibla arrow turn. Each test registers both sensors with the shadow
 * sensor manager before it builds the activity, then sends events to the registered listeners. The
 * city's latitude and longitude come from the app's preferences, which the first test fills
 * through City.store and the second writes directly. endAngle turns each view's running rotation
 * animation into the angle it ends on, and the qibla assertions compare those angles with bearings
 * that Location.distanceBetween computes.
 */
package com.jalvivio.taghvim.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Matrix;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.jalvivio.taghvim.App;
import com.jalvivio.taghvim.City;
import com.jalvivio.taghvim.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.SensorEventBuilder;

@RunWith(RobolectricTestRunner.class)
public class CompassTest {

    @Test
    public void namesStoredCityAndTurnsDialAndArrowWhenSensorsReport() {
        String[] fa = App.context.getResources().getStringArray(R.array.cities_fa);
        // The test later parses city_lat and city_lng from preferences with a null default, so it
        // relies on this stored city having written both keys. Double.parseDouble(null) would
        // throw.
        City.store(City.TEHRAN);
        ShadowSensorManager sensors = shadowOf((SensorManager) App.context.getSystemService(Context.SENSOR_SERVICE));
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        // Both sensors are added before the activity is built, so that they already exist when the
        // activity sets up.
        sensors.addSensor(accelerometer);
        sensors.addSensor(magnetometer);

        ActivityCompass activity = Robolectric.buildActivity(ActivityCompass.class, new Intent()).setup().get();
        // The name is looked up in the Persian city array at the stored city's index.
        assertEquals(fa[City.TEHRAN], activity.root.txtCompassCityName.getText().toString());
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                .setValues(new float[]{0, 0, 9.8f}).build());
        // An accelerometer reading alone starts no animation on the dial.
        assertNull(activity.root.compassImage.getAnimation());
        // Lying flat with the field along +x: the top points west, so the dial turns by 90°.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(magnetometer)
                .setValues(new float[]{30, 0, -40}).build());
        // Both angles are read after the magnetometer event, once the animations exist. endAngle
        // would fail on a view with no animation.
        float dial = endAngle(activity.root.compassImage);
        float arrow = endAngle(activity.root.arrowImage);
        assertEquals(90, dial, 0.1);
        double lat = Double.parseDouble(App.preferences.getString("city_lat", null));
        double lng = Double.parseDouble(App.preferences.getString("city_lng", null));
        // The sine of the angle between Mecca's direction and the north–south line is the
        // east–west leg over the full distance. The east–west leg is measured along the city's own
        // latitude to Mecca's longitude.
        float[] toMecca = new float[1], eastWest = new float[1];
        Location.distanceBetween(lat, lng, 21.4225, 39.8262, toMecca);
        Location.distanceBetween(lat, lng, lat, 39.8262, eastWest);
        // Java's % keeps the sign of the dividend, and arrow - dial - 180 can be as low as -540,
        // so 720 is added before the final % 360. For example, arrow 10 and dial 90 give 10 - 90 -
        // 180 = -260, then -260 % 360 = -260, then +720 = 460, then % 360 = 100.
        assertEquals(Math.toDegrees(Math.asin(eastWest[0] / toMecca[0])), ((arrow - dial - 180) % 360 + 720) % 360, 0.1);
    }

    @Test
    public void arrowPointsToMeccaFromACityWestOfIt() {
        // Cairo, west of Mecca's meridian: the qibla is south-east
        App.preferences.edit().putString("city_lat", "30.0444").putString("city_lng", "31.2357").commit();
        ShadowSensorManager sensors = shadowOf((SensorManager) App.context.getSystemService(Context.SENSOR_SERVICE));
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        sensors.addSensor(accelerometer);
        sensors.addSensor(magnetometer);
        ActivityCompass activity = Robolectric.buildActivity(ActivityCompass.class, new Intent()).setup().get();
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                .setValues(new float[]{0, 0, 9.8f}).build());
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(magnetometer)
                .setValues(new float[]{30, 0, -40}).build());
        // the dial's top is north, so the arrow's turn from it is the bearing it shows
        float bearing = ((endAngle(activity.root.arrowImage) - endAngle(activity.root.compassImage)) % 360 + 360) % 360;
        // When the results array has two slots, distanceBetween also stores the initial bearing in
        // degrees at index 1.
        float[] toMecca = new float[2];
        Location.distanceBetween(30.0444, 31.2357, 21.4225, 39.8262, toMecca);
        // A tolerance of 5 degrees is allowed.
        assertEquals(toMecca[1], bearing, 5);
    }

    /** The rotation (degrees in [0, 360)) the view's animation ends on. */
    private static float endAngle(View view) {
        Animation animation = view.getAnimation();
        // Giving the animation a size lets it resolve its pivot. With a start time of 0, asking
        // for the transformation at its duration yields the end state.
        animation.initialize(100, 100, 100, 100);
        animation.setStartTime(0);
        Transformation t = new Transformation();
        animation.getTransformation(animation.getDuration(), t);
        float[] v = new float[9];
        t.getMatrix().getValues(v);
        // A rotation matrix holds cos at MSCALE_X and sin at MSKEW_Y, so atan2 recovers the angle
        // in (-180, 180]. Adding 360 and taking % 360 maps it into [0, 360): -90 becomes 270.
        return (float) ((Math.toDegrees(Math.atan2(v[Matrix.MSKEW_Y], v[Matrix.MSCALE_X])) + 360) % 360);
    }
}
