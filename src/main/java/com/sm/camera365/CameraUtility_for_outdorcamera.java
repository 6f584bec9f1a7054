/*
 * Reroutes the selfie utility's hooks to the outdoor screen. Settings are stored through
 * SavedataOutdorcamera, the lists use another adapter, and settings are reapplied through
 * OutDorCamera. Autofocus runs the selfie focus routine with no label.
 */
package com.sm.camera365;

import android.app.Activity;
import android.hardware.Camera;
import android.widget.BaseAdapter;

import com.sm.adpter.CallLogActivityListAdapter;
import com.sm.database.SavedataOutdorcamera;

/**
 * The outdoor camera's focus, picture size and ISO, saved under SavedataOutdorcamera's FOCUS,
 * PICTURESIZE and ISO keys.
 */
public class CameraUtility_for_outdorcamera extends CameraUtility_Forselfecamera {

	@Override
	protected String getdata(Activity activity, String name) {
		// The name passes unchanged: "FOCUS" stays "FOCUS", where the parent would read
		// "FOCUS_SELFECAMERA".
		return SavedataOutdorcamera.getdata(activity, name);
	}

	@Override
	protected void savedata(Activity activity, String name, String value) {
		SavedataOutdorcamera.savedata(activity, name, value);
	}

	@Override
	protected BaseAdapter adapter(Activity activity, String[] rows, String poupType) {
		return new CallLogActivityListAdapter(activity, rows, poupType);
	}

	@Override
	protected void setcameradefoltvalue() {
		// Static, so it relies on OutDorCamera's static camera and params being set.
		OutDorCamera.setcameradefoltvalue();
	}

	@Override
	public void autofocus_Setting(Activity activity, Camera camera, ResizableCameraPreview mPreview,
			Camera.Parameters params, boolean ispoup) {
		// A null label means no text view is updated.
		autofocus_Setting_forselfe(activity, camera, mPreview, params, ispoup, null);
	}
}
