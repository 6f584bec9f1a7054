// Stand-in for the Facebook Audience Network SDK (not available here): the size the code names.
package com.facebook.ads;

public class AdSize {
	public static final AdSize BANNER_320_50 = new AdSize();
}
