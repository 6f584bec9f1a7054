package com.sm.camera365;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.sm.adpter.SelfeCameraAdpter;
import com.sm.database.SavedataSelfecamera;
import com.sm.menu.MenuActivity;
import com.sm.smartcamera.R;

import java.util.List;

/**
 * The selfie camera's focus, picture size and ISO, as CameraUtilityPartymode does them for the
 * party screen, saved under the _SELFECAMERA keys. The mode-free helpers are inherited, and
 * CameraUtility_for_outdorcamera swaps the four mode hooks below for the outdoor screen's.
 */
public class CameraUtility_Forselfecamera extends CameraUtilityPartymode {

	public static String[] picturesize = null;
	public static String[] supportedISOs = null;

	/** The saved value of FOCUS, ISO or PICTURESIZE. */
	protected String getdata(Activity activity, String name) {
		return SavedataSelfecamera.getdata(activity, name + "_SELFECAMERA");
	}

	protected void savedata(Activity activity, String name, String value) {
		SavedataSelfecamera.savedata(activity, name + "_SELFECAMERA", value);
	}

	/** The list adapter that ticks the saved row. */
	protected BaseAdapter adapter(Activity activity, String[] rows, String poupType) {
		return new SelfeCameraAdpter(activity, rows, poupType);
	}

	/** Applies every saved setting of the screen again. */
	protected void setcameradefoltvalue() {
		CamTestActivity.setcameradefoltvalue();
	}

	/**
	 * Shows a list with the saved row ticked, and hands the tapped position to onChoice.
	 */
	private AlertDialog showList(Activity activity, String[] rows, String poupType,
			final AdapterView.OnItemClickListener onChoice) {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
		View convertView = activity.getLayoutInflater().inflate(R.layout.dialoglistlayout, null);
		alertDialog.setView(convertView);
		ListView lv = (ListView) convertView.findViewById(R.id.dialoglist);
		lv.setAdapter(adapter(activity, rows, poupType));
		AlertDialog dialog = alertDialog.show();
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		lv.setOnItemClickListener(onChoice);
		return dialog;
	}

	/**
	 * Sets the focus mode at index which of autofocussupportated when the camera supports it.
	 */
	private static void setFocus(Camera camera, Camera.Parameters params, int which) {
		String[] modes = { Camera.Parameters.FOCUS_MODE_AUTO,
				Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE,
				Camera.Parameters.FOCUS_MODE_INFINITY, Camera.Parameters.FOCUS_MODE_MACRO };
		if (which >= 0 && which < modes.length
				&& params.getSupportedFocusModes().contains(modes[which])) {
			params.setFocusMode(modes[which]);
			camera.setParameters(params);
		}
	}

	/**
	 * With ispoup, the focus list; a choice is applied, saved and shown on label, then the other
	 * saved settings are applied again. Otherwise the saved focus is applied.
	 */
	public void autofocus_Setting_forselfe(final Activity activity, final Camera camera,
			ResizableCameraPreview mPreview, final Camera.Parameters params, boolean ispoup,
			final TextView label) {
		if (ispoup) {
			final AlertDialog[] dialog = new AlertDialog[1];
			dialog[0] = showList(activity, autofocussupportated, "autofocus_Setting",
					new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> parent, View v, int which, long id) {
							try {
								MenuActivity.playbuttonsound(activity);
								savedata(activity, "FOCUS", which + "");
								setFocus(camera, params, which);
								dialog[0].dismiss();
								if (label != null) {
									label.setText(autofocussupportated[which]);
								}
								setcameradefoltvalue();
							} catch (Exception e) {
								System.out.println("");
							}
						}
					});
		} else {
			try {
				int which = Integer.parseInt(getdata(activity, "FOCUS"));
				setFocus(camera, params, which);
				if (label != null) {
					label.setText(autofocussupportated[which]);
				}
			} catch (Exception e) {
				System.out.println("");
			}
		}
	}

	/**
	 * As CameraUtilityPartymode.ISO_Setting: the list is the device's ISO values, and the saved
	 * value is the list position; none saved (-1) is replaced by the middle one on restore.
	 */
	@Override
	public void ISO_Setting(final Activity activity, final Camera camera,
			ResizableCameraPreview mPreview, final Camera.Parameters params, boolean ispoupshow) {
		try {
			String[][] keys = { { "iso-values", "iso" }, { "iso-mode-values", "iso" },
					{ "iso-speed-values", "iso-speed" },
					{ "nv-picture-iso-values", "nv-picture-iso" } };
			for (String[] key : keys) {
				if (params.get(key[0]) != null) {
					values_keyword = key[0];
					iso_keyword = key[1];
					supportedISOs = camera.getParameters().get(values_keyword).split(",");
					break;
				}
			}
		} catch (Exception e) {
			ispoup = false;
			Toast.makeText(activity, "ISO SETTING NOT SUPPORTED IN YOUR DEVICE", Toast.LENGTH_LONG).show();
		}
		if (ispoup && ispoupshow) {
			ad = showList(activity, supportedISOs, "ISO_Setting", new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View v, int which, long id) {
					try {
						MenuActivity.playbuttonsound(activity);
						Camera.Parameters params1 = camera.getParameters();
						params1.set(iso_keyword, supportedISOs[which]);
						camera.setParameters(params1);
						savedata(activity, "ISO", which + "");
						ad.dismiss();
					} catch (Exception e) {
						System.out.println("");
					}
				}
			});
		} else {
			try {
				if (Integer.parseInt(getdata(activity, "ISO")) == -1) {
					savedata(activity, "ISO", (supportedISOs.length / 2) + "");
				}
				params.set(iso_keyword, supportedISOs[Integer.parseInt(getdata(activity, "ISO"))]);
				camera.setParameters(params);
			} catch (Exception e) {
				System.out.println("");
			}
		}
	}

	/**
	 * As CameraUtilityPartymode.picturesizeofcamera: at most the first 8 sizes; an unset choice
	 * becomes the first size when the camera lists its largest first, else the last offered.
	 */
	@Override
	public void picturesizeofcamera(final Activity activity, final Camera camera,
			ResizableCameraPreview mPreview, Camera.Parameters params, boolean ispoup) {
		List<Camera.Size> supportedPictureSizes = params.getSupportedPictureSizes();
		int count = Math.min(8, supportedPictureSizes.size());
		picturesize = new String[8];
		if (Integer.parseInt(getdata(activity, "PICTURESIZE")) == -1) {
			savedata(activity, "PICTURESIZE",
					supportedPictureSizes.get(0).width >= 1000 ? "0" : (count - 1) + "");
		}
		for (int i = 0; i < count; i++) {
			picturesize[i] = supportedPictureSizes.get(i).width + "X" + supportedPictureSizes.get(i).height;
		}
		if (ispoup) {
			final AlertDialog[] dialog = new AlertDialog[1];
			dialog[0] = showList(activity, picturesize, "picturesizeofcamera",
					new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> parent, View v, int which, long id) {
							try {
								MenuActivity.playbuttonsound(activity);
								setPictureSize(camera, camera.getParameters(), which);
								dialog[0].dismiss();
								savedata(activity, "PICTURESIZE", which + "");
							} catch (Exception e) {
								System.out.println("");
							}
						}
					});
		} else {
			try {
				setPictureSize(camera, params,
						Integer.parseInt(getdata(activity, "PICTURESIZE")));
			} catch (Exception e) {
				System.out.println("");
			}
		}
	}

	/** Entries read "1600X1200", so they split back into width and height. */
	private static void setPictureSize(Camera camera, Camera.Parameters params, int which) {
		String[] size = picturesize[which].split("X");
		params.setPictureSize(Integer.valueOf(size[0]), Integer.valueOf(size[1]));
		camera.setParameters(params);
	}
}
