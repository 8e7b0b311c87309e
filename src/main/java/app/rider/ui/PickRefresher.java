/*
 * Runnable that stops the pull-to-refresh spinner on PickDashboardActivity's swipeRefresh layout.
 */
package app.rider.ui;

import com.alvarex.provati.rider_ui.PickDashboardActivity;

public class PickRefresher implements Runnable {
    public final PickDashboardActivity activity;

    public PickRefresher(PickDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.swipeRefresh.setRefreshing(false);
    }
}
