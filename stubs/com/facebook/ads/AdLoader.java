// Stand-in for the Audience Network SDK's ad service: a load with a non-blank placement id is
// filled, a blank one fails. Every answer comes later on the main thread, and none after destroy.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

class AdLoader {
	private final Ad ad;
	private final String placementId;
	private boolean destroyed;
	boolean loaded;

	AdLoader(Ad ad, String placementId) {
		this.ad = ad;
		this.placementId = placementId;
	}

	void load(final AdListener listener) {
		post(new Runnable() {
			public void run() {
				if (placementId == null || placementId.trim().isEmpty()) {
					listener.onError(ad, new AdError(1002, "No placement id given"));
				} else {
					loaded = true;
					listener.onAdLoaded(ad);
				}
			}
		});
	}

	void post(final Runnable answer) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (!destroyed)
					answer.run();
			}
		});
	}

	void destroy() {
		destroyed = true;
	}
}
