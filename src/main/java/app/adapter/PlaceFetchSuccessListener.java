/*
 * Takes the Place from a successful place-details fetch and hands it to the place-selection
 * listener of the adapter reached through the prediction holder that started the fetch.
 */
package app.adapter;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.alvarex.provati.adapter.PlacesAutoCompleteAdapter;

public class PlaceFetchSuccessListener implements OnSuccessListener<FetchPlaceResponse> {

    public final PlacesAutoCompleteAdapter.PredictionHolder holder;

    public PlaceFetchSuccessListener(PlacesAutoCompleteAdapter.PredictionHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSuccess(FetchPlaceResponse fetchPlaceResponse) {
        // Get the Place object from the response.
        Place place = fetchPlaceResponse.getPlace();
        // The fields set on this Place depend on the field list that was requested with the fetch.
        holder.adapter.listener.onPlaceSelected(place);
    }
}
