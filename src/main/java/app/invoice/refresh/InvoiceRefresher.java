/*
 * A Runnable that, when run, sets the held activity's refreshLayout to not refreshing. It touches
 * a view, so it must run on the main thread.
 */
package app.invoice.refresh;

import com.alvarex.provati.merchant_mvp.invoice_list.ui.InvoiceActivity;

/**
 * Stops the pull-to-refresh spinner of the invoice list.
 */
public class InvoiceRefresher implements Runnable {

    public final InvoiceActivity activity;

    public InvoiceRefresher(InvoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refreshLayout.setRefreshing(false);
    }
}
