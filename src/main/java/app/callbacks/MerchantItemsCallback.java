/*
 * Delivers a loaded MerchantItemsList to the implementing listener object.
 */
package app.callbacks;

import com.alvarex.provati.webapi.rider_model.pickupListUpdate.MerchantItemsList;

public interface MerchantItemsCallback {

  void onMerchantItemsLoaded(MerchantItemsList merchantItemsList);
}
