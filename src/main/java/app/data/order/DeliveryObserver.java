/*
 * Forwards delivery results from a subscription to the OrderView held by an OrderRepository: each
 * response is shown, completion hides progress, and an error is printed and then passed to the
 * view as both a message and the throwable.
 */
package app.data.order;

import app.model.delivery.DeliveryResponse;

import io.reactivex.observers.DisposableObserver;

public class DeliveryObserver extends DisposableObserver<DeliveryResponse> {

    public final OrderRepository presenter;

    public DeliveryObserver(OrderRepository presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(DeliveryResponse response) {
        presenter.view.showDeliveries(response);
    }

    @Override
    public void onComplete() {
        presenter.view.hideProgress();
    }

    @Override
    public void onError(Throwable t) {
        t.printStackTrace();
        presenter.view.showErrorMessage(t.getMessage());
        presenter.view.showException(t);
    }
}
