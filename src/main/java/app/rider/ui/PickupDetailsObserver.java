/*
 * Handles the StatusResponse for a pickup status update on PickupDetailsActivity. A successful
 * reply shows the message as a success toast and moves to a dashboard chosen by the session's
 * pickup role. An error shows the throwable's message and dismisses the progress dialog, and
 * completion dismisses it too.
 */
package app.rider.ui;

import android.content.Intent;
import android.widget.Toast;

import api.model.dto.delivery.StatusResponse;

import com.alvarex.provati.rider_ui.DeliveryDashboardActivity;
import com.alvarex.provati.rider_ui.PickDashboardActivity;
import com.alvarex.provati.rider_ui.PickupDetailsActivity;

import es.dmoral.toasty.Toasty;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class PickupDetailsObserver implements Observer<StatusResponse> {
    public final PickupDetailsActivity activity;

    public PickupDetailsObserver(PickupDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(StatusResponse value) {
        // An unsuccessful reply shows its message and leaves this screen open.
        if (value.getSuccess()) {

            // Any role containing "2", such as "2" or "1,2", opens PickDashboardActivity; a null
            // or other role opens DeliveryDashboardActivity. This is the mirror of the delivery
            // details handler, which tests the delivery role for "1".
            if (activity.sessionManager.getPickupRole() !=null && activity.sessionManager.getPickupRole().contains("2") ){
                Toasty.success(activity, value.getMessage(), Toast.LENGTH_LONG).show();

                activity.startActivity(new Intent(activity, PickDashboardActivity.class));
                // finish() removes the details screen, so pressing back on the dashboard does not
                // reopen it.
                activity.finish();
            }else {
                Toasty.success(activity, value.getMessage(), Toast.LENGTH_LONG).show();

                activity.startActivity(new Intent(activity,DeliveryDashboardActivity.class));
                activity.finish();
            }
        } else {
            Toasty.error(activity, value.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onError(Throwable e) {
        Toasty.error(activity, e.getMessage(), Toast.LENGTH_LONG).show();
        activity.progressDialog.dismiss();
    }

    @Override
    public void onComplete() {
        activity.progressDialog.dismiss();
    }
}
