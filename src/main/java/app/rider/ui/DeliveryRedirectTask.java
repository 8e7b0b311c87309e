/*
 * Runnable that resets the screen's backPressedOnce flag and then, depending on two role strings
 * fixed at construction, sends the user from DeliveryDetails to one of two dashboards.
 */
package app.rider.ui;

import android.content.Intent;

import com.alvarex.provati.rider_ui.DeliveryDashboardActivity;
import com.alvarex.provati.rider_ui.DeliveryDetails;
import com.alvarex.provati.rider_ui.PickDashboardActivity;

public class DeliveryRedirectTask implements Runnable {
    public final DeliveryDetails details;
    public final String dashboardTarget;
    public final String pickTarget;

    public DeliveryRedirectTask(DeliveryDetails details, String dashboardTarget, String pickTarget) {
        this.details = details;
        this.dashboardTarget = dashboardTarget;
        this.pickTarget = pickTarget;
    }

    @Override
    public void run() {
        details.backPressedOnce = false;
        // dashboardTarget is checked first, so exactly "1" opens DeliveryDashboardActivity even
        // when pickTarget is "2". If neither value matches, only the flag is reset and the screen
        // stays open.
        if ("1".equals(dashboardTarget)) {
            details.startActivity(new Intent(details, DeliveryDashboardActivity.class));
            details.finish();
        } else if ("2".equals(pickTarget)) {
            details.startActivity(new Intent(details, PickDashboardActivity.class));
            details.finish();
        }
    }
}
