/*
 * Shows Google Places autocomplete predictions for a typed query in a RecyclerView and fetches
 * details for the place the user taps. A PlacesFilter built around this adapter comes from
 * getFilter, and fetchPredictions turns one blocking autocomplete call into a list of Prediction
 * rows. The shared predictions list drives the item count, row binding, getPrediction and tap
 * handling, so every position indexes into it. A tap requests the place's ID, name, coordinates
 * and address, and the PlaceFetchSuccessListener or PlaceFetchFailureListener built with the
 * tapped holder receives the outcome.
 */
package com.alvarex.provati.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.style.CharacterStyle;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.PlaceFetchFailureListener;
import app.adapter.PlaceFetchSuccessListener;
import app.adapter.PlacesFilter;
import app.callbacks.PlaceCallback;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.alvarex.provati.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class PlacesAutoCompleteAdapter extends
        RecyclerView.Adapter<PlacesAutoCompleteAdapter.PredictionHolder>
        implements Filterable {
    public static final String TAG = "PlacesAutoAdapter" ;
    /**
     * Passed as the span style when each prediction's primary and full text are read in
     * fetchPredictions.
     */
    public CharacterStyle boldStyle, plainStyle;

    public class PredictionHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView address, area;
        public LinearLayout itemView;
        /**
         * Lets code that holds only a holder, such as the fetch listeners built in onClick, reach
         * the enclosing adapter and its listener and client.
         */
        public final PlacesAutoCompleteAdapter adapter = PlacesAutoCompleteAdapter.this;

        public PredictionHolder(View itemView) {
            super(itemView);

            area = itemView.findViewById(R.id.place_area);
            address = itemView.findViewById(R.id.place_address);
            // The click listener goes on the inner place_item_view rather than the row root, which
            // is why onClick compares the clicked id against that id.
            this.itemView = itemView.findViewById(R.id.place_item_view);

            this.itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View viewClicked){

            // The position selects an entry in the current predictions list, so that list must
            // match what is displayed. A row tapped while the list is being refreshed has none.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            Prediction clickedPrediction =
                    PlacesAutoCompleteAdapter.this.predictions.get(getAdapterPosition());

            if(viewClicked.getId() == R.id.place_item_view){
                final String placeId = String.valueOf(clickedPrediction.placeId);

                // Specify the fields to return.

                final List<Place.Field> placeFields = Arrays.asList(Place.Field.ID, Place.Field.NAME,
                        Place.Field.LAT_LNG, Place.Field.ADDRESS);
                Log.d(TAG, "" + placeFields.toString());
                // Construct a request object, passing the place ID and fields array.
                final FetchPlaceRequest request = FetchPlaceRequest.builder(placeId, placeFields)
                        .build();

                // Fetch place details
                placesClient.fetchPlace(request)
                        .addOnSuccessListener(new PlaceFetchSuccessListener(this))
                        .addOnFailureListener(new PlaceFetchFailureListener(this));

            }
        }
    }

    /**
     * Holds the text of one displayed row; toString returns primaryText, so anything that renders
     * a Prediction by toString shows the short name, not the full address.
     */
    public class Prediction {

        public CharSequence fullText, primaryText, placeId;

        public Prediction(CharSequence placeId, CharSequence primaryText, CharSequence fullText) {

            this.placeId = placeId;
            this.primaryText = primaryText;
            this.fullText = fullText;

        }

        @Override
        public String toString() {
            return primaryText.toString();
        }
    }

    /**
     * Backs getItemCount, onBindViewHolder, getPrediction and onClick; because it is public, other
     * code may replace or fill it, and should then notify the adapter so positions stay in step.
     */
    public ArrayList<Prediction> predictions = new ArrayList<>();
    public PlaceCallback listener;
    public Context context;
    /**
     * Created once in the constructor; Places.initialize must already have run, or
     * Places.createClient throws.
     */
    public final PlacesClient placesClient;

    public PlacesAutoCompleteAdapter(final Context context, PlaceCallback listener) {

        this.context = context;
        this.boldStyle = new StyleSpan(Typeface.BOLD);
        this.plainStyle = new StyleSpan(Typeface.NORMAL);

        this.listener = listener;

        // And create an instance to be used to read data
        placesClient = Places.createClient(context);

    }

    @NonNull
    @Override
    public PredictionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.place_recycler_item_layout, parent, false);
        return new PredictionHolder(view);
    }

    /**
     * Each call starts a new session token and restricts results to the country code "BD".
     * Tasks.await blocks the calling thread and throws IllegalStateException on the main thread,
     * so this must run on a worker thread, for example inside a filter's background filtering
     * step.
     */
    public ArrayList<Prediction> fetchPredictions(CharSequence query) {

        // Create a new token for the autocomplete session.
        AutocompleteSessionToken token = AutocompleteSessionToken.newInstance();

        // Use the builder to create a FindAutocompletePredictionsRequest.
        FindAutocompletePredictionsRequest request = FindAutocompletePredictionsRequest.builder()
                .setCountry("BD")
                .setSessionToken(token)
                .setQuery(query.toString())
                .build();

        // Retrieve Prediction from API
        Task<FindAutocompletePredictionsResponse> task = placesClient.findAutocompletePredictions(request);

        // Block for up to 60 seconds waiting for the response.
        try {
            Tasks.await(task, 60, TimeUnit.SECONDS);
        } catch (ExecutionException | InterruptedException | TimeoutException e) {
            // Failure, interruption or a 60-second timeout is only printed; execution continues,
            // the task is then not successful, and an empty list comes back.
            e.printStackTrace();
        }

        // A new local list, separate from the field of the same name; this method never changes
        // what the adapter displays.
        ArrayList<Prediction> predictions = new ArrayList<>();
        // Results are read only when task.isSuccessful() is true; otherwise an empty list is returned.
        if (task.isSuccessful()) {
            FindAutocompletePredictionsResponse predictionsResponse = task.getResult();
            if (predictionsResponse != null) {
                for (AutocompletePrediction prediction : predictionsResponse.getAutocompletePredictions()) {
                    Log.i(TAG, prediction.getPlaceId());
                    // Spans are dropped by toString, so each Prediction stores plain strings, for
                    // example placeId "ChIJ...", primary "Gulshan", full "Gulshan, Dhaka,
                    // Bangladesh".
                    predictions.add(new Prediction(prediction.getPlaceId(), prediction.getPrimaryText(plainStyle).toString(), prediction.getFullText(boldStyle).toString()));
                }
            }
        }

        return predictions;
    }

    @Override
    public void onBindViewHolder(@NonNull final PredictionHolder holder, int position) {

        String placeNames = String.valueOf(predictions.get(position).fullText);
        // Both texts go through the same trimming, so a full address and a short area name are
        // shortened by identical rules.
        placeNames = formatAddress(placeNames);
        String areaName = String.valueOf(predictions.get(position).primaryText);
        areaName = formatAddress(areaName);

        holder.address.setText(placeNames);
        holder.area.setText(areaName);


    }

    @Override
    public Filter getFilter() {
        return new PlacesFilter(this);
    }

    public Prediction getPrediction(int position) {
        return predictions.get(position);
    }

    @Override
    public int getItemCount() {
        return predictions.size();
    }

    /**
     * Splits on spaces; if the last word is "Bangladesh", all words but it are kept, otherwise
     * only the first word. Example: "Dhanmondi, Dhaka, Bangladesh" gives "Dhanmondi, Dhaka,",
     * whose trailing comma becomes a period, returning "Dhanmondi, Dhaka."; "Gulshan Avenue"
     * returns "Gulshan". For "" the charAt(-1) call throws, the catch swallows it, and the input
     * is returned unchanged.
     */
    private String formatAddress(String placeNames){
        //Place Name Adjustment
        try{
            String[] splitPlaceName = placeNames.split(" ");
            String placeName = splitPlaceName[0];

            if(splitPlaceName[splitPlaceName.length-1].equals("Bangladesh")){

                for(int i=1; i<splitPlaceName.length-1; i++){

                    placeName += " " + splitPlaceName[i];

                }
            }

            StringBuilder str = new StringBuilder(placeName);

            if(placeName != null && placeName.charAt(placeName.length()-1) == ','){
                str.setCharAt(placeName.length()-1, '.');
            }

            placeNames = str.toString();
        }
        catch (Exception e){

        }
        return placeNames;
    }
}
