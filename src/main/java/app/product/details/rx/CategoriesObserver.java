/*
 * Observes the category list request of ProductDetailsPresenter: onNext shows the list, onComplete
 * hides loading, and onError prints and forwards the Throwable. RxJava never calls onComplete
 * after onError, so the loading indicator is hidden only on success.
 */
package app.product.details.rx;

import app.model.list.ListResponse;

import io.reactivex.observers.DisposableObserver;

/**
 * Passes the ListResponse to showCategories on whatever view the presenter holds at that moment.
 */
public class CategoriesObserver extends DisposableObserver<ListResponse> {
    public final ProductDetailsPresenter presenter;

    public CategoriesObserver(ProductDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(ListResponse storeResponse) {
        presenter.view.showCategories(storeResponse);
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
