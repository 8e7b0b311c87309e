/*
 * Robolectric tests of the invoice list, reached through drawer row 4 of a signed-in merchant's
 * dashboard. They check one invoice row's totals and that a pull redraws the same data. They also
 * check that a date in another form is shown as sent, and that a merchant with no invoices gets
 * the empty dialog.
 */
package com.alvarex.provati.merchant_mvp.invoice_list.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.alvarex.provati.Screens;
import com.alvarex.provati.merchant_mvp.merchant_dashboard.ui.MerchantDashboardJobsTest;
import com.google.gson.JsonElement;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import libs.mjn.prettydialog.PrettyDialog;

@RunWith(RobolectricTestRunner.class)
public class InvoiceJobsTest {

    @Before
    public void setUp() {
        Screens.startServer();
    }

    private static InvoiceActivity open(String phone, String password) {
        // Drawer row 4 is the invoice row in the dashboard test's row table.
        return Screens.launch(InvoiceActivity.class, MerchantDashboardJobsTest.drawer(Screens.signIn(false, phone, password), 4));
    }

    @Test
    public void invoiceListShowsEachInvoiceAndPullRedraws() {
        InvoiceActivity screen = open("01811000002", "merchant123");
        // a pull before the first answer only stops the spinner later
        screen.refreshLayout.setRefreshing(true);
        screen.onRefresh();
        // The adapter is only set once the server's answer arrives, so this wait marks the end of
        // the first load.
        Screens.waitUntil(() -> screen.adapter != null);
        assertEquals(View.GONE, screen.progressBar.getVisibility());
        // Runs delayed main-looper work for two seconds, so the earlier pull's spinner has had
        // time to stop.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(screen.refreshLayout.isRefreshing());

        // two days ago: CN100009 delivered (990, fees 60 + 10), CN100010 returned (fees 60 + 6)
        String day = LocalDate.now().minusDays(2).format(DateTimeFormatter.ofPattern("dd MMMM, yyyy", Locale.US));
        // Worked totals: sales 990; one delivered and one returned; fees 60 + 10 + 60 + 6 = 136.0;
        // payable 990 - 136 = 854.0.
        List<String> expected = Arrays.asList(day, "990 tk", "1", "1", "136.0 tk", "854.0 tk");
        List<String> texts = Screens.visibleTexts(screen);
        // The message prints every visible text, so a failure shows what the row held instead.
        assertTrue(texts.toString(), texts.containsAll(expected));
        assertEquals(2, screen.recyclerView.getAdapter().getItemCount());

        screen.refreshLayout.setRefreshing(true);
        screen.onRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(screen.refreshLayout.isRefreshing());
        assertTrue(Screens.visibleTexts(screen).containsAll(expected));
    }

    @Test
    public void anInvoiceDateInAnotherFormShowsAsSent() {
        for (JsonElement delivery : Screens.server.data().getAsJsonArray("deliveries")) {
            // Only delivery 11 gets the other date form; the rest keep theirs, so the list still
            // has the usual two rows.
            if (delivery.getAsJsonObject().get("id").getAsInt() == 11) {
                delivery.getAsJsonObject().addProperty("invoice_date", "15/01/2025");
            }
        }
        InvoiceActivity screen = open("01811000002", "merchant123");
        Screens.waitUntil(() -> screen.adapter != null);
        // Both rows are still drawn, so the odd date must not drop its row.
        assertEquals(2, screen.recyclerView.getChildCount());
        assertTrue(Screens.visibleTexts(screen).contains("15/01/2025"));
    }

    @Test
    public void aMerchantWithoutInvoicesIsToldTheListIsEmpty() {
        // This second merchant has no invoices, so the screen must show the titled empty dialog
        // instead of a list.
        InvoiceActivity screen = open("01811000003", "merchant456");
        Screens.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof PrettyDialog);
        PrettyDialog dialog = (PrettyDialog) ShadowDialog.getLatestDialog();
        assertEquals("Invoice List!", dialog.getTitleView().getText().toString());
        assertEquals("Item is empty!", dialog.getMessageView().getText().toString());
    }
}
