/*
 * Receives sales report results for an OrderRepository and drives its OrderView: a response goes
 * to showSales, completion and error both hide the progress indicator, and an error is also shown
 * as a message.
 */
package app.data.order;

import app.model.sales.SalesResponse;

import io.reactivex.observers.DisposableObserver;

public class SalesObserver extends DisposableObserver<SalesResponse> {

    public final OrderRepository presenter;

    public SalesObserver(OrderRepository presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(SalesResponse response) {
        presenter.view.showSales(response);
    }

    @Override
    public void onComplete() {
        // Progress is hidden here on completion, and on error below.
        presenter.view.hideProgress();
    }

    @Override
    public void onError(Throwable t) {
        t.printStackTrace();
        presenter.view.hideProgress();
        presenter.view.showErrorMessage(t.getMessage());
    }

}
