/*
 * Starts the app as a device would and replays the game's start-up calls into the alarm, AdColony
 * and Chartboost extensions. It prints what each stub recorded so a run can be read by eye.
 * startMain is also the shared setup for the other tests.
 */
import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.chartboost.sdk.Chartboost;
import com.google.android.gms.ads.InterstitialAd;
import com.ideaworks3d.marmalade.LoaderActivity;
import com.ixbelio.all.AlarmReceiver;
import com.jirbo.adcolony.AdColony;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start in its host, Robolectric: Main is launched from the package's launcher intent,
 * as the Android launcher does, then the game makes its start-up calls into the extensions. Run it
 * with mvn -B test -Dtest=Launch.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	static Activity startMain() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// Resolves the manifest's launcher activity; if none is declared this is null and the next
		// line throws.
		Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> activity = Class.forName(launcher.getComponent().getClassName())
				.asSubclass(Activity.class);
		// setup() runs create, start, post-create, resume and visible, so onCreate has stored the
		// activity before any extension call.
		return Robolectric.buildActivity(activity, launcher).setup().get();
	}

	@Test
	public void start() throws Exception {
		Activity main = startMain();
		System.out.println("Started " + main.getClass().getName() + ", LoaderActivity.m_Activity: "
				+ LoaderActivity.m_Activity);

		System.out.println("SetAlarm returned " + new AlarmReceiver().SetAlarm(main));

		adColonyAndroid adColony = new adColonyAndroid();
		adColony.initAdColony("sample-app-id", "sample-zone");
		System.out.println("AdColony configured with " + AdColony.clientOptions + ", ad ready: "
				+ adColony.isAdReady());

		Chartboost cb = Chartboost.sharedChartboost();
		new s3eChartboost().chartboostInit("sample-cb-app", "sample-cb-signature", "sample-admob-unit");
		// lastLoad is set only once a load was asked for, so if it is still null this line throws.
		System.out.println("Chartboost started for " + cb.appId + ", sessions: " + cb.sessions
				+ ", AdMob interstitial loaded: " + InterstitialAd.lastLoad.isLoaded());
	}
}
