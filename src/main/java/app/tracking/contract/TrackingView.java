/*
 * Callbacks through which TrackingObserver reports tracking data, loading state, error text and
 * the raw exception.
 */
package app.tracking.contract;

import app.tracking.model.TrackingResponse;

public interface TrackingView {

    void showTracking(TrackingResponse response);
    void showMessage(String message);
    void showLoading();
    void hideLoading();
    void showError(String error);
    void showException(Throwable t);

}
