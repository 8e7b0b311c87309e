/*
 * Groups the route callback interface; the outer interface declares no methods of its own, so
 * listeners implement only RoutesListener.
 */
package app.webapi.callback;

import app.webapi.directions.DirectionsResponse;

public interface RouteRequest {

    /**
     * Receives the Directions API reply that DirectionsApiClient.fetchRoutes loads, on the main
     * thread.
     */
    interface RoutesListener {
        void onRoutesLoaded(DirectionsResponse directionsResponse);
    }
}
