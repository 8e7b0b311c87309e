/*
 * Backs place autocomplete. Filter runs performFiltering on a worker thread, where it asks the
 * adapter for predictions matching the typed text. publishResults then runs on the UI thread,
 * stores those predictions in the adapter and redraws it.
 */
package app.adapter;

import android.widget.Filter;

import java.util.ArrayList;

import com.alvarex.provati.adapter.PlacesAutoCompleteAdapter;

public class PlacesFilter extends Filter {

    public final PlacesAutoCompleteAdapter adapter;

    public PlacesFilter(PlacesAutoCompleteAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        FilterResults filterResults = new FilterResults();
        // A null constraint, or a null prediction list, gives empty results with a count of zero.
        if (constraint != null) {
            ArrayList<PlacesAutoCompleteAdapter.Prediction> predictions = adapter.fetchPredictions(constraint);
            // Assign the data to the FilterResults
            if (predictions != null) {
                filterResults.values = predictions;
                filterResults.count = predictions.size();
            }
        }
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        // If no predictions arrived, the adapter keeps its previous list. It is redrawn in either
        // branch.
        if (results != null && results.values != null) {
            adapter.predictions = (ArrayList<PlacesAutoCompleteAdapter.Prediction>) results.values;
        }
        if (results != null && results.count > 0) {
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyDataSetChanged();
        }
    }
}
