/*
 * Observes one updateProduct request. The ProductIdResponse reaches showProductUpdated, and a
 * failure prints its trace before showError receives the Throwable. No loading call is made here
 * on either outcome, so the view sees only these two callbacks.
 */
package app.product.details.rx;

import app.product.detail.ProductIdResponse;

import io.reactivex.observers.DisposableObserver;

/**
 * Passes the result of updateProduct to showProductUpdated.
 */
public class ProductUpdateObserver extends DisposableObserver<ProductIdResponse>{
    public final ProductDetailsPresenter presenter;

    public ProductUpdateObserver(ProductDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(ProductIdResponse storeResponse) {
        presenter.view.showProductUpdated(storeResponse);
    }


    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        presenter.view.showError(e);
    }

    /**
     * Completion leaves the view untouched; only onNext and onError reach it.
     */
    @Override
    public void onComplete() {

    }
}
