/*
 * Callback contract for merchant screens: progress toggling, product results, plain messages and
 * errors as text or as a Throwable.
 */
package app.merchant.view;

import app.products.list.model.ProductsResponse;

public interface MerchantView {

    void showProgress();
    void hideProgress();
    void showResult(ProductsResponse result);
    void showErrorMessage(String message);
    void showMessage(String message);
    void showError(Throwable e);
}
