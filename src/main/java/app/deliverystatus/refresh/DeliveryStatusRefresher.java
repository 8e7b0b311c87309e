/*
 * Keeps the delivery list activity and, when run, calls setRefreshing(false) on its refreshLayout
 * field; Android view rules mean it must run on the main thread.
 */
package app.deliverystatus.refresh;

import com.alvarex.provati.merchant_mvp.delivery_status_list.ui.DeliveryStatusListActivity;

public class DeliveryStatusRefresher implements Runnable {
    public final DeliveryStatusListActivity activity;

    public DeliveryStatusRefresher(DeliveryStatusListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Only turns off the swipe-refresh indicator; it does not reload the list.
        activity.refreshLayout.setRefreshing(false);
    }
}
