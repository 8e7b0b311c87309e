package app.product.details.contract;

import app.model.list.ListResponse;
import app.product.detail.ProductDetailResponse;
import app.product.detail.ProductIdResponse;
import app.product.details.model.ProductResponse;
import app.product.model.StoreResponse;

/**
 * Receives the product-details results. showInfo takes the ListResponse and showStore takes the
 * StoreResponse.
 */
public interface ProductDetailsView {

    public void showInfo(ListResponse storeResponses);

    public void showStore(StoreResponse categoryResponses);
    public void showProduct(ProductResponse productResponse);
    public void showImages(ProductIdResponse productResponse);
    public void showDetails(ProductDetailResponse variantResponse);

    void showMessage(String message);

    void showLoading();
    void hideLoading();
    /**
     * Every request failure from the product-details observers arrives here.
     */
    void showError(Throwable e);
}
