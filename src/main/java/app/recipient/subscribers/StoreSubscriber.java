/*
 * Connects the store-list request to the recipient view.
 */
package app.recipient.subscribers;

import app.product.model.StoreResponse;

import io.reactivex.observers.DisposableObserver;

/**
 * Receives fetchStores output for showStores; presenter.view is read at each callback,
 * not captured at construction.
 */
public class StoreSubscriber extends DisposableObserver<StoreResponse> {
    public final RecipientPresenter presenter;

    public StoreSubscriber(RecipientPresenter presenter) {
      this.presenter = presenter;
    }

    @Override
    public void onNext(StoreResponse storeResponse) {
        presenter.view.showStores(storeResponse);
    }

    @Override
    public void onComplete() {
        presenter.view.showLoading();
    }

    /**
     * RxJava never calls both onError and onComplete, so on failure showLoading is skipped and
     * only showMessage receives the error's message, which may be null.
     */
    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        presenter.view.showMessage(e.getMessage());
    }
}
