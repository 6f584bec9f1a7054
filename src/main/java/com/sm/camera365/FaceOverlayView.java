package com.sm.camera365;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.hardware.Camera;
import android.view.View;

/**
 * Draws a rectangle round each face the camera reports, over the preview.
 */
public class FaceOverlayView extends View {

	private Paint mPaint;
	private Camera.Face[] mFaces;
	/**
	 * Set by ResizableCameraPreview from the camera it opens.
	 */
	boolean mirror;
	int displayOrientation;

	public FaceOverlayView(Context context) {
		super(context);
		mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setStrokeWidth(4);
		mPaint.setColor(Color.GREEN);
	}

	/**
	 * null clears the rectangles.
	 */
	public void setFaces(Camera.Face[] faces) {
		mFaces = faces;
		invalidate();
	}

	/**
	 * The device's turn in degrees. The rectangles are upright boxes round the faces, which look
	 * the same at any turn, so nothing changes.
	 */
	public void setOrientation(int orientation) {
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (mFaces == null || mFaces.length == 0) {
			return;
		}
		// Face coordinates run from -1000 to 1000 across the camera's frame.
		Matrix matrix = new Matrix();
		matrix.setScale(mirror ? -1 : 1, 1);
		matrix.postRotate(displayOrientation);
		matrix.postScale(getWidth() / 2000f, getHeight() / 2000f);
		matrix.postTranslate(getWidth() / 2f, getHeight() / 2f);
		RectF rect = new RectF();
		for (Camera.Face face : mFaces) {
			rect.set(face.rect);
			matrix.mapRect(rect);
			canvas.drawRect(rect, mPaint);
		}
	}
}
