// Stand-in for the Places SDK's Places (a place service, not rebuilt here): makes clients that
// find places in a local list (places.tsv beside this class, or the file named by the system
// property "places.data").
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

public final class Places {

    private static boolean initialized;

    private Places() {
    }

    public static synchronized void initialize(Context context, String apiKey) {
        // The key is ignored, unlike the real SDK, which uses it for its requests.
        initialized = true;
    }

    public static synchronized PlacesClient createClient(Context context) {
        if (!initialized) {
            throw new IllegalStateException("Places must be initialized first.");
        }
        return new LocalPlacesClient();
    }
}
