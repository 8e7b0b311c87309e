/*
 * Receives the pickup Item whose SMS icon was tapped in DeliveryListAdapter.
 */
package app.callbacks;

import com.alvarex.provati.webapi.rider_model.authentication.pickup_list.Item;

public interface PickupItemCallback {

  void onPickupItemSelected(Item item);
}
