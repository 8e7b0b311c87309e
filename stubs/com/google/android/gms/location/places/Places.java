// Stand-in for Google Play services' legacy Places API (not rebuilt here): only the Api token that
// a GoogleApiClient is built with; the places themselves come from the Places SDK stand-in
// (com.google.android.libraries.places.api).
package com.google.android.gms.location.places;

import com.google.android.gms.common.api.Api;

public final class Places {

    public static final Api GEO_DATA_API = new Api("Places.GEO_DATA_API");

    private Places() {
    }
}
