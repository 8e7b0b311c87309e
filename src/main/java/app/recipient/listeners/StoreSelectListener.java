package app.recipient.listeners;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import app.product.model.StoreResponse;

import com.alvarex.provati.merchant_mvp.add_delivery.ui.RecipientDetailsActivity;

/**
 * Maps spinner position i straight onto getData().getItems(), so the spinner entries must keep
 * that order.
 */
public class StoreSelectListener implements AdapterView.OnItemSelectedListener {

    public final RecipientDetailsActivity activity;
    public final StoreResponse storeList;

    public StoreSelectListener(RecipientDetailsActivity activity, StoreResponse storeList) {
        this.activity = activity;
        this.storeList = storeList;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Out of range, selectedStoreId keeps its previous value and only a debug line is logged.
        try {
            activity.selectedStoreId = storeList.getData().getItems().get(i).getId();
        } catch (IndexOutOfBoundsException e) {
            Log.d("storeId", "index null");
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
