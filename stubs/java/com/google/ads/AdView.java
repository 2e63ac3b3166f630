/* Stand-in for the old AdMob SDK's AdView: an ad service is not rebuilt, so it is an empty banner that loads no ad. */
package com.google.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View {
	public AdView(Activity activity, AdSize size, String adUnitId) {
		super(activity);
	}

	/**
	 * Loads nothing here; the SDK fetches and shows an ad.
	 */
	public void loadAd(AdRequest request) {
	}
}
