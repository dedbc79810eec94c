// Stand-in for the AdColony SDK's rewarded video ad (an ad service, not rebuilt). It is ready once
// AdColony is configured and records that it was shown.
package com.jirbo.adcolony;

public class AdColonyV4VCAd {

	public boolean shown = false;

	public AdColonyV4VCAd withConfirmationDialog() {
		return this;
	}

	public AdColonyV4VCAd withResultsDialog() {
		return this;
	}

	/**
	 * Ready as soon as configured here; AdColony's SDK also needs a video loaded for the zone.
	 */
	public boolean isReady() {
		return AdColony.activity != null;
	}

	public void show() {
		shown = true;
	}
}
