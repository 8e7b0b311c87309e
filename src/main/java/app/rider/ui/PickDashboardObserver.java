/*
 * Fills the pickup dashboard counters on PickDashboardActivity from a PickupDashboardResponse. A
 * successful reply dismisses the progress dialog and writes five counts (received, quantity,
 * visit, pickup and pending) into their text views in black. A failed reply changes nothing. An
 * error dismisses the dialog, logs the message and passes the throwable to the activity's
 * handleError; completion dismisses the dialog again.
 */
package app.rider.ui;

import android.graphics.Color;
import android.util.Log;

import com.alvarex.provati.rider_ui.PickDashboardActivity;
import com.alvarex.provati.webapi.rider_model.pickup_dashboard.PickupDashboardResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class PickDashboardObserver implements Observer<PickupDashboardResponse> {
    public final PickDashboardActivity activity;

    public PickDashboardObserver(PickDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(PickupDashboardResponse value) {

        // With success false, the dialog stays up until onComplete dismisses it.
        if (value.getSuccess()) {
            activity.progressDialog.dismiss();
            int pickupCount = value.getData().getPickupCount();
            int visitCount = value.getData().getVisitCount();
            int quantityCount = value.getData().getQuantityCount();
            int receivedCount = value.getData().getReceivedCount();
            int pendingCount = value.getData().getPendingCount();
            // String.valueOf renders each count as decimal text, so a receivedCount of 7 becomes
            // "7". Passing the raw int to setText would be read as a string resource id instead.
            activity.receivedCountText.setText(String.valueOf(receivedCount));
            activity.receivedCountText.setTextColor(Color.BLACK);
            activity.quantityCountText.setText(String.valueOf(quantityCount));
            activity.quantityCountText.setTextColor(Color.BLACK);
            activity.visitCountText.setText(String.valueOf(visitCount));
            activity.visitCountText.setTextColor(Color.BLACK);
            activity.pickupCountText.setText(String.valueOf(pickupCount));
            activity.pickupCountText.setTextColor(Color.BLACK);
            activity.pendingCountText.setText(String.valueOf(pendingCount));
            activity.pendingCountText.setTextColor(Color.BLACK);
            Log.e("pickup DashBoard", "" + value.getSuccess());
        }
    }

    @Override
    public void onError(Throwable e) {

        activity.progressDialog.dismiss();
        Log.e("pickup DashBoard", String.valueOf(e.getMessage()));
        activity.handleError(e);
    }

    @Override
    public void onComplete() {
        activity.progressDialog.dismiss();
    }
}
