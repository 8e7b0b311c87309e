// Stand-in for Google Play services' fused LocationListener (not rebuilt here): receives the
// locations that FusedLocationProviderApi.requestLocationUpdates delivers.
package com.google.android.gms.location;

import android.location.Location;

public interface LocationListener {
    void onLocationChanged(Location location);
}
