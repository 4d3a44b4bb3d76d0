package com.unity3d.player.ads;

import android.app.Activity;
import android.os.Bundle;

import com.hdstream.game.free.nba.basketball.R;

/**
 * The launcher activity: shows the layout that holds llBannerPlayer and gives the ad settings from
 * the app's resources.
 */
public class BaseAndroidActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
	}

	public String getColonyAppId() {
		return getString(R.string.colony_app_id);
	}

	public String getColonyBanerAds() {
		return getString(R.string.colony_banner_zone);
	}

	public String getColonyInterAds() {
		return getString(R.string.colony_inter_zone);
	}

	public int getAdsPosition() {
		return getResources().getInteger(R.integer.ads_position);
	}
}
