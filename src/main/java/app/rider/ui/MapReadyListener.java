package app.rider.ui;

import android.util.Log;

import c.g.a.a.m.b.h_2;

import com.google.android.gms.maps.GoogleMap;
import com.alvarex.provati.rider_ui.DelieveryMapActivity;

public class MapReadyListener implements GoogleMap.k_2 {
    private final DelieveryMapActivity activity;

    public MapReadyListener(final DelieveryMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(h_2 target) {

        // Only logs; the held activity is never called.
        Log.d("mGoogleMap1", target.g());
    }

}
