package com.sm.camera365;

import android.app.Activity;
import android.content.res.Configuration;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * Camera preview surface. The constructor opens the camera into the static mCamera, which the
 * screens read back right after building the preview; the preview starts once the surface is
 * ready.
 */
public class CameraPreview1 extends SurfaceView implements SurfaceHolder.Callback {

	/**
	 * FitToParent shows the whole frame inside the parent, leaving bars where the ratios differ.
	 */
	public enum LayoutMode {
		FitToParent
	}

	public static Camera mCamera;
	private SurfaceHolder mHolder;
	private Camera.Size mPreviewSize;

	public CameraPreview1(Activity activity, int cameraId, LayoutMode mode) {
		super(activity);
		mCamera = Camera.open(cameraId);
		mPreviewSize = CamTestActivity.getBestPreviewSize(Integer.MAX_VALUE, Integer.MAX_VALUE,
				mCamera.getParameters());
		mHolder = getHolder();
		mHolder.addCallback(this);
	}

	/**
	 * Stops the preview of the camera the last preview opened.
	 */
	public static void stop() {
		if (mCamera != null) {
			mCamera.stopPreview();
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		try {
			mCamera.setPreviewDisplay(mHolder);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Restarts the preview at the chosen size. The holder argument may be null: the preview's own
	 * holder is used.
	 */
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		mCamera.stopPreview();
		if (mPreviewSize != null) {
			Camera.Parameters params = mCamera.getParameters();
			params.setPreviewSize(mPreviewSize.width, mPreviewSize.height);
			mCamera.setParameters(params);
		}
		mCamera.startPreview();
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// The screens stop and release the camera in onPause.
	}

	/**
	 * Keeps the frame's aspect ratio within the space the parent offers. Camera sizes are
	 * landscape, so they are turned round while the screen is in portrait.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		if (mPreviewSize == null || width == 0 || height == 0) {
			setMeasuredDimension(width, height);
			return;
		}
		boolean portrait = getResources().getConfiguration().orientation
				== Configuration.ORIENTATION_PORTRAIT;
		float frameWidth = portrait ? mPreviewSize.height : mPreviewSize.width;
		float frameHeight = portrait ? mPreviewSize.width : mPreviewSize.height;
		float widthScale = width / frameWidth;
		float heightScale = height / frameHeight;
		float scale = Math.min(widthScale, heightScale);
		setMeasuredDimension((int) (frameWidth * scale), (int) (frameHeight * scale));
	}
}
