/*
 * Info-window click listener for the markers on MapsActivity's GoogleMap. It holds the activity
 * passed in at construction.
 */
package app.rider.ui;

import android.util.Log;

import com.google.android.gms.maps.model.Marker;

import com.google.android.gms.maps.GoogleMap;
import com.alvarex.provati.rider_ui.MapsActivity;

public class MapLoadListener implements GoogleMap.OnInfoWindowClickListener {
    public final MapsActivity activity;

    public MapLoadListener(MapsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        // Logs marker.getTitle() and changes no state.
        Log.d("mGoogleMap1", marker.getTitle());
    }
}
