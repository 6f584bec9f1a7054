/*
 * Lists option labels from a string array and ticks the row whose index matches the value saved
 * for the chosen setting. The constructor drops null entries. getView inflates a row or reuses
 * one, resets it to the unticked state, and then calls setckake_unchake_button. That method reads
 * the saved value through SavedataOutdorcamera.getdata under a key chosen by poupType and compares
 * it with the row position. The two image fields are static and are rebound on every getView call.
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

import com.sm.database.SavedataOutdorcamera;
import com.sm.smartcamera.R;

import java.util.ArrayList;

public class CallLogActivityListAdapter extends BaseAdapter {

	private Activity activity;
	/**
	 * After construction this holds only the non-null labels. Row positions index into this
	 * compacted array, so a saved index counts rows after the nulls are removed.
	 */
	private String[] data;

	private static LayoutInflater inflater = null;
	private String label;
	/**
	 * Static, so these hold the tick and untick images of the row most recently bound by any
	 * instance. getView must assign them before setckake_unchake_button reads them.
	 */
	public static ImageView chakebutton, unchake;
	String text = null;
	int counter = 0;
	String poupType = "";

	public CallLogActivityListAdapter(Activity a, String[] d, String poupname) {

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

		// For example, {"A", null, "B"} becomes {"A", "B"}, so getCount returns 2 and "B" sits at
		// position 1 rather than 2.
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

		// The reset comes first because convertView may be a recycled row that still shows the
		// tick it had at another position.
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
	 * Chooses the saved-settings key from poupType, matched ignoring case, parses the stored value
	 * as an int and ticks the row whose position equals it. If no branch matches poupType, every
	 * row stays unticked. A stored value that is not a decimal integer makes Integer.parseInt
	 * throw, and the exception leaves getView.
	 */
	private void setckake_unchake_button(int position) {
		if (poupType.equalsIgnoreCase("sceenmode")) {
			if (Integer.parseInt(SavedataOutdorcamera.getdata(activity,
					"SCREENMODE")) == position) {
				chakebutton.setVisibility(View.VISIBLE);
				unchake.setVisibility(View.INVISIBLE);
			}
		} else if (poupType.equalsIgnoreCase("whiteblancesettings")) {
			if (Integer.parseInt(SavedataOutdorcamera.getdata(activity,
					"WHITE_B")) == position) {
				chakebutton.setVisibility(View.VISIBLE);
				unchake.setVisibility(View.INVISIBLE);
			}
		} else if (poupType.equalsIgnoreCase("ISO_Setting")) {
			if (Integer.parseInt(SavedataOutdorcamera.getdata(activity, "ISO")) == position) {
				chakebutton.setVisibility(View.VISIBLE);
				unchake.setVisibility(View.INVISIBLE);
			}
		} else if (poupType.equalsIgnoreCase("autofocus_Setting")) {
			if (Integer.parseInt(SavedataOutdorcamera.getdata(activity, "FOCUS")) == position) {
				chakebutton.setVisibility(View.VISIBLE);
				unchake.setVisibility(View.INVISIBLE);
			}
		} else if (poupType.equalsIgnoreCase("picturesizeofcamera")) {
			if (Integer.parseInt(SavedataOutdorcamera.getdata(activity,
					"PICTURESIZE")) == position) {
				chakebutton.setVisibility(View.VISIBLE);
				unchake.setVisibility(View.INVISIBLE);
			}
		} else if (poupType.equalsIgnoreCase("Cameratime_Setting")) {
			if (Integer.parseInt(SavedataOutdorcamera.getdata(activity, "TIME")) == position) {
				chakebutton.setVisibility(View.VISIBLE);
				unchake.setVisibility(View.INVISIBLE);
			} else if (Integer.parseInt(SavedataOutdorcamera.getdata(activity,
					"TIME")) == -1 && position == 5) {
				chakebutton.setVisibility(View.VISIBLE);
				unchake.setVisibility(View.INVISIBLE);
			}
		}

	}

}
