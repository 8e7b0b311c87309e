/*
 * Records the plan picked in a spinner in the activity's planId field, using the PlanResponse
 * captured at construction.
 */
package app.recipient.listeners;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import app.plan.model.PlanResponse;

import com.alvarex.provati.merchant_mvp.add_delivery.ui.RecipientDetailsActivity;

/**
 * Maps spinner position i straight onto getData(), so the spinner entries must keep that list's
 * order.
 */
public class PlanSelectListener implements AdapterView.OnItemSelectedListener {
    public final RecipientDetailsActivity activity;
    public final PlanResponse planList;

    public PlanSelectListener(RecipientDetailsActivity activity, PlanResponse planList) {
        this.activity = activity;
        this.planList = planList;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // If the index runs past the end of the list, planId keeps its previous value and only a
        // debug log line records the miss.
        try {
            activity.planId =  planList.getData().get(i).getPlanId();
        } catch (IndexOutOfBoundsException e) {
            Log.d("planid", "index null");
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
