/*
 * Runnable that stops the pull-to-refresh indicator on PickupListActivity's swipe layout.
 */
package app.rider.ui;

import com.alvarex.provati.rider_ui.PickupListActivity;

public class PickupListRefresher implements Runnable {
    public final PickupListActivity activity;

    public PickupListRefresher(PickupListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.swipeRefreshLayout.setRefreshing(false);
    }
}
