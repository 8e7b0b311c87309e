/*
 * Forwards an InvoiceResponse stream to the presenter's view. Each item goes to showInvoices and
 * completion hides the progress indicator. An error prints its trace and reaches the view twice,
 * first as a message and then as the Throwable.
 */
package app.invoice.presenter;

import app.invoice.data.InvoiceResponse;

import io.reactivex.observers.DisposableObserver;

public class InvoiceSubscriber extends DisposableObserver<InvoiceResponse> {

    public final InvoicePresenter presenter;

    public InvoiceSubscriber(InvoicePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(InvoiceResponse invoiceResponse) {
        presenter.view.showInvoices(invoiceResponse);
    }

    @Override
    public void onComplete() {
        presenter.view.hideProgress();
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        presenter.view.showErrorMessage(e.getMessage());
        presenter.view.showError(e);
    }
}
