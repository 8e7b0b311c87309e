// Stand-in for Google Maps' CameraUpdate (not rebuilt here): a camera move, to a point at a zoom
// or around a box with padding, that GoogleMap applies to its camera position.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdate {

    private static final double TILE_SIZE = 256.0;

    private final LatLng target;
    private final float zoom;
    private final LatLngBounds bounds;
    private final int padding;

    CameraUpdate(LatLng target, float zoom, LatLngBounds bounds, int padding) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.padding = padding;
    }

    /**
     * The camera position after this move, for a map of width x height pixels. A box is fitted at
     * the largest zoom that shows all of it inside the padding; while the map has no size yet, the
     * zoom stays as it was.
     */
    CameraPosition apply(CameraPosition current, int width, int height) {
        if (bounds == null) {
            return new CameraPosition(target, zoom);
        }
        float newZoom = current.zoom;
        double lngFraction = (bounds.northeast.longitude - bounds.southwest.longitude) / 360.0;
        double latFraction = (mercatorY(bounds.northeast.latitude) - mercatorY(bounds.southwest.latitude)) / (2 * Math.PI);
        int innerWidth = width - 2 * padding;
        int innerHeight = height - 2 * padding;
        // The real map throws when a box move comes before the map has a size; this stub keeps the
        // current zoom instead.
        if (innerWidth > 0 && innerHeight > 0) {
            double zoomX = lngFraction > 0 ? log2(innerWidth / (TILE_SIZE * lngFraction)) : 21.0;
            double zoomY = latFraction > 0 ? log2(innerHeight / (TILE_SIZE * latFraction)) : 21.0;
            newZoom = (float) Math.max(2.0, Math.min(21.0, Math.min(zoomX, zoomY)));
        }
        return new CameraPosition(bounds.getCenter(), newZoom);
    }

    private static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.0, Math.min(85.0, latitude))));
        return 0.5 * Math.log((1 + sin) / (1 - sin));
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }
}
