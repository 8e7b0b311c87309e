/*
 * Callbacks an implementer receives for one invoice's order data, messages, loading state and
 * errors.
 */
package app.invoice.detail.contract;

import app.merchant.model.OrderResponse;

public interface InvoiceDetailView {

    void showInvoiceDetails(OrderResponse response);
    void showMessage(String message);
    void showLoading();
    void hideLoading();
    void showError(String error);
}
