/*
 * Observer that relays a product-list result to the presenter's MerchantView. It always hides
 * progress first, then shows either the response or the error.
 */
package app.products.list.presenter;

import app.products.list.model.ProductsResponse;

import io.reactivex.observers.DisposableObserver;

public class ProductsListObserver extends DisposableObserver<ProductsResponse> {
    public final ProductsListPresenter presenter;


    public ProductsListObserver(ProductsListPresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void onNext(ProductsResponse response) {
        presenter.view.hideProgress();
        presenter.view.showResult(response);
    }


    @Override
    public void onComplete( ) {
        presenter.view.hideProgress();
    }

    @Override
    public void onError( Throwable e) {
        e.printStackTrace();
        presenter.view.hideProgress();
        // getMessage() may be null for some throwables. The full Throwable is passed separately
        // through showError.
        presenter.view.showErrorMessage(e.getMessage());
        presenter.view.showError(e);
    }
}
