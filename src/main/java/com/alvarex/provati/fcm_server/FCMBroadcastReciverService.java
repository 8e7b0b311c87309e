/*
 * Receives Firebase Cloud Messaging callbacks. It stores each refreshed registration token through
 * SessionManager and turns each data message into a system notification. onMessageReceived pulls
 * title, item_contents, type and item_id from the data map and passes them to showNotification.
 * showNotification picks the dashboard activity by type, packs the values as extras into a
 * PendingIntent and posts the notification on the fcm_default_channel channel. On Android O and
 * later it creates that channel first.
 */
package com.alvarex.provati.fcm_server;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import app.api.SessionManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.alvarex.provati.R;
import com.alvarex.provati.rider_ui.DeliveryDashboardActivity;
import com.alvarex.provati.rider_ui.PickDashboardActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FCMBroadcastReciverService extends FirebaseMessagingService {
    public static final String TAG = "FCMBroadcastReciverService";
    public static final String NOTIFICATION_ACTION = "com.alvarex.provati.fcm_service.notification";


    public String pendingTitle = "";
    public String pendingBody = "";

    @SuppressLint("LongLogTag")
    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        Log.d(TAG, "Refreshed token: " + token);
        sendRegistrationToServer(token);
    }

    /**
     * The token is only persisted through SessionManager.saveToken; no network call is made in
     * this method.
     */
    private void sendRegistrationToServer(String token) {
        SessionManager sessionManager = new SessionManager(this);
        sessionManager.saveToken(token);
    }

    @SuppressLint("LongLogTag")
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        // Messages with an empty data map are skipped, so a payload with no data entries produces
        // no notification here.
        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());
            // A key missing from the map gives null. Title and body may be passed on as null, but
            // type must be present because showNotification calls equals on it.
            String title = remoteMessage.getData().get("title");
            String body = remoteMessage.getData().get("item_contents");
            String type = remoteMessage.getData().get("type");
            String itemId = remoteMessage.getData().get("item_id");
            showNotification(body, type, itemId, title);
        }
    }

    /**
     * Packs day of month, hour, minute and second into one int. At 23:59:59 on the 31st the string
     * is 31235959, which is below Integer.MAX_VALUE (2147483647), so parseInt cannot overflow. Two
     * calls in the same second return the same number, and values repeat every month.
     */
    public int generateNotificationId() {
        Date now = new Date();
        return Integer.parseInt(new SimpleDateFormat("ddHHmmss", Locale.ENGLISH).format(now));
    }

    private void showNotification(String notificationText, String type, String itemId, String title) {
        Intent notificationIntent = null;
        // Only the exact string delivery opens DeliveryDashboardActivity; every other non-null
        // type opens PickDashboardActivity.
        if (type.equals("delivery")) {
            notificationIntent = new Intent(this, DeliveryDashboardActivity.class);
        } else {
            notificationIntent = new Intent(this, PickDashboardActivity.class);
        }

        // A PendingIntent will be fired when the notification is
        // clicked. FLAG_ONE_SHOT means it can be used only once; FLAG_UPDATE_CURRENT gives a
        // still unused one this message's extras.
        notificationIntent.putExtra("title", title);
        notificationIntent.putExtra("itemId", itemId);
        notificationIntent.putExtra("type", type);
        notificationIntent.putExtra("body", notificationText);
        // With CLEAR_TOP, if the target activity is already in the task, the activities above it
        // are closed instead of stacking a new copy.
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with the same target class makes all notifications for one dashboard
        // share a single PendingIntent, so the latest message's extras replace the earlier ones.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

        // Set the Notification UI parameters
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, "fcm_default_channel")
                .setSmallIcon(R.mipmap.ic_provati)
                .setContentTitle(title)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);
        mBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(notificationText));

        // Send the notification
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels exist only from API 26. Creating one whose id already exists does not add a
        // second channel, so repeating this for each message still leaves one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("fcm_default_channel",
                    "Channel human readable title",
                    NotificationManager.IMPORTANCE_DEFAULT);
            mNotificationManager.createNotificationChannel(channel);
        }
        // The fixed id 0 means each new message replaces the notification already on screen rather
        // than adding another.
        mNotificationManager.notify(0, mBuilder.build());
    }

}
