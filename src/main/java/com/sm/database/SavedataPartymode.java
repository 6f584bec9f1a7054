package com.sm.database;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Party-mode counterpart of SavedataOutdorcamera. It uses the same preferences file, with keys
 * that carry a _PARTYMODE suffix.
 */
public class SavedataPartymode {
	/**
	 * Returns the stored string or the key's default, and "" for any other key. WHITE_B_PARTYMODE
	 * defaults to "1", while the other two classes default white balance to "0".
	 */
	public static String getdata(Activity act, String str) {
		String Browsevoice = "";
		SharedPreferences appPrefs = act.getSharedPreferences("PROJECT_NAME",
				Context.MODE_PRIVATE);
		if (str.equalsIgnoreCase("ISO_PARTYMODE")) {

			Browsevoice = appPrefs.getString(str, "-1");

		} else if (str.equalsIgnoreCase("WHITE_B_PARTYMODE")) {

			Browsevoice = appPrefs.getString(str, "1");

		}
		else if (str.equalsIgnoreCase("SCREENMODE_PARTYMODE")) {

			Browsevoice = appPrefs.getString(str, "-1");

		}
		else if (str.equalsIgnoreCase("FOCUS_PARTYMODE")) {

			Browsevoice = appPrefs.getString(str, "0");

		}
		else if (str.equalsIgnoreCase("TIME_PARTYMODE")) {

			Browsevoice = appPrefs.getString(str, "-1");

		}
		else if (str.equalsIgnoreCase("PICTURESIZE_PARTYMODE")) {

			Browsevoice = appPrefs.getString(str, "-1");

		}
		else if (str.equalsIgnoreCase("ZOMEBAR_PARTYMODE")) {

			Browsevoice = appPrefs.getString(str, "0");

		}
		else if (str.equalsIgnoreCase("BRIGHTNES_BAR_PARTYMODE")) {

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
	 * Keys are matched by their exact spelling apart from case, such as FLASHLIGHT_PARTTMODE and
	 * FACEDECTION_PAERTMODE. Any other text returns false.
	 */
	public static boolean getbooleandata(Activity act, String str) {
		boolean Browsevoice =false;
		SharedPreferences appPrefs = act.getSharedPreferences("PROJECT_NAME",
				Context.MODE_PRIVATE);
		
		
		if (str.equalsIgnoreCase("LOCATION_PARTYMODE")) {

			Browsevoice = appPrefs.getBoolean(str, true);

		}
		else if (str.equalsIgnoreCase("GRID_PARTYMODE")) {

			Browsevoice = appPrefs.getBoolean(str, false);

		}
		else if (str.equalsIgnoreCase("TOUCHONSCREEN_PARTYMODE")) {

			Browsevoice = appPrefs.getBoolean(str, false);

		}
		else if (str.equalsIgnoreCase("FLASHLIGHT_PARTTMODE")) {

			// Unlike the outdoor and selfie flash keys, this one defaults to true.
			Browsevoice = appPrefs.getBoolean(str, true);

		}			 	
		else if (str.equalsIgnoreCase("FACEDECTION_PAERTMODE")) {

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
