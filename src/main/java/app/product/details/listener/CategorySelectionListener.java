/*
 * Each time the spinner selection changes, the chosen category's id is written into the activity's
 * public categoryId field. The list is fixed at construction, so a reloaded category list needs a
 * new listener.
 */
package app.product.details.listener;

import android.view.View;
import android.widget.AdapterView;

import app.model.list.ListResponse;

import com.alvarex.provati.merchant_mvp.product_details.ui.ProductDetailsActivity;

/**
 * Turns an adapter position into categoryId through categoryList.getData(). The adapter must hold
 * the same items in the same order.
 */
public class CategorySelectionListener implements AdapterView.OnItemSelectedListener {
    public final ProductDetailsActivity activity;

    public final ListResponse categoryList;

    public CategorySelectionListener(ProductDetailsActivity activity, ListResponse categoryList) {
        this.activity = activity;
        this.categoryList = categoryList;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // get(i) throws IndexOutOfBoundsException if the adapter holds more rows than the list. If
        // getData() returns null, this line throws NullPointerException. For example, with ids 5
        // and 9 in the list, position 1 sets categoryId to 9.
        activity.categoryId = categoryList.getData().get(i).getId();
    }

    /**
     * categoryId keeps its last value when the selection is cleared.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
