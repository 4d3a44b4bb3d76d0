// Stand-in for the AdColony SDK's banner request listener.
package com.adcolony.sdk;

public abstract class AdColonyAdViewListener {

	public abstract void onRequestFilled(AdColonyAdView ad);

	public void onRequestNotFilled(AdColonyZone zone) {
	}
}
