/*
 * Delivers loaded PickupListData to the implementing listener in one call.
 */
package app.callbacks;

import com.alvarex.provati.webapi.rider_model.pickupListUpdate.PickupListData;

public interface PickupListCallback {

  void onPickupListLoaded(PickupListData pickupData);
}
