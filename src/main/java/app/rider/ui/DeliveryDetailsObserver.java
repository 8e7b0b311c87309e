/*
 * Handles the StatusResponse from a delivery status request made on the DeliveryDetails screen. A
 * successful reply dismisses the screen's progress dialog, shows the server message as a success
 * toast, and replaces the screen with a dashboard chosen by the session's delivery role. A failed
 * reply shows the message as an error toast. An error shows its message, dismisses the dialog and
 * passes the throwable to the screen's HTTP error handling; completion dismisses the dialog again.
 */
package app.rider.ui;

import android.content.Intent;
import android.widget.Toast;

import api.model.dto.delivery.StatusResponse;

import com.alvarex.provati.rider_ui.DeliveryDashboardActivity;
import com.alvarex.provati.rider_ui.DeliveryDetails;
import com.alvarex.provati.rider_ui.PickDashboardActivity;

import es.dmoral.toasty.Toasty;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class DeliveryDetailsObserver implements Observer<StatusResponse> {
    public final DeliveryDetails details;

    public DeliveryDetailsObserver(DeliveryDetails details) {
        this.details = details;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(StatusResponse value) {
        if (value.getSuccess()) {
            details.progressDialog.dismiss();
            // A role that contains "1" anywhere, such as "1" or "1,2", goes to
            // DeliveryDashboardActivity. A null role or any other role goes to
            // PickDashboardActivity.
            if (details.session.getDeliveryRole()!= null && details.session.getDeliveryRole().contains("1")){
                Toasty.success(details.activity, value.getMessage(), Toast.LENGTH_LONG).show();

                details.startActivity(new Intent(details, DeliveryDashboardActivity.class));
                details.finish();
            }else {
                Toasty.success(details.activity, value.getMessage(), Toast.LENGTH_LONG).show();

                details.startActivity(new Intent(details, PickDashboardActivity.class));
                details.finish();
            }
        } else {
            // The dialog stays up on this path until onComplete dismisses it when the stream ends.
            Toasty.error(details.activity, value.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onError(Throwable e) {
            Toasty.error(details.activity, e.getMessage(), Toast.LENGTH_LONG).show();
            details.progressDialog.dismiss();

        details.handleHttpError(e);
    }

    @Override
    public void onComplete() {
        details.progressDialog.dismiss();
    }
}
