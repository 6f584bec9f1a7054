/*
 * Lists setting options for a popup and ticks the row whose index matches the value saved through
 * SavedataSelfecamera, with keys ending in _SELFECAMERA. The constructor compacts the label array
 * by dropping nulls. getView resets each row to unticked before setckake_unchake_button compares
 * the parsed saved value with the position. The two image fields are static and are rebound on
 * each getView call.
 */
package com.sm.adpter;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sm.database.SavedataSelfecamera;
import com.sm.smartcamera.R;

import java.util.ArrayList;

public class SelfeCameraAdpter extends BaseAdapter {

	private Activity activity;
	/**
	 * Holds only the non-null labels once constructed, so a saved index refers to the position
	 * after nulls are removed.
	 */
	private String[] data;

	private static LayoutInflater inflater = null;
	private String label;
	/**
	 * Static fields shared by all instances. They point at the last row bound, and
	 * setckake_unchake_button relies on getView setting them first.
	 */
	public static ImageView chakebutton, unchake;
	String text = null;
	int counter = 0;
	String poupType = "";

	public SelfeCameraAdpter(Activity a, String[] d, String poupname) {

		activity = a;
		data = d;
		poupType = poupname;

		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		ArrayList<String> numlist = new ArrayList<String>();

		for (int i = 0; i < data.length; i++) {
			if (data[i] != null)
				numlist.add(data[i]);
		}

		data = numlist.toArray(new String[numlist.size()]);
	}

	public int getCount() {
		return data.length;
	}

	public Object getItem(int position) {
		return data[position];
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		if (convertView == null)
			vi = inflater.inflate(R.layout.dilogadpter, parent, false);

		TextView name = (TextView) vi.findViewById(R.id.textforall);

		chakebutton = (ImageView) vi.findViewById(R.id.tickntn);
		unchake = (ImageView) vi.findViewById(R.id.untuckbtn);

		// The reset must come before the check, because a recycled convertView may still display
		// the tick from another position.
		chakebutton.setVisibility(View.INVISIBLE);
		unchake.setVisibility(View.VISIBLE);
		setckake_unchake_button(position);

		name.setText(data[position]);

		return vi;
	}

	private AssetManager getAssets() {
		return null;
	}

	/**
	 * Uses poupType, compared ignoring case, to choose which saved key to read, parses it with
	 * Integer.parseInt and ticks the row whose position equals it. Unknown popup types tick
	 * nothing, and a non-numeric saved value throws out of getView.
	 */
	private void setckake_unchake_button(int position) {
		if (poupType.equalsIgnoreCase("sceenmode")) {
			if (Integer.parseInt(SavedataSelfecamera.getdata(activity,
					"SCREENMODE_SELFECAMERA")) == position) {
				chakebutton.setVisibility(View.VISIBLE);
				unchake.setVisibility(View.INVISIBLE);
			}
		} else if (poupType.equalsIgnoreCase("whiteblancesettings")) {
			if (Integer.parseInt(SavedataSelfecamera.getdata(activity,
					"WHITE_B_SELFECAMERA")) == position) {
				chakebutton.setVisibility(View.VISIBLE);
				unchake.setVisibility(View.INVISIBLE);
			}
		} else if (poupType.equalsIgnoreCase("ISO_Setting")) {
			if (Integer.parseInt(SavedataSelfecamera.getdata(activity,
					"ISO_SELFECAMERA")) == position) {
				chakebutton.setVisibility(View.VISIBLE);
				unchake.setVisibility(View.INVISIBLE);
			}
		} else if (poupType.equalsIgnoreCase("autofocus_Setting")) {
			if (Integer.parseInt(SavedataSelfecamera.getdata(activity,
					"FOCUS_SELFECAMERA")) == position) {
				chakebutton.setVisibility(View.VISIBLE);
				unchake.setVisibility(View.INVISIBLE);
			}
		} else if (poupType.equalsIgnoreCase("picturesizeofcamera")) {
			if (Integer.parseInt(SavedataSelfecamera.getdata(activity,
					"PICTURESIZE_SELFECAMERA")) == position) {
				chakebutton.setVisibility(View.VISIBLE);
				unchake.setVisibility(View.INVISIBLE);
			}
		} else if (poupType.equalsIgnoreCase("Cameratime_Setting")) {
			// A stored -1 matches no position here, so no row is ticked for the time setting.
			if (Integer.parseInt(SavedataSelfecamera.getdata(activity,
					"TIME_SELFECAMERA")) == position) {
				chakebutton.setVisibility(View.VISIBLE);
				unchake.setVisibility(View.INVISIBLE);
			}
		}

	}

}
