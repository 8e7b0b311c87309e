/*
 * Gson maps the reply's "routes" array into routes; a reply without that key leaves the list null,
 * so getRoutes can return null.
 */
package app.webapi.directions;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Google Directions API reply; only the routes are read.
 */
public class DirectionsResponse {

    @SerializedName("routes")
    @Expose
    public List<Route> routes;

    public List<Route> getRoutes() {
        return routes;
    }
}
