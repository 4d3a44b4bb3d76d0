// Stand-in for the Audience Network SDK's interstitial: show() on a loaded ad answers
// onInterstitialDisplayed, then onInterstitialDismissed as if the user closed it, and uses it up.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
	private final AdLoader loader;
	private InterstitialAdListener listener;

	public InterstitialAd(Context context, String placementId) {
		this.loader = new AdLoader(this, placementId);
	}

	public LoadAdConfig<InterstitialAdListener> buildLoadAdConfig() {
		return new LoadAdConfig<>();
	}

	public void loadAd(LoadAdConfig<InterstitialAdListener> config) {
		listener = config.listener;
		loader.loaded = false;
		loader.load(listener);
	}

	public boolean isAdLoaded() {
		return loader.loaded;
	}

	public boolean show() {
		if (!loader.loaded)
			return false;
		loader.loaded = false;
		final Ad ad = this;
		loader.post(new Runnable() {
			public void run() {
				listener.onInterstitialDisplayed(ad);
				listener.onInterstitialDismissed(ad);
			}
		});
		return true;
	}
}
