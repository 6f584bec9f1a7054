package com.sm.banner;

import java.util.HashMap;

/**
 * Answers of the own ad server to SMAdsController.getAds.
 */
public interface SMAdsControllerInterface {
	/**
	 * A banner result holds AdsType "BannerAds", AdsUrl (the image), ClickUrl and NetworkId.
	 */
	void AdsRecived(HashMap<String, String> result);

	void AdsError(int errCode);

	void AdsRedirect(int code);
}
