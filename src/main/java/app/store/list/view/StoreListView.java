/*
 * Callbacks a store list screen implements so its presenter can toggle loading and show the
 * StoreResponse or any error.
 */
package app.store.list.view;

import app.product.model.StoreResponse;

public interface StoreListView {
    void showLoading();
    void hideLoading();
    void showMessage(String message);
    void showError(String message);
    void showFailure(Throwable throwable);
    void showStoreData(StoreResponse response);
}
