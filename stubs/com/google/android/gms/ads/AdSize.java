// Stand-in for the AdMob SDK (not available here): the banner size the code names.
package com.google.android.gms.ads;

public class AdSize {
	public static final AdSize FULL_BANNER = new AdSize();
}
