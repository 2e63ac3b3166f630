/* Stand-in for the old AdMob SDK's AdRequest: an ad service is not rebuilt, so it only keeps the test devices. */
package com.google.ads;

import java.util.HashSet;
import java.util.Set;

public class AdRequest {
	final Set<String> testDevices = new HashSet<String>();

	public AdRequest addTestDevice(String device) {
		testDevices.add(device);
		return this;
	}
}
