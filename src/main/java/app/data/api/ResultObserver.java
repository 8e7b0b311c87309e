package app.data.api;

import action.ActionResponse;

import g.b.i.l_2;

/**
 * Observer that loadData subscribes for each request; it holds the presenter that created it.
 */
public class ResultObserver extends l_2<ActionResponse> {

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
