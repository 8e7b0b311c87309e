// Stand-in for Google Maps' Marker (not rebuilt here): a marker that GoogleMap.addMarker recorded,
// with its position and title (nothing is drawn, so its anchor and tag are not kept).
package com.google.android.gms.maps.model;

public final class Marker {

    private final LatLng position;
    private final String title;

    public Marker(MarkerOptions options) {
        if (options.getPosition() == null) {
            throw new IllegalArgumentException("no position in marker options");
        }
        position = options.getPosition();
        title = options.getTitle();
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public void setAnchor(float anchorU, float anchorV) {
    }

    /**
     * Ignored here, unlike the real marker, which keeps the tag for getTag.
     */
    public void setTag(Object tag) {
    }
}
