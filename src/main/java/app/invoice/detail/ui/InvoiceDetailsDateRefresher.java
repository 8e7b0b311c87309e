/*
 * A Runnable that turns off the refreshing indicator of the activity's swipeRefreshLayout when
 * run. Because it touches a view, it must run on the thread that owns that view.
 */
package app.invoice.detail.ui;

import com.alvarex.provati.merchant_mvp.Invoice_list_item_details.ui.InvoiceDetailsDateActivity;

public class InvoiceDetailsDateRefresher implements Runnable{

    public final InvoiceDetailsDateActivity activity;

    public InvoiceDetailsDateRefresher(InvoiceDetailsDateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.swipeRefreshLayout.setRefreshing(false);
    }
}
