package app.recipient.listeners;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import app.zone.model.ZoneResponse;

import com.alvarex.provati.merchant_mvp.add_delivery.ui.RecipientDetailsActivity;

/**
 * Maps spinner position i straight onto getData(), so the spinner entries must keep that list's
 * order.
 */
public class ZoneSelectListener implements AdapterView.OnItemSelectedListener {
    public final RecipientDetailsActivity activity;
    public final ZoneResponse zoneList;

    public ZoneSelectListener(RecipientDetailsActivity activity, ZoneResponse zoneList) {
       this.activity = activity;
       this.zoneList = zoneList;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Out of range, selectedZoneId keeps its previous value and only a debug line is logged.
        try {
            activity.selectedZoneId = zoneList.getData().get(i).getZoneId();
        } catch (IndexOutOfBoundsException e) {
            Log.d("zoneId", "index null");
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
