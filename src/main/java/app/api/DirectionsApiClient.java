/*
 * Starts one Directions request through a Retrofit service built by RetrofitFactory and passes the
 * result to a RouteRequest listener.
 */
package app.api;

import android.util.Log;

import app.webapi.callback.RouteRequest;

public class DirectionsApiClient {

    /**
     * Put in front of each error log line so that callers can be told apart.
     */
    public String tag;

    public DirectionsApiClient(String tag) {
        this.tag = tag;
    }

    /**
     * Asks the Directions API for the routes between two "lat,lon" points and hands the reply to
     * the listener on the main thread. A failed request is only logged.
     */
    public void fetchRoutes(RouteRequest.RoutesListener listener, String origin, String destination, String apiKey) {
        // Nothing is sent until subscribe runs. The error log line is the tag, a space and the
        // error's message.
        RetrofitFactory.createService(ApiService.class, ApiConstants.directionsUrl)
                .getRoute(origin, destination, apiKey)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(listener::onRoutesLoaded, error -> Log.e("DirectionsApiClient", tag + " " + error.getMessage()));
    }
}
