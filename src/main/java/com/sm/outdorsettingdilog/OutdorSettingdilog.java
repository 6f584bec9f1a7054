/*
 * Settings dialog for the outdoor camera. onCreate inflates the rows, fills four labels from
 * values saved through SavedataOutdorcamera, and paints the location, grid and touch-to-shoot
 * states without writing anything. A tap either passes the shared OutDorCamera camera, preview and
 * parameters to a helper with true, or flips a stored boolean flag; the dialog then closes. Each
 * toggle helper takes a flag so one body serves both the first paint (false) and a tap (true).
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

import com.sm.camera365.CameraUtility_for_outdorcamera;
import com.sm.camera365.Camertimehandal;
import com.sm.camera365.OutDorCamera;
import com.sm.database.SavedataOutdorcamera;
import com.sm.menu.MenuActivity;
import com.sm.smartcamera.R;

public class OutdorSettingdilog extends Dialog implements
		android.view.View.OnClickListener

{

	/**
	 * Host activity, used as the Context for stored flags, button sounds, the location service and
	 * the settings alert.
	 */
	public Activity activity;

	RelativeLayout time, focusmode, picturesize, Isosetting,
			whiteblancing, sceenmode, griedcamera, location;
	ImageView loctionoff, locationon, touchtoshoot_OFF, touchtoshoot_ON;

	TextView off_on_grid, focusmode_TEXT, iso_TEXT, wb_TEXT, screenmode_TEXT,
			cameraG_text;

	public OutdorSettingdilog(Activity a) {
		super(a);

		this.activity = a;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.outdorsettingdilog);
		time = (RelativeLayout) findViewById(R.id.l5);
		Isosetting = (RelativeLayout) findViewById(R.id.l4);
		focusmode = (RelativeLayout) findViewById(R.id.l2);
		picturesize = (RelativeLayout) findViewById(R.id.l3);
		whiteblancing = (RelativeLayout) findViewById(R.id.l6);
		sceenmode = (RelativeLayout) findViewById(R.id.l8);
		griedcamera = (RelativeLayout) findViewById(R.id.l7);
		location = (RelativeLayout) findViewById(R.id.l1);

		off_on_grid = (TextView) findViewById(R.id.csetcameragrid);
		// Runs before any listener is attached; if a stored value fails to parse, the exception
		// ends onCreate here.
		setpoupdata();

		time.setOnClickListener(this);
		Isosetting.setOnClickListener(this);
		focusmode.setOnClickListener(this);
		picturesize.setOnClickListener(this);
		whiteblancing.setOnClickListener(this);
		sceenmode.setOnClickListener(this);
		griedcamera.setOnClickListener(this);
		location.setOnClickListener(this);

		location_OF_ON(false);
		Grid_OF_ON(false);
		Touch_to_Shoot_onscreen(false);

	}

	@Override
	public void onClick(View v) {
		// Every case reaches dismiss(), so row l5, which does nothing else, still closes the
		// dialog; row l3, held in picturesize, drives touch-to-shoot.
		switch (v.getId()) {
		case R.id.l5:

			break;

		case R.id.l1:
			MenuActivity.playbuttonsound(activity);

			location_OF_ON(true);

			break;

		case R.id.l2:
			MenuActivity.playbuttonsound(activity);
			// Relies on OutDorCamera.cameraUtility being non-null; the same holds for
			// camertimehandal in the l6 and l8 cases.
			OutDorCamera.cameraUtility.autofocus_Setting(activity,
					OutDorCamera.camera, OutDorCamera.mPreview,
					OutDorCamera.params, true);

			break;

		case R.id.l3:
			MenuActivity.playbuttonsound(activity);
			Touch_to_Shoot_onscreen(true);
			break;
		case R.id.l8:
			MenuActivity.playbuttonsound(activity);
			OutDorCamera.camertimehandal.sceenmode(activity,
					OutDorCamera.camera, OutDorCamera.mPreview,
					OutDorCamera.params, true);

			break;
		case R.id.l4:
			MenuActivity.playbuttonsound(activity);
			OutDorCamera.cameraUtility.ISO_Setting(activity,
					OutDorCamera.camera, OutDorCamera.mPreview,
					OutDorCamera.params, true);

			break;
		case R.id.l6:
			MenuActivity.playbuttonsound(activity);
			OutDorCamera.camertimehandal.whiteblancesettings(activity,
					OutDorCamera.camera, OutDorCamera.mPreview,
					OutDorCamera.params, true);

			break;

		case R.id.l7:
			MenuActivity.playbuttonsound(activity);
			Grid_OF_ON(true);
			break;

		default:
			break;
		}
		// Toggled icons are not seen after this; the next open repaints them from storage through
		// the false calls in onCreate.
		dismiss();

	}

	/**
	 * Combines whether the GPS provider is enabled with the saved LOCATION flag. With click false,
	 * the on icon shows only when both are true. With click true and GPS off, both icons stay
	 * hidden, nothing is saved and the settings alert opens. With GPS on, the icon for the flag as
	 * read is shown and the stored flag is inverted.
	 */
	private void location_OF_ON(boolean click) {
		loctionoff = (ImageView) findViewById(R.id.offloction);
		locationon = (ImageView) findViewById(R.id.onloction);

		LocationManager manager = (LocationManager) activity
				.getSystemService(Context.LOCATION_SERVICE);

		boolean statusOfGPS = manager
				.isProviderEnabled(LocationManager.GPS_PROVIDER);

		if (click) {
			loctionoff.setVisibility(View.INVISIBLE);
			locationon.setVisibility(View.INVISIBLE);

			if (statusOfGPS == true
					&& SavedataOutdorcamera.getbooleandata(activity, "LOCATION")) {

				loctionoff.setVisibility(View.INVISIBLE);
				locationon.setVisibility(View.VISIBLE);
				SavedataOutdorcamera.savebooleandata(activity, "LOCATION",
						false);

			} else if (statusOfGPS == false) {
				alartbox(activity);
			} else {
				loctionoff.setVisibility(View.VISIBLE);
				locationon.setVisibility(View.INVISIBLE);
				SavedataOutdorcamera.savebooleandata(activity, "LOCATION", true);

			}
		} else {
			loctionoff.setVisibility(View.INVISIBLE);
			locationon.setVisibility(View.INVISIBLE);

			if (statusOfGPS == true
					&& SavedataOutdorcamera.getbooleandata(activity, "LOCATION")) {

				loctionoff.setVisibility(View.INVISIBLE);
				locationon.setVisibility(View.VISIBLE);

			} else {
				loctionoff.setVisibility(View.VISIBLE);
				locationon.setVisibility(View.INVISIBLE);
			}

		}

	}

	/**
	 * The label reflects the GRID flag read on entry, and in all four paths the last cameragried
	 * argument is the inverse of the flag as stored on return. Example: stored true with issave
	 * gives label ON, saves false, then calls cameragried(false) and cameragried(true).
	 */
	private void Grid_OF_ON(boolean issave) {

		if (SavedataOutdorcamera.getbooleandata(activity, "GRID")) {
			off_on_grid.setText("ON");
			OutDorCamera.cameragried(false);
			if (issave) {
				SavedataOutdorcamera.savebooleandata(activity, "GRID", false);
				OutDorCamera.cameragried(true);

			}
		} else {
			off_on_grid.setText("OFF");
			OutDorCamera.cameragried(true);
			if (issave) {
				SavedataOutdorcamera.savebooleandata(activity, "GRID", true);
				OutDorCamera.cameragried(false);

			}
		}

	}

	/**
	 * Both icons are hidden first so exactly one ends visible, matching the TOUCHONSCREEN flag
	 * read on entry; with issave the flag is then stored inverted, so the icons show the old
	 * value.
	 */
	private void Touch_to_Shoot_onscreen(boolean issave) {
		touchtoshoot_OFF = (ImageView) findViewById(R.id.offtouchtoshoot);
		touchtoshoot_ON = (ImageView) findViewById(R.id.ontouchtoshoot);

		touchtoshoot_OFF.setVisibility(View.INVISIBLE);
		touchtoshoot_ON.setVisibility(View.INVISIBLE);

		if (SavedataOutdorcamera.getbooleandata(activity, "TOUCHONSCREEN")) {

			touchtoshoot_OFF.setVisibility(View.INVISIBLE);
			touchtoshoot_ON.setVisibility(View.VISIBLE);
			if (issave) {
				SavedataOutdorcamera.savebooleandata(activity,
						"TOUCHONSCREEN", false);

			}

		} else {
			touchtoshoot_OFF.setVisibility(View.VISIBLE);
			touchtoshoot_ON.setVisibility(View.INVISIBLE);
			if (issave) {
				SavedataOutdorcamera
						.savebooleandata(activity, "TOUCHONSCREEN", true);

			}
		}

	}

	/**
	 * Yes starts the system location-source settings screen from the given activity; No only
	 * closes the alert. show() does not block, so the caller continues at once.
	 */
	public void alartbox(final Activity activity) {
		new AlertDialog.Builder(activity)
				.setMessage("Plase on  your location")
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						Intent viewIntent = new Intent(
								Settings.ACTION_LOCATION_SOURCE_SETTINGS);
						activity.startActivity(viewIntent);
					}
				}).setNegativeButton("No", null).show();
	}

	private void setpoupdata() {
		focusmode_TEXT = (TextView) findViewById(R.id.automadrtext);
		iso_TEXT = (TextView) findViewById(R.id.setiso);
		wb_TEXT = (TextView) findViewById(R.id.setebllaing);
		screenmode_TEXT = (TextView) findViewById(R.id.setscreenmode);

		// All four values are parsed before any array is checked, so a non-numeric value throws
		// even when its array is null. Each must also be below its array's length: for example,
		// ISO stored as 2 shows supportedISOs[2].
		int fmode = Integer.parseInt(SavedataOutdorcamera.getdata(activity,
				"FOCUS"));
		int iso = Integer.parseInt(SavedataOutdorcamera.getdata(activity, "ISO"));
		int wb = Integer.parseInt(SavedataOutdorcamera.getdata(activity,
				"WHITE_B"));
		int screenM = Integer.parseInt(SavedataOutdorcamera.getdata(activity,
				"SCREENMODE"));

		if (CameraUtility_for_outdorcamera.autofocussupportated != null) {
			focusmode_TEXT
					.setText(CameraUtility_for_outdorcamera.autofocussupportated[fmode]);
		}
		if (CameraUtility_for_outdorcamera.supportedISOs != null) {
			iso_TEXT.setText(CameraUtility_for_outdorcamera.supportedISOs[iso]);
		}
		if (Camertimehandal.whiteblancetype != null) {
			wb_TEXT.setText(Camertimehandal.whiteblancetype[wb]);
		}
		if (Camertimehandal.sceenmodetype != null) {
			screenmode_TEXT.setText(Camertimehandal.sceenmodetype[screenM]);
		}
	}

}
