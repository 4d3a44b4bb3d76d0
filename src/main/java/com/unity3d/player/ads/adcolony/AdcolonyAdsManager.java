/*
 * Connects the AdColony SDK to the shared ad interface, with one bottom-or-top banner and one
 * interstitial, reading the app and zone ids from the activity. The constructor configures the SDK
 * only when the app id is set and is not "disable", and passes only the zone ids that are enabled.
 * It then requests a banner, which is added hidden to the content view, and an interstitial. A
 * filled interstitial is held in adColonyInterstitial until showInter shows and clears it;
 * onClosed reports to the stored callback and requests the next one. Banner visibility is tracked
 * in isShowing, which flips on the calling thread before the view change is posted to the UI
 * thread.
 */
package com.unity3d.player.ads.adcolony;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyAdSize;
import com.adcolony.sdk.AdColonyAdView;
import com.adcolony.sdk.AdColonyAdViewListener;
import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.adcolony.sdk.AdColonyZone;
import com.hdstream.game.free.nba.basketball.R;
import com.unity3d.player.ads.AdInterActionShowCallback;
import com.unity3d.player.ads.AdsListener;
import com.unity3d.player.ads.BaseAndroidActivity;
import com.unity3d.player.ads.IAdsManager;
import com.unity3d.player.ads.StringUtils;
import com.unity3d.player.game.utils.Trace;

public class AdcolonyAdsManager implements IAdsManager {

	/**
	 * Raised on the UI thread by notifyLoadFailed and only ever incremented, so once it passes 3
	 * every later call reloads.
	 */
	private int countFailed;
	private AdsListener listener;
	/**
	 * Non-null means an interstitial is ready; set in onRequestFilled, cleared by showInter and
	 * onExpiring.
	 */
	AdColonyInterstitial adColonyInterstitial;
	/**
	 * Null until the banner request fills, so showBanner, hideBanner and bannerReady do nothing
	 * useful before that.
	 */
	AdColonyAdView adColonyAdView;

	private BaseAndroidActivity activity;
	private String interId = "";
	private String bannerId = "";
	/**
	 * Close callback for the interstitial currently on screen; fired and cleared in onClosed.
	 */
	AdInterActionShowCallback callback;

	/**
	 * Set when the zone is not filled and reset by every loadInter.
	 */
	private boolean interLoadFailed;

	private boolean isShowing;
	/**
	 * Built once in requestInter and reused by every loadInter, so requestInter has to run before
	 * any reload.
	 */
	AdColonyInterstitialListener adColonyInterstitialListener;

	public AdcolonyAdsManager(BaseAndroidActivity _activity, AdsListener _listener) {
		this.activity = _activity;
		this.listener = _listener;
		String colonyAppdId = activity.getColonyAppId();
		bannerId = activity.getColonyBanerAds();
		interId = activity.getColonyInterAds();

		// A blank or "disable" app id skips all SDK setup, so bannerReady and interReady stay
		// false.
		if (!StringUtils.isBlank(colonyAppdId) && !"disable".equals(colonyAppdId.trim())) {

			boolean disbaleBanner = StringUtils.isBlank(bannerId) || "disable".equals(bannerId.trim());
			boolean disbaleInter = StringUtils.isBlank(interId) || "disable".equals(interId.trim());

			// With both zones disabled no branch matches and configure is never called.
			if (disbaleBanner && !disbaleInter)
				AdColony.configure(activity, colonyAppdId, interId);
			else if (!disbaleBanner && disbaleInter)
				AdColony.configure(activity, colonyAppdId, bannerId);
			else if (!disbaleBanner && !disbaleInter)
				AdColony.configure(activity, colonyAppdId, bannerId, interId);

			if (disbaleBanner) {
				Trace.e(" AdcolonyAdsManager ignore banner");
			} else {
				requestBanner(activity.getAdsPosition());
			}

			if (disbaleInter) {
				Trace.e(" AdcolonyAdsManager ignore inter");
			} else {
				requestInter();
			}
		}
	}

	private void requestInter() {
		adColonyInterstitialListener = new AdColonyInterstitialListener() {
			// Ad passed back in request filled callback, ad can now be shown
			@Override
			public void onRequestFilled(AdColonyInterstitial ad) {
				// Holding the ad here is what makes interReady return true.
				adColonyInterstitial = ad;
				Trace.d(" AdcolonyAdsManager onRequestFilled");
				if (listener != null)
					listener.onAdLoaded(adColonyInterstitial);
			}

			// Ad request was not filled
			@Override
			public void onRequestNotFilled(AdColonyZone zone) {
				// No retry happens here; a new request comes only from notifyLoadFailed or a later
				// loadInter.
				interLoadFailed = true;
				if (listener != null)
					listener.onAdFailedToLoad("AdcolonyAdsManager inter onRequestNotFilled " + zone.getZoneID());
			}

			@Override
			public void onOpened(AdColonyInterstitial ad) {
				Trace.d(" AdcolonyAdsManager onOpened");
			}

			@Override
			public void onExpiring(AdColonyInterstitial ad) {
				Trace.d(" AdcolonyAdsManager onExpiring");
				// An expired ad can't be shown, so it is dropped and a fresh one requested.
				adColonyInterstitial = null;
				loadInter();
			}

			@Override
			public void onClicked(AdColonyInterstitial ad) {
			}

			@Override
			public void onClosed(AdColonyInterstitial ad) {
				// The callback is cleared after firing so a later close can't report twice; a
				// fresh ad is then requested.
				if (callback != null) {
					callback.onAdClosed();
					callback = null;
				}
				loadInter();
			}

		};
		loadInter();
	}

	private void requestBanner(final int positionCode) {
		AdColony.requestAdView(bannerId, new AdColonyAdViewListener() {

			@Override
			public void onRequestFilled(AdColonyAdView ad) {
				// Stored before the UI post runs, so bannerReady can be true a moment before the
				// view is in the layout.
				adColonyAdView = ad;
				if (listener != null) {
					listener.onAdLoaded("AdcolonyAdsManager banner onRequestFilled height: " + adColonyAdView.getHeight());
				}

				activity.runOnUiThread(new Runnable() {

					@Override
					public void run() {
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
						// Added invisible so it stays hidden until showBanner makes it visible.
						adColonyAdView.setVisibility(View.INVISIBLE);
						activity.addContentView(adColonyAdView, adParams);
					}
				});
			}

			@Override
			public void onRequestNotFilled(AdColonyZone zone) {
				super.onRequestNotFilled(zone);
				if (listener != null)
					listener.onAdFailedToLoad(" AdcolonyAdsManager banner onRequestNotFilled " + zone.getZoneID());
			}

		}, AdColonyAdSize.BANNER);
	}

	@Override
	public boolean showRectangleBanerAds(final Activity activity) {
		// Each call requests a new medium rectangle and adds it to llBannerPlayer when filled; no
		// reference is kept, so hideBanner never affects it, and true is returned before any
		// result arrives.
		AdColony.requestAdView(bannerId, new AdColonyAdViewListener() {

			@Override
			public void onRequestFilled(AdColonyAdView adViewBanner) {
				activity.runOnUiThread(new Runnable() {

					@Override
					public void run() {
						LinearLayout layout = activity.findViewById(R.id.llBannerPlayer);
						layout.setGravity(Gravity.CENTER);
						layout.addView(adViewBanner);
					}

				});
			}
		}, AdColonyAdSize.MEDIUM_RECTANGLE);
		return true;
	}

	@Override
	public void hideBanner() {
		// Skipped before the banner loads and when already hidden, so repeated hides post nothing.
		if (adColonyAdView != null && isShowing) {
			isShowing = false;
			activity.runOnUiThread(new Runnable() {
				public void run() {
					Trace.d("Calling Adcolony Baner Hide() on Android");
					// GONE, unlike the INVISIBLE used at load time, also frees the banner's layout
					// space.
					adColonyAdView.setVisibility(View.GONE);
				}
			});
		}
	}

	@Override
	public void showBanner() {
		if (adColonyAdView != null && !isShowing) {
			isShowing = true;
			activity.runOnUiThread(new Runnable() {
				public void run() {
					Trace.d("Calling Adcolony Baner show() on Android");
					adColonyAdView.setVisibility(View.VISIBLE);
				}
			});

		}
	}

	@Override
	public boolean bannerReady() {
		return adColonyAdView != null;
	}

	@Override
	public boolean interLoadFailed() {
		return interLoadFailed;
	}

	@Override
	public boolean interReady() {
		return adColonyInterstitial != null;
	}

	@Override
	public void showInter(AdInterActionShowCallback callback) {
		if (interReady()) {
			this.callback = callback;
			// Cleared straight after show so the same ad can't be shown twice; the next one comes
			// from the reload in onClosed.
			adColonyInterstitial.show();
			adColonyInterstitial = null;
		} else {
			// With nothing to show, the callback fires at once so the caller carries on as if an
			// ad had closed.
			if (callback != null)
				callback.onAdClosed();
		}
	}

	private void loadInter() {
		interLoadFailed = false;
		AdColony.requestInterstitial(interId, adColonyInterstitialListener);
	}

	@Override
	public void notifyLoadFailed() {
		Trace.e("AdcolonyAdsManager inter was not ready to be shown -- count to retry: " + countFailed);
		activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				// For example, calls one to three only count, while the fourth and every later
				// call reload.
				countFailed += 1;
				if (countFailed > 3) {
					loadInter();
				}
			}
		});
	}

}
