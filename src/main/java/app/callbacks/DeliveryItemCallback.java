/*
 * Hands a chosen merchant DeliveryItem to the screen that implements it.
 */
package app.callbacks;

import com.alvarex.provati.merchant_mvp.delivery_status_list.model.DeliveryItem;

public interface DeliveryItemCallback {

  void onDeliveryItemSelected(DeliveryItem item);

}
