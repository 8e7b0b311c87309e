// Stand-in for Google Maps' PolylineOptions (not rebuilt here): the points of a polyline to add
// (nothing is drawn, so its look is not kept).
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class PolylineOptions {

    private final List<LatLng> points = new ArrayList<>();

    public PolylineOptions addAll(Iterable<LatLng> points) {
        for (LatLng point : points) {
            this.points.add(point);
        }
        return this;
    }

    public PolylineOptions color(int color) {
        return this;
    }

    public PolylineOptions width(float width) {
        return this;
    }

    public PolylineOptions startCap(Cap cap) {
        return this;
    }

    public PolylineOptions endCap(Cap cap) {
        return this;
    }

    public PolylineOptions jointType(int jointType) {
        return this;
    }

    public List<LatLng> getPoints() {
        return points;
    }
}
