package com.sm.camera365;

import android.app.Activity;
import android.hardware.Camera;

/**
 * The preview the camera screens use. It tells the face overlay, when there is one, how the
 * camera's face coordinates turn onto the screen.
 */
public class ResizableCameraPreview extends CameraPreview1 {

	/**
	 * mirror flips the faces left to right, as a front camera's picture is shown.
	 */
	public ResizableCameraPreview(Activity activity, int cameraId, LayoutMode mode,
			boolean mirror, FaceOverlayView faceView) {
		super(activity, cameraId, mode);
		if (faceView != null) {
			Camera.CameraInfo info = new Camera.CameraInfo();
			Camera.getCameraInfo(cameraId, info);
			faceView.mirror = mirror;
			// The same turn setCameraDisplayOrientation gives a back camera.
			faceView.displayOrientation = (info.orientation - Util.getDisplayRotation(activity) + 360) % 360;
		}
	}
}
