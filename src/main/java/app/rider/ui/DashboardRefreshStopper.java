/*
 * Runnable that stops the dashboard's pull-to-refresh spinner by setting its swipe layout's
 * refreshing flag to false.
 */
package app.rider.ui;

import com.alvarex.provati.rider_ui.DeliveryDashboardActivity;

public class DashboardRefreshStopper implements Runnable {
    private final DeliveryDashboardActivity activity;

    public DashboardRefreshStopper(final DeliveryDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.swipeRefreshLayout.setRefreshing(false);
    }
}
