/*
 * Lists option labels for a popup and ticks the row whose index matches the value saved through
 * SavedataPartymode, with keys ending in _PARTYMODE. The constructor removes nulls from the label
 * array. getView resets each row to unticked and then lets setckake_unchake_button tick it if the
 * saved index equals the position. The label array and the two image fields are static, so every
 * instance shares them and the last constructor call or getView call decides what they hold.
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

import com.sm.database.SavedataPartymode;
import com.sm.smartcamera.R;

import java.util.ArrayList;

public class PartycameraAdapter extends BaseAdapter {

	private Activity activity;
	/**
	 * Each constructor call replaces this shared array with its own compacted copy. After that,
	 * getCount, getItem and getView of every instance read the newest array.
	 */
	public static String[] data;

	private static LayoutInflater inflater = null;
	private String label;
	/**
	 * Static, so these reference the images of the last row bound. getView assigns them just
	 * before setckake_unchake_button uses them.
	 */
	public static ImageView chakebutton, unchake;
	String text = null;
	int counter = 0;
	String poupType = "";

	public PartycameraAdapter(Activity a, String[] d, String poupname) {
		activity = a;
		data = d;
		poupType = poupname;

		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		ArrayList<String> numlist = new ArrayList<String>();

		for (int i = 0; i < data.length; i++) {
			// Null labels are skipped after printing an empty line to standard output, so
			// positions close up over the gaps.
			if (data[i] == null) {
				System.out.println("");
			} else {
				numlist.add(data[i]);
			}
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

		// Clearing the tick first keeps a recycled row from carrying over the tick it showed at
		// another position.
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
	 * Branches on poupType, ignoring case, to choose the _PARTYMODE key, and parses the stored
	 * string as an int. Any poupType that matches no branch leaves all rows unticked. A
	 * non-numeric stored value makes Integer.parseInt throw from inside getView.
	 */
	private void setckake_unchake_button(int position) {
		if (poupType.equalsIgnoreCase("sceenmode")) {
			if (Integer.parseInt(SavedataPartymode.getdata(activity,
					"SCREENMODE_PARTYMODE")) == position) {
				chakebutton.setVisibility(View.VISIBLE);
				unchake.setVisibility(View.INVISIBLE);
			}
		} else if (poupType.equalsIgnoreCase("whiteblancesettings")) {
			if (Integer.parseInt(SavedataPartymode.getdata(activity,
					"WHITE_B_PARTYMODE")) == position) {
				chakebutton.setVisibility(View.VISIBLE);
				unchake.setVisibility(View.INVISIBLE);
			}
		} else if (poupType.equalsIgnoreCase("ISO_Setting")) {
			if (Integer.parseInt(SavedataPartymode.getdata(activity,
					"ISO_PARTYMODE")) == position) {
				chakebutton.setVisibility(View.VISIBLE);
				unchake.setVisibility(View.INVISIBLE);
			}
		} else if (poupType.equalsIgnoreCase("autofocus_Setting")) {
			if (Integer.parseInt(SavedataPartymode.getdata(activity,
					"FOCUS_PARTYMODE")) == position) {
				chakebutton.setVisibility(View.VISIBLE);
				unchake.setVisibility(View.INVISIBLE);
			}
		} else if (poupType.equalsIgnoreCase("picturesizeofcamera")) {
			if (Integer.parseInt(SavedataPartymode.getdata(activity,
					"PICTURESIZE_PARTYMODE")) == position) {
				chakebutton.setVisibility(View.VISIBLE);
				unchake.setVisibility(View.INVISIBLE);
			}
		} else if (poupType.equalsIgnoreCase("Cameratime_Setting")) {
			if (Integer.parseInt(SavedataPartymode.getdata(activity,
					"TIME_PARTYMODE")) == position) {
				chakebutton.setVisibility(View.VISIBLE);
				unchake.setVisibility(View.INVISIBLE);
			} else if (Integer.parseInt(SavedataPartymode.getdata(activity,
					"TIME_PARTYMODE")) == -1 && position == 5) {
				chakebutton.setVisibility(View.VISIBLE);
				unchake.setVisibility(View.INVISIBLE);
			}
		}
	}

}
