package com.sm.menu;

public class Config {
	public static String SMID="YOUR_SMID";
	public static String MoreappsID="YOUR_MOREAPPS_ID";
	/**
	 * Already URL-encoded, with %20 for spaces and %26 for "&", so it can go into a query string as
	 * is.
	 */
	public static String MoreCategory="Action,Adventure,Arcade%20%26%20Action";
	public static String SM_support_ID="YOUR_SUPPORT_ID";
	public static String folderNamePIP = "MAXBeauti";
	
}
