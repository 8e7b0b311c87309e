/*
 * Delivery-status contract keyed by an id and a token: one method returns the request stream, the
 * other starts it.
 */
package app.delivery.api;

import com.alvarex.provati.merchant_mvp.delivery_status_list.model.GetDeliveryResponse;

import io.reactivex.Observable;

public interface DeliveryService {
    Observable<GetDeliveryResponse> fetchDeliveryStatus(String id, String token);
    void loadDeliveryStatus(String id, String token);
}
