// Stand-in for the Chartboost SDK, an ad service that no registry here serves. The one instance
// records what the app asked of it, so that a run can read it back.
package com.chartboost.sdk;

import android.app.Activity;

public class Chartboost {

	private static final Chartboost instance = new Chartboost();

	public Activity activity;
	public String appId;
	public String appSignature;
	public boolean started = false;
	public boolean destroyed = false;
	public int sessions = 0;
	public int cachedInterstitials = 0;
	public int shownInterstitials = 0;
	public int backPresses = 0;

	public static Chartboost sharedChartboost() {
		return instance;
	}

	public void onCreate(Activity activity, String appId, String appSignature, Object delegate) {
		this.activity = activity;
		this.appId = appId;
		this.appSignature = appSignature;
		destroyed = false;
	}

	public void onStart(Activity activity) {
		started = true;
	}

	public void startSession() {
		sessions++;
	}

	public void cacheInterstitial() {
		cachedInterstitials++;
	}

	/**
	 * This stub only counts the call; the Chartboost SDK displays an interstitial.
	 */
	public void showInterstitial() {
		shownInterstitials++;
	}

	public void onStop(Activity activity) {
		started = false;
	}

	public void onDestroy(Activity activity) {
		destroyed = true;
	}

	public void onBackPressed() {
		backPresses++;
	}
}
