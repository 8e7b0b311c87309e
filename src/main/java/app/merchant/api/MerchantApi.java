package app.merchant.api;

import app.merchant.model.OrderResponse;

import io.reactivex.Observable;

/**
 * These are the order endpoints; both take the token string as their first argument.
 */
public interface MerchantApi {
    Observable<OrderResponse> fetchOrders(String token, String status);

    void updateOrder(String token, String value);
}
