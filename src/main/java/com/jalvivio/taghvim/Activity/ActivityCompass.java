/*
 * Turns a compass dial to the device's heading and a second arrow toward the qibla of the saved
 * city. onCreate reads the city's coordinates from preferences and turns them into a fixed angle
 * offset. onResume and onPause register and unregister the accelerometer and magnetometer
 * listeners. onSensorChanged combines the latest reading from each sensor into an azimuth that
 * drives both rotation animations. prepareViews shows the city name and reveals one more view
 * after five seconds.
 */
package com.jalvivio.taghvim.Activity;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import androidx.databinding.DataBindingUtil;

import com.jalvivio.taghvim.App;
import com.jalvivio.taghvim.R;
import com.jalvivio.taghvim.databinding.ActivityCompassBinding;

public class ActivityCompass extends ActivityParent implements SensorEventListener {
    ActivityCompassBinding root;

    private SensorManager mSensorManager;
    private Sensor mAccelerometer, mMagnetometer;

    /**
     * The latest reading from each sensor is kept between events because each event carries only
     * one sensor's values; the flags record whether each sensor has reported yet.
     */
    private float[] mLastAccelerometer = new float[3];
    private float[] mLastMagnetometer = new float[3];
    private boolean mLastAccelerometerSet = false;
    private boolean mLastMagnetometerSet = false;

    /**
     * Rotation matrix and orientation angles that SensorManager fills on each update, reused so no
     * new arrays are made.
     */
    private float[] mR = new float[9];
    private float[] mOrientation = new float[3];
    /**
     * Angles where the last animations ended; the next animations start from them so the images
     * turn from their current position.
     */
    private float mCurrentDegree = 0f;
    private float mCurrentQiblaDegree = 0f;

    /**
     * Qibla angle in degrees added to the turned-around dial angle; set once in onCreate.
     */
    private double offset = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        root = DataBindingUtil.setContentView(this, R.layout.activity_compass);

        // city_lat and city_lng must be stored as numeric strings, because Double.parseDouble
        // throws on null or text it can't parse.
        double clat = Double.parseDouble(App.preferences.getString("city_lat", null));
        double clng = Double.parseDouble(App.preferences.getString("city_lng", null));

        // distances towards Mecca, used to derive the qibla offset
        float [] toMecca = new float[1];
        // Each distanceBetween call puts the distance in meters into the first element of its
        // array.
        Location.distanceBetween(clat, clng, 21.4225, 39.8262, toMecca);

        float [] alongLatitude = new float[1];
        // The second point has the city's latitude and Mecca's longitude, so this distance is the
        // east-west part of the trip.
        Location.distanceBetween(clat, clng, clat, 39.8262, alongLatitude);

        // x = alongLatitude / toMecca, and offset = asin(x) × 180 / π in degrees. With 800 km and
        // 1000 km, x = 0.8, asin(0.8) ≈ 0.9273 and offset ≈ 53.13. x is negative for a city west
        // of Mecca, whose qibla lies east of south.
        double x = (clng < 39.8262 ? -alongLatitude[0] : alongLatitude[0]) / toMecca[0];
        double angle = Math.asin(x);

        offset = (angle*180/Math.PI);

        mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        mAccelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        mMagnetometer = mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        prepareViews();

        root.imgTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Listeners are added in onResume and removed in onPause, so the sensors run only while
        // the screen is visible.
        mSensorManager.registerListener(this, mAccelerometer,
                SensorManager.SENSOR_DELAY_GAME);
        mSensorManager.registerListener(this, mMagnetometer,
                SensorManager.SENSOR_DELAY_GAME);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mSensorManager.unregisterListener(this, mAccelerometer);
        mSensorManager.unregisterListener(this, mMagnetometer);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor == mAccelerometer) {
            System.arraycopy(event.values, 0, mLastAccelerometer, 0, event.values.length);
            mLastAccelerometerSet = true;
        } else if (event.sensor == mMagnetometer) {
            System.arraycopy(event.values, 0, mLastMagnetometer, 0, event.values.length);
            mLastMagnetometerSet = true;
        }
        // Nothing turns until both sensors have reported at least once.
        if (mLastAccelerometerSet && mLastMagnetometerSet) {
            SensorManager.getRotationMatrix(mR, null, mLastAccelerometer, mLastMagnetometer);
            SensorManager.getOrientation(mR, mOrientation);
            // The azimuth in degrees is brought into the range 0 to 360 and then negated so the
            // dial turns against the heading: facing 90 gives -90, which keeps the dial's north
            // pointing north.
            float azimuthInDegress = (float) (Math.toDegrees(mOrientation[0]) + 360) % 360;
            azimuthInDegress = -azimuthInDegress;
            RotateAnimation dialRotation = new RotateAnimation(
                    mCurrentDegree,
                    azimuthInDegress,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f);
            dialRotation.setDuration(250);
            dialRotation.setFillAfter(true);

            // The qibla arrow is turned half a turn from the dial and then by offset: with azimuth
            // 30 and offset 53.13 it goes to -30 + 180 + 53.13 = 203.13.
            float qiblaDegree = azimuthInDegress + 180;
            qiblaDegree += offset;
            RotateAnimation qiblaRotation = new RotateAnimation(
                    mCurrentQiblaDegree,
                    qiblaDegree,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f);
            qiblaRotation.setDuration(250);
            qiblaRotation.setFillAfter(true);

            root.compassImage.startAnimation(dialRotation);
            root.arrowImage.startAnimation(qiblaRotation);

            mCurrentDegree = azimuthInDegress;
            mCurrentQiblaDegree = qiblaDegree;
        }
    }

    @Override
    protected void prepareViews() {
        super.prepareViews();

        // City 1000 means a city stored by name; any other value, or 95 when none is saved,
        // indexes the cities_fa array.
        if (App.preferences.getInt("city", 95) == 1000)
            root.txtCompassCityName.setText(App.preferences.getString("city_name", null));
        else
            root.txtCompassCityName.setText(getResources().getStringArray(R.array.cities_fa)[App.preferences.getInt("city", 95)]);

        // llAcur becomes visible only after five seconds.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                root.llAcur.setVisibility(View.VISIBLE);
            }
        }, 5000);
    }
}
