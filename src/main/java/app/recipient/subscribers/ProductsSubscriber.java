/*
 * Observes the product list request for RecipientPresenter. Like the other recipient subscribers
 * it extends DisposableObserver, so calling dispose() stops further callbacks from reaching the
 * view, for example when the screen is torn down.
 */
package app.recipient.subscribers;

import app.products.list.model.ProductsResponse;

import io.reactivex.observers.DisposableObserver;

/**
 * Carries the ProductsResponse from fetchProducts to showProducts; errors print their trace, then
 * pass getMessage(), possibly null, on.
 */
public class ProductsSubscriber extends DisposableObserver<ProductsResponse> {
    public final RecipientPresenter presenter;

    public ProductsSubscriber(RecipientPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(ProductsResponse productsResponse) {
        presenter.view.showProducts(productsResponse);
    }

    @Override
    public void onComplete() {
        presenter.view.showLoading();
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        presenter.view.showMessage(e.getMessage());
    }
}
