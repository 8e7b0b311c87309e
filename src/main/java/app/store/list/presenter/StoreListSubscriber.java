/*
 * Relays the outcome of the store list request to the presenter's view, on the main thread set up
 * by the presenter. Each reply hides loading and is shown. An error hides loading and is reported
 * both as a message and as a failure. Completion hides loading.
 */
package app.store.list.presenter;

import app.product.model.StoreResponse;

import io.reactivex.observers.DisposableObserver;

public class StoreListSubscriber extends DisposableObserver<StoreResponse> {
    public final StoreListPresenter presenter;

    public StoreListSubscriber(StoreListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(StoreResponse value) {
        presenter.view.hideLoading();
        presenter.view.showStoreData(value);
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        presenter.view.hideLoading();
        // e.getMessage() can be null, for example for an exception created without a message, and
        // is passed on unchanged.
        presenter.view.showError(e.getMessage());
        presenter.view.showFailure(e);
    }

    @Override
    public void onComplete() {
        presenter.view.hideLoading();
    }
}
