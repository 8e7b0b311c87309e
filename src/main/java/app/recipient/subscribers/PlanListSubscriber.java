/*
 * Connects the plan-list request to the recipient view.
 */
package app.recipient.subscribers;

import app.plan.model.PlanResponse;

import io.reactivex.observers.DisposableObserver;

/**
 * Carries fetchPlans output, a PlanResponse, to showPlanItems; presenter.view is looked
 * up when each callback runs.
 */
public class PlanListSubscriber extends DisposableObserver<PlanResponse> {

    public final RecipientPresenter presenter;

    public PlanListSubscriber(RecipientPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(PlanResponse responseBody) {
        presenter.view.showPlanItems(responseBody);
    }

    /**
     * RxJava never calls onComplete after onError, so showLoading runs only when the plan request
     * finishes without failing.
     */
    @Override
    public void onComplete() {
        presenter.view.showLoading();
    }

    @Override
    public void onError(Throwable e) {
        // On failure, the trace is printed and only the message, which may be null, reaches the
        // view.
        e.printStackTrace();
        presenter.view.showMessage(e.getMessage());
    }
}
