/*
 * Contract for fetching the store list by token as an Observable, and for starting that load.
 */
package app.store.list.repository;

import app.product.model.StoreResponse;

import io.reactivex.Observable;

public interface StoreListRepository {
    Observable<StoreResponse> fetchStore(String token);
    void loadStore(String token);
}
