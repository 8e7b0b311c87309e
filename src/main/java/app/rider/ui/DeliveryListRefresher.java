/*
 * Runnable that stops the pull-to-refresh indicator on DeliveryListActivity's swipe layout when
 * run.
 */
package app.rider.ui;

import com.alvarex.provati.rider_ui.DeliveryListActivity;

public class DeliveryListRefresher implements Runnable {
    public final DeliveryListActivity activity;

    public DeliveryListRefresher(DeliveryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.swipeRefreshLayout.setRefreshing(false);
    }
}
