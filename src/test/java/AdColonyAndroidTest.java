/*
 * Drives adColonyAndroid against the AdColony stub once Launch has started the main activity. The
 * tests check the options it configures, when an ad counts as ready, that showing an ad swaps in a
 * fresh one, and how rewards become a coin balance. The reward helper plays AdColony's server by
 * calling every listener in the stub's static list.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.jirbo.adcolony.AdColony;
import com.jirbo.adcolony.AdColonyV4VCAd;
import com.jirbo.adcolony.AdColonyV4VCListener;
import com.jirbo.adcolony.AdColonyV4VCReward;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdColonyAndroidTest {

	private Activity main;
	private final adColonyAndroid adColony = new adColonyAndroid();

	@Before
	public void startMain() throws Exception {
		main = Launch.startMain();
	}

	@Test
	public void initConfiguresAdColonyWithTheVersionAndStore() {
		adColony.initAdColony("app", "zone");
		assertSame(main, AdColony.activity);
		// The options string must match exactly: version and store joined by a comma.
		assertEquals("version:1.0,store:google", AdColony.clientOptions);
		assertEquals("app", AdColony.appId);
		assertArrayEquals(new String[] {"zone"}, AdColony.zoneIds);
	}

	@Test
	public void adIsReadyOnlyAfterInit() {
		assertFalse(adColony.isAdReady());
		assertFalse(adColony.isAdColonyAdReady());
		adColony.initAdColony("app", "zone");
		assertTrue(adColony.isAdReady());
		assertTrue(adColony.isAdColonyAdReady());
	}

	@Test
	public void showAdShowsTheAdAndHoldsANewOne() {
		adColony.initAdColony("app", "zone");
		AdColonyV4VCAd shown = adColony.ad;
		adColony.showAd();
		assertTrue(shown.shown);
		// The held ad must be a new, unshown instance, so the next showAd does not reuse a spent
		// ad.
		assertNotSame(shown, adColony.ad);
		assertFalse(adColony.ad.shown);
	}

	@Test
	public void successfulRewardIsGivenOnceAndTheLatestWins() {
		adColony.initAdColony("app", "zone");
		// A failed reward of 10 must not count. Successes of 5 then 25 leave 25, not 30, so the
		// later amount replaces the earlier. The first read returns 25 and the second 0, so
		// reading the coins uses them up.
		reward(false, 10);
		assertEquals(0, adColony.isAdColonyCoinsReady());
		reward(true, 5);
		reward(true, 25);
		assertEquals(25, adColony.isAdColonyCoinsReady());
		assertEquals(0, adColony.isAdColonyCoinsReady());
	}

	// AdColony's server reports a finished video to every listener the app added.
	private void reward(boolean success, int amount) {
		for (AdColonyV4VCListener listener : AdColony.v4vcListeners) {
			listener.onAdColonyV4VCReward(new AdColonyV4VCReward(success, amount));
		}
	}
}
