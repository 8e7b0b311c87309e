// Stand-in for Google Maps' UiSettings (not rebuilt here): records which map controls are shown.
package com.google.android.gms.maps;

public final class UiSettings {

    private boolean zoomControlsEnabled;
    private boolean myLocationButtonEnabled = true;

    UiSettings() {
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }

    public boolean isZoomControlsEnabled() {
        return zoomControlsEnabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }

    public boolean isMyLocationButtonEnabled() {
        return myLocationButtonEnabled;
    }
}
