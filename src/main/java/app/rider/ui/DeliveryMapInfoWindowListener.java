/*
 * Handles taps on a marker's info window by writing the marker's title to the debug log under the
 * tag mGoogleMap1. The tap changes nothing on the map or on the screen.
 */
package app.rider.ui;

import android.util.Log;

import com.google.android.gms.maps.model.Marker;

import com.google.android.gms.maps.GoogleMap;
import com.alvarex.provati.rider_ui.DelieveryMapActivity;

public class DeliveryMapInfoWindowListener implements GoogleMap.OnInfoWindowClickListener {
    private final DelieveryMapActivity activity;

    public DeliveryMapInfoWindowListener(final DelieveryMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInfoWindowClick(Marker target) {

        // Only logs; the held activity is never called.
        Log.d("mGoogleMap1", target.getTitle());
    }

}
