/*
 * Declares one operation: fetching a TrackingResponse stream for a token.
 */
package app.tracking.api;

import app.tracking.model.TrackingResponse;
import io.reactivex.Observable;

public interface TrackingApi {

    Observable<TrackingResponse> fetchTracking(String token);
}
