/*
 * Forwards the store detail reply, stream completion and any failure from the presenter's request
 * to the presenter's current view.
 */
package app.merchant.subscriber;

import app.merchant.model.detail.DetailResponse;

import io.reactivex.observers.DisposableObserver;

public class DetailSubscriber extends DisposableObserver<DetailResponse> {

    public final MerchantPresenter presenter;

    public DetailSubscriber(MerchantPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(DetailResponse response) {
        presenter.view.showStoreDetail(response);

    }

    @Override
    public void onComplete() {
        presenter.view.hideLoading();
    }

    @Override
    public void onError(Throwable e) {
        // An error ends the stream without onComplete, so hideLoading is not called on this path.
        presenter.view.showFailure(e);
    }
}
