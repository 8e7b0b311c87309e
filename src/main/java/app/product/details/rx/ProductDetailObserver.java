/*
 * Observes one getProductDetail request. The ProductDetailResponse, whose data may be null, goes
 * to showDetails; an error prints its trace and the Throwable goes to showError. The presenter's
 * view is read at each callback, not captured at construction.
 */
package app.product.details.rx;

import app.product.detail.ProductDetailResponse;

import io.reactivex.observers.DisposableObserver;

/**
 * Passes the result of getProductDetail to showDetails.
 */
public class ProductDetailObserver extends DisposableObserver<ProductDetailResponse> {
    public final ProductDetailsPresenter presenter;

    public ProductDetailObserver(ProductDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(ProductDetailResponse storeResponse) {
        presenter.view.showDetails(storeResponse);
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
