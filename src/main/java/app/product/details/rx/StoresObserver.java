/*
 * Observes the store list request of ProductDetailsPresenter and works like CategoriesObserver. A
 * success ends in onComplete calling hideLoading. A failure ends in onError, after which RxJava
 * sends no onComplete, so hideLoading is not called on that path.
 */
package app.product.details.rx;

import app.product.model.StoreResponse;

import io.reactivex.observers.DisposableObserver;

/**
 * Passes the StoreResponse to showStores. presenter.view is read on each callback, so a view
 * swapped into the presenter gets later results.
 */
public class StoresObserver extends DisposableObserver<StoreResponse> {
    public final ProductDetailsPresenter presenter;

    public StoresObserver(ProductDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(StoreResponse storeResponse) {
        presenter.view.showStores(storeResponse);
    }


    /**
     * The stack trace is printed, then the same Throwable goes to the view.
     */
    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        presenter.view.showError(e);
    }

    @Override
    public void onComplete() {
        presenter.view.hideLoading();
    }
}
