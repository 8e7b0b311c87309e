package app.tracking.repo;

import app.api.ApiConstants;
import app.api.ApiService;
import app.api.RetrofitFactory;
import app.tracking.api.TrackingApi;
import app.tracking.contract.TrackingView;
import app.tracking.model.TrackingResponse;
import g.b.C;
import g.b.i.l_2;

public class TrackingRepository implements TrackingApi {

    /**
     * Public and mutable. Observers read it at callback time, so a replaced view receives later
     * results.
     */
    public TrackingView view;

    public TrackingRepository(TrackingView view) {
        this.view = view;
    }

    @Override
    public C<TrackingResponse> fetchTracking(String token) {
        return RetrofitFactory.createService(ApiService.class, ApiConstants.baseUrl)
                .getMerchantNotifications(token)
                .c(g.b.m.b_2.b())
                .a(g.b.a.b.b_2.a());
    }

    public void loadTracking(String token) {
        // Each call subscribes a fresh observer and returns nothing. Results reach the caller only
        // through view.
        fetchTracking(token).f(createObserver());
    }

    public l_2<TrackingResponse> createObserver() {
        return new TrackingObserver(this);
    }
}
