/*
 * Stops the ProductActivity's swipe-refresh indicator when run. It touches a view, so it must run
 * on the main thread.
 */
package app.products.list.ui;

import com.alvarex.provati.merchant_mvp.products_list.ui.ProductActivity;

public class HideRefreshRunnable implements Runnable {
    public final ProductActivity activity;
    public HideRefreshRunnable(ProductActivity activity) {
        this.activity = activity;

    }

    @Override
    public void run() {
        activity.swipeRefresh.setRefreshing(false);
    }
}
