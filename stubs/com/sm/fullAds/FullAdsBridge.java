// Stand-in for the ads library's full-screen ads (not available here): shows no ads.
package com.sm.fullAds;

import android.app.Activity;
import android.os.Bundle;

public class FullAdsBridge {
	public void showSpalshAds(Activity activity, Bundle bundle) {
	}

	public void addSuperSonicTracking(Activity activity) {
	}

	public void showFullScreenAds(Activity activity) {
	}
}
