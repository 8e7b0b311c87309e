/*
 * Tests the push service by feeding it intents shaped as Firebase messaging sends them. deliver
 * runs the service's create and start-command steps, and message builds a fixed title and body
 * plus the type and item id. tap delivers a message, reads the notification posted under id 0,
 * fires its content intent as a tap would, and returns the screen intent that results. The token
 * test then signs in and checks what the server stored.
 */
package com.alvarex.provati.fcm_server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.alvarex.provati.Screens;
import com.alvarex.provati.rider_ui.DeliveryDashboardActivity;
import com.alvarex.provati.rider_ui.HomePageActivity;
import com.alvarex.provati.rider_ui.PickDashboardActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Push: a message handed to the service becomes a notification; a new push token is kept. */
@RunWith(RobolectricTestRunner.class)
public class FCMBroadcastReciverServiceTest {

    @Before
    public void setUp() {
        // A fresh server for every test; the token test reads the users it stores.
        Screens.startServer();
    }

    /** Hands the service an intent as Firebase messaging does. */
    private static void deliver(Intent intent) {
        // create() runs onCreate first, then onStartCommand gets flags 0 and start id 1.
        Robolectric.buildService(FCMBroadcastReciverService.class, intent).create().startCommand(0, 1);
    }

    /**
     * The type extra chooses the dashboard, and item_id travels into the opened screen's extras.
     */
    private static Intent message(String type, String itemId) {
        return new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("title", "Parcel CN100005")
                .putExtra("item_contents", "On the way to the recipient").putExtra("type", type).putExtra("item_id", itemId);
    }

    /** Delivers a message and taps its notification; returns the intent of the screen the tap opens. */
    private static Intent tap(String type, String itemId) throws Exception {
        deliver(message(type, itemId));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Reads id 0; theNotificationOpensTheNewestMessagesItem expects that id to hold the latest
        // message.
        Notification notification = shadowOf(manager).getNotification(0);
        assertEquals("Parcel CN100005", shadowOf(notification).getContentTitle().toString());
        // Sending the content PendingIntent stands for the user's tap; Robolectric records the
        // activity it starts.
        notification.contentIntent.send();
        // Taking the intent out of the queue means each tap returns its own screen.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void aMessageOpensTheDashboardOfItsType() throws Exception {
        Intent delivery = tap("delivery", "5");
        assertEquals(DeliveryDashboardActivity.class.getName(), delivery.getComponent().getClassName());
        assertEquals("5", delivery.getStringExtra("itemId"));
        assertEquals("On the way to the recipient", delivery.getStringExtra("body"));
        // A "pickup" message opens PickDashboardActivity instead.
        assertEquals(PickDashboardActivity.class.getName(), tap("pickup", "5").getComponent().getClassName());
    }

    @Test
    public void theNotificationOpensTheNewestMessagesItem() throws Exception {
        // Message 5 is posted first, then tap posts 6; item "6" means the notification carries the
        // newest message's extras.
        deliver(message("delivery", "5"));
        assertEquals("6", tap("delivery", "6").getStringExtra("itemId"));
    }

    @Test
    public void aNewTokenIsSentAsTheDeviceIdAtSignIn() {
        // The token arrives before anyone signs in; the test expects it to be sent as device_id
        // when the rider signs in later.
        deliver(new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "fcm-token-42"));

        assertTrue(Screens.signIn(true, "01711000001", "rider123") instanceof HomePageActivity);
        // Reads device_id from the first entry of the server's users array.
        assertEquals("fcm-token-42", Screens.server.data().getAsJsonArray("users").get(0).getAsJsonObject()
                .get("device_id").getAsString());
    }
}
