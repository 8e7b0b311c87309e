/*
 * Delivers a loaded list of DeliveryDetail objects to the implementing listener.
 */
package app.callbacks;

import app.model.delivery.DeliveryDetail;

import java.util.ArrayList;

public interface ListLoadCallback {

  void onListLoaded(ArrayList<DeliveryDetail> deliveryDetails);
}
