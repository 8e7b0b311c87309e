/*
 * Sends a search action to the pickup list screen, which sends the query by SMS with the merchant
 * item list fixed at construction. Refresh requests are ignored.
 */
package app.rider.ui;

import app.callbacks.ActionCallback;

import com.alvarex.provati.rider_ui.PickupListActivity;
import com.alvarex.provati.webapi.rider_model.pickupListUpdate.MerchantItemsList;

public class PickupListCallback implements ActionCallback {
    private final PickupListActivity activity;
    private final MerchantItemsList list;

    public PickupListCallback(final PickupListActivity activity, final MerchantItemsList list) {
        this.activity = activity;
        this.list = list;
    }


    @Override
    public void onSearch(String query) {
        // The list is the one captured when this callback was created, not one read again from the
        // screen.
        activity.sendSms(query, list);
    }

    @Override
    public void onRefresh() {

    }

}
