/*
 * Robolectric tests of FacebookBanner against the Audience Network stub, which fills a non-blank
 * placement id, fails a blank one and answers on the main looper. The banner is expected as the
 * last child of the activity's content view, and the rectangle inside llBannerPlayer.
 */
package com.unity3d.player.ads.facebook;

import static com.unity3d.player.ads.Recorder.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.facebook.ads.AdView;
import com.hdstream.game.free.nba.basketball.R;
import com.unity3d.player.ads.BaseAndroidActivity;
import com.unity3d.player.ads.Recorder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FacebookBannerTest {
	private final Recorder recorder = new Recorder();
	private final BaseAndroidActivity activity = Robolectric.buildActivity(BaseAndroidActivity.class).setup().get();
	private final FacebookBanner banner = new FacebookBanner(activity, recorder);
	/**
	 * Both views exist at construction because setup() has already inflated the layout.
	 */
	private final ViewGroup content = activity.findViewById(android.R.id.content);
	private final ViewGroup bannerPlayer = activity.findViewById(R.id.llBannerPlayer);

	@Test
	public void bannerLoadsHiddenAtPositionShowsHidesAndDetaches() {
		banner.createAndLoad("placement", 3);
		idle();
		assertTrue(banner.bannerLoaded());
		assertEquals(1, recorder.loaded.size());
		View view = content.getChildAt(content.getChildCount() - 1);
		assertTrue(view instanceof AdView);
		assertEquals(View.INVISIBLE, view.getVisibility());
		// Position code 3 maps to top right.
		assertEquals(Gravity.TOP | Gravity.RIGHT, ((FrameLayout.LayoutParams) view.getLayoutParams()).gravity);
		banner.hide();
		// hide() before any show() leaves the loaded banner INVISIBLE, while hide() after show()
		// makes it GONE.
		assertEquals(View.INVISIBLE, view.getVisibility());
		banner.show();
		assertTrue(banner.isShow());
		assertEquals(View.VISIBLE, view.getVisibility());
		banner.hide();
		assertFalse(banner.isShow());
		assertEquals(View.GONE, view.getVisibility());
		banner.destroy();
		// destroy() takes the view out of its parent.
		assertNull(view.getParent());
	}

	@Test
	public void rectangleBannerAddedToBannerPlayer() {
		banner.createAndLoad("placement", 0);
		assertTrue(banner.showRectangleBanerAds(activity));
		idle();
		assertEquals(1, bannerPlayer.getChildCount());
		assertTrue(bannerPlayer.getChildAt(0) instanceof AdView);
	}

	@Test
	public void loadErrorsReachListenerAndRemoveRectangle() {
		banner.createAndLoad("", 0);
		banner.showRectangleBanerAds(activity);
		// The rectangle is added at once, before the load answers.
		assertEquals(1, bannerPlayer.getChildCount());
		idle();
		assertEquals(1, recorder.failed.size());
		assertFalse(banner.bannerLoaded());
		// Once the blank id's error arrives, it reaches the listener and the rectangle is taken
		// out again.
		assertEquals(0, bannerPlayer.getChildCount());
	}
}
