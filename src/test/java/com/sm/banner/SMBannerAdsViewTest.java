/*
 * Builds SMBannerAdsView for each ad network id and checks how many child views it makes. A
 * received banner result is then fed through AdsRecived: the image should show in the web view,
 * and a touch should open WebViewActivity at the click URL. CurrentConfiguration.BannerPrefrence
 * is a static, so it is set before each banner is constructed.
 */
package com.sm.banner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import com.sm.ads.CurrentConfiguration;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SMBannerAdsViewTest {

	@Test
	public void buildsForEachNetwork() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// network id -> views in the banner: the own server's web view, plus the network's banner
		int[][] networks = { { 101, 2 }, { 102, 2 }, { 103, 1 }, { 104, 2 }, { 105, 1 }, { 109, 2 } };
		for (int[] network : networks) {
			// A one-entry preference list, replaced before each banner is built.
			CurrentConfiguration.BannerPrefrence = new int[] { network[0] };
			SMBannerAdsView banner = new SMBannerAdsView(activity, activity);
			banner.pauseBannerAd();
			assertEquals("network " + network[0], network[1], banner.getChildCount());
			// Every network's banner has the web view first.
			assertTrue(banner.getChildAt(0) instanceof WebView);
		}
	}

	@Test
	public void showsAReceivedBannerAndOpensItsClickUrl() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// With 105 the banner holds the web view alone.
		CurrentConfiguration.BannerPrefrence = new int[] { 105 };
		SMBannerAdsView banner = new SMBannerAdsView(activity, activity);
		WebView web = (WebView) banner.getChildAt(0);
		// Hidden until an ad arrives.
		assertEquals(View.GONE, web.getVisibility());

		HashMap<String, String> result = new HashMap<String, String>();
		// The result map as AdsRecived receives it: type, image URL, click URL and network id.
		result.put("AdsType", "BannerAds");
		result.put("AdsUrl", "http://127.0.0.1/banner.png");
		result.put("ClickUrl", "http://127.0.0.1/click");
		result.put("NetworkId", "103");
		banner.AdsRecived(result);
		assertEquals(View.VISIBLE, web.getVisibility());
		// The web view is loaded with HTML whose img src is AdsUrl.
		assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("src=\"http://127.0.0.1/banner.png\""));

		long now = SystemClock.uptimeMillis();
		// A single ACTION_DOWN at (5,5) is enough to open the click URL.
		web.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
		Intent open = shadowOf(activity).getNextStartedActivity();
		assertEquals(WebViewActivity.class.getName(), open.getComponent().getClassName());
		// The click URL travels as the urlToOpen extra.
		assertEquals("http://127.0.0.1/click", open.getStringExtra("urlToOpen"));

		WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, open).setup().get();
		WebView pageView = (WebView) page.findViewById(com.dortavex.moreapps.R.id.webView);
		// WebViewActivity loads that extra as its page URL.
		assertEquals("http://127.0.0.1/click", shadowOf(pageView).getLastLoadedUrl());
	}
}
