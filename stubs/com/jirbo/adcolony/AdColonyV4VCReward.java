// Stand-in for the AdColony SDK's reward (an ad service, not rebuilt): what AdColony's server
// reports after a rewarded video.
package com.jirbo.adcolony;

public class AdColonyV4VCReward {

	private final boolean success;
	private final int amount;

	public AdColonyV4VCReward(boolean success, int amount) {
		this.success = success;
		this.amount = amount;
	}

	public boolean success() {
		return success;
	}

	public int amount() {
		return amount;
	}
}
