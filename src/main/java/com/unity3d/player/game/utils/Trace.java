package com.unity3d.player.game.utils;

import android.util.Log;

/**
 * Writes the ad layer's messages to the Android log.
 */
public class Trace {
	private static final String TAG = "Ads";

	public static void d(String message) {
		Log.d(TAG, message);
	}

	public static void e(String message) {
		Log.e(TAG, message);
	}

	public static void e(String message, Throwable error) {
		Log.e(TAG, message, error);
	}
}
