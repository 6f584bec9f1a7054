/*
 * Settings dialog for party mode. onCreate inflates the rows, fills four option labels from
 * SavedataPartymode values, and paints the location, grid and touch-to-shoot states without
 * saving. Taps on rows l2, l4, l6 and l8 hand Partymodecamera's shared camera, preview and
 * parameters to helpers with true. Rows l1, l3 and l7 flip stored flags whose keys end in
 * _PARTYMODE, and every tap then dismisses the dialog.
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

import com.sm.camera365.CameraUtilityPartymode;
import com.sm.camera365.Camertimehandal_For_partmode;
import com.sm.camera365.Partymodecamera;
import com.sm.database.SavedataPartymode;
import com.sm.menu.MenuActivity;
import com.sm.smartcamera.R;

public class Partycamerasetting extends Dialog implements
		android.view.View.OnClickListener

{

	public Activity activity;
	public Dialog d;

	RelativeLayout time, focusmode, picturesize, Isosetting,
			whiteblancing, sceenmode, griedcamera, location;
	ImageView loctionoff, locationon, touchtoshoot_OFF, touchtoshoot_ON;

	TextView off_on_grid, focusmode_TEXT, iso_TEXT, wb_TEXT, screenmode_TEXT,
			cameraG_text;

	public Partycamerasetting(Activity a) {
		super(a);

		this.activity = a;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Shares the outdorsettingdilog layout, so the same view ids l1 to l8 apply.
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
		setpoupdata();

		time.setOnClickListener(this);
		Isosetting.setOnClickListener(this);
		focusmode.setOnClickListener(this);
		picturesize.setOnClickListener(this);
		whiteblancing.setOnClickListener(this);
		sceenmode.setOnClickListener(this);
		griedcamera.setOnClickListener(this);
		location.setOnClickListener(this);

		// False means display only: flags are read, never written, and the location branch cannot
		// raise the alert.
		location_OF_ON(false);
		Grid_OF_ON(false);
		Touch_to_Shoot_onscreen(false);

	}

	@Override
	public void onClick(View v) {
		// Row l5 has no action of its own but still reaches dismiss(); the picturesize row (l3)
		// toggles touch-to-shoot instead.
		switch (v.getId()) {
		case R.id.l5:

			break;

		case R.id.l1:
			MenuActivity.playbuttonsound(activity);
			location_OF_ON(true);

			break;

		case R.id.l2:
			MenuActivity.playbuttonsound(activity);
			// Dereferences Partymodecamera.cameraUtilityPartymode, which must be non-null, as
			// camertimehandal_For_partmode must be for l6 and l8.
			Partymodecamera.cameraUtilityPartymode.autofocus_Setting(activity,
					Partymodecamera.camera, Partymodecamera.mPreview,
					Partymodecamera.params, true);

			break;

		case R.id.l3:
			MenuActivity.playbuttonsound(activity);
			Touch_to_Shoot_onscreen(true);
			break;
		case R.id.l8:
			MenuActivity.playbuttonsound(activity);
			Partymodecamera.camertimehandal_For_partmode.sceenmode(activity,
					Partymodecamera.camera, Partymodecamera.mPreview,
					Partymodecamera.params, true);

			break;
		case R.id.l4:
			MenuActivity.playbuttonsound(activity);
			Partymodecamera.cameraUtilityPartymode.ISO_Setting(activity,
					Partymodecamera.camera, Partymodecamera.mPreview,
					Partymodecamera.params, true);

			break;
		case R.id.l6:
			MenuActivity.playbuttonsound(activity);
			Partymodecamera.camertimehandal_For_partmode.whiteblancesettings(
					activity, Partymodecamera.camera,
					Partymodecamera.mPreview, Partymodecamera.params, true);

			break;

		case R.id.l7:
			MenuActivity.playbuttonsound(activity);
			Grid_OF_ON(true);
			break;

		default:
			break;
		}
		// Because the dialog closes after each tap, changed icons are seen again only when
		// onCreate repaints them on the next open.
		dismiss();

	}

	/**
	 * The on icon requires both the GPS provider enabled and LOCATION_PARTYMODE true; otherwise
	 * the off icon shows. On a click with GPS disabled, the method saves nothing, leaves both
	 * icons hidden and offers the settings screen. With GPS enabled, it shows the icon for the
	 * flag read and stores its inverse, so a true flag becomes false.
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
					&& SavedataPartymode.getbooleandata(activity,
							"LOCATION_PARTYMODE")) {

				loctionoff.setVisibility(View.INVISIBLE);
				locationon.setVisibility(View.VISIBLE);
				SavedataPartymode.savebooleandata(activity,
						"LOCATION_PARTYMODE", false);

			} else if (statusOfGPS == false) {
				alartbox(activity);
			} else {
				loctionoff.setVisibility(View.VISIBLE);
				locationon.setVisibility(View.INVISIBLE);
				SavedataPartymode.savebooleandata(activity,
						"LOCATION_PARTYMODE", true);

			}
		} else {
			loctionoff.setVisibility(View.INVISIBLE);
			locationon.setVisibility(View.INVISIBLE);

			if (statusOfGPS == true
					&& SavedataPartymode.getbooleandata(activity,
							"LOCATION_PARTYMODE")) {

				loctionoff.setVisibility(View.INVISIBLE);
				locationon.setVisibility(View.VISIBLE);

			} else {
				loctionoff.setVisibility(View.VISIBLE);
				locationon.setVisibility(View.INVISIBLE);
			}

		}

	}

	/**
	 * cameragried is called once, or twice when issave, and its last argument always equals the
	 * negation of GRID_PARTYMODE as stored on exit. Example: stored false with issave shows OFF,
	 * saves true, then calls cameragried(true) and cameragried(false).
	 */
	private void Grid_OF_ON(boolean issave) {

		if (SavedataPartymode.getbooleandata(activity, "GRID_PARTYMODE")) {
			off_on_grid.setText("ON");
			Partymodecamera.cameragried(false);
			if (issave) {
				SavedataPartymode
						.savebooleandata(activity, "GRID_PARTYMODE", false);
				Partymodecamera.cameragried(true);

			}
		} else {
			off_on_grid.setText("OFF");
			Partymodecamera.cameragried(true);
			if (issave) {
				SavedataPartymode
						.savebooleandata(activity, "GRID_PARTYMODE", true);
				Partymodecamera.cameragried(false);

			}
		}

	}

	/**
	 * The icon shown matches TOUCHONSCREEN_PARTYMODE before any change; issave then writes the
	 * opposite value, which the icons reflect only on a later call.
	 */
	private void Touch_to_Shoot_onscreen(boolean issave) {
		touchtoshoot_OFF = (ImageView) findViewById(R.id.offtouchtoshoot);
		touchtoshoot_ON = (ImageView) findViewById(R.id.ontouchtoshoot);

		touchtoshoot_OFF.setVisibility(View.INVISIBLE);
		touchtoshoot_ON.setVisibility(View.INVISIBLE);

		if (SavedataPartymode.getbooleandata(activity,
				"TOUCHONSCREEN_PARTYMODE")) {

			touchtoshoot_OFF.setVisibility(View.INVISIBLE);
			touchtoshoot_ON.setVisibility(View.VISIBLE);
			if (issave) {
				SavedataPartymode.savebooleandata(activity,
						"TOUCHONSCREEN_PARTYMODE", false);

			}

		} else {
			touchtoshoot_OFF.setVisibility(View.VISIBLE);
			touchtoshoot_ON.setVisibility(View.INVISIBLE);
			if (issave) {
				SavedataPartymode.savebooleandata(activity,
						"TOUCHONSCREEN_PARTYMODE", true);

			}
		}

	}

	/**
	 * The activity parameter shadows the field and is final so the Yes listener can start the
	 * location-source settings screen; No passes a null listener, which just dismisses the alert.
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

		// Integer.parseInt runs on all four stored strings before the null checks, so each must be
		// numeric. A non-null array also needs the index in range: for example, FOCUS_PARTYMODE
		// stored as 1 shows autofocussupportated[1]. A null array leaves its label as the layout
		// set it.
		int fmode = Integer.parseInt(SavedataPartymode.getdata(activity,
				"FOCUS_PARTYMODE"));
		int iso = Integer.parseInt(SavedataPartymode.getdata(activity,
				"ISO_PARTYMODE"));
		int wb = Integer.parseInt(SavedataPartymode.getdata(activity,
				"WHITE_B_PARTYMODE"));
		int screenM = Integer.parseInt(SavedataPartymode.getdata(activity,
				"SCREENMODE_PARTYMODE"));

		if (CameraUtilityPartymode.autofocussupportated != null) {
			focusmode_TEXT
					.setText(CameraUtilityPartymode.autofocussupportated[fmode]);
		}
		if (CameraUtilityPartymode.supportedISOs != null) {
			iso_TEXT.setText(CameraUtilityPartymode.supportedISOs[iso]);
		}
		if (Camertimehandal_For_partmode.whiteblancetype != null) {
			wb_TEXT.setText(Camertimehandal_For_partmode.whiteblancetype[wb]);
		}
		if (Camertimehandal_For_partmode.sceenmodetype != null) {
			screenmode_TEXT
					.setText(Camertimehandal_For_partmode.sceenmodetype[screenM]);
		}
	}
}
