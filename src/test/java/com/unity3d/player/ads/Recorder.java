package com.unity3d.player.ads;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Test helper: records what the ad classes tell the engine.
 */
public class Recorder implements AdsListener, AdInterActionShowCallback {
	public final List<Object> loaded = new ArrayList<>();
	public final List<String> failed = new ArrayList<>();
	public int closes;

	public void onAdLoaded(Object ad) {
		loaded.add(ad);
	}

	public void onAdFailedToLoad(String message) {
		failed.add(message);
	}

	public void onAdClosed() {
		closes++;
	}

	/** Runs the answers that the SDKs posted to the main thread. */
	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}
}
