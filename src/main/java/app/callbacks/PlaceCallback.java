/*
 * Receives a Google Places SDK Place through a single onPlaceSelected call.
 */
package app.callbacks;

import com.google.android.libraries.places.api.model.Place;

public interface PlaceCallback {

  void onPlaceSelected(Place place);
}
