/*
 * Robolectric tests of the aging report screen, which each test reaches by signing in as a
 * merchant and tapping drawer row 5 on the dashboard. One test checks that the open parcels are
 * listed oldest first and that tapping a row starts the recipient details screen in update mode.
 * Another checks the empty-list dialog for a merchant with no aged parcels. The third empties the
 * server's tokens so the session is refused and the screen must hand over to sign-in.
 */
package com.alvarex.provati.merchant_mvp.aging_report.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alvarex.provati.R;
import com.alvarex.provati.Screens;
import com.alvarex.provati.merchant_mvp.add_delivery.ui.RecipientDetailsActivity;
import com.alvarex.provati.merchant_mvp.delivery_status_list.model.DeliveryItem;
import com.alvarex.provati.merchant_mvp.merchant_dashboard.ui.MerchantDashboardActivity;
import com.alvarex.provati.merchant_mvp.merchant_dashboard.ui.MerchantDashboardJobsTest;
import com.alvarex.provati.rider_ui.SignInActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import libs.mjn.prettydialog.PrettyDialog;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2400dp")
public class AgingReportJobsTest {

    @Before
    public void setUp() {
        Screens.startServer();
    }

    /**
     * Signs in, taps drawer row 5 (the aging report row in the dashboard test's row table), then
     * launches the activity with the intent that tap started.
     */
    private static AgingReportActivity open(String phone, String password) {
        return Screens.launch(AgingReportActivity.class, MerchantDashboardJobsTest.drawer(Screens.signIn(false, phone, password), 5));
    }

    @Test
    public void agingReportListsOpenOldParcelsAndOpensOneForUpdate() {
        AgingReportActivity screen = open("01811000002", "merchant123");
        // The adapter is only set once the list has arrived, so waiting on it keeps the checks
        // from reading an empty screen.
        Screens.waitUntil(() -> screen.adapter != null);
        assertEquals(View.GONE, screen.progressBar.getVisibility());
        List<String> texts = Screens.visibleTexts(screen);
        List<String> oldestFirst = Arrays.asList("CN100013", "CN100012", "CN100005", "CN100006");
        // Each consignment must appear later in the visible texts than the one before it; for i =
        // 0 the bound is -1, so the first one only has to be present.
        for (int i = 0; i < oldestFirst.size(); i++) {
            assertTrue(texts.toString(), texts.indexOf(oldestFirst.get(i)) > (i == 0 ? -1 : texts.indexOf(oldestFirst.get(i - 1))));
        }
        assertEquals(4, screen.adapter.getItemCount());

        // Child 1 is the second row, which the order check above placed as CN100012, the id then
        // expected in the intent.
        screen.recyclerView.getChildAt(1).findViewById(R.id.deliveryLinearLayout).performClick();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RecipientDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("CN100012", ((DeliveryItem) open.getParcelableExtra("delivery")).getConsignmentId());
        assertEquals("update", open.getStringExtra("button2"));
        // The default is false, so a missing extra fails the check as well as a false one.
        assertTrue(open.getBooleanExtra("boolean", false));
        // Launching with the captured intent shows that the details screen can open from exactly
        // what the list sent.
        RecipientDetailsActivity details = Screens.launch(RecipientDetailsActivity.class, open);
        assertTrue(Screens.visibleTexts(details).contains("Sabbir Khan"));
        assertEquals("update", ((TextView) details.findViewById(R.id.btnNextId3)).getText().toString());
    }

    @Test
    public void aMerchantWithoutAgedParcelsIsToldTheListIsEmpty() {
        open("01811000003", "merchant456");
        Screens.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof PrettyDialog);
        PrettyDialog dialog = (PrettyDialog) ShadowDialog.getLatestDialog();
        assertEquals("Aging Report List!", dialog.getTitleView().getText().toString());
        assertEquals("Item is empty!", dialog.getMessageView().getText().toString());
    }

    @Test
    public void anEndedSessionSendsTheMerchantToSignIn() {
        MerchantDashboardActivity dashboard = Screens.signIn(false, "01811000002", "merchant123");
        // Done after sign-in so the sign-in itself succeeds; replacing "tokens" with an empty
        // object leaves the server no token to accept for the later request.
        Screens.server.data().add("tokens", new JsonObject());
        AgingReportActivity screen = Screens.launch(AgingReportActivity.class, MerchantDashboardJobsTest.drawer(dashboard, 5));
        assertTrue(Screens.waitForNext() instanceof SignInActivity);
        // The aging report must close itself, not merely start sign-in on top of itself.
        assertTrue(screen.isFinishing());
    }
}
