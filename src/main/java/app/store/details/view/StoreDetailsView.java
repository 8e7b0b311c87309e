/*
 * Callbacks a store details screen implements so a presenter can drive it. They cover toggling the
 * loading state, reporting messages, errors and failures, and rendering the detail, update,
 * create, zone and category replies.
 */
package app.store.details.view;

import app.merchant.model.detail.CountResponse;
import app.merchant.model.detail.DetailResponse;
import app.merchant.model4.StatusResponse;
import app.model.list.ListResponse;
import app.zone.model.ZoneResponse;

public interface StoreDetailsView {
    void showLoading();
    void hideLoading();
    void showMessage(String message);
    void showError(String message);
    void showFailure(Throwable throwable);
    void showStoreDetail(DetailResponse detailResponse);
    void showStoreUpdated(CountResponse countResponse);
    void showStoreCreated(StatusResponse statusResponse);
    void showZones(ZoneResponse zoneResponse);
    void showCategories(ListResponse listResponse);
}
