/*
 * Copies the id of the spinner entry the user picks into the DeliveryDetails screen's
 * selectedStatusId. It reaches that screen through the observer that built the spinner.
 */
package app.rider.ui;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import api.model.dto.list.DataListResponse;

public class DeliveryItemSelectListener implements AdapterView.OnItemSelectedListener {
    public final DeliverySpinnerObserver observer;
    public final DataListResponse items;

    public DeliveryItemSelectListener(DeliverySpinnerObserver observer, DataListResponse items) {
        this.observer = observer;
        this.items = items;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the same list the adapter was built from, so spinner entry 2 maps to
        // getData().get(2).
        observer.activity.selectedStatusId = items.getData().get(position).getId();
        Log.e("getId", "" + observer.activity.selectedStatusId);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
