// Stand-in for Google Maps' SquareCap (not rebuilt here): a square polyline end.
package com.google.android.gms.maps.model;

public final class SquareCap extends Cap {

    public SquareCap() {
        super("square");
    }
}
