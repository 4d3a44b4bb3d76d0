package com.unity3d.player.ads;

/**
 * Told of each ad load. The game's engine hands in its own implementation.
 */
public interface AdsListener {

	void onAdLoaded(Object ad);

	void onAdFailedToLoad(String message);
}
