/*
 * Gson copies the "points" string as it is. This class keeps it undecoded, and a missing key
 * leaves it null.
 */
package app.webapi.directions;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A Directions polyline: "points" holds the path in Google's encoded polyline format.
 */
public class StepPolyline {

    @SerializedName("points")
    @Expose
    public String points;

    public String getPoints() {
        return points;
    }
}
