/*
 * Declares two order lookups by token and invoice date: one returning an Observable of
 * OrderResponse, one returning nothing.
 */
package app.merchant.api;

import app.merchant.model.OrderResponse;

import io.reactivex.Observable;

public interface MerchantApi {
    Observable<OrderResponse> fetchOrders(String token, String invoiceDate);

    void loadOrders(String token, String invoiceDate);
}
