/* Stand-in for the old AdMob SDK's AdRequest: an ad service is not rebuilt, so a request asks for nothing. */
package com.google.ads;

public class AdRequest {
	/**
	 * The device is ignored here; the SDK adds it to the request's test devices.
	 */
	public void addTestDevice(String device) {
	}
}
