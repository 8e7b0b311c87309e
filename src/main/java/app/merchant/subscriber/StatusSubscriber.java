/*
 * Forwards the create-store reply to showStoreCreated, calls hideLoading on completion, and sends
 * the failure's message text to showError.
 */
package app.merchant.subscriber;

import app.merchant.model4.StatusResponse;

import io.reactivex.observers.DisposableObserver;

public class StatusSubscriber extends DisposableObserver<StatusResponse> {

    public final MerchantPresenter presenter;

    public StatusSubscriber(MerchantPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(StatusResponse response) {
        presenter.view.showStoreCreated(response);
    }

    @Override
    public void onComplete() {
        presenter.view.hideLoading();
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        // getMessage is null for exceptions built without a message, and that null is passed on as
        // is; hideLoading does not run on this path.
        presenter.view.showError(e.getMessage());
    }
}
