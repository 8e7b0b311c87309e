/*
 * Fetches merchant notifications as tracking data and hands them to a view. fetchTracking builds a
 * service for each call, runs it on the IO scheduler and delivers results on the Android main
 * thread. loadTracking subscribes a new TrackingObserver, which reads the public view field at
 * each callback, so reassigning view redirects later results.
 */
package app.tracking.repo;

import app.api.ApiConstants;
import app.api.ApiService;
import app.api.RetrofitFactory;
import app.tracking.api.TrackingApi;
import app.tracking.contract.TrackingView;
import app.tracking.model.TrackingResponse;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class TrackingRepository implements TrackingApi {

    public TrackingView view;

    public TrackingRepository(TrackingView view) {
        this.view = view;
    }

    @Override
    public Observable<TrackingResponse> fetchTracking(String token) {
        return RetrofitFactory.createService(ApiService.class, ApiConstants.baseUrl)
                .getMerchantNotifications(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Each call starts a separate request with its own observer, so calling it twice shows two
     * results in turn.
     */
    public void loadTracking(String token) {
        fetchTracking(token).subscribeWith(createObserver());
    }

    public DisposableObserver<TrackingResponse> createObserver() {
        return new TrackingObserver(this);
    }
}
