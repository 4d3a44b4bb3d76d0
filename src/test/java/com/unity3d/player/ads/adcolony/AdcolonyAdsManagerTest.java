/*
 * Robolectric tests of AdcolonyAdsManager against the AdColony stub, which fills only zones named
 * by the last configure call and answers on the main looper. A shared Recorder collects the
 * manager's load, failure and close calls, and these are read only after idle() has run the queued
 * answers.
 */
package com.unity3d.player.ads.adcolony;

import static com.unity3d.player.ads.Recorder.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyAdView;
import com.hdstream.game.free.nba.basketball.R;
import com.unity3d.player.ads.BaseAndroidActivity;
import com.unity3d.player.ads.Recorder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AdcolonyAdsManagerTest {
	private final Recorder recorder = new Recorder();
	private final BaseAndroidActivity activity = Robolectric.buildActivity(BaseAndroidActivity.class).setup().get();

	/** Lets a test vary the ids and the position that the app's resources give. */
	public static class IdsActivity extends BaseAndroidActivity {
		String appId = "app", banner = "banner", inter = "inter";
		int position;

		public String getColonyAppId() {
			return appId;
		}

		public String getColonyBanerAds() {
			return banner;
		}

		public String getColonyInterAds() {
			return inter;
		}

		public int getAdsPosition() {
			return position;
		}
	}

	/**
	 * Construction starts the requests and idle() delivers their answers, so the returned manager
	 * already holds whatever filled.
	 */
	private AdcolonyAdsManager start(BaseAndroidActivity activity) {
		AdcolonyAdsManager manager = new AdcolonyAdsManager(activity, recorder);
		idle();
		return manager;
	}

	@Test
	public void startUpRequestsBannerAndInterstitial() {
		AdcolonyAdsManager manager = start(activity);
		assertTrue(manager.bannerReady());
		assertTrue(manager.interReady());
		assertEquals(2, recorder.loaded.size());
		assertTrue(recorder.failed.isEmpty());
	}

	@Test
	public void blankOrDisabledIdsSwitchTheirPartOff() {
		IdsActivity ids = Robolectric.buildActivity(IdsActivity.class).setup().get();
		// The padded value still switches both parts off, so neither zone is requested and the
		// recorder sees no load.
		ids.appId = " disable ";
		AdcolonyAdsManager manager = start(ids);
		assertFalse(manager.bannerReady() || manager.interReady());
		assertTrue(recorder.loaded.isEmpty());

		ids.appId = "app";
		ids.banner = "";
		manager = start(ids);
		assertFalse(manager.bannerReady());
		assertTrue(manager.interReady());

		ids.banner = "banner";
		ids.inter = "disable";
		manager = start(ids);
		assertTrue(manager.bannerReady());
		assertFalse(manager.interReady());
		// Blank or disabled zones are never requested, so they report no failure.
		assertTrue(recorder.failed.isEmpty());
	}

	@Test
	public void bannerAttachedHiddenAtPositionThenShownAndHidden() {
		AdcolonyAdsManager manager = start(activity);
		View banner = manager.adColonyAdView;
		// Freshly loaded, the banner is attached but INVISIBLE, while hideBanner later leaves it
		// GONE.
		assertEquals(View.INVISIBLE, banner.getVisibility());
		assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, gravity(manager));
		manager.showBanner();
		assertEquals(View.VISIBLE, banner.getVisibility());
		manager.hideBanner();
		assertEquals(View.GONE, banner.getVisibility());
	}

	@Test
	public void positionCodeChoosesGravityAndUnknownFallsBackToTopCentre() {
		IdsActivity ids = Robolectric.buildActivity(IdsActivity.class).setup().get();
		// Code 4 maps to bottom left; 9 matches no code and falls back to top centre.
		ids.position = 4;
		assertEquals(Gravity.BOTTOM | Gravity.LEFT, gravity(start(ids)));
		ids.position = 9;
		assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL, gravity(start(ids)));
	}

	private static int gravity(AdcolonyAdsManager manager) {
		return ((FrameLayout.LayoutParams) manager.adColonyAdView.getLayoutParams()).gravity;
	}

	@Test
	public void rectangleBannerAddedToBannerPlayer() {
		AdcolonyAdsManager manager = start(activity);
		assertTrue(manager.showRectangleBanerAds(activity));
		// The rectangle request is answered through a posted task, so the child appears only after
		// idle().
		idle();
		LinearLayout layout = activity.findViewById(R.id.llBannerPlayer);
		assertEquals(1, layout.getChildCount());
		assertTrue(layout.getChildAt(0) instanceof AdColonyAdView);
	}

	@Test
	public void interstitialClosesOnceAndIsRequestedAgain() {
		AdcolonyAdsManager manager = start(activity);
		manager.showInter(recorder);
		assertFalse(manager.interReady());
		Recorder noneReady = new Recorder();
		// The first show took the only interstitial, so this call finds none ready and closes its
		// callback at once, before any idle().
		manager.showInter(noneReady);
		assertEquals(1, noneReady.closes);
		idle();
		assertEquals(1, recorder.closes);
		assertTrue(manager.interReady());
	}

	@Test
	public void expiredInterstitialIsDroppedAndRequestedAgain() {
		AdcolonyAdsManager manager = start(activity);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(1));
		manager.showInter(recorder);
		idle();
		assertEquals(1, recorder.closes);
		// This is the two start-up fills plus two more interstitial fills, one after the expired
		// ad is dropped and one after the close.
		assertEquals(4, recorder.loaded.size());
	}

	@Test
	public void unfilledInterstitialFailsAndReloadsFromFourthRetry() {
		AdcolonyAdsManager manager = new AdcolonyAdsManager(activity, recorder);
		// Reconfiguring before idle() leaves only the banner zone fillable; the stub checks zones
		// when the posted answer runs, so the interstitial request already queued goes unfilled.
		AdColony.configure(activity, "app", activity.getColonyBanerAds());
		idle();
		assertTrue(manager.interLoadFailed());
		assertFalse(manager.interReady());
		assertEquals(1, recorder.failed.size());
		for (int i = 0; i < 3; i++)
			manager.notifyLoadFailed();
		idle();
		assertEquals(1, recorder.failed.size());
		// Only the fourth call after a failure requests again; the zone is still unfilled, so a
		// second failure arrives, while the first three calls added none.
		manager.notifyLoadFailed();
		idle();
		assertEquals(2, recorder.failed.size());
	}
}
