// Stand-in for the AdColony SDK, an ad service that no registry here serves. It keeps what the app
// configured and the reward listeners it added, so that a run can read them back and hand rewards
// to the listeners as AdColony's server would.
package com.jirbo.adcolony;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class AdColony {

	public static Activity activity;
	public static String clientOptions;
	public static String appId;
	public static String[] zoneIds;
	public static final List<AdColonyV4VCListener> v4vcListeners = new ArrayList<AdColonyV4VCListener>();

	/**
	 * This stub only stores the arguments, where AdColony's SDK also starts up with its server.
	 */
	public static void configure(Activity activity, String clientOptions, String appId, String... zoneIds) {
		AdColony.activity = activity;
		AdColony.clientOptions = clientOptions;
		AdColony.appId = appId;
		AdColony.zoneIds = zoneIds;
	}

	public static void addV4VCListener(AdColonyV4VCListener listener) {
		v4vcListeners.add(listener);
	}
}
