// Stand-in for the AdColony SDK, whose ad service can't be had here: a request fills for a zone
// that the last configure call named and goes unfilled for any other, answering on the main thread.
package com.adcolony.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class AdColony {
	private static Activity activity;
	private static Set<String> zones = new HashSet<>();

	public static boolean configure(Activity activity, String appId, String... zoneIds) {
		AdColony.activity = activity;
		zones = new HashSet<>(Arrays.asList(zoneIds));
		return true;
	}

	public static boolean requestInterstitial(final String zoneId, final AdColonyInterstitialListener listener) {
		post(new Runnable() {
			public void run() {
				if (zones.contains(zoneId))
					listener.onRequestFilled(new AdColonyInterstitial(listener));
				else
					listener.onRequestNotFilled(new AdColonyZone(zoneId));
			}
		});
		return true;
	}

	public static boolean requestAdView(final String zoneId, final AdColonyAdViewListener listener, final AdColonyAdSize size) {
		post(new Runnable() {
			public void run() {
				if (zones.contains(zoneId))
					listener.onRequestFilled(new AdColonyAdView(activity, size));
				else
					listener.onRequestNotFilled(new AdColonyZone(zoneId));
			}
		});
		return true;
	}

	static void post(Runnable answer) {
		new Handler(Looper.getMainLooper()).post(answer);
	}
}
