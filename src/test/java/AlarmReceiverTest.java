/*
 * Exercises AlarmReceiver through Robolectric's shadow AlarmManager and NotificationManager. It
 * covers when SetAlarm schedules the daily broadcast, how a saved preference re-arms it, and
 * cancelling. It also covers the run of firings in which the fourteenth posts the coin bonus and
 * the count starts over. fire() calls onReceive directly and reads back the one notification
 * posted.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.ixbelio.all.AlarmReceiver;
import com.jalderia.iconsf.Main;
import com.jalderia.iconsf.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowPendingIntent;

@RunWith(RobolectricTestRunner.class)
public class AlarmReceiverTest {

	private Activity main;
	private AlarmManager alarms;
	private final AlarmReceiver receiver = new AlarmReceiver();

	@Before
	public void startMain() throws Exception {
		main = Launch.startMain();
		alarms = (AlarmManager) main.getSystemService(Context.ALARM_SERVICE);
	}

	@Test
	public void setAlarmSchedulesADailyBroadcastOnFirstStartOrRestore() {
		// Taken before scheduling so the trigger time can be bounded: the first broadcast is due
		// at once, not a day later.
		long before = System.currentTimeMillis();
		receiver.SetAlarm(main);
		ScheduledAlarm alarm = shadowOf(alarms).peekNextScheduledAlarm();
		assertEquals(AlarmManager.RTC, alarm.getType());
		assertTrue(alarm.getTriggerAtMs() >= before && alarm.getTriggerAtMs() <= System.currentTimeMillis());
		// 24 × 60 × 60 × 1000 = 86,400,000 ms, so the alarm repeats once a day.
		assertEquals(24 * 60 * 60 * 1000L, alarm.getIntervalMs());
		shadowOf(alarms).fireAlarm(alarm);
		// fireAlarm only queues the broadcast on the main looper; idling the looper runs
		// onReceive, and without it no notification would be counted.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, shadowOf(notifications()).size());

		// With the alarm cancelled, a plain second SetAlarm must schedule nothing.
		alarms.cancel(alarm.operation);
		receiver.SetAlarm(main);
		assertNull(shadowOf(alarms).peekNextScheduledAlarm());

		// Setting restore_notifications with a synchronous commit before the call makes SetAlarm
		// schedule again, with an operation equal to the first one's.
		main.getSharedPreferences("com.dworks.pictures.prefs", Context.MODE_PRIVATE).edit()
				.putBoolean("restore_notifications", true).commit();
		receiver.SetAlarm(main);
		assertEquals(alarm.operation, shadowOf(alarms).peekNextScheduledAlarm().operation);
	}

	@Test
	public void cancelAlarmCancelsTheScheduledAlarm() {
		receiver.SetAlarm(main);
		receiver.CancelAlarm(main);
		assertTrue(shadowOf(alarms).getScheduledAlarms().isEmpty());
	}

	@Test
	public void fourteenthFiringPostsTheCoinsAndRestartsTheCount() {
		for (int firing = 1; firing <= 13; firing++) {
			assertEquals("Free bonus is almost here!", fire().extras.getString(Notification.EXTRA_TITLE));
		}
		assertFalse(receiver.SetAlarm(main));

		Notification coins = fire();
		assertEquals("70 FREE coins are here!", coins.tickerText.toString());
		assertEquals("70 FREE coins are here!", coins.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("Tap here to get 70 FREE coins.", coins.extras.getString(Notification.EXTRA_TEXT));
		assertEquals(R.drawable.icon_copy, coins.icon);
		ShadowPendingIntent tap = shadowOf(coins.contentIntent);
		assertTrue(tap.isActivityIntent());
		assertEquals(Main.class.getName(), tap.getSavedIntent().getComponent().getClassName());
		// Only the NEW_TASK bit is checked; Android needs it to start an activity from a context
		// that is not an activity.
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, tap.getSavedIntent().getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);

		// Right after the coins, SetAlarm returns true, then false on the next call, as during the
		// first thirteen firings.
		assertTrue(receiver.SetAlarm(main));
		assertFalse(receiver.SetAlarm(main));
		Notification next = fire();
		assertEquals("Don't give up! Free bonus is almost here!", next.tickerText.toString());
		assertEquals("Challege yourself and get free coins!", next.extras.getString(Notification.EXTRA_TEXT));
	}

	/**
	 * Each firing must leave exactly one posted notification, so a later one replaces the earlier
	 * instead of adding to it.
	 */
	private Notification fire() {
		receiver.onReceive(main, new Intent(main, AlarmReceiver.class));
		assertEquals(1, shadowOf(notifications()).size());
		return shadowOf(notifications()).getNotification(0);
	}

	private NotificationManager notifications() {
		return (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
	}
}
