/*
 * Stores the selfie camera settings in the shared PROJECT_NAME preferences file with the same
 * read-with-default and commit-on-write pattern as the other two classes. Most keys end in
 * _SELFECAMERA, but the suffixes vary, and two of the boolean keys have no suffix at all.
 */
package com.sm.database;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class SavedataSelfecamera {
	public static String getdata(Activity act, String str) {
		String value = "";
		SharedPreferences appPrefs = act.getSharedPreferences("PROJECT_NAME",
				Context.MODE_PRIVATE);
		// Defaults are -1 for ISO, SCREENMODE, TIME, PICTURESIZE and BRIGHTNES_BAR and 0 for
		// WHITE_B and FOCUS. The zoom key ends in _SELFEMODE rather than _SELFECAMERA and also
		// defaults to 0.
		if (str.equalsIgnoreCase("ISO_SELFECAMERA")) {

			value = appPrefs.getString(str, "-1");

		} else if (str.equalsIgnoreCase("WHITE_B_SELFECAMERA")) {

			value = appPrefs.getString(str, "0");

		}
		else if (str.equalsIgnoreCase("SCREENMODE_SELFECAMERA")) {

			value = appPrefs.getString(str, "-1");

		}
		else if (str.equalsIgnoreCase("FOCUS_SELFECAMERA")) {

			value = appPrefs.getString(str, "0");

		}
		else if (str.equalsIgnoreCase("TIME_SELFECAMERA")) {

			value = appPrefs.getString(str, "-1");

		}
		else if (str.equalsIgnoreCase("PICTURESIZE_SELFECAMERA")) {

			value = appPrefs.getString(str, "-1");

		}
		else if (str.equalsIgnoreCase("ZOMEBAR_SELFEMODE")) {

			value = appPrefs.getString(str, "0");

		}
		else if (str.equalsIgnoreCase("BRIGHTNES_BAR_SELFECAMERA")) {

			value = appPrefs.getString(str, "-1");

		}
		
		// Unrecognised keys return an empty string.
		return value;
	}

	public static void savedata(Activity act, String str, String value) {
		SharedPreferences appPrefs = act.getSharedPreferences("PROJECT_NAME",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor prefsEditor = appPrefs.edit();
		// commit writes before returning, and its result is ignored.
		prefsEditor.putString(str, value).commit();
	}



	public static boolean getbooleandata(Activity act, String str) {
		boolean value =false;
		SharedPreferences appPrefs = act.getSharedPreferences("PROJECT_NAME",
				Context.MODE_PRIVATE);
		
		
		// LOCATION_SELFE defaults to true. TOUCHONSCREEN and FLASHLIGHT carry no suffix, so they
		// read the same entries as SavedataOutdorcamera, and a save through either class changes
		// both.
		if (str.equalsIgnoreCase("LOCATION_SELFE")) {

			value = appPrefs.getBoolean(str, true);

		}
		else if (str.equalsIgnoreCase("GRID_SELFECAMERA")) {

			value = appPrefs.getBoolean(str, false);

		}
		else if (str.equalsIgnoreCase("TOUCHONSCREEN")) {

			value = appPrefs.getBoolean(str, false);

		}
		else if (str.equalsIgnoreCase("FLASHLIGHT")) {

			value = appPrefs.getBoolean(str, false);

		}
				
		// Keys not matched above give false.
		return value;
	}
	
	public static void savebooleandata(Activity act, String str,
			boolean value) {
		SharedPreferences appPrefs = act.getSharedPreferences("PROJECT_NAME",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor prefsEditor = appPrefs.edit();
		prefsEditor.putBoolean(str, value).commit();
	}



}
