/*
 * Forwards the zone list reply to showZones, calls hideLoading on completion, and sends any
 * failure's message text to showError.
 */
package app.merchant.subscriber;

import app.zone.model.ZoneResponse;

import io.reactivex.observers.DisposableObserver;

public class ZoneSubscriber extends DisposableObserver<ZoneResponse> {

    public final MerchantPresenter presenter;

    public ZoneSubscriber(MerchantPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(ZoneResponse response) {
        presenter.view.showZones(response);
    }

    @Override
    public void onComplete() {
        presenter.view.hideLoading();
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        // A Throwable without a message yields null here, and onComplete never follows an error.
        presenter.view.showError(e.getMessage());
    }
}
