/*
 * Calls a presenter makes on the invoice screen: progress on and off, errors as text or as a
 * Throwable, plain messages, and the invoice data.
 */
package app.invoice.view;

import app.invoice.data.InvoiceResponse;

public interface InvoiceView {

    void showProgress();

    void hideProgress();

    void showError(Throwable throwable);

    void showErrorMessage(String message);

    void showMessage(String message);

    void showInvoices(InvoiceResponse response);
}
