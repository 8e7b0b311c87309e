/*
 * Observes a delivery update request: onNext forwards the MerchantActionResponse to
 * showDeliveryUpdated. onError writes the trace to standard error and shows getMessage() as text,
 * which is null for exceptions created without a message. The view is looked up through presenter
 * at every callback.
 */
package app.recipient.subscribers;

import app.merchant.model.delivery.MerchantActionResponse;

import io.reactivex.observers.DisposableObserver;

/**
 * Carries the postDeliveryAction result to showDeliveryUpdated; submitDeliveryUpdate makes a new
 * instance per call, so none is shared between requests.
 */
public class DeliveryUpdateSubscriber extends DisposableObserver<MerchantActionResponse> {
    public final RecipientPresenter presenter;

    public DeliveryUpdateSubscriber(RecipientPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(MerchantActionResponse merchantActionResponse) {
        presenter.view.showDeliveryUpdated(merchantActionResponse);
    }

    @Override
    public void onComplete() {
        presenter.view.showLoading();
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        presenter.view.showMessage(e.getMessage());
    }
}
