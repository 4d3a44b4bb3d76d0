// Stand-in for the AdColony SDK's filled interstitial: show() answers onOpened, then onClosed as if
// the user closed it.
package com.adcolony.sdk;

public class AdColonyInterstitial {
	private final AdColonyInterstitialListener listener;

	AdColonyInterstitial(AdColonyInterstitialListener listener) {
		this.listener = listener;
	}

	public boolean show() {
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
