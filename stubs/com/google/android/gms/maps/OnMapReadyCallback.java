// Stand-in for Google Maps' OnMapReadyCallback (not rebuilt here): receives the map once
// SupportMapFragment has made it.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
