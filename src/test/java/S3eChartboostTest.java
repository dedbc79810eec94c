/*
 * Tests s3eChartboost against the Chartboost and AdMob InterstitialAd stubs after the main
 * activity is started. The Chartboost instance is shared and InterstitialAd keeps static counters.
 * So each test reads a value before acting and asserts the change rather than a fixed count.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.chartboost.sdk.Chartboost;
import com.google.android.gms.ads.InterstitialAd;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class S3eChartboostTest {

	private Activity main;
	private final Chartboost cb = Chartboost.sharedChartboost();
	private final s3eChartboost chartboost = new s3eChartboost();

	@Before
	public void startMain() throws Exception {
		main = Launch.startMain();
	}

	@Test
	public void initStartsChartboostAndLoadsAnAdMobInterstitial() {
		int sessions = cb.sessions;
		chartboost.chartboostInit("app", "signature", "unit");
		assertSame(main, cb.activity);
		assertEquals("app", cb.appId);
		assertEquals("signature", cb.appSignature);
		assertTrue(cb.started);
		assertEquals(sessions + 1, cb.sessions);
		// The stub loads at once when the unit id is non-empty, so init is expected to ask AdMob
		// for an interstitial right away.
		assertEquals("unit", InterstitialAd.lastLoad.adUnitId);
		assertTrue(InterstitialAd.lastLoad.isLoaded());
	}

	@Test
	public void cacheInterstitialCachesChartboosts() {
		chartboost.chartboostInit("app", "signature", "unit");
		int cached = cb.cachedInterstitials;
		chartboost.s3eChartboostCacheInterstitial("Default");
		assertEquals(cached + 1, cb.cachedInterstitials);
	}

	@Test
	public void showInterstitialShowsBothThenLoadsTheNext() {
		chartboost.chartboostInit("app", "signature", "unit");
		InterstitialAd first = InterstitialAd.lastLoad;
		int cbShown = cb.shownInterstitials;
		int adMobShown = InterstitialAd.shows;
		chartboost.s3eChartboostShowInterstitial("Default");
		assertEquals(cbShown + 1, cb.shownInterstitials);
		assertEquals(adMobShown + 1, InterstitialAd.shows);
		// After showing, a different interstitial must have been asked to load and be ready for
		// the next show.
		assertNotSame(first, InterstitialAd.lastLoad);
		assertTrue(InterstitialAd.lastLoad.isLoaded());
	}

	@Test
	public void failedAdMobLoadIsLoggedAndOnlyChartboostShows() {
		PrintStream out = System.out;
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		// System.out is captured to read the extension's log, and restored in finally so a throw
		// cannot leave it redirected for later tests.
		System.setOut(new PrintStream(log, true));
		try {
			// An empty unit id makes the stub report an invalid request, which the log must name.
			chartboost.chartboostInit("app", "signature", "");
		} finally {
			System.setOut(out);
		}
		assertTrue(log.toString().contains("onAdFailedToLoad (Invalid request)"));
		int cbShown = cb.shownInterstitials;
		int adMobShown = InterstitialAd.shows;
		chartboost.s3eChartboostShowInterstitial("Default");
		assertEquals(cbShown + 1, cb.shownInterstitials);
		// AdMob's show count must not move, since no interstitial loaded.
		assertEquals(adMobShown, InterstitialAd.shows);
	}

	@Test
	public void lifecycleCallsReachChartboost() {
		chartboost.chartboostInit("app", "signature", "unit");
		// Pausing must stop Chartboost, unpausing must start it with one more session, back
		// presses must reach it, and ending must destroy it.
		chartboost.chartboostPause();
		assertFalse(cb.started);
		int sessions = cb.sessions;
		chartboost.chartboostUnpause();
		assertTrue(cb.started);
		assertEquals(sessions + 1, cb.sessions);
		int backPresses = cb.backPresses;
		chartboost.chartboostBackPressed();
		assertEquals(backPresses + 1, cb.backPresses);
		chartboost.chartboostEnd();
		assertTrue(cb.destroyed);
	}
}
