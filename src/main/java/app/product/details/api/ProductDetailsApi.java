/*
 * Five calls that return RxJava Observables: the category and store lists, creation from a JSON
 * body, and fetching or updating one product by its int id. updateProduct takes the body first,
 * then the id, then the token, so the argument order matters at call sites.
 */
package app.product.details.api;

import app.model.list.ListResponse;
import app.product.detail.ProductDetailResponse;
import app.product.detail.ProductIdResponse;
import app.product.details.model.ProductResponse;
import app.product.model.StoreResponse;

import com.google.gson.JsonObject;

import io.reactivex.Observable;

/**
 * Requests behind the product details screen. Every method takes the token last.
 */
public interface ProductDetailsApi {

    Observable<ListResponse> getCategoryList(String token);

    Observable<StoreResponse> getStoreList(String token);

    Observable<ProductResponse> createProduct(JsonObject body, String token);

    Observable<ProductDetailResponse> getProductDetail(int id, String token);

    Observable<ProductIdResponse> updateProduct(JsonObject body, int id, String token);
}
