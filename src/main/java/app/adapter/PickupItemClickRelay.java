/*
 * Forwards a merchant item chosen in a child list to the parent adapter's pickupListener. The
 * field is read on each call, so the listener in place at tap time gets the item.
 */
package app.adapter;

import com.alvarex.provati.webapi.rider_model.pickupListUpdate.MerchantItemsList;

import app.callbacks.MerchantItemsCallback;

public class PickupItemClickRelay implements MerchantItemsCallback {

    public final PickupParentAdapter parent;

    public PickupItemClickRelay(PickupParentAdapter parent) {

        this.parent = parent;

    }

    @Override
    public void onMerchantItemsLoaded(MerchantItemsList merchantItems) {

        parent.pickupListener.onMerchantItemsLoaded(merchantItems);

    }

}
