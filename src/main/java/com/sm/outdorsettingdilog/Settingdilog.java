/*
 * Shows the selfie-camera settings as a dialog over the given activity. onCreate binds eight
 * setting rows, fills their value labels from indices saved through SavedataSelfecamera, and sets
 * the location and grid indicators from stored flags without changing them. A tap on a row plays
 * the button sound. It then either hands off to a static helper reached through CamTestActivity,
 * passing the live camera, preview and parameters, or toggles the location or grid flag itself.
 * Settings are shared only through those saved keys and through static fields of CamTestActivity
 * and the two helper classes.
 */
package com.sm.outdorsettingdilog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sm.camera365.CamTestActivity;
import com.sm.camera365.CameraUtility_Forselfecamera;
import com.sm.camera365.Camertimehandal_For_Selfecamera;
import com.sm.database.SavedataSelfecamera;
import com.sm.menu.MenuActivity;
import com.sm.smartcamera.R;

public class Settingdilog extends Dialog implements
		android.view.View.OnClickListener {
	/**
	 * Host activity, used as the context for the stored preferences, the button sound, the
	 * location service and the alert box.
	 */
	public Activity activity;
	TextView screenmode_TEXT, iso_TEXT, wb_TEXT, focusmode_TEXT,
			picturesize_TEXT, timer_TEXT, cameraG_text, off_on_grid;
	public Dialog d;

	RelativeLayout location, sceenmode, time, whiteblancing, griedcamera,
			Isosetting, focusmode, picturesize;
	ImageView locationon, loctionoff;
	/**
	 * Labels for the focus mode, indexed by the stored FOCUS_SELFECAMERA value, so that value must
	 * stay within 0 to 3; for example 1 shows "Continuous".
	 */
	String[] autofocussupportated = { "Auto", "Continuous", "Infinity", "macro" };

	public Settingdilog(Activity a) {
		super(a);
		this.activity = a;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sleep_mode_dialog);

		time = (RelativeLayout) findViewById(R.id.l5);
		Isosetting = (RelativeLayout) findViewById(R.id.l4);
		focusmode = (RelativeLayout) findViewById(R.id.l2);
		picturesize = (RelativeLayout) findViewById(R.id.l3);
		whiteblancing = (RelativeLayout) findViewById(R.id.l6);
		sceenmode = (RelativeLayout) findViewById(R.id.l8);
		griedcamera = (RelativeLayout) findViewById(R.id.l7);
		location = (RelativeLayout) findViewById(R.id.l1);
		off_on_grid = (TextView) findViewById(R.id.csetcameragrid);
		// Must run before the listeners are set: it binds focusmode_TEXT, which the focus row
		// hands to the helper in onClick.
		setpoupdata();
		time.setOnClickListener(this);
		Isosetting.setOnClickListener(this);

		focusmode.setOnClickListener(this);
		picturesize.setOnClickListener(this);
		whiteblancing.setOnClickListener(this);
		sceenmode.setOnClickListener(this);
		griedcamera.setOnClickListener(this);

		location.setOnClickListener(this);

		// Both calls pass false, so they only reflect the stored flags on the indicators; nothing
		// is saved while the dialog opens.
		location_OF_ON(false);

		Grid_OF_ON(false);

	}

	@Override
	public void onClick(View v) {
		// Whatever row was tapped, even an id no case matches, dismiss() after the switch closes
		// the dialog.
		switch (v.getId()) {
		case R.id.l1:
			MenuActivity.playbuttonsound(activity);
			location_OF_ON(true);

			break;
		case R.id.l2:
			MenuActivity.playbuttonsound(activity);

			CamTestActivity.cameraUtility_Forselfecamera
					.autofocus_Setting_forselfe(activity, CamTestActivity.camera,
							CamTestActivity.mPreview, CamTestActivity.params,
							true, focusmode_TEXT);
			break;
		case R.id.l3:
			MenuActivity.playbuttonsound(activity);

			CamTestActivity.cameraUtility_Forselfecamera.picturesizeofcamera(activity,
					CamTestActivity.camera, CamTestActivity.mPreview,
					CamTestActivity.params, true);
			break;
		case R.id.l4:
			MenuActivity.playbuttonsound(activity);

			CamTestActivity.cameraUtility_Forselfecamera.ISO_Setting(activity,
					CamTestActivity.camera, CamTestActivity.mPreview,
					CamTestActivity.params, true);
			break;
		case R.id.l5:
			MenuActivity.playbuttonsound(activity);

			CamTestActivity.Camertimehandal_For_Selfecamera.Cameratime_Setting(activity,
					true);
			break;
		case R.id.l6:
			MenuActivity.playbuttonsound(activity);

			CamTestActivity.Camertimehandal_For_Selfecamera.whiteblancesettings(
					activity, CamTestActivity.camera, CamTestActivity.mPreview,
					CamTestActivity.params, true);
			break;
		case R.id.l7:
			MenuActivity.playbuttonsound(activity);

			Grid_OF_ON(true);
			break;
		case R.id.l8:
			MenuActivity.playbuttonsound(activity);

			CamTestActivity.Camertimehandal_For_Selfecamera.sceenmode(activity,
					CamTestActivity.camera, CamTestActivity.mPreview,
					CamTestActivity.params, true);
			break;

		default:
			break;
		}
		dismiss();

	}

	/**
	 * Reads whether the GPS provider is enabled and the stored LOCATION_SELFE flag, then shows one
	 * icon, or neither when GPS is off on a tap. On open (click false) the on icon shows only when
	 * both are true. On a tap with GPS on, the flag flips: true is saved as false and false as
	 * true. With GPS off, nothing is saved and the settings prompt opens instead.
	 */
	private void location_OF_ON(boolean click) {
		loctionoff = (ImageView) findViewById(R.id.offloction);
		locationon = (ImageView) findViewById(R.id.onloction);
		LocationManager manager = (LocationManager) activity
				.getSystemService(Context.LOCATION_SERVICE);
		boolean statusOfGPS = manager
				.isProviderEnabled(LocationManager.GPS_PROVIDER);
		if (click) {
			// Both icons are hidden first, so the GPS-off branch, which sets neither, leaves them
			// hidden.
			loctionoff.setVisibility(View.INVISIBLE);
			locationon.setVisibility(View.INVISIBLE);
			if (statusOfGPS && SavedataSelfecamera.getbooleandata(activity, "LOCATION_SELFE")) {
				loctionoff.setVisibility(View.INVISIBLE);
				// The icons show the state from before the toggle; the saved value is the new one.
				locationon.setVisibility(View.VISIBLE);
				SavedataSelfecamera.savebooleandata(activity, "LOCATION_SELFE", false);

			} else if (!statusOfGPS) {
				alartbox(activity);

			} else {
				loctionoff.setVisibility(View.VISIBLE);
				locationon.setVisibility(View.INVISIBLE);
				SavedataSelfecamera.savebooleandata(activity, "LOCATION_SELFE", true);

			}
		} else {
			loctionoff.setVisibility(View.INVISIBLE);
			locationon.setVisibility(View.INVISIBLE);
			if (statusOfGPS && SavedataSelfecamera.getbooleandata(activity, "LOCATION_SELFE")) {
				loctionoff.setVisibility(View.INVISIBLE);
				locationon.setVisibility(View.VISIBLE);
			} else {
				loctionoff.setVisibility(View.VISIBLE);
				locationon.setVisibility(View.INVISIBLE);
			}
		}
	}

	/**
	 * Shows the stored GRID_SELFECAMERA flag as ON or OFF and calls CamTestActivity.cameragried
	 * with the opposite of that flag. With issave true the flag is flipped and saved, and
	 * cameragried is called again with the opposite of the new value, while the label keeps the
	 * old state. Example: stored true gives "ON" and cameragried(false), then saves false and
	 * calls cameragried(true).
	 */
	private void Grid_OF_ON(boolean issave) {

		if (SavedataSelfecamera.getbooleandata(activity, "GRID_SELFECAMERA")) {
			off_on_grid.setText("ON");
			CamTestActivity.cameragried(false);
			if (issave) {
				SavedataSelfecamera.savebooleandata(activity, "GRID_SELFECAMERA", false);
				CamTestActivity.cameragried(true);
			}
		} else {
			off_on_grid.setText("OFF");
			CamTestActivity.cameragried(true);
			if (issave) {
				SavedataSelfecamera.savebooleandata(activity, "GRID_SELFECAMERA", true);
				CamTestActivity.cameragried(false);
			}
		}
	}

	/**
	 * "Yes" opens the system location-source settings screen. "No" only
	 * closes the box, and the GPS state is not re-checked on return.
	 */
	public void alartbox(final Activity activity) {
		new AlertDialog.Builder(activity)
				.setMessage("Plase on  your location")
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {

						Intent viewIntent = new Intent(
								Settings.ACTION_LOCATION_SOURCE_SETTINGS);
						activity.startActivity(viewIntent);
					}
				}).setNegativeButton("No", null).show();
	}

	/**
	 * Binds the value labels and sets each from a stored index into the matching option array.
	 * Each stored string must parse as an int, or Integer.parseInt throws and the dialog fails to
	 * build. Each index must also fall within its array. Labels whose array is still null are left
	 * as laid out.
	 */
	private void setpoupdata() {
		focusmode_TEXT = (TextView) findViewById(R.id.automadrtext);
		picturesize_TEXT = (TextView) findViewById(R.id.setpcsize);
		iso_TEXT = (TextView) findViewById(R.id.setiso);
		wb_TEXT = (TextView) findViewById(R.id.setebllaing);
		screenmode_TEXT = (TextView) findViewById(R.id.setscreenmode);
		timer_TEXT = (TextView) findViewById(R.id.settimer);

		int fmode = Integer.parseInt(SavedataSelfecamera.getdata(activity,
				"FOCUS_SELFECAMERA"));
		int picSi = Integer.parseInt(SavedataSelfecamera.getdata(activity,
				"PICTURESIZE_SELFECAMERA"));
		int iso = Integer.parseInt(SavedataSelfecamera.getdata(activity,
				"ISO_SELFECAMERA"));
		int wb = Integer.parseInt(SavedataSelfecamera.getdata(activity,
				"WHITE_B_SELFECAMERA"));
		int screenM = Integer.parseInt(SavedataSelfecamera.getdata(activity,
				"SCREENMODE_SELFECAMERA"));
		int time = Integer.parseInt(SavedataSelfecamera.getdata(activity,
				"TIME_SELFECAMERA"));

		if (autofocussupportated != null) {
			focusmode_TEXT.setText(autofocussupportated[fmode]);
		}
		if (CameraUtility_Forselfecamera.picturesize != null) {
			picturesize_TEXT.setText(CameraUtility_Forselfecamera.picturesize[picSi]);
		}
		if (CameraUtility_Forselfecamera.supportedISOs != null) {
			iso_TEXT.setText(CameraUtility_Forselfecamera.supportedISOs[iso]);
		}
		if (Camertimehandal_For_Selfecamera.whiteblancetype != null) {
			// The empty-string concatenation turns whatever element type whiteblancetype holds
			// into text.
			wb_TEXT.setText("" + Camertimehandal_For_Selfecamera.whiteblancetype[wb]);
		}
		if (Camertimehandal_For_Selfecamera.sceenmodetype != null) {
			screenmode_TEXT
					.setText(Camertimehandal_For_Selfecamera.sceenmodetype[screenM]);
		}
		// A stored timer of -1 shows "OFF"; any other value indexes cameratiming, so 0 shows its
		// first entry.
		if (time != -1) {
			timer_TEXT.setText(Camertimehandal_For_Selfecamera.cameratiming[time]);
		} else {
			timer_TEXT.setText("OFF");
		}
	}
}
