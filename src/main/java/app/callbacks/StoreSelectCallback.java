/*
 * Receives the StoreItem picked from a store list by the user.
 */
package app.callbacks;

import com.alvarex.provati.merchant_mvp.store_list.model.get_store.StoreItem;

public interface StoreSelectCallback {

  void onStoreSelected(StoreItem store);
}
