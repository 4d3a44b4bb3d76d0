package com.unity3d.player.ads;

public class StringUtils {

	/**
	 * True for null, empty or white space only.
	 */
	public static boolean isBlank(String value) {
		return value == null || value.trim().isEmpty();
	}
}
