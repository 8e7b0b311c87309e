/*
 * Callbacks a presenter uses to drive the aging report screen: progress on and off, messages,
 * errors and the loaded deliveries.
 */
package app.agingreport.view;

import com.alvarex.provati.merchant_mvp.delivery_status_list.model.GetDeliveryResponse;

public interface AgingReportView {

    void showProgress();

    void hideProgress();

    void showErrorMessage(String message);

    void showMessage(String message);

    void showError(Throwable throwable);

    void showDeliveries(GetDeliveryResponse response);
}
