// Stand-in for the ads library (not available here): the callback SMAdsConfig reports to.
package com.sm.ads;

public interface AdsLoadingListner {
	void libLoaded(boolean isLoaded);
}
