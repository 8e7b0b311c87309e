package app.tracking.api;

import app.tracking.model.TrackingResponse;
import g.b.C;

public interface TrackingApi {

    /**
     * Takes only the token, with no id unlike the merchant calls.
     */
    C<TrackingResponse> fetchTracking(String token);
}
