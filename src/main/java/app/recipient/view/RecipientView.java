/*
 * Screen-side callbacks for the recipient flow: one show method for each server response type,
 * plus hooks for progress and text messages. The subscribers in app.recipient.subscribers call
 * them on the Android main thread, because every fetch in RecipientPresenter observes its results
 * there.
 */
package app.recipient.view;

import app.plan.model.PlanResponse;
import app.zone.model.ZoneResponse;
import app.products.list.model.ProductsResponse;
import app.merchant.model.delivery.DeliveryDetailsResponse;
import app.merchant.model.delivery.MerchantActionResponse;
import app.merchant.model.order.MerchantOrderResponse;
import app.product.model.StoreResponse;

public interface RecipientView {
    void showProgressDialog();
    void showLoading();
    void showDeliveryCreated(MerchantOrderResponse response);
    void showPlanItems(PlanResponse planResponse);
    void showZones(ZoneResponse zoneResponse);
    void showProducts(ProductsResponse productsResponse);
    void showStores(StoreResponse storeResponse);
    void showDeliveryDetails(DeliveryDetailsResponse detailsResponse);
    void showDeliveryUpdated(MerchantActionResponse actionResponse);
    void showMessage(String message);
    void showError(String message);
}
