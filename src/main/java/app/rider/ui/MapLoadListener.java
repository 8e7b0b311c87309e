package app.rider.ui;

import android.util.Log;

import c.g.a.a.m.b.h_2;

import com.google.android.gms.maps.GoogleMap;
import com.alvarex.provati.rider_ui.MapsActivity;

public class MapLoadListener implements GoogleMap.k_2 {
    public final MapsActivity activity;

    public MapLoadListener(MapsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(h_2 marker) {
        // Logs marker.g() and changes no state.
        Log.d("mGoogleMap1", marker.g());
    }
}
