// Stand-in for Google Play services' SettingsApi (the location settings check, not rebuilt here):
// answers SUCCESS when the platform's LocationManager has an enabled provider, else
// SETTINGS_CHANGE_UNAVAILABLE (there is no settings dialog to offer).
package com.google.android.gms.location;

import android.location.LocationManager;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public class SettingsApi {

    SettingsApi() {
    }

    public PendingResult<LocationSettingsResult> checkLocationSettings(GoogleApiClient client,
                                                                       LocationSettingsRequest request) {
        LocationManager manager = FusedLocationProviderApi.locationManager(client);
        boolean enabled = false;
        for (String provider : manager.getProviders(true)) {
            enabled |= !LocationManager.PASSIVE_PROVIDER.equals(provider);
        }
        // The check never answers RESOLUTION_REQUIRED, unlike the real one, which can offer a
        // dialog to turn location on.
        int code = enabled || request.getLocationRequests().isEmpty()
                ? LocationSettingsStatusCodes.SUCCESS
                : LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE;
        return new PendingResult<>(new LocationSettingsResult(new Status(code)));
    }
}
