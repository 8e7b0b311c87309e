package app.recipient.subscribers;

import app.zone.model.ZoneResponse;

import io.reactivex.observers.DisposableObserver;

/**
 * Receives fetchZones output for showZones; an error's message, which can be null, goes to
 * showMessage after the trace prints.
 */
public class RegionSubscriber  extends DisposableObserver<ZoneResponse> {
    public final RecipientPresenter presenter;
    public RegionSubscriber(RecipientPresenter presenter) {
       this.presenter = presenter;
    }

    @Override
    public void onNext(ZoneResponse zoneResponse) {
        presenter.view.showZones(zoneResponse);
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
