// Stand-in for the ads library (not available here): the banner settings its server would send.
package com.sm.ads;

public class CurrentConfiguration {
	/**
	 * Banner network ids in the order they are tried (101 StartApp, 102 and 104 AdMob, 103 own
	 * server, 105 RevMob, 109 Facebook).
	 */
	public static int[] BannerPrefrence = { 103 };
	public static String FB_PLACEMENT_ID_Banner = "";
	public static String AdMobBannerID = "";
}
