/*
 * Keeps a context and the system NotificationManager in static fields so a fixed notification ID
 * can be cancelled from anywhere. init must run before cancelNotification.
 */
package app.ui;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

public class NotificationHelper
{
	/**
	 * Same string as Context.NOTIFICATION_SERVICE, used to look up the manager.
	 */
	public static final String NOTIFICATION_SERVICE = "notification";
	public static final int NOTIFICATION_ID = 1;
	public static Context context;
	public static Notification notification;
	public static NotificationManager notificationManager;

	public static void init(Context c)
	{
		context = c;
		notificationManager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
	}

	public static void cancelNotification()
	{
		// Throws NullPointerException if init has not run.
		notificationManager.cancel(NOTIFICATION_ID);
	}
}
