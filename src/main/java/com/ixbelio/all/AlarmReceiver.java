/*
 * Posts a repeating reminder notification and counts its firings in shared preferences. SetAlarm
 * schedules the repeating broadcast only on first start or when restore_notifications is set. It
 * also returns and clears the coins flag that onReceive raises at the firing threshold. onReceive
 * posts a notification that opens the game's launcher activity, and CancelAlarm removes the
 * schedule by rebuilding the same broadcast PendingIntent.
 */
package com.ixbelio.all;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.jalderia.iconsf.R;

public class AlarmReceiver extends BroadcastReceiver {

	int TYPE_HD = 1;
	int TYPE_SIMPLE = 2;
	/**
	 * Fixed at TYPE_HD. This selects 15 firings, a one-day period and the com.jalderia.iconsf launch
	 * target.
	 */
	int gameType = TYPE_HD;

	/**
	 * Static and public, so one value is shared by every receiver instance and can be replaced
	 * from outside; it is used as the notification icon.
	 */
	public static int imageId = R.drawable.icon_copy;

	public void onReceive(Context context, Intent intent) {
		// Runs when the repeating alarm fires
		try {

			NotificationManager nm = (NotificationManager) context
					.getSystemService(Context.NOTIFICATION_SERVICE);

			SharedPreferences prefs = context.getSharedPreferences(
					"com.dworks.pictures.prefs",
					Context.MODE_PRIVATE);

			// The stored value defaults to 1 and is incremented before the check. From a fresh
			// start the firings give 2, 3, and so on; with needLaunch 15, the 14th firing reaches
			// 15, shows the coin text and stores 1 again.
			int numLaunches = prefs.getInt("n_launch", 1) + 1;
			System.out
					.println("TAG001 In onReceive method! - section 1");

			String tickerText = "Don't give up! Free bonus is almost here!";
			String contentTitle = "Free bonus is almost here!";
			String contentText = "Challege yourself and get free coins!";

			SharedPreferences.Editor ed = prefs.edit();

			System.out
					.println("TAG001 In onReceive method! - section 2");

			int needLaunch = 4;

			if (gameType == TYPE_HD) {
					needLaunch = 15;

			}

			if (numLaunches >= needLaunch) {

				tickerText = "70 FREE coins are here!";
				contentTitle = "70 FREE coins are here!";
				contentText = "Tap here to get 70 FREE coins.";

				// Raised here, then read and cleared by SetAlarm, which returns it to its caller.
				ed.putBoolean("coins", true);

			}

			// The launch counter restarts once the coins notification is reached
			ed.putInt("n_launch", (numLaunches >= needLaunch) ? 1
					: numLaunches);

			ed.commit();

			System.out
					.println("TAG001 In onReceive method! - section 3");

			Notification notification = new Notification(imageId, tickerText,
					System.currentTimeMillis());
			Intent notificationIntent = new Intent(context,
					AlarmReceiver.class);

			PendingIntent contentIntent = PendingIntent.getActivity(context,
					0 /* no requestcode */, notificationIntent, 0);

			notification.setLatestEventInfo(context, contentTitle,
					contentText, contentIntent);

			// tapping the notification launches the game
			String packageName = (gameType == TYPE_HD) ? "com.jalderia.iconsf"
					: "com.jalderia.icons";
			// getLaunchIntentForPackage returns null when the package has no launcher activity.
			// The NullPointerException from setFlags is then caught below, and no notification is
			// posted.
			Intent startmain = context.getPackageManager()
					.getLaunchIntentForPackage(packageName);
			startmain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// Replaces the content intent set by setLatestEventInfo, so a tap opens the game's
			// launcher activity.
			notification.contentIntent = PendingIntent.getActivity(context,
					0, startmain, PendingIntent.FLAG_UPDATE_CURRENT);

			System.out
					.println("TAG001 In onReceive method! - section 4");
			// The id is fixed at 0, so each firing replaces the previous notification instead of
			// adding another.
			nm.notify(0, notification);
			System.out
					.println(
							"TAG001 In onReceive method! - done, notification ready");
		} catch (Exception ex) {
			System.out
					.println("TAG001 In onReceive method! - exception!!!"
							+ ex.getMessage());
		}
	}

	public boolean SetAlarm(Context context) {
		try {
			System.out.println("TAG001 In set alarm");

			AlarmManager am = (AlarmManager) context
					.getSystemService(Context.ALARM_SERVICE);

			System.out
					.println("TAG001 In set alarm action 2");
			Intent i = new Intent(context, AlarmReceiver.class);

			System.out
					.println("TAG001 In set alarm action 3");
			PendingIntent pi = PendingIntent.getBroadcast(context, 0, i, 0);

			System.out
					.println("TAG001 In set alarm action 4");
			SharedPreferences prefs = context.getSharedPreferences(
					"com.dworks.pictures.prefs",
					Context.MODE_PRIVATE);
			System.out
					.println("TAG001 In set alarm action 5");
			// Read before it is cleared below, so the caller sees true once per coin notification.
			boolean showCoins = prefs.getBoolean("coins", false);

			boolean firstStart = prefs.getBoolean("firstStart", true);
			boolean restoreN = prefs.getBoolean("restore_notifications", false);
			System.out
					.println("TAG001 In set alarm action 6");

			if (showCoins == true) {
				SharedPreferences.Editor ed = prefs.edit();
				ed.putBoolean("coins", false);
				ed.commit();
			}

			System.out
					.println("TAG001 In set alarm action 7");

			// Both flags are cleared before scheduling, so later calls skip scheduling until
			// restore_notifications is set again.
			if (firstStart || restoreN) {
				SharedPreferences.Editor ed = prefs.edit();
				ed.putBoolean("firstStart", false);
				ed.putBoolean("restore_notifications", false);

				ed.commit();
				System.out
						.println("TAG001 In set alarm action 8");
				// 1000*60*60*24 is 86,400,000 ms; tripled, it is 259,200,000, still within int
				// range.
				int delay = 1000 * 60 * 60 * 24; // one day for the HD version

				if (gameType != TYPE_HD) {
					delay *= 3; // three days otherwise
				}

				System.out
						.println("TAG001 In set alarm - creating timer");
				// RTC does not wake the device. The first firing is due immediately, then once per
				// period.
				am.setRepeating(AlarmManager.RTC,
						System.currentTimeMillis(), delay, pi);

				System.out.println("TAG001 In setalarm - done");
			}
			return showCoins;
		} catch (Exception ex) {
			System.out
					.println("TAG001 In setalarm - exception!!!"
							+ ex.getMessage());

			System.out
					.println("TAG001 returnning false in setalarm");
			return false;
		}
	}

	public void CancelAlarm(Context context) {
		System.out.println("TAG001 In cancel alarm");

		Intent intent = new Intent(context, AlarmReceiver.class);
		// Uses the same component, request code 0 and flags as SetAlarm, so it matches the
		// registered PendingIntent and the cancel takes effect.
		PendingIntent sender = PendingIntent
				.getBroadcast(context, 0, intent, 0);

		AlarmManager alarmManager = (AlarmManager) context
				.getSystemService(Context.ALARM_SERVICE);
		alarmManager.cancel(sender);
	}

}
