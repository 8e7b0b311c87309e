package app.product.details.listener;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import app.product.model.StoreResponse;

import com.alvarex.provati.merchant_mvp.product_details.ui.ProductDetailsActivity;

/**
 * Turns an adapter position into a store id. The adapter must list stores in the same order as
 * model.getData().getItems().
 */
public class StoreSelectionListener implements AdapterView.OnItemSelectedListener {

    public final ProductDetailsActivity activity;

    public final StoreResponse model;

    public StoreSelectionListener(ProductDetailsActivity activity, StoreResponse model) {
        this.activity = activity;
        this.model = model;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // A position past the end of that list throws IndexOutOfBoundsException.
        activity.storeId = model.getData().getItems().get(i).getId();
        Log.d("storeId", String.valueOf(activity.storeId));
    }

    /**
     * storeId keeps its last value when the selection is cleared.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
