/*
 * Fills a RelativeLayout with a banner ad from the first network in
 * CurrentConfiguration.BannerPrefrence, placed at the top or bottom according to
 * SMAdsConfig.adPosition. bannerAdsPrefrence switches on the network id. Some networks add their
 * own banner view, and when the startapp banner fails to load, the next id in the list is tried.
 * Id 103 starts a Timer that asks SMAdsController for an ad. AdsRecived then shows the returned
 * image in a hidden WebView and stores a click URL, which a touch opens in WebViewActivity.
 * pauseBannerAd, resumeBannerAd and setRefreshTime stop and restart that timer.
 */
package com.sm.banner;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.revmob.RevMob;
import com.sm.ads.CurrentConfiguration;
import com.sm.ads.SMAdsConfig;
import com.sm.moreappsbanner.MoreAppsBanner;
import com.startapp.android.publish.banner.Banner;
import com.startapp.android.publish.banner.BannerListener;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class SMBannerAdsView extends RelativeLayout implements
		SMAdsControllerInterface {

	private static String AdsUrl = null;
	/**
	 * Replaced by each received banner and empty until the first one arrives. StartWebView ignores
	 * an empty URL.
	 */
	private String ClickUrl = "";
	private int bannerAdsWidth = 0;
	private int bannerAdsHeigth = 0;
	private String zoneId = "";
	private WebView bannerWebView;
	/**
	 * Milliseconds between fetches: 90000 is 90 seconds. setRefreshTime replaces this value.
	 */
	private long defaultRefreshTime = 90000;
	private boolean isStartTime = false;
	private String NetworkId = "";
	private String adType;
	private Timer timer;
	Context context;
	Activity activity;
	private SMAdsController smAdsController;
	private AdView adView;
	MoreAppsBanner moBanner;
	/**
	 * Records a hide or show requested before RevMob was started, so case 105 can apply it once
	 * the banner exists.
	 */
	private boolean revMobHidden = false;
	RevMob revmob;

	public SMBannerAdsView(Activity a, Context con) {
		super(con);
		try {
			init(con, a);
		} catch (Exception e) {
			e.printStackTrace();

		}

	}

	public SMBannerAdsView(Activity a, Context con, AttributeSet set) {
		super(con, set);
		try {
			init(con, a);
		} catch (Exception ex) {

		}
	}

	@SuppressWarnings("deprecation")
	private void init(Context con, Activity a) {

		this.context = con;
		this.activity = a;
		DisplayMetrics displaymetrics = this.getResources().getDisplayMetrics();
		bannerAdsWidth = displaymetrics.widthPixels;
		bannerAdsHeigth = displaymetrics.heightPixels;
		// zoneId must be set before the timer first fires, because getAds passes it to the
		// SMAdsController it creates.
		this.setBannerId(SMAdsConfig.SMID);
		this.setBackgroundColor(Color.TRANSPARENT);
		this.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT));

		// initializing webview.

		bannerWebView = new WebView(this.context);
		LayoutParams smAdview = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		smAdview.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		smAdview.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		bannerWebView.setVisibility(View.GONE);

		// Position 0 adds the WebView with default params, which puts it at the top left. Position
		// 1 pins it to the bottom centre. Any other value leaves it out of the layout.
		if (SMAdsConfig.adPosition == 0) {
			addView(bannerWebView);
		} else if (SMAdsConfig.adPosition == 1) {
			addView(bannerWebView, smAdview);
		}

		bannerWebView.setClickable(true);
		bannerWebView.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Open the click URL as soon as the banner is touched.
				switch (event.getAction()) {

				case MotionEvent.ACTION_DOWN:

					System.out.println("bannerAdsClicked");
					StartWebView(ClickUrl);

					break;

				}
				// Returning true consumes every touch, so the WebView itself never scrolls or
				// follows links; only ACTION_DOWN opens the stored click URL.
				return true;
			}
		});

		// Loading begins at index 0. Later entries are reached only through the startapp failure
		// callbacks.
		if (CurrentConfiguration.BannerPrefrence != null && CurrentConfiguration.BannerPrefrence.length>0) {

			bannerAdsPrefrence(CurrentConfiguration.BannerPrefrence[0], 0);

		}

	}

	/**
	 * Position in BannerPrefrence of the network currently shown. The startapp failure callbacks
	 * read it to find the next entry.
	 */
	int bannerIdIndex = 0;

	/**
	 * Switches on a network id and adds that network's banner to this layout. Exceptions are
	 * caught here, so a failing network simply shows nothing and the next entry is not tried.
	 */
	private void bannerAdsPrefrence(int id, int Index) {

		try {

			System.out.println("ads_v2 bannerAds networkID" + id);
			bannerIdIndex = Index;
			switch (id) {

			case 103:
				// own ad server, refreshed by the timer
				startTimer();
				break;
			// 102 has no body and falls through, so it behaves exactly like 104.
			case 102:

			case 104:
				
				if(!SMAdsConfig.appodeal_enable){
					admobBannerAds();
				}
				// admob

				break;

			case 105:
				if (SMAdsConfig.adPosition == 0) {
					if (revmob == null) {
						revmob = RevMob
								.start(activity);
					}
					revmob.showBanner(activity, Gravity.TOP, null, null);
				} else if (SMAdsConfig.adPosition == 1) {
					if (revmob == null) {
						revmob = RevMob
								.start(activity);
					}
					revmob.showBanner(activity, Gravity.BOTTOM, null, null);
				}

				// Applies any hide or show requested through hideRevMob or showRevMob before
				// RevMob was started.
				if (revMobHidden) {
					revmob.hideBanner(activity);
				} else {
					revmob.showBanner(activity);
				}
				break;

			case 101:

				if (SMAdsConfig.adPosition == 0) {
					Banner startAppBanner = new Banner(context,
							new BannerListener() {

								@Override
								public void onReceiveAd(View view) {

								}

								@Override
								public void onFailedToReceiveAd(View view) {
									// fall back to the next network in the preference list
									if (bannerIdIndex < (CurrentConfiguration.BannerPrefrence.length - 1)) {
										bannerIdIndex = (bannerIdIndex + 1);
										bannerAdsPrefrence(
												CurrentConfiguration.BannerPrefrence[bannerIdIndex],
												bannerIdIndex);
									}
								}

								@Override
								public void onClick(View view) {

								}
							});
					this.addView(startAppBanner);
				} else if (SMAdsConfig.adPosition == 1) {
					Banner startAppBanner = new Banner(context,
							new BannerListener() {

								@Override
								public void onReceiveAd(View view) {

								}

								@Override
								public void onFailedToReceiveAd(View view) {
									if (bannerIdIndex < (CurrentConfiguration.BannerPrefrence.length - 1)) {
										bannerIdIndex = (bannerIdIndex + 1);
										bannerAdsPrefrence(
												CurrentConfiguration.BannerPrefrence[bannerIdIndex],
												bannerIdIndex);
									}
								}

								@Override
								public void onClick(View view) {

								}
							});
					LayoutParams smAdview = new LayoutParams(
							LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
					smAdview.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
					smAdview.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
					this.addView(startAppBanner, smAdview);

				}

				break;
			case 109:
				// Only position 0 builds the 320x50 view; position 1 adds no banner for this
				// network.
				if (SMAdsConfig.adPosition == 0) {
					adView = new AdView(activity,
							CurrentConfiguration.FB_PLACEMENT_ID_Banner,
							AdSize.BANNER_320_50);
					this.addView(adView);
					// Request an ad
					adView.loadAd();
				} else if (SMAdsConfig.adPosition == 1) {

				}
				break;

			default:
				break;
			}

		} catch (Exception ex) {
		}
	}

	private void admobBannerAds() {
		try {
			if (SMAdsConfig.adPosition == 0) {
				com.google.android.gms.ads.AdView mAdView = new com.google.android.gms.ads.AdView(
						activity.getApplicationContext());
				AdRequest adRequest = new AdRequest.Builder().build();
				mAdView.setAdUnitId(CurrentConfiguration.AdMobBannerID);
				mAdView.setAdSize(com.google.android.gms.ads.AdSize.FULL_BANNER); // banner
																					// size
				mAdView.loadAd(adRequest);
				this.addView(mAdView);
			} else if (SMAdsConfig.adPosition == 1) {
				com.google.android.gms.ads.AdView mAdView = new com.google.android.gms.ads.AdView(
						activity.getApplicationContext());
				AdRequest adRequest = new AdRequest.Builder().build();
				mAdView.setAdUnitId(CurrentConfiguration.AdMobBannerID);
				mAdView.setAdSize(com.google.android.gms.ads.AdSize.FULL_BANNER); // banner
																					// size
				mAdView.loadAd(adRequest);
				// For the bottom position the view is wrap-content wide and fill-parent high,
				// aligned to the bottom and centred.
				RelativeLayout.LayoutParams adViewParams = new RelativeLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.FILL_PARENT);
				adViewParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				adViewParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);

				this.addView(mAdView, adViewParams);

			}
		} catch (Exception ex) {
		}
	}

	@SuppressWarnings("deprecation")
	private void StartWebView(String url) {

		try {
			if (url.length() > 0) {
				Intent intent = new Intent(context, WebViewActivity.class);
				// This flag lets startActivity work when context is not an Activity.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.putExtra("urlToOpen", url);
				context.startActivity(intent);
			}

		} catch (Exception ex) {

		}
	}

	private void startTimer() {
		// The null check keeps a single timer running. The first fetch runs at once (delay 0) and
		// then repeats every defaultRefreshTime ms.
		if (timer == null) {
			timer = new Timer();
			timer.schedule(new RefreshAds(), 0, defaultRefreshTime);
		}
	}

	class RefreshAds extends TimerTask {

		@Override
		public void run() {

			try {
				getAds();
			} catch (Exception e) {
			}
		}

	}

	private void endTimer() {
		if (timer != null) {
			// A cancelled Timer cannot schedule again, so it is dropped and startTimer builds a
			// new one.
			timer.cancel();
			timer = null;
		}
	}

	public void pauseBannerAd() {
		endTimer();

	}

	public void resumeBannerAd() {
		startTimer();

	}

	/**
	 * Restarts the timer with the new period. This starts fetching even when the banner was paused
	 * or a network other than 103 was chosen. For example, 30000 gives an immediate fetch and then
	 * one every 30 seconds.
	 */
	public void setRefreshTime(long time) {
		try {
			defaultRefreshTime = time;
			endTimer();
			startTimer();
		} catch (Exception e) {
		}
	}

	/**
	 * Runs on the Timer thread. The controller is created there once, while the connectivity check
	 * and the fetch are posted to the UI thread. With no connected network a cycle fetches
	 * nothing, and the next tick tries again.
	 */
	private void getAds() {

		try {
			System.out.println("getAds 1");
			if (smAdsController == null) {

				smAdsController = new SMAdsController(zoneId, 0,
						"EXAMPLE_AD_APP_ID", null, this,
						activity);
			}

			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {

					ConnectivityManager connMgr = (ConnectivityManager) context
							.getSystemService(Context.CONNECTIVITY_SERVICE);
					NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
					if (networkInfo != null && networkInfo.isConnected()) {
						System.out.println("getAds 2");
						smAdsController.getAds(false, activity);
					}

				}
			});
		} catch (Exception e) {
		}

	}

	public void setBannerId(String bID) {
		zoneId = bID;
	}

	// SMAdsControllerInterface callbacks
	@Override
	@SuppressLint("SetJavaScriptEnabled")
	public void AdsRecived(HashMap<String, String> result) {
		// Only results whose AdsType is BannerAds are shown. The image URL is HTML-escaped so that
		// quotes cannot break the src attribute, and a missing AdsUrl turns into the text null
		// through String.valueOf. A missing AdsType throws and is caught, which leaves the
		// previous banner in place.
		try {
			if (result != null) {

				adType = result.get("AdsType");
				if (adType.equalsIgnoreCase("BannerAds")) {

					AdsUrl = result.get("AdsUrl");
					ClickUrl = result.get("ClickUrl");
					NetworkId = result.get("NetworkId");
					adType = result.get("AdsType");
					String html = "<html><body><img src=\""
							+ TextUtils.htmlEncode(String.valueOf(AdsUrl))
							+ "\" width=\"100%\" \"/></body></html>";
					bannerWebView.loadDataWithBaseURL("", html, "text/html",
							"UTF-8", "");
					bannerWebView.setVisibility(View.VISIBLE);

				}

			}
		} catch (Exception ex) {

		}

	}

	@Override
	public void AdsError(int errCode) {

	}

	@Override
	public void AdsRedirect(int code) {

	}

	/**
	 * If RevMob has not been started yet, the request is stored in revMobHidden and applied when
	 * case 105 runs.
	 */
	public void hideRevMob(Activity a) {
		if (revmob != null) {
			revmob.hideBanner(a);
		} else {
			revMobHidden = true;
		}
	}

	/**
	 * Before RevMob starts this only clears the pending hide. The gravity argument is used only
	 * once the banner exists.
	 */
	public void showRevMob(Activity a, int gravity) {
		if (revmob != null) {
			revmob.showBanner(a, gravity);
		} else {
			revMobHidden = false;
		}
	}

}
