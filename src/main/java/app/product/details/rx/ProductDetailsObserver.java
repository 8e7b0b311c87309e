package app.product.details.rx;

import app.product.model.StoreResponse;

import io.reactivex.observers.DisposableObserver;

/**
 * Passes the StoreResponse to showStore. presenter.view is read on each callback, so a view
 * swapped into the presenter gets later results.
 */
public class ProductDetailsObserver extends DisposableObserver<StoreResponse> {
    public final ProductDetailsPresenter presenter;

    public ProductDetailsObserver(ProductDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(StoreResponse storeResponse) {
        presenter.view.showStore(storeResponse);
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
