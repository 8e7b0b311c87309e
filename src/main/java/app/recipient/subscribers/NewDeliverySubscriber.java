/*
 * Observes one order creation request: the MerchantOrderResponse reaches the view through
 * showDeliveryCreated. A failure reaches the view only as text through showMessage, after its
 * trace goes to standard error, so the exception type itself never reaches the view.
 */
package app.recipient.subscribers;

import app.merchant.model.order.MerchantOrderResponse;

import io.reactivex.observers.DisposableObserver;

/**
 * Sends the createOrder result to showDeliveryCreated; presenter.view is read at each callback, so
 * it follows whichever view is set then.
 */
public class NewDeliverySubscriber extends DisposableObserver<MerchantOrderResponse> {
    public final RecipientPresenter presenter;

    public NewDeliverySubscriber(RecipientPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(MerchantOrderResponse merchantOrderResponse) {
        presenter.view.showDeliveryCreated(merchantOrderResponse);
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
