/*
 * Receives the result of the invoice request and forwards it to the view held by the repository.
 * The loading indicator is cleared on data, on completion and on error.
 */
package app.invoice.detail.repo;

import app.merchant.model.OrderResponse;
import io.reactivex.observers.DisposableObserver;

public class InvoiceDetailObserver extends DisposableObserver<OrderResponse> {

    public final InvoiceDetailRepository repository;

    public InvoiceDetailObserver(InvoiceDetailRepository repository) {
        this.repository = repository;
    }


    @Override
    public void onComplete() {
      repository.view.hideLoading();
    }

    @Override
    public void onError(Throwable e) {
        // getMessage can be null for exceptions built without a message, and that null is passed
        // to showError as is.
        e.printStackTrace();
        repository.view.showError(e.getMessage());
        repository.view.hideLoading();
    }

    @Override
    public void onNext(OrderResponse orderResponse) {
        // hideLoading runs here and again in onComplete, so the view must accept being hidden
        // twice.
        repository.view.showInvoiceDetails(orderResponse);
        repository.view.hideLoading();
    }

}
