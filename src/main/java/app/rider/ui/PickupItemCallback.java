/*
 * ActionCallback that sends the query text, paired with the Item captured at construction, to
 * DeliveryDetails2Activity.sendSmsMessage. The refresh action does nothing.
 */
package app.rider.ui;

import app.callbacks.ActionCallback;

import com.alvarex.provati.rider_ui.DeliveryDetails2Activity;
import com.alvarex.provati.webapi.rider_model.authentication.pickup_list.Item;

public class PickupItemCallback implements ActionCallback {
    public final DeliveryDetails2Activity activity;
    public final Item item;

    public PickupItemCallback(DeliveryDetails2Activity activity, Item item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onSearch(String query) {
        activity.sendSmsMessage(query, item);
    }

    @Override
    public void onRefresh() {

    }
}
