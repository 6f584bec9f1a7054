package com.sm.camera365;

import android.app.Activity;
import android.view.OrientationEventListener;
import android.view.Surface;

public class Util {

	/**
	 * Degrees past the half-way mark between two snaps before the snapped value changes.
	 */
	private static final int ORIENTATION_HYSTERESIS = 5;

	/**
	 * Snaps orientation to a multiple of 90. The previous value is kept until orientation is more
	 * than 45 + ORIENTATION_HYSTERESIS degrees away from it, so the result does not flicker near
	 * the boundaries: from 0, 49 stays 0 and 50 gives 90.
	 */
	public static int roundOrientation(int orientation, int history) {
		boolean changeOrientation;
		if (history == OrientationEventListener.ORIENTATION_UNKNOWN) {
			changeOrientation = true;
		} else {
			int dist = Math.abs(orientation - history);
			dist = Math.min(dist, 360 - dist);
			changeOrientation = dist >= 45 + ORIENTATION_HYSTERESIS;
		}
		if (changeOrientation) {
			return ((orientation + 45) / 90 * 90) % 360;
		}
		return history;
	}

	/**
	 * The display's rotation in degrees.
	 */
	public static int getDisplayRotation(Activity activity) {
		switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
		case Surface.ROTATION_90:
			return 90;
		case Surface.ROTATION_180:
			return 180;
		case Surface.ROTATION_270:
			return 270;
		default:
			return 0;
		}
	}
}
