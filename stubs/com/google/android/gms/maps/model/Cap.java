// Stand-in for Google Maps' Cap (not rebuilt here): the shape of a polyline's end.
package com.google.android.gms.maps.model;

public class Cap {

    private final String type;

    protected Cap(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "[Cap: type=" + type + "]";
    }
}
