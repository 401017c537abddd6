package com.jalvivio.taghvim.listener;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

/**
 * Sensor listener that forwards every reading to handleShake. The threshold constants and state
 * fields are not read in this class.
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
	/**
	 * No-op hook, so shake detection happens only in a subclass that overrides it.
	 */
	void handleShake(SensorEvent mySensorEvent){};
}
