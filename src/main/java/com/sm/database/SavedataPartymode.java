/*
 * Stores the party-mode settings in the shared PROJECT_NAME preferences file with the same pattern
 * as SavedataOutdorcamera. Keys carry a party-mode suffix, so they do not collide with the outdoor
 * entries. Reads fall back to a default chosen per key, and each write commits one entry.
 */
package com.sm.database;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class SavedataPartymode {
	public static String getdata(Activity act, String str) {
		String value = "";
		SharedPreferences appPrefs = act.getSharedPreferences("PROJECT_NAME",
				Context.MODE_PRIVATE);
		// Defaults are -1 for the ISO, SCREENMODE, TIME, PICTURESIZE and BRIGHTNES_BAR keys and 0
		// for FOCUS and ZOMEBAR. WHITE_B_PARTYMODE defaults to 1, whereas the outdoor and selfie
		// classes use 0.
		if (str.equalsIgnoreCase("ISO_PARTYMODE")) {

			value = appPrefs.getString(str, "-1");

		} else if (str.equalsIgnoreCase("WHITE_B_PARTYMODE")) {

			value = appPrefs.getString(str, "1");

		}
		else if (str.equalsIgnoreCase("SCREENMODE_PARTYMODE")) {

			value = appPrefs.getString(str, "-1");

		}
		else if (str.equalsIgnoreCase("FOCUS_PARTYMODE")) {

			value = appPrefs.getString(str, "0");

		}
		else if (str.equalsIgnoreCase("TIME_PARTYMODE")) {

			value = appPrefs.getString(str, "-1");

		}
		else if (str.equalsIgnoreCase("PICTURESIZE_PARTYMODE")) {

			value = appPrefs.getString(str, "-1");

		}
		else if (str.equalsIgnoreCase("ZOMEBAR_PARTYMODE")) {

			value = appPrefs.getString(str, "0");

		}
		else if (str.equalsIgnoreCase("BRIGHTNES_BAR_PARTYMODE")) {

			value = appPrefs.getString(str, "-1");

		}
		
		// Unknown keys, including the outdoor names without the suffix, give an empty string.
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
		
		
		// LOCATION_PARTYMODE and FLASHLIGHT_PARTTMODE default to true, and the others to false.
		// Callers must pass these exact spellings, such as PARTTMODE and PAERTMODE, though letter
		// case may differ.
		if (str.equalsIgnoreCase("LOCATION_PARTYMODE")) {

			value = appPrefs.getBoolean(str, true);

		}
		else if (str.equalsIgnoreCase("GRID_PARTYMODE")) {

			value = appPrefs.getBoolean(str, false);

		}
		else if (str.equalsIgnoreCase("TOUCHONSCREEN_PARTYMODE")) {

			value = appPrefs.getBoolean(str, false);

		}
		else if (str.equalsIgnoreCase("FLASHLIGHT_PARTTMODE")) {

			value = appPrefs.getBoolean(str, true);

		}			 	
		else if (str.equalsIgnoreCase("FACEDECTION_PAERTMODE")) {

			value = appPrefs.getBoolean(str, false);

		}
		
		// Any key not matched above yields false.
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
