package app.rider.ui;

import android.content.Intent;
import android.widget.Toast;

import app.api.model.dto.pickup.StatusResponse;

import com.alvarex.provati.rider_ui.DeliveryDashboardActivity;
import com.alvarex.provati.rider_ui.PickDashboardActivity;
import com.alvarex.provati.rider_ui.PickupDetailsActivity;

import e.a.a.c_2;
import g.b.Observer;
import g.b.c.Disposable;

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
        // An unsuccessful reply leaves this screen as it is, with no message.
        if (value.getSuccess()) {

            // A role containing "2" opens the pickup dashboard, and null or anything else opens
            // the delivery one. DeliveryDetailsObserver tests for "1" instead.
            if (activity.sessionManager.getPickupRole() !=null && activity.sessionManager.getPickupRole().contains("2") ){
                c_2.d(activity, value.getMessage(), Toast.LENGTH_LONG).show();

                activity.startActivity(new Intent(activity, PickDashboardActivity.class));
                activity.finish();
            }else {
                c_2.d(activity, value.getMessage(), Toast.LENGTH_LONG).show();

                activity.startActivity(new Intent(activity,DeliveryDashboardActivity.class));
                activity.finish();
            }
        }
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
