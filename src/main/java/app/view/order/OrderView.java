/*
 * Display contract that OrderRepository's observers drive, covering sales and delivery results,
 * progress toggling, and message and error reporting.
 */
package app.view.order;

import app.model.delivery.DeliveryResponse;
import app.model.sales.SalesResponse;

public interface OrderView {

    void showSales(SalesResponse response);

    void showDeliveries(DeliveryResponse response);

    void showMessage(String message);

    void showProgress();

    void hideProgress();

    void showErrorMessage(String message);

    void showException(Throwable t);
}
