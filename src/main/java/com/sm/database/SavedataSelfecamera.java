package com.sm.database;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Selfie-camera counterpart using the same "PROJECT_NAME" preferences file. Most keys end in
 * _SELFECAMERA.
 */
public class SavedataSelfecamera {
	/**
	 * Returns the stored string or the key's default, and "" for any unlisted key. The zoom key
	 * alone ends in _SELFEMODE.
	 */
	public static String getdata(Activity act, String str) {
		String Browsevoice = "";
		SharedPreferences appPrefs = act.getSharedPreferences("PROJECT_NAME",
				Context.MODE_PRIVATE);
		if (str.equalsIgnoreCase("ISO_SELFECAMERA")) {

			Browsevoice = appPrefs.getString(str, "-1");

		} else if (str.equalsIgnoreCase("WHITE_B_SELFECAMERA")) {

			Browsevoice = appPrefs.getString(str, "0");

		}
		else if (str.equalsIgnoreCase("SCREENMODE_SELFECAMERA")) {

			Browsevoice = appPrefs.getString(str, "-1");

		}
		else if (str.equalsIgnoreCase("FOCUS_SELFECAMERA")) {

			Browsevoice = appPrefs.getString(str, "0");

		}
		else if (str.equalsIgnoreCase("TIME_SELFECAMERA")) {

			Browsevoice = appPrefs.getString(str, "-1");

		}
		else if (str.equalsIgnoreCase("PICTURESIZE_SELFECAMERA")) {

			Browsevoice = appPrefs.getString(str, "-1");

		}
		else if (str.equalsIgnoreCase("ZOMEBAR_SELFEMODE")) {

			Browsevoice = appPrefs.getString(str, "0");

		}
		else if (str.equalsIgnoreCase("BRIGHTNES_BAR_SELFECAMERA")) {

			Browsevoice = appPrefs.getString(str, "-1");

		}
		
		return Browsevoice;
	}

	public static void savedata(Activity act, String str, String Browsevoice) {
		SharedPreferences appPrefs = act.getSharedPreferences("PROJECT_NAME",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor prefsEditor = appPrefs.edit();
		// commit() blocks until the value is written.
		prefsEditor.putString(str, Browsevoice).commit();
	}



	/**
	 * Unknown keys return false, and only LOCATION_SELFE defaults to true.
	 */
	public static boolean getbooleandata(Activity act, String str) {
		boolean Browsevoice =false;
		SharedPreferences appPrefs = act.getSharedPreferences("PROJECT_NAME",
				Context.MODE_PRIVATE);
		
		
		if (str.equalsIgnoreCase("LOCATION_SELFE")) {

			Browsevoice = appPrefs.getBoolean(str, true);

		}
		else if (str.equalsIgnoreCase("GRID_SELFECAMERA")) {

			Browsevoice = appPrefs.getBoolean(str, false);

		}
		else if (str.equalsIgnoreCase("TOUCHONSCREEN")) {

			Browsevoice = appPrefs.getBoolean(str, false);

		}
		else if (str.equalsIgnoreCase("FLASHLIGHT")) {

			Browsevoice = appPrefs.getBoolean(str, false);

		}
				
		return Browsevoice;
	}
	
	public static void savebooleandata(Activity act, String str,
			boolean Browsevoice) {
		SharedPreferences appPrefs = act.getSharedPreferences("PROJECT_NAME",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor prefsEditor = appPrefs.edit();
		prefsEditor.putBoolean(str, Browsevoice).commit();
	}



}
