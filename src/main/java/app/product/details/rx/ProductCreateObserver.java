/*
 * Observes one createProduct request. The single ProductResponse goes to the view, and an error
 * prints its trace and passes the Throwable to showError. This observer hides no loading indicator
 * on either outcome.
 */
package app.product.details.rx;

import app.product.details.model.ProductResponse;

import io.reactivex.observers.DisposableObserver;

/**
 * Passes the product returned by createProduct to showProductCreated.
 */
public class ProductCreateObserver extends DisposableObserver<ProductResponse> {
    public final ProductDetailsPresenter presenter;

    public ProductCreateObserver(ProductDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(ProductResponse storeResponse) {
        presenter.view.showProductCreated(storeResponse);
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
