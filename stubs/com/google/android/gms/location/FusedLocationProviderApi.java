// Stand-in for Google Play services' FusedLocationProviderApi (the fused location service, not
// rebuilt here): hands on to the platform's LocationManager, so a test (Robolectric's
// ShadowLocationManager) or the device settings give the location.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The real FusedLocationProviderApi is an interface; this stub is a class, and its package-private
 * constructor leaves LocationServices.FusedLocationApi as its only instance.
 */
public class FusedLocationProviderApi {

    /** The platform listeners behind each listener given to requestLocationUpdates. */
    private final Map<LocationListener, List<android.location.LocationListener>> requested = new HashMap<>();

    FusedLocationProviderApi() {
    }

    /**
     * The newest last known location of the enabled providers, or null when none has one.
     */
    public Location getLastLocation(GoogleApiClient client) {
        LocationManager manager = locationManager(client);
        Location newest = null;
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                newest = location;
            }
        }
        return newest;
    }

    /**
     * Delivers the last known location at once (through the main looper) and then the updates of
     * every enabled provider, until the client disconnects or the listener is removed.
     */
    public PendingResult<Status> requestLocationUpdates(final GoogleApiClient client, LocationRequest request,
                                                        final LocationListener listener) {
        LocationManager manager = locationManager(client);
        final Location last = getLastLocation(client);
        if (last != null) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (client.isConnected()) {
                    listener.onLocationChanged(last);
                }
            });
        }
        List<android.location.LocationListener> platform = new ArrayList<>();
        // The real fused provider chooses its sources by the request's priority. This stub instead
        // listens to every enabled provider except the passive one, so one listener can hear from
        // several providers.
        for (String provider : manager.getProviders(true)) {
            if (!LocationManager.PASSIVE_PROVIDER.equals(provider)) {
                platform.add(new android.location.LocationListener() {
                            @Override
                            public void onLocationChanged(Location location) {
                                if (client.isConnected()) {
                                    listener.onLocationChanged(location);
                                } else {
                                    manager.removeUpdates(this);
                                }
                            }
                        });
                manager.requestLocationUpdates(provider, request.getInterval(), 0f,
                        platform.get(platform.size() - 1), Looper.getMainLooper());
            }
        }
        // In the real API, a second request for the same listener replaces the first. Here the new
        // platform listeners are added to the old ones, so both keep delivering until
        // removeLocationUpdates.
        requested.computeIfAbsent(listener, l -> new ArrayList<>()).addAll(platform);
        return new PendingResult<>(Status.RESULT_SUCCESS);
    }

    /** Stops the updates requested for this listener. */
    public PendingResult<Status> removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
        LocationManager manager = locationManager(client);
        List<android.location.LocationListener> platform = requested.remove(listener);
        if (platform != null) {
            for (android.location.LocationListener l : platform) {
                manager.removeUpdates(l);
            }
        }
        return new PendingResult<>(Status.RESULT_SUCCESS);
    }

    static LocationManager locationManager(GoogleApiClient client) {
        if (!client.isConnected()) {
            throw new IllegalStateException("GoogleApiClient is not connected yet.");
        }
        return (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
    }
}
