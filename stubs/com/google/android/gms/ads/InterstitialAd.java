// Stand-in for Google Mobile Ads' interstitial (an ad service that no registry here serves). A load
// completes at once: it fails as an invalid request without an ad unit id, else the ad is loaded.
// It records the last ad asked to load and how many were shown, so that a run can read them back.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

	public static InterstitialAd lastLoad;
	public static int shows = 0;

	public String adUnitId;
	private AdListener adListener;
	private boolean loaded = false;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	/**
	 * This stub calls the listener before loadAd returns; Google Mobile Ads loads over the network
	 * and calls it later.
	 */
	public void loadAd(AdRequest request) {
		lastLoad = this;
		loaded = adUnitId != null && !adUnitId.isEmpty();
		if (loaded) {
			adListener.onAdLoaded();
		} else {
			adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
		}
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		shows++;
		loaded = false;
	}
}
