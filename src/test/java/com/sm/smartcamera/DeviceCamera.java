package com.sm.smartcamera;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;

import java.io.ByteArrayOutputStream;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.util.ReflectionHelpers;

/**
 * The host's camera for the runs here (a stand-in for the device, not part of the app): a phone's
 * parameters, handed out as copies as a phone does, a real JPEG from takePicture, and the face
 * detection listener kept so a run can report faces; and, when a test asks, a camera that another
 * app holds.
 */
@Implements(Camera.class)
public class DeviceCamera extends ShadowCamera {

	static final String BACK = "picture-size=1600x1200;"
			+ "picture-size-values=4000x3000,3264x2448,2592x1944,2048x1536,1920x1080,1600x1200,1280x960,1024x768,640x480;"
			+ "preview-size=1280x720;preview-size-values=1920x1080,1280x720,640x480;"
			+ "focus-mode=auto;focus-mode-values=auto,continuous-picture,infinity,macro;"
			+ "whitebalance=auto;whitebalance-values=auto,incandescent,fluorescent,daylight,cloudy-daylight;"
			+ "scene-mode=auto;scene-mode-values=auto,action,night,party,sunset;"
			+ "iso=auto;iso-values=auto,ISO100,ISO200,ISO400,ISO800;"
			+ "zoom-supported=true;max-zoom=30;zoom=0;"
			+ "exposure-compensation=0;max-exposure-compensation=2;min-exposure-compensation=-2;exposure-compensation-step=1;"
			+ "flash-mode=off;flash-mode-values=off,on,auto,torch;max-num-detected-faces-hw=5";
	static final String FRONT = "picture-size=1280x960;picture-size-values=1280x960,640x480;"
			+ "preview-size=640x480;preview-size-values=640x480,320x240;"
			+ "focus-mode=auto;focus-mode-values=auto,continuous-picture;"
			+ "whitebalance=auto;whitebalance-values=auto,incandescent,daylight;"
			+ "scene-mode=auto;scene-mode-values=auto,night,portrait;"
			+ "iso=auto;iso-values=auto,ISO100,ISO200;"
			+ "zoom-supported=true;max-zoom=4;zoom=0;"
			+ "exposure-compensation=0;max-exposure-compensation=3;min-exposure-compensation=-3;exposure-compensation-step=1";

	@RealObject
	Camera realCamera;
	private String flat;
	public Camera.FaceDetectionListener faceListener;
	public boolean detectingFaces;
	/** Set by a test: another app holds the camera, so opening it fails as it does on a phone. */
	public static boolean busy;

	/** Adds the phone's back (0) and front (1) cameras. */
	public static void install() {
		busy = false;
		ShadowCamera.clearCameraInfo();
		for (int id = 0; id < 2; id++) {
			Camera.CameraInfo info = new Camera.CameraInfo();
			info.facing = id;
			info.orientation = id == 0 ? 90 : 270;
			ShadowCamera.addCameraInfo(id, info);
		}
	}

	@Implementation
	protected static Camera open(int cameraId) {
		if (busy) {
			throw new RuntimeException("Fail to connect to camera service");
		}
		return ShadowCamera.open(cameraId);
	}

	@Implementation
	protected Camera.Parameters getParameters() {
		if (flat == null) {
			flat = getLastOpenedCameraId() == 0 ? BACK : FRONT;
		}
		Camera.Parameters params = ReflectionHelpers.callConstructor(Camera.Parameters.class,
				ReflectionHelpers.ClassParameter.from(Camera.class, realCamera));
		params.unflatten(flat);
		return params;
	}

	@Implementation
	protected void setParameters(Camera.Parameters params) {
		flat = params.flatten();
	}

	@Implementation
	protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw,
			Camera.PictureCallback jpeg) {
		if (shutter != null) {
			shutter.onShutter();
		}
		if (raw != null) {
			raw.onPictureTaken(null, realCamera);
		}
		Bitmap frame = Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888);
		frame.eraseColor(Color.rgb(40, 120, 200));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
		stopPreview();
		if (jpeg != null) {
			jpeg.onPictureTaken(out.toByteArray(), realCamera);
		}
	}

	@Implementation
	protected void setFaceDetectionListener(Camera.FaceDetectionListener listener) {
		faceListener = listener;
	}

	@Implementation
	protected void startFaceDetection() {
		detectingFaces = true;
	}
}
