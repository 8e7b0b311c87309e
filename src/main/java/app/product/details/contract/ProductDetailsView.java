/*
 * Callback contract a product-details screen implements so its presenter can hand back categories,
 * stores, product create, update and detail results, plus messages, loading state and errors.
 */
package app.product.details.contract;

import app.model.list.ListResponse;
import app.product.detail.ProductDetailResponse;
import app.product.detail.ProductIdResponse;
import app.product.details.model.ProductResponse;
import app.product.model.StoreResponse;

/**
 * Receives the product-details results. showCategories takes the ListResponse and showStores takes
 * the StoreResponse.
 */
public interface ProductDetailsView {

    public void showCategories(ListResponse categories);

    public void showStores(StoreResponse stores);
    /**
     * Creation reports a full ProductResponse, while an update reports only a ProductIdResponse.
     */
    public void showProductCreated(ProductResponse productResponse);
    public void showProductUpdated(ProductIdResponse productResponse);
    public void showDetails(ProductDetailResponse productDetail);

    void showMessage(String message);

    void showLoading();
    void hideLoading();
    void showError(Throwable e);
}
