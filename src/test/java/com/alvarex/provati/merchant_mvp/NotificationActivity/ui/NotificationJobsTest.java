/*
 * Tests NotificationActivity, opened from the merchant dashboard's notification bar. The first
 * test checks that messages are grouped under day headings, each followed by its message, date and
 * time. The second empties the server's tokens and expects the app to return to SplashScreen with
 * its progress dialog closed.
 */
package com.alvarex.provati.merchant_mvp.NotificationActivity.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alvarex.provati.R;
import com.alvarex.provati.Screens;
import com.alvarex.provati.merchant_mvp.merchant_dashboard.ui.MerchantDashboardActivity;
import com.alvarex.provati.rider_ui.SplashScreen;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NotificationJobsTest {

    @Before
    public void setUp() {
        Screens.startServer();
    }

    @Test
    public void notificationsShowInDaySectionsWithMessageDateAndTime() {
        MerchantDashboardActivity dashboard = Screens.signIn(false, "01811000002", "merchant123");
        dashboard.findViewById(R.id.notificationBar).performClick();
        NotificationActivity screen = Screens.follow();
        // The adapter is set once the list has loaded, after which the progress dialog should be
        // closed.
        Screens.waitUntil(() -> screen.notificationAdapter != null);
        assertFalse(screen.progressDialog.isShowing());

        // The seeded notifications are dated relative to today, so the expected dates are computed
        // when the test runs.
        String twoDaysAgo = LocalDate.now().minusDays(2).toString();
        List<String> texts = Screens.visibleTexts(screen);
        // The section starts at "Today"; the next eight texts are heading, message, date and time
        // for today, then the same for two days ago, whose heading is its ISO date.
        int today = texts.indexOf("Today");
        assertEquals(Arrays.asList("Today", "Consignment CN100008 is RETURNED", "Date: " + LocalDate.now(), "Time: 13:30:00",
                twoDaysAgo, "Consignment CN100013 is ON HOLD", "Date: " + twoDaysAgo, "Time: 18:05:00"),
                texts.subList(today, today + 8));
    }

    @Test
    public void anEndedSessionSendsTheMerchantToTheStart() {
        MerchantDashboardActivity dashboard = Screens.signIn(false, "01811000002", "merchant123");
        // Replacing the server's "tokens" entry with an empty object is what this test expects to
        // end the merchant's session.
        Screens.server.data().add("tokens", new JsonObject());
        dashboard.findViewById(R.id.notificationBar).performClick();
        NotificationActivity screen = Screens.follow();
        // Opening the notifications should now lead straight back to SplashScreen, with the
        // progress dialog dismissed on that path too.
        assertTrue(Screens.waitForNext() instanceof SplashScreen);
        assertFalse(screen.progressDialog.isShowing());
    }
}
