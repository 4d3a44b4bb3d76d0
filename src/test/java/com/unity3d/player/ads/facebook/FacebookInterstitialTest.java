/*
 * Robolectric tests of FacebookInterstitial against the Audience Network stub, which loads a
 * non-blank placement id, fails a blank one and answers on the main looper.
 */
package com.unity3d.player.ads.facebook;

import static com.unity3d.player.ads.Recorder.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.unity3d.player.ads.BaseAndroidActivity;
import com.unity3d.player.ads.Recorder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FacebookInterstitialTest {
	private final Recorder recorder = new Recorder();
	private final FacebookInterstitial inter =
			new FacebookInterstitial(Robolectric.buildActivity(BaseAndroidActivity.class).setup().get(), recorder);

	@Test
	public void interstitialLoadsShowsClosesAndLoadsNext() {
		inter.createAndLoad("placement");
		idle();
		assertTrue(inter.isLoaded());
		inter.show(recorder);
		idle();
		assertEquals(1, recorder.closes);
		assertTrue(inter.isLoaded());
		// One load is for the first ad and one is for the ad requested after the dismiss.
		assertEquals(2, recorder.loaded.size());
	}

	@Test
	public void loadErrorFailsClosesAtOnceAndReloadsFromFourthRetry() {
		inter.createAndLoad("");
		// The stub answers through a posted task, so before idle() the load is neither done nor
		// failed.
		assertFalse(inter.isLoaded() || inter.isFailed());
		idle();
		assertTrue(inter.isFailed());
		assertEquals(1, recorder.failed.size());
		inter.show(recorder);
		// With the load failed, show() calls onAdClosed at once, without idle().
		assertEquals(1, recorder.closes);
		for (int i = 0; i < 3; i++)
			inter.notifyLoadFailed();
		idle();
		assertEquals(1, recorder.failed.size());
		inter.notifyLoadFailed();
		idle();
		assertEquals(2, recorder.failed.size());
	}
}
