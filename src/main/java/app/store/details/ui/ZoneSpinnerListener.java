/*
 * A spinner listener that keeps StoreDetailsActivity.zoneId in step with the zone row the user has
 * selected.
 */
package app.store.details.ui;

import android.view.View;
import android.widget.AdapterView;

import app.zone.model.ZoneResponse;

import com.alvarex.provati.merchant_mvp.store_details.ui.StoreDetailsActivity;

/**
 * Copies the zone id of the chosen spinner row into the activity. Spinner rows must be in the same
 * order as zoneList.getData(), because position indexes that list directly.
 */
public class ZoneSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final StoreDetailsActivity activity;
    public final ZoneResponse zoneList;

    public ZoneSpinnerListener(StoreDetailsActivity activity, ZoneResponse zoneList) {
        this.activity = activity;
        this.zoneList = zoneList;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The position is used directly as a list index, so selecting row 2 stores
        // getData().get(2).getZoneId(); getData() must be non-null and hold more entries than the
        // position.
        activity.zoneId = zoneList.getData().get(position).getZoneId();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
