/*
 * Forwards the outcome of the tracking request to the view stored in the repository, hiding the
 * loading indicator on data, on completion and on error.
 */
package app.tracking.repo;

import app.tracking.model.TrackingResponse;
import io.reactivex.observers.DisposableObserver;

public class TrackingObserver extends DisposableObserver<TrackingResponse> {


    public final TrackingRepository repository;

    public TrackingObserver(TrackingRepository repository) {
        this.repository = repository;
    }



    @Override
    public void onComplete() {
        repository.view.hideLoading();
    }

    @Override
    public void onError(Throwable t) {
        t.printStackTrace();
        // On error the view first gets hideLoading, then the throwable itself, then its message,
        // which can be null.
        repository.view.hideLoading();
        repository.view.showException(t);
        repository.view.showError(t.getMessage());
    }

    @Override
    public void onNext(TrackingResponse response) {
        repository.view.showTracking(response);
        repository.view.hideLoading();
    }

}
