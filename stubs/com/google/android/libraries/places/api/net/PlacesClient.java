// Stand-in for the Places SDK's PlacesClient (not rebuilt here): finds and fetches places; made by
// Places.createClient.
package com.google.android.libraries.places.api.net;

import com.google.android.gms.tasks.Task;

/**
 * Has none of the SDK client's other calls, such as findCurrentPlace and fetchPhoto.
 */
public interface PlacesClient {

    Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request);

    Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request);
}
