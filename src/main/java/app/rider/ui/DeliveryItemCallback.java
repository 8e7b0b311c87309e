package app.rider.ui;

import app.callbacks.ActionCallback;

import com.alvarex.provati.rider_ui.DeliveryListActivity;
import com.alvarex.provati.webapi.rider_model.authentication.pickup_list.Item;

public class DeliveryItemCallback implements ActionCallback {
    public final DeliveryListActivity activity;
    public final Item item;

    public DeliveryItemCallback(DeliveryListActivity activity, Item item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onSearch(String query) {
        // Uses the static sendMessage with the item captured when this callback was made.
        // onRefresh does nothing.
        DeliveryListActivity.sendMessage(activity, query, item);
    }

    @Override
    public void onRefresh() {

    }
}
