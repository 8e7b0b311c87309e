/*
 * Gson reads only the "overview_polyline" object of each route and ignores other route keys; when
 * that key is missing, overviewPolyline stays null.
 */
package app.webapi.directions;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One route of a Directions reply. overview_polyline has the same shape as a step's polyline
 * ({"points": encoded path}).
 */
public class Route {

    @SerializedName("overview_polyline")
    @Expose
    public StepPolyline overviewPolyline;

    public StepPolyline getOverviewPolyline() {
        return overviewPolyline;
    }
}
