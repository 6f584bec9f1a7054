// Stand-in for the client of the own ad server (no ad server here): every request answers
// AdsError, so no banner is shown.
package com.sm.banner;

import android.app.Activity;

public class SMAdsController {
	public static final int NO_AD_SERVER = 0;
	private final SMAdsControllerInterface listener;

	public SMAdsController(String zoneId, int adsType, String appId, String extra,
			SMAdsControllerInterface listener, Activity activity) {
		this.listener = listener;
	}

	public void getAds(boolean isTest, Activity activity) {
		listener.AdsError(NO_AD_SERVER);
	}
}
