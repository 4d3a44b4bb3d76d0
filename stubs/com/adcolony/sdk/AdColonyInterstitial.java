// Stand-in for the AdColony SDK's filled interstitial: unless shown first, it expires an hour after
// it fills and answers onExpiring. show() answers onOpened, then onClosed as if the user closed it,
// or returns false for an expired or already shown ad.
package com.adcolony.sdk;

import android.os.Handler;
import android.os.Looper;

public class AdColonyInterstitial {
	static final long LIFETIME_MS = 60 * 60 * 1000;
	private final AdColonyInterstitialListener listener;
	private boolean shown, expired;

	AdColonyInterstitial(final AdColonyInterstitialListener listener) {
		this.listener = listener;
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			public void run() {
				if (!shown) {
					expired = true;
					listener.onExpiring(AdColonyInterstitial.this);
				}
			}
		}, LIFETIME_MS);
	}

	public boolean show() {
		if (shown || expired)
			return false;
		shown = true;
		final AdColonyInterstitial ad = this;
		AdColony.post(new Runnable() {
			public void run() {
				listener.onOpened(ad);
				listener.onClosed(ad);
			}
		});
		return true;
	}
}
