/* Stand-in for the old AdMob SDK's AdSize: an ad service is not rebuilt, so the sizes only name a banner. */
package com.google.ads;

public class AdSize {
	public static final AdSize BANNER = new AdSize(320, 50);

	final int width, height;

	private AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
