// Stand-in for the ads library (not available here): keeps the settings it is given and reports
// the library as loaded. It shows no ads.
package com.sm.ads;

import android.app.Activity;

public class SMAdsConfig {
	public static String SMID = "";
	public static int adPosition = 0;
	public static boolean appodeal_enable = false;

	public SMAdsConfig(Activity activity, String smId, AdsLoadingListner listner, int position,
			boolean appodealEnable) {
		SMID = smId;
		adPosition = position;
		appodeal_enable = appodealEnable;
		listner.libLoaded(true);
	}
}
