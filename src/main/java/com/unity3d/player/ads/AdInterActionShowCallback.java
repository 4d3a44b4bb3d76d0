package com.unity3d.player.ads;

/**
 * Told when a shown interstitial closes, or at once when none could be shown.
 */
public interface AdInterActionShowCallback {

	void onAdClosed();
}
