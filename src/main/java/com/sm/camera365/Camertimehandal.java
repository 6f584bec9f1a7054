/*
 * Shows camera setting pickers as list dialogs and reapplies saved choices without a dialog. The
 * pickers cover photo interval, outdoor versus party mode, white balance and scene mode. Each
 * setting method takes a flag: true shows a dialog whose click handler applies the choice and
 * saves its list position through SavedataOutdorcamera under "TIME", "WHITE_B" or "SCREENMODE";
 * false reads that position back and applies it. White balance and scene mode build their option
 * lists from what the camera reports into static arrays that the private apply methods index, so a
 * list must be built before a saved position is applied to it. The mode picker instead starts
 * another activity and finishes the current one.
 */
package com.sm.camera365;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.hardware.Camera.Parameters;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import com.sm.adpter.CallLogActivityListAdapter;
import com.sm.database.SavedataOutdorcamera;
import com.sm.menu.MenuActivity;
import com.sm.smartcamera.R;

import java.util.ArrayList;
import java.util.List;

public class Camertimehandal {

	/**
	 * Seconds between shots, chosen from cameratiming, where 0 stands for "Off". Both branches of
	 * Cameratime_Setting set it.
	 */
	public int SECONDS_BETWEEN_PHOTOS = 0;
	/**
	 * Labels for the interval dialog. Their order defines the saved "TIME" position, and the
	 * restore branch parses the number before "S" back out of them.
	 */
	String[] cameratiming = { "3 Sec", "5 Sec", "10 Sec", "30 Sec", "60 Sec",
			"Off" };
	String[] selfetype = { "OutDoor  mode", "Party /Night mode" };
	/**
	 * Scene modes this class can apply. A mode the camera reports is kept only if it matches one
	 * of these, ignoring case.
	 */
	String[] sceenmode = { "auto", "action", "landscape", "night",
			"night-portrait", "theatre", "beach", "snow", "sunset",
			"steadyphoto", "fireworks", "sports", "party", "candlelight",
			"barcode", "hdr", "portrait" };

	Camera camera2;
	/**
	 * Static, so shared by every instance: sceenmode and whiteblancesettings fill them, and the
	 * private apply methods index them.
	 */
	public static String[] sceenmodetype, whiteblancetype;

	/**
	 * With ispoup true, shows the interval list and, on a click, sets SECONDS_BETWEEN_PHOTOS and
	 * saves the clicked position. Otherwise it restores the interval from the saved position.
	 */
	public void Cameratime_Setting(final Activity activity, boolean ispoup) {
		if (ispoup) {
			AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
			LayoutInflater inflater = activity.getLayoutInflater();
			View convertView = inflater.inflate(
					R.layout.dialoglistlayout, null);
			alertDialog.setView(convertView);
			final ListView lv = (ListView) convertView
					.findViewById(R.id.dialoglist);
			CallLogActivityListAdapter callLogActivityListAdapter = new CallLogActivityListAdapter(
					activity, cameratiming, "Cameratime_Setting");
			lv.setAdapter(callLogActivityListAdapter);

			// show() returns the dialog so the click handler can dismiss it once a choice is
			// handled.
			final AlertDialog dialog = alertDialog.show();
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			lv.setOnItemClickListener(new OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int which, long id) {
					try {
						MenuActivity.playbuttonsound(activity);
						// Positions 0 to 5 give 3, 5, 10, 30, 60 and 0 seconds. The position, not
						// the seconds, is what gets saved.
						if (which == 0) {
							SECONDS_BETWEEN_PHOTOS = 3;
							dialog.dismiss();
							SavedataOutdorcamera.savedata(activity,
									"TIME", "" + which);
						} else if (which == 1) {
							SECONDS_BETWEEN_PHOTOS = 5;
							dialog.dismiss();
							SavedataOutdorcamera.savedata(activity,
									"TIME", "" + which);
						} else if (which == 2) {
							SECONDS_BETWEEN_PHOTOS = 10;
							dialog.dismiss();
							SavedataOutdorcamera.savedata(activity,
									"TIME", "" + which);
						} else if (which == 3) {
							SECONDS_BETWEEN_PHOTOS = 30;
							dialog.dismiss();
							SavedataOutdorcamera.savedata(activity,
									"TIME", "" + which);
						} else if (which == 4) {
							SECONDS_BETWEEN_PHOTOS = 60;
							dialog.dismiss();
							SavedataOutdorcamera.savedata(activity,
									"TIME", "" + which);
						} else if (which == 5) {
							SECONDS_BETWEEN_PHOTOS = 0;
							dialog.dismiss();
							SavedataOutdorcamera.savedata(activity,
									"TIME", "" + which);
						}
					} catch (Exception e) {
						System.out.println("");
					}
				}
			});
		} else {
			// A saved "-1" skips restoring and leaves SECONDS_BETWEEN_PHOTOS unchanged. For
			// example, a saved "2" picks "10 Sec", which splits on "S" to "10 " and is trimmed and
			// parsed to 10.
			if (!SavedataOutdorcamera.getdata(activity, "TIME")
					.equalsIgnoreCase("-1")) {
				try {
					// Saved value is an index into cameratiming; "Off" fails to parse and keeps the current value
					SECONDS_BETWEEN_PHOTOS = Integer
							.parseInt(cameratiming[Integer
									.parseInt(SavedataOutdorcamera.getdata(
											activity, "TIME"))]
									.split("S")[0].trim());
					System.out.println("");
				} catch (Exception e) {
					System.out.println();
				}
			}
		}
	}

	/**
	 * Lets the user switch between OutDorCamera and Partymodecamera by launching the chosen
	 * activity. The camera argument is kept in the camera2 field.
	 */
	public void outdormode_partymode(final Activity activity, Camera camera,
			ResizableCameraPreview priPreview) {
		camera2 = camera;
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
		LayoutInflater inflater = activity.getLayoutInflater();
		View convertView = inflater.inflate(R.layout.dilogforselfetype,
				null);
		alertDialog.setView(convertView);
		final ListView lv = (ListView) convertView
				.findViewById(R.id.dialoglist);
		CallLogActivityListAdapter callLogActivityListAdapter = new CallLogActivityListAdapter(
				activity, selfetype, "outdormode_partymode");
		lv.setAdapter(callLogActivityListAdapter);

		final AlertDialog dialog = alertDialog.show();
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		lv.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int which, long id) {
				try {

					if (which == 0) {
						MenuActivity.playbuttonsound(activity);
						// OutDorCamera.camerarelaseou_tdor() runs before the next activity starts.
						// This activity is then finished, so going back does not return to it.
						OutDorCamera.camerarelaseou_tdor();
						Intent intent = new Intent(activity, OutDorCamera.class);
						activity.startActivity(intent);
						activity.finish();

					}
					// This is checked separately from position 0, but a click has only one
					// position, so at most one branch runs.
					if (which == 1) {
						MenuActivity.playbuttonsound(activity);
						OutDorCamera.camerarelaseou_tdor();
						Intent intent = new Intent(activity,
								Partymodecamera.class);
						activity.startActivity(intent);
						activity.finish();

					}
				} catch (Exception e) {
					System.out.println("");
				}
			}
		});
	}

	/**
	 * Builds the white balance list from the camera's parameters. It then shows the list as a
	 * dialog or reapplies the saved "WHITE_B" position, depending on ispoup.
	 */
	public void whiteblancesettings(final Activity activity, final Camera camera,
			ResizableCameraPreview mPreview, Parameters params,
			final boolean ispoup) {
		String strwhiteb;
		// The camera reports its white balance modes as one comma-separated string. Saved indexes
		// refer to this list's order. A camera that reports none gets no list and no change.
		strwhiteb = params.get("whitebalance-values");

		whiteblancetype = strwhiteb == null ? null : strwhiteb.split(",");
		if (whiteblancetype == null) return;
		if (ispoup) {

			AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
			LayoutInflater inflater = activity.getLayoutInflater();

			View convertView = inflater.inflate(
					R.layout.dialoglistlayout, null);
			alertDialog.setView(convertView);
			final ListView lv = (ListView) convertView
					.findViewById(R.id.dialoglist);
			CallLogActivityListAdapter callLogActivityListAdapter = new CallLogActivityListAdapter(
					activity, whiteblancetype, "whiteblancesettings");
			lv.setAdapter(callLogActivityListAdapter);
			final AlertDialog dialog = alertDialog.show();
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			lv.setOnItemClickListener(new OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int which, long id) {
					MenuActivity.playbuttonsound(activity);
					// The clicked entry is applied to the camera before its position is saved.
					whiteblancesetdat(which, camera);
					SavedataOutdorcamera.savedata(activity,
							"WHITE_B", "" + which);
					dialog.dismiss();
				}
			});

		} else {
			// Only a nonzero saved position is reapplied, so the first listed mode is left at the
			// camera's current setting. The position refers to the list just rebuilt above, which
			// follows the camera's own order.
			if (Integer.parseInt(SavedataOutdorcamera.getdata(activity,
					"WHITE_B")) != 0) {
				whiteblancesetdat(Integer.parseInt(SavedataOutdorcamera
						.getdata(activity, "WHITE_B")), camera);
			}
		}
	}

	/**
	 * Reads the mode name at which and applies it only if it is one of eight known names. Any
	 * other reported name leaves the camera unchanged. An out-of-range index throws inside the try
	 * and is only printed. Each branch fetches fresh parameters from the camera rather than using
	 * the params given to whiteblancesettings.
	 */
	private void whiteblancesetdat(int which, Camera camera2) {
		try {
			if (whiteblancetype[which].equalsIgnoreCase("auto")) {
				Parameters params = camera2.getParameters();
				params.setWhiteBalance("auto");
				camera2.setParameters(params);
			} else if (whiteblancetype[which].equalsIgnoreCase("incandescent")) {
				Parameters params = camera2.getParameters();
				params.setWhiteBalance("incandescent");
				camera2.setParameters(params);
			} else if (whiteblancetype[which].equalsIgnoreCase("fluorescent")) {
				Parameters params = camera2.getParameters();
				params.setWhiteBalance("fluorescent");
				camera2.setParameters(params);
			} else if (whiteblancetype[which]
					.equalsIgnoreCase("warm-fluorescent")) {
				Parameters params = camera2.getParameters();
				params.setWhiteBalance("warm-fluorescent");
				camera2.setParameters(params);
			} else if (whiteblancetype[which].equalsIgnoreCase("daylight")) {
				Parameters params = camera2.getParameters();
				params.setWhiteBalance("daylight");
				camera2.setParameters(params);
			} else if (whiteblancetype[which]
					.equalsIgnoreCase("cloudy-daylight")) {
				Parameters params = camera2.getParameters();
				params.setWhiteBalance("cloudy-daylight");
				camera2.setParameters(params);
			} else if (whiteblancetype[which].equalsIgnoreCase("twilight")) {
				Parameters params = camera2.getParameters();
				params.setWhiteBalance("twilight");
				camera2.setParameters(params);
			} else if (whiteblancetype[which].equalsIgnoreCase("shade")) {
				Parameters params = camera2.getParameters();
				params.setWhiteBalance("shade");
				camera2.setParameters(params);
			}
		} catch (Exception e) {
			System.out.println("");
		}
	}

	/**
	 * Filters the camera's scene modes against sceenmode, seeds a default saved position on first
	 * use, then shows the list or reapplies the saved "SCREENMODE" position.
	 */
	public void sceenmode(final Activity activity, final Camera camera2,
			ResizableCameraPreview mPreview, Parameters params,
			final boolean ispoup) {

		// This is null when the camera reports no scene modes, and then nothing is built, shown or
		// applied.
		List<String> sceneModes = params.getSupportedSceneModes();

		if (sceneModes != null) {

			// The array has the same length as the camera's list, so slots for modes missing from
			// sceenmode stay null. For example, a reported auto, foo, night becomes auto, null,
			// night.
			sceenmodetype = new String[sceneModes.size()];

			for (int i = 0; i < sceneModes.size(); i++) {
				for (int j = 0; j < sceenmode.length; j++) {
					if (sceneModes.get(i).equalsIgnoreCase(sceenmode[j])) {
						sceenmodetype[i] = sceneModes.get(i);

						// Seeds the saved index only on first use, when "SCREENMODE" is still -1:
						// night's place in the list without its null slots, which setsceenmodeeffect
						// indexes. The slots after i are still null here.
						if (sceneModes.get(i).equalsIgnoreCase("night")) {
							if (Integer.parseInt(SavedataOutdorcamera.getdata(
									activity, "SCREENMODE")) == -1) {
								// With that example, removenull gives auto, night at this point,
								// so "1" is stored, which is night's position in the compacted
								// list.
								SavedataOutdorcamera.savedata(activity,
										"SCREENMODE", "" + (removenull(sceenmodetype).length - 1));
								System.out.println("");
							}
						}

						// Stops at the first match. Since sceenmode holds each name once, each
						// reported mode fills at most its own slot.
						break;
					}
				}
			}

			if (ispoup) {
				AlertDialog.Builder alertDialog = new AlertDialog.Builder(
						activity);
				LayoutInflater inflater = activity.getLayoutInflater();
				View convertView = inflater.inflate(
						R.layout.sceenmodedilog, null);
				alertDialog.setView(convertView);
				final ListView lv = (ListView) convertView
						.findViewById(R.id.dialoglist);
				CallLogActivityListAdapter callLogActivityListAdapter = new CallLogActivityListAdapter(
						activity, sceenmodetype, "sceenmode");
				lv.setAdapter(callLogActivityListAdapter);
				final AlertDialog dialog = alertDialog.show();
				dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				lv.setOnItemClickListener(new OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int which, long id) {
						MenuActivity.playbuttonsound(activity);
						// The clicked position is applied first and then saved as the "SCREENMODE"
						// value.
						setsceenmodeeffect(which, camera2);

						SavedataOutdorcamera.savedata(activity,
								"SCREENMODE", "" + which);
						dialog.dismiss();
					}
				});
			} else {

				// A saved 0 is the first mode listed, as any other saved index.
				setsceenmodeeffect(
						Integer.parseInt(SavedataOutdorcamera.getdata(
								activity, "SCREENMODE")),
						camera2);
			}
		}
	}

	/**
	 * Compacts the shared sceenmodetype first, so which counts only matched modes. Every entry
	 * comes from sceenmode, so each one reaches one of the seventeen branches below. An index past
	 * the compacted list throws inside the try and is only printed.
	 */
	private void setsceenmodeeffect(int which, Camera camera2) {
		try {
			// remove null from array
			sceenmodetype = removenull(sceenmodetype);

			if (sceenmodetype[which].equalsIgnoreCase("auto")) {
				Parameters params = camera2.getParameters();
				params.setSceneMode("auto");
				camera2.setParameters(params);
			} else if (sceenmodetype[which].equalsIgnoreCase("action")) {
				Parameters params = camera2.getParameters();
				params.setSceneMode("action");
				camera2.setParameters(params);
			} else if (sceenmodetype[which].equalsIgnoreCase("landscape")) {
				Parameters params = camera2.getParameters();
				params.setSceneMode("landscape");
				camera2.setParameters(params);
			} else if (sceenmodetype[which].equalsIgnoreCase("night")) {
				Parameters params = camera2.getParameters();
				params.setSceneMode("night");
				camera2.setParameters(params);
			} else if (sceenmodetype[which].equalsIgnoreCase("night-portrait")) {
				Parameters params = camera2.getParameters();
				params.setSceneMode("night-portrait");
				camera2.setParameters(params);
			} else if (sceenmodetype[which].equalsIgnoreCase("theatre")) {
				Parameters params = camera2.getParameters();
				params.setSceneMode("theatre");
				camera2.setParameters(params);
			} else if (sceenmodetype[which].equalsIgnoreCase("beach")) {
				Parameters params = camera2.getParameters();
				params.setSceneMode("beach");
				camera2.setParameters(params);
			} else if (sceenmodetype[which].equalsIgnoreCase("snow")) {
				Parameters params = camera2.getParameters();
				params.setSceneMode("snow");
				camera2.setParameters(params);
			} else if (sceenmodetype[which].equalsIgnoreCase("sunset")) {
				Parameters params = camera2.getParameters();
				params.setSceneMode("sunset");
				camera2.setParameters(params);
			} else if (sceenmodetype[which].equalsIgnoreCase("steadyphoto")) {
				Parameters params = camera2.getParameters();
				params.setSceneMode("steadyphoto");
				camera2.setParameters(params);
			} else if (sceenmodetype[which].equalsIgnoreCase("fireworks")) {
				Parameters params = camera2.getParameters();
				params.setSceneMode("fireworks");
				camera2.setParameters(params);
			} else if (sceenmodetype[which].equalsIgnoreCase("sports")) {
				Parameters params = camera2.getParameters();
				params.setSceneMode("sports");
				camera2.setParameters(params);
			} else if (sceenmodetype[which].equalsIgnoreCase("party")) {
				Parameters params = camera2.getParameters();
				params.setSceneMode("party");
				camera2.setParameters(params);
			} else if (sceenmodetype[which].equalsIgnoreCase("candlelight")) {
				Parameters params = camera2.getParameters();
				params.setSceneMode("candlelight");
				camera2.setParameters(params);
			} else if (sceenmodetype[which].equalsIgnoreCase("barcode")) {
				Parameters params = camera2.getParameters();
				params.setSceneMode("barcode");
				camera2.setParameters(params);
			} else if (sceenmodetype[which].equalsIgnoreCase("hdr")) {
				Parameters params = camera2.getParameters();
				params.setSceneMode("hdr");

				camera2.setParameters(params);
			} else if (sceenmodetype[which].equalsIgnoreCase("portrait")) {
				Parameters params = camera2.getParameters();
				params.setSceneMode("portrait");
				camera2.setParameters(params);
			}
		} catch (Exception e) {
			System.out.println("");
		}
	}

	/**
	 * Returns a new array with null and empty entries dropped and order kept. An array holding
	 * only nulls gives an empty array. The parameter is reassigned only locally, so callers must
	 * use the returned array, as setsceenmodeeffect does.
	 */
	private String[] removenull(String[] firstArray) {
		List<String> list = new ArrayList<String>();

		for (String s : firstArray) {
			if (s != null && s.length() > 0) {
				list.add(s);
			}
		}

		firstArray = list.toArray(new String[list.size()]);
		return firstArray;
	}
}
