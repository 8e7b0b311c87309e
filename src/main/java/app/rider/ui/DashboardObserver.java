/*
 * Fills the delivery dashboard counters from the server summary. A successful response closes the
 * loading dialog and writes six counts into their text views in black. Errors and completion also
 * close the dialog, so it does not stay up after the request ends. Errors are passed on to the
 * screen's HTTP error handler.
 */
package app.rider.ui;

import android.graphics.Color;

import com.alvarex.provati.rider_ui.DeliveryDashboardActivity;
import com.alvarex.provati.webapi.rider_model.authentication.delivery_dashboard.DeliveryDashboardresponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class DashboardObserver implements Observer<DeliveryDashboardresponse> {
    private final DeliveryDashboardActivity activity;

    public DashboardObserver(final DeliveryDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    @Override
    public void onNext(DeliveryDashboardresponse deliveryDashboardresponse) {


        // When success is false nothing is updated, and the dialog stays open until onComplete or
        // onError dismisses it.
        if (deliveryDashboardresponse.getSuccess()) {
            activity.progressDialog.dismiss();

            // Each count is read through getData(), so a successful response must carry a non-null
            // data block.
            int collected = deliveryDashboardresponse.getData().getCollected();
            int visit = deliveryDashboardresponse.getData().getVisited();
            int returned = deliveryDashboardresponse.getData().getReturned();
            int hold = deliveryDashboardresponse.getData().getOnHold();
            int delivered = deliveryDashboardresponse.getData().getDelivered();
            int collectedAmount = deliveryDashboardresponse.getData().getCollectedAmount();

            // Each value is shown as its decimal string, so returned 3 becomes "3", and each view
            // is reset to black.
            activity.returnCountText.setText(String.valueOf(returned));
            activity.returnCountText.setTextColor(Color.BLACK);

            activity.collectedCountText.setText(String.valueOf(collected));
            activity.collectedCountText.setTextColor(Color.BLACK);

            activity.visitCountText.setText(String.valueOf(visit));
            activity.visitCountText.setTextColor(Color.BLACK);

            activity.onHoldCountText.setText(String.valueOf(hold));
            activity.onHoldCountText.setTextColor(Color.BLACK);

            activity.deliveryCountText.setText(String.valueOf(delivered));
            activity.deliveryCountText.setTextColor(Color.BLACK);

            activity.collectedAmountText.setText(String.valueOf(collectedAmount));
            activity.collectedAmountText.setTextColor(Color.BLACK);

        }

    }

    @Override
    public void onError(Throwable e) {
        // The dialog is dismissed before delegating, so it is closed whatever the handler does.
        activity.progressDialog.dismiss();
        activity.handleHttpError(e);
    }

    @Override
    public void onComplete() {
        // This also runs after a successful onNext, so on that path the dialog is dismissed a
        // second time here.
        activity.progressDialog.dismiss();
    }
}
