/*
 * Routes one delivery-status request's events to the owning DeliveryRemoteService's view. Each
 * response goes to showDeliveries and completion hides the progress indicator. An error is printed
 * and then passed on twice: once as its message, which can be null, and once as the Throwable
 * itself.
 */
package app.delivery.remote;

import com.alvarex.provati.merchant_mvp.delivery_status_list.model.GetDeliveryResponse;

import io.reactivex.observers.DisposableObserver;

public class DeliverySubscriber extends DisposableObserver<GetDeliveryResponse> {

    public final DeliveryRemoteService service;

    public DeliverySubscriber(DeliveryRemoteService service) {
        this.service =  service;
    }

    @Override
    public void onNext(GetDeliveryResponse getDeliveryResponse) {
        service.view.showDeliveries(getDeliveryResponse);
    }

    @Override
    public void onComplete() {
        service.view.hideProgress();
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        service.view.showErrorMessage(e.getMessage());
        service.view.showError(e);
    }
}
