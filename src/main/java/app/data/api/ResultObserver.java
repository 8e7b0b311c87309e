/*
 * Observer that ApiPresenter.createObserver builds for each request, keeping that presenter so its
 * callbacks can reach it and its context.
 */
package app.data.api;

import action.ActionResponse;

import io.reactivex.observers.DisposableObserver;

public class ResultObserver extends DisposableObserver<ActionResponse> {

    public final ApiPresenter presenter;

    public ResultObserver(ApiPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(ActionResponse value) {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {


    }

}
