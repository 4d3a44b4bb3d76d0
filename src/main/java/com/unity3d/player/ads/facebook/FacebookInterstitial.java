/*
 * Wraps one Facebook interstitial. createAndLoad builds it and starts a load, and each load runs
 * on the UI thread with a new listener that moves interLoadStatus between LOADING, LOADED and
 * FAILED. Dismissal fires the stored callback and starts the next load, and notifyLoadFailed
 * forces a reload once it has been called more than three times.
 */
package com.unity3d.player.ads.facebook;

import android.app.Activity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.unity3d.player.ads.AdInterActionShowCallback;
import com.unity3d.player.ads.AdsListener;
import com.unity3d.player.game.utils.Trace;

public class FacebookInterstitial {
	private AdsListener listener;
	private AdInterActionShowCallback actionCallback;
	private InterstitialAd interstitial;
	private int countFailed = 0;
	private Activity activity;
	enum InterLoadStatus {
		LOADING, LOADED, FAILED
	}
	/**
	 * Starts as LOADING, so isLoaded and isFailed are both false before the first result.
	 */
	private InterLoadStatus interLoadStatus = InterLoadStatus.LOADING;
	public FacebookInterstitial(Activity activity, AdsListener _listener) {
		this.activity = activity;
		this.listener = _listener;
	}

	public void createAndLoad(final String publisherId) {
		interstitial =
				new InterstitialAd(activity, publisherId);
		Trace.d("Facebook Interstitial adUnitId " + publisherId);
		loadAd();
	}

	public void loadAd() {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				// Reset on every load, so a reload clears an earlier FAILED or LOADED.
				interLoadStatus = InterLoadStatus.LOADING;
				Trace.e("load new inter Facebook ads");
				interstitial.loadAd(interstitial.buildLoadAdConfig()
						.withAdListener(new InterstitialAdListener() {
							@Override
							public void onInterstitialDisplayed(Ad ad) {
								Trace.d("Inter Facebook onInterstitialDisplayed.");
							}

							@Override
							public void onInterstitialDismissed(Ad ad) {
								Trace.e("Inter Facebook onInterstitialDismissed Close");
								// The callback is not cleared, so it stays until the next
								// successful show replaces it.
								if (actionCallback != null) {
									actionCallback.onAdClosed();
								}
								loadAd();
							}

							@Override
							public void onError(Ad ad, AdError adError) {
								interLoadStatus = InterLoadStatus.FAILED;
								if (listener != null) {
									listener.onAdFailedToLoad("Facebook Inter ERROR: " + adError.getErrorMessage() + " |code: " + adError.getErrorCode());
								}
								Trace.d("Inter Facebook onError: " + adError.getErrorCode() + " - " + adError.getErrorMessage());
							}

							@Override
							public void onAdLoaded(Ad ad) {
								interLoadStatus = InterLoadStatus.LOADED;
								if (listener != null) {
									listener.onAdLoaded(interstitial);
								}
								Trace.d("Inter Facebook onAdLoaded.");
							}

							@Override
							public void onAdClicked(Ad ad) {
								Trace.d("Inter Facebook onAdClicked");
							}

							@Override
							public void onLoggingImpression(Ad ad) {
								Trace.d("Inter Facebook onLoggingImpression.");
							}
						}).build()
				);
			}
		});
	}

	public void show(final AdInterActionShowCallback callback) {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				// Readiness comes from the SDK's isAdLoaded, not from interLoadStatus.
				if (interstitial.isAdLoaded()) {
					actionCallback = callback;
					Trace.d("Facebook Interstitial try showing.......");
					interstitial.show();
				} else {
					Trace.e("Interstitial Facebook was not ready to be shown.");
					// With nothing to show, the caller is told at once, as if the ad had closed.
					if(callback != null) callback.onAdClosed();
				}
			}
		});
	}

	public void notifyLoadFailed() {
		Trace.e("Facebook Admob was not ready to be shown -- count to retry: " + countFailed);
		activity.runOnUiThread(new Runnable() {
			public void run() {
				// As in the other managers, calls one to three only count, while the fourth and
				// every later call reload.
				countFailed += 1;
				if (countFailed > 3) {
					loadAd();
				}
			}
		});
	}

	public boolean isLoaded() {
		return interLoadStatus == InterLoadStatus.LOADED;
	}

	public boolean isFailed() {
		return interLoadStatus == InterLoadStatus.FAILED;
	}

	/**
	 * Does nothing; the interstitial is not released here.
	 */
	public void destroy() {
	}
}
