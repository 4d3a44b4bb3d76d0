package com.unity3d.player.ads;

import android.app.Activity;

/**
 * An ad network's banner, rectangle banner and interstitial, as the engine calls them.
 */
public interface IAdsManager {

	boolean showRectangleBanerAds(Activity activity);

	void hideBanner();

	void showBanner();

	boolean bannerReady();

	boolean interLoadFailed();

	boolean interReady();

	void showInter(AdInterActionShowCallback callback);

	void notifyLoadFailed();
}
