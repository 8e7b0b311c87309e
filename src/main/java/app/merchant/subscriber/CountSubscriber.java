package app.merchant.subscriber;

import app.merchant.model.detail.CountResponse;

import io.reactivex.observers.DisposableObserver;

/**
 * Delivers the zone update count to the view. Failures go to showFailure as the Throwable, and
 * hideLoading runs only on completion.
 */
public class CountSubscriber extends DisposableObserver<CountResponse> {

    public final MerchantPresenter presenter;

    public CountSubscriber(MerchantPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(CountResponse response) {
        presenter.view.showStoreUpdated(response);
    }

    @Override
    public void onComplete() {
        presenter.view.hideLoading();
    }

    @Override
    public void onError(Throwable e) {
        presenter.view.showFailure(e);
    }
}
