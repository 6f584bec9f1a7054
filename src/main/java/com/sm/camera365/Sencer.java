package com.sm.camera365;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Watches the accelerometer so the camera screens know how the phone is held.
 */
public class Sencer implements SensorEventListener {

	/**
	 * True while the phone is held sideways, when gravity pulls more along the screen's width than
	 * along its height. The screens then keep the JPEG as the camera took it.
	 */
	public boolean Isscreenoritation = false;

	public void senser_mobile(Activity activity) {
		SensorManager manager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
		Sensor accelerometer = manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		if (accelerometer != null) {
			manager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
		}
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		Isscreenoritation = Math.abs(event.values[0]) > Math.abs(event.values[1]);
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
