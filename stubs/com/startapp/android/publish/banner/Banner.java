// Stand-in for the StartApp SDK (not available here): an empty view that shows no ads.
package com.startapp.android.publish.banner;

import android.content.Context;
import android.view.View;

public class Banner extends View {
	public Banner(Context context, BannerListener listener) {
		super(context);
	}
}
