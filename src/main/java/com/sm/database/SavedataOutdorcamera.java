/*
 * Reads and writes outdoor camera settings as single entries in the private SharedPreferences file
 * PROJECT_NAME. SavedataPartymode and SavedataSelfecamera use the same file, so all three classes
 * share one key space. getdata and getbooleandata choose a default for each key they know and
 * return it when nothing has been saved. savedata and savebooleandata write one entry per call.
 */
package com.sm.database;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class SavedataOutdorcamera {
	public static String getdata(Activity act, String str) {
		String value = "";
		SharedPreferences appPrefs = act.getSharedPreferences("PROJECT_NAME",
				Context.MODE_PRIVATE);
		// The key test ignores case, but the entry is read under str exactly as passed, so the
		// spelling must match the one used when saving. str must not be null. Defaults are -1 for
		// ISO, SCREENMODE, TIME, PICTURESIZE and BRIGHTNES_BAR, and 0 for WHITE_B, FOCUS and
		// ZOMEBAR.
		if (str.equalsIgnoreCase("ISO")) {

			value = appPrefs.getString(str, "-1");

		} else if (str.equalsIgnoreCase("WHITE_B")) {

			value = appPrefs.getString(str, "0");

		}
		else if (str.equalsIgnoreCase("SCREENMODE")) {

			value = appPrefs.getString(str, "-1");

		}
		else if (str.equalsIgnoreCase("FOCUS")) {

			value = appPrefs.getString(str, "0");

		}
		else if (str.equalsIgnoreCase("TIME")) {

			value = appPrefs.getString(str, "-1");

		}
		else if (str.equalsIgnoreCase("PICTURESIZE")) {

			value = appPrefs.getString(str, "-1");

		}
		else if (str.equalsIgnoreCase("ZOMEBAR")) {

			value = appPrefs.getString(str, "0");

		}
		else if (str.equalsIgnoreCase("BRIGHTNES_BAR")) {

			value = appPrefs.getString(str, "-1");

		}
		
		// Any key not listed above returns the empty string without reading preferences.
		return value;
	}

	public static void savedata(Activity act, String str, String value) {
		SharedPreferences appPrefs = act.getSharedPreferences("PROJECT_NAME",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor prefsEditor = appPrefs.edit();
		// commit writes to disk before returning, and its success flag is discarded.
		prefsEditor.putString(str, value).commit();
	}


	public static boolean getbooleandata(Activity act, String str) {
		boolean value =false;
		SharedPreferences appPrefs = act.getSharedPreferences("PROJECT_NAME",
				Context.MODE_PRIVATE);
		
		
		// Only LOCATION defaults to true. Every other listed key, and any key not listed, yields
		// false.
		if (str.equalsIgnoreCase("LOCATION")) {

			value = appPrefs.getBoolean(str, true);

		}
		else if (str.equalsIgnoreCase("GRID")) {

			value = appPrefs.getBoolean(str, false);

		}
		else if (str.equalsIgnoreCase("TOUCHONSCREEN")) {

			value = appPrefs.getBoolean(str, false);

		}
		else if (str.equalsIgnoreCase("FLASHLIGHT")) {

			value = appPrefs.getBoolean(str, false);

		}			
		else if (str.equalsIgnoreCase("FACEDECTION_outdoormode")) {

			value = appPrefs.getBoolean(str, false);

		}
		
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
