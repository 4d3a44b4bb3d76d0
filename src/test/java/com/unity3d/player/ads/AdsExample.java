/*
 * Runs under Robolectric, where the stub SDKs queue every answer on the main looper. Nothing
 * loads, shows or closes until the next idle() runs that queue, which is why each block of calls
 * is followed by idle() before its results are printed. The AdColony manager starts its own
 * requests in its constructor, while the Facebook classes load only when createAndLoad is called.
 */
package com.unity3d.player.ads;

import static com.unity3d.player.ads.Recorder.idle;

import android.view.ViewGroup;

import com.hdstream.game.free.nba.basketball.R;

import com.unity3d.player.ads.adcolony.AdcolonyAdsManager;
import com.unity3d.player.ads.facebook.FacebookBanner;
import com.unity3d.player.ads.facebook.FacebookInterstitial;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's example: does the engine's part, starting the activity, creating the ad classes with
 * a listener that prints, calling them and printing what comes back.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsExample {

	@Test
	public void run() {
		// setup() runs onCreate, so the layout holding llBannerPlayer is in place before any ad
		// class looks for it.
		BaseAndroidActivity activity = Robolectric.buildActivity(BaseAndroidActivity.class).setup().get();
		AdsListener listener = new AdsListener() {
			public void onAdLoaded(Object ad) {
				System.out.println("loaded: " + ad);
			}

			public void onAdFailedToLoad(String message) {
				System.out.println("failed: " + message);
			}
		};
		AdcolonyAdsManager adcolony = new AdcolonyAdsManager(activity, listener);
		FacebookBanner banner = new FacebookBanner(activity, listener);
		banner.createAndLoad("example-banner-placement", 0);
		FacebookInterstitial inter = new FacebookInterstitial(activity, listener);
		inter.createAndLoad("example-inter-placement");
		idle();
		System.out.println("AdColony banner ready: " + adcolony.bannerReady() + ", inter ready: " + adcolony.interReady());
		System.out.println("Facebook banner loaded: " + banner.bannerLoaded() + ", inter loaded: " + inter.isLoaded());

		adcolony.showBanner();
		banner.show();
		idle();
		System.out.println("banners shown: " + banner.isShow());
		adcolony.hideBanner();
		banner.hide();
		idle();
		System.out.println("banners hidden: " + !banner.isShow());

		adcolony.showRectangleBanerAds(activity);
		banner.showRectangleBanerAds(activity);
		idle();
		ViewGroup layout = activity.findViewById(R.id.llBannerPlayer);
		System.out.println("rectangles in llBannerPlayer: " + layout.getChildCount());

		// With an interstitial ready, the close is reported only after the idle() below; with none
		// ready, the callback would run at once.
		adcolony.showInter(new AdInterActionShowCallback() {
			public void onAdClosed() {
				System.out.println("AdColony interstitial closed");
			}
		});
		inter.show(new AdInterActionShowCallback() {
			public void onAdClosed() {
				System.out.println("Facebook interstitial closed");
			}
		});
		idle();
		// Each close makes the class request a new interstitial, and the stubs fill it during the
		// idle() above.
		System.out.println("next interstitials ready: AdColony " + adcolony.interReady() + ", Facebook " + inter.isLoaded());
	}
}
