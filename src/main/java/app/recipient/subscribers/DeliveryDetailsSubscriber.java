/*
 * Observes one delivery details request for RecipientPresenter, reading the presenter's public
 * view field at every callback. The error path writes the trace to standard error before the text
 * goes out, so showMessage must accept null from getMessage().
 */
package app.recipient.subscribers;

import app.merchant.model.delivery.DeliveryDetailsResponse;

import io.reactivex.observers.DisposableObserver;

/**
 * Carries fetchDeliveryDetails output to showDeliveryDetails; on error the trace prints first, then
 * the message, which may be null, is shown.
 */
public class DeliveryDetailsSubscriber extends DisposableObserver<DeliveryDetailsResponse> {
    public final RecipientPresenter presenter;

    public DeliveryDetailsSubscriber(RecipientPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(DeliveryDetailsResponse deliveryDetailsResponse) {
        presenter.view.showDeliveryDetails(deliveryDetailsResponse);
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
