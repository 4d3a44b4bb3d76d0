/*
 * Runs one Facebook Audience Network banner laid over the activity's content, and on request adds
 * rectangle banners to the player layout. createAndLoad builds the banner on the UI thread, adds
 * it invisible at a gravity chosen from the position code, and loads it; the load result goes to
 * the listener and sets bannerLoaded. show and hide toggle its visibility through the isShowing
 * flag, and destroy releases the view and detaches it from its parent.
 */
package com.unity3d.player.ads.facebook;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.hdstream.game.free.nba.basketball.R;
import com.unity3d.player.ads.AdsListener;
import com.unity3d.player.game.utils.Trace;

public class FacebookBanner {
	private AdsListener listener;
	private Activity activity;
	/**
	 * Null until the UI-thread runnable in create runs, which is why show and hide check it.
	 */
	private AdView adView;
	private boolean isShowing;
	private String bannerId;
	/**
	 * Set true on the first successful load and never cleared by errors.
	 */
	private boolean bannerLoaded;

	public FacebookBanner(Activity activity, AdsListener _listener) {
		this.activity = activity;
		this.listener = _listener;
	}

	public void createAndLoad(final String adUnitId, final int positionCode) {
		try {
			create(adUnitId, positionCode);
		} catch (Exception e) {
			Trace.e("FacebookBanner createAndLoad", e);
		}
	}

	private void create(final String adUnitId, final int positionCode) {
		// The rectangle ads reuse this placement id, so createAndLoad has to run before
		// showRectangleBanerAds.
		bannerId = adUnitId;
		activity.runOnUiThread(new Runnable() {
			public void run() {
				adView = new AdView(activity, adUnitId, AdSize.BANNER_HEIGHT_50);
				Trace.d("Facebook Baner adUnitId " + adUnitId);
				adView.setBackgroundColor(Color.TRANSPARENT);
				FrameLayout.LayoutParams adParams =
						new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
								FrameLayout.LayoutParams.WRAP_CONTENT);
				// 0..5: top center, bottom center, top left, top right, bottom left, bottom right
				if (positionCode == 0) {
					adParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
				} else if (positionCode == 1) {
					adParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
				} else if (positionCode == 2) {
					adParams.gravity = Gravity.TOP | Gravity.LEFT;
				} else if (positionCode == 3) {
					adParams.gravity = Gravity.TOP | Gravity.RIGHT;
				} else if (positionCode == 4) {
					adParams.gravity = Gravity.BOTTOM | Gravity.LEFT;
				} else if (positionCode == 5) {
					adParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
				} else {
					adParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
				}
				// Kept hidden after loading until show() is called.
				adView.setVisibility(View.INVISIBLE);
				activity.addContentView(adView, adParams);
				adView.loadAd(adView.buildLoadAdConfig().
						withAdListener(new AdListener() {
							@Override
							public void onLoggingImpression(Ad ad) {

							}

							@Override
							public void onError(Ad ad, AdError adError) {
								if (listener != null)
									listener.onAdFailedToLoad("Facebook Baner ERROR: " + adError.getErrorMessage() + " |code: " + adError.getErrorCode());
							}

							@Override
							public void onAdLoaded(Ad ad) {
								if (listener != null)
									listener.onAdLoaded("Facebook Banner height: " + adView.getHeight());
								// Set after the listener has been told, so a listener checking
								// bannerLoaded inside onAdLoaded still sees false on the first
								// load.
								bannerLoaded = true;

							}

							@Override
							public void onAdClicked(Ad ad) {

							}
						}).build());
			}
		});
	}

	public boolean showRectangleBanerAds(final Activity activity) {
		// Works on views directly on the calling thread, unlike create, which posts to the UI
		// thread; each call adds a new rectangle.
		final AdView adViewBanner = new AdView(activity, bannerId, AdSize.RECTANGLE_HEIGHT_250);
		final LinearLayout layout = activity.findViewById(R.id.llBannerPlayer);
		layout.setGravity(Gravity.CENTER);
		layout.addView(adViewBanner);

		try {
			adViewBanner.loadAd(adViewBanner.buildLoadAdConfig().
					withAdListener(new AdListener() {
						@Override
						public void onLoggingImpression(Ad ad) {

						}

						@Override
						public void onError(Ad ad, AdError adError) {
							// A rectangle that fails to load is removed so no empty view stays in
							// the layout.
							layout.removeView(adViewBanner);
						}

						@Override
						public void onAdLoaded(Ad ad) {

						}

						@Override
						public void onAdClicked(Ad ad) {
						}
					}).build());
		} catch (Exception localException) {
			Trace.e("showRectangleBanerAds Admob  localException " + localException.getMessage());
		}
		// Returns true whatever the load outcome.
		return true;
	}

	public boolean bannerLoaded() {
		return bannerLoaded;
	}

	public void show() {
		// show and hide flip isShowing before posting, so a quick hide then show still ends shown.
		if (adView != null && !isShow()) {
			isShowing = true;
			activity.runOnUiThread(new Runnable() {
				public void run() {
					Trace.d("Calling show() FacebookBanner on Android");
					adView.setVisibility(View.VISIBLE);
				}
			});
		}
	}

	public void hide() {
		// Skipped before the banner exists and when it is already hidden.
		if (adView != null && isShow()) {
			isShowing = false;
			activity.runOnUiThread(new Runnable() {
				public void run() {
					Trace.d("Calling hide() FacebookBanner on Android");
					adView.setVisibility(View.GONE);
				}
			});
		}
	}

	public void destroy() {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				Trace.d("Calling destroy() FacebookBanner on Android");
				adView.destroy();
				// Detached from its parent after destroy so the layout no longer holds the view.
				final ViewParent bannerParent = adView.getParent();
				if (bannerParent != null) {
					if (bannerParent instanceof ViewGroup) {
						((ViewGroup) bannerParent).removeView(adView);
					}
				}
			}
		});
	}

	public boolean isShow() {
		return isShowing;
	}

}
