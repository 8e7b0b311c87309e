/*
 * Checks the invoice details flow: a merchant signs in, opens the invoice list through drawer
 * entry 4 (built by MerchantDashboardJobsTest.drawer), taps the first invoice, and checks that the
 * details screen lists both orders with their amounts and charges.
 */
package com.alvarex.provati.merchant_mvp.Invoice_list_item_details.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.alvarex.provati.R;
import com.alvarex.provati.Screens;
import com.alvarex.provati.merchant_mvp.invoice_list.ui.InvoiceActivity;
import com.alvarex.provati.merchant_mvp.merchant_dashboard.ui.MerchantDashboardJobsTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

/**
 * The h2400dp qualifier gives a screen tall enough that both order rows are laid out and shown,
 * which visibleTexts needs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2400dp")
public class InvoiceDetailsJobsTest {

    @Before
    public void setUp() {
        Screens.startServer();
    }

    @Test
    public void tappingAnInvoiceShowsItsOrdersWithAmountsAndCharges() {
        InvoiceActivity invoices = Screens.launch(InvoiceActivity.class,
                MerchantDashboardJobsTest.drawer(Screens.signIn(false, "01811000002", "merchant123"), 4));
        // The adapter is set once the invoice list has loaded.
        Screens.waitUntil(() -> invoices.adapter != null);
        invoices.recyclerView.getChildAt(0).findViewById(R.id.invoiceLinear).performClick();
        InvoiceDetailsDateActivity screen = Screens.follow();
        Screens.waitUntil(() -> screen.adapter != null);
        // With both the progress bar and the error text gone, the load has finished without error.
        assertEquals(View.GONE, screen.progressBar.getVisibility());
        assertEquals(View.GONE, screen.errorText.getVisibility());

        // the invoice of two days ago: CN100009 delivered (990 collected) and CN100010 returned
        List<String> texts = Screens.visibleTexts(screen);
        // The delivered row pays 990 − 70.0 charge = 920.0; the returned row collected 0, so its
        // payout is −66.0, its whole charge.
        List<String> delivered = Arrays.asList("NF-0980", "990 tk", "990 tk", "10.0", "60 BDT", "70.0 tk", "920.0 tk",
                "Consignment ID : CN100009", "DELIVERED", "Cotton saree");
        List<String> returned = Arrays.asList("NF-0981", "600 tk", "0 tk", "6.0", "66.0 tk", "-66.0 tk",
                "Consignment ID : CN100010", "RETURNED", "Face cream");
        // containsAll ignores order; on failure the message prints every text the screen showed.
        assertTrue(texts.toString(), texts.containsAll(delivered) && texts.containsAll(returned));
        // Exactly two orders, so no row is shown twice.
        assertEquals(2, screen.adapter.getItemCount());
    }
}
