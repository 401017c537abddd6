/*
 * Each sensor event passes from onSensorChanged to handleShake, which keeps the last accepted
 * sample, the movement count and the last shake and movement times in fields. One instance must
 * therefore see the events of one accelerometer in time order. When a shake is detected and the
 * preference allows it, the listener starts ServiceSpeakHour through App.context.
 */
package com.jalvivio.taghvim.listener;

import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import com.jalvivio.taghvim.App;
import com.jalvivio.taghvim.service.ServiceSpeakHour;

/**
 * Accelerometer listener that counts strong movements; SHAKE_COUNT of them, each within
 * SHAKE_TIMEOUT of the last, make a shake, which speaks the time while "speaker_shake" is on.
 */
public class ShakeEventListener implements SensorEventListener {
	private static final int	FORCE_THRESHOLD	= 350;
	private static final int	TIME_THRESHOLD	= 100;
	private static final int	SHAKE_TIMEOUT	= 10000;
	private static final int	SHAKE_DURATION	= 1000;
	private static final int	SHAKE_COUNT		= 3;

	private float	mLastX	= -1.0f, mLastY = -1.0f, mLastZ = -1.0f;
	private long	mLastTime;
	private int		mShakeCount	= 0;
	private long	mLastShake;
	private long	mLastForce;

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		handleShake(event);
	}
	void handleShake(SensorEvent mySensorEvent){
		// SensorEvent.timestamp is in nanoseconds, so dividing by 1,000,000 gives milliseconds,
		// the unit of every threshold here.
		long now = mySensorEvent.timestamp / 1000000;
		float x = mySensorEvent.values[0], y = mySensorEvent.values[1], z = mySensorEvent.values[2];
		// A strong movement that comes more than 10 s after the previous one starts the count
		// afresh.
		if (now - mLastForce > SHAKE_TIMEOUT)
			mShakeCount = 0;
		if (now - mLastTime > TIME_THRESHOLD) {
			// Uses the change in the sum of the three axes, not each axis. E.g. a sum change of 5
			// over 120 ms gives 5 / 120 * 10000 ≈ 417, which is above FORCE_THRESHOLD 350.
			float speed = Math.abs(x + y + z - mLastX - mLastY - mLastZ) / (now - mLastTime) * 10000;
			if (speed > FORCE_THRESHOLD) {
				// The count keeps rising until a full second has passed since the last shake, so
				// further movements fire as soon as that second is over.
				if (++mShakeCount >= SHAKE_COUNT && now - mLastShake > SHAKE_DURATION) {
					mLastShake = now;
					mShakeCount = 0;
					if (App.preferences.getBoolean("speaker_shake", false))
						App.context.startService(new Intent(App.context, ServiceSpeakHour.class));
				}
				mLastForce = now;
			}
			mLastTime = now;
			mLastX = x;
			mLastY = y;
			mLastZ = z;
		}
	}
}
