package app.product.details.listener;

import android.view.View;
import android.widget.AdapterView;

import app.model.list.ListResponse;

import com.alvarex.provati.merchant_mvp.product_details.ui.ProductDetailsActivity;

/**
 * Turns an adapter position into categoryId through storeList.getData(). The adapter must hold the
 * same items in the same order.
 */
public class VariantSelectionListener implements AdapterView.OnItemSelectedListener {
    public final ProductDetailsActivity activity;

    public final ListResponse storeList;

    public VariantSelectionListener(ProductDetailsActivity activity, ListResponse storeList) {
        this.activity = activity;
        this.storeList = storeList;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        activity.categoryId = storeList.getData().get(i).getId();
    }

    /**
     * categoryId keeps its last value when the selection is cleared.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
