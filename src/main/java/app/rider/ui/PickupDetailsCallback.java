/*
 * ActionCallback that forwards the query text, together with the MerchantItemsList fixed at
 * construction, to PickupDetailsActivity.sendSms. The refresh action does nothing.
 */
package app.rider.ui;

import app.callbacks.ActionCallback;

import com.alvarex.provati.rider_ui.PickupDetailsActivity;
import com.alvarex.provati.webapi.rider_model.pickupListUpdate.MerchantItemsList;

public class PickupDetailsCallback implements ActionCallback {
    public final PickupDetailsActivity activity;
    public final MerchantItemsList list;

    public PickupDetailsCallback(PickupDetailsActivity activity, MerchantItemsList list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public void onSearch(String query) {
        activity.sendSms(query, list);
    }

    @Override
    public void onRefresh() {
    }
}
