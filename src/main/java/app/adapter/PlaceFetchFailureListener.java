/*
 * When a place fetch fails with an ApiException, shows its message in a short toast using the
 * context of the adapter behind the prediction holder. Other failures show nothing.
 */
package app.adapter;

import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnFailureListener;
import com.alvarex.provati.adapter.PlacesAutoCompleteAdapter;

public class PlaceFetchFailureListener implements OnFailureListener {

    public final PlacesAutoCompleteAdapter.PredictionHolder holder;

    public PlaceFetchFailureListener(PlacesAutoCompleteAdapter.PredictionHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        if (e instanceof ApiException) {
            // The empty-string concatenation turns a null message into the text "null" instead of
            // passing null.
            Toast.makeText(holder.adapter.context, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }

    }
}
