/*
 * Contract for fetching a product list as an Observable, given a token.
 */
package app.products.list.api;

import app.products.list.model.ProductsResponse;

import io.reactivex.Observable;

public interface ProductsListApi {
    public Observable<ProductsResponse> fetchProducts(String token);
}
