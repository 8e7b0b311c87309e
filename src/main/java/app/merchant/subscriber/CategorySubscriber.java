/*
 * Observes one category list request for MerchantPresenter: onNext hands the ListResponse to
 * showCategories, and onComplete calls hideLoading. RxJava never signals onComplete after onError,
 * so hideLoading runs only when the request succeeds.
 */
package app.merchant.subscriber;

import app.model.list.ListResponse;

import io.reactivex.observers.DisposableObserver;

/**
 * Delivers the category list to the view. onError prints the trace and passes only the message,
 * which may be null.
 */
public class CategorySubscriber extends DisposableObserver<ListResponse> {

    public final MerchantPresenter presenter;

    public CategorySubscriber(MerchantPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(ListResponse response) {
        presenter.view.showCategories(response);
    }

    @Override
    public void onComplete() {
        presenter.view.hideLoading();
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        presenter.view.showError(e.getMessage());
    }
}
