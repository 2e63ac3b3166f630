/* Stand-in for the old AdMob SDK's AdSize: an ad service is not rebuilt, so it only names the banner size. */
package com.google.ads;

public class AdSize {
	/**
	 * Carries no size here, unlike the SDK's BANNER of 320 by 50.
	 */
	public static final AdSize BANNER = new AdSize();

	private AdSize() {
	}
}
