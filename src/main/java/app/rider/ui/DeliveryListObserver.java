/*
 * Receives the pickup list for DeliveryListActivity. On success it hides the loading spinner,
 * stores the whole response on the activity, and passes the items through the activity's sortItems
 * before showing them. On a failed reply or an error it hides the spinner and shows an alert;
 * errors are also passed to the activity's handleError.
 */
package app.rider.ui;

import android.view.View;

import app.util.AppConstants;

import app.ui.DialogUtils;

import com.alvarex.provati.rider_ui.DeliveryListActivity;
import com.alvarex.provati.webapi.rider_model.authentication.pickup_list.Data;
import com.alvarex.provati.webapi.rider_model.authentication.pickup_list.PickupListsResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class DeliveryListObserver implements Observer<PickupListsResponse> {
    public final DeliveryListActivity activity;

    public DeliveryListObserver(DeliveryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(PickupListsResponse value) {
        if (value.getSuccess()) {
            activity.loadingSpinner.setVisibility(View.GONE);
            activity.pickupList = value;
            Data items = value.getData();
            activity.showItems(activity.sortItems(items.getItems()));
        } else {
            activity.loadingSpinner.setVisibility(View.GONE);
            // A reply with success false is treated as an empty result and shown as a not-found
            // alert rather than as an error.
            DialogUtils.createAlertDialog(activity.activity, AppConstants.appName," Item is not found!", "OK", null).show();
        }
    }

    @Override
    public void onError(Throwable e) {
        activity.loadingSpinner.setVisibility(View.GONE);
        DialogUtils.createAlertDialog(activity.activity, AppConstants.appName, " " +e.getMessage(), "OK", null).show();
        activity.handleError(e);
    }

    @Override
    public void onComplete() {
        activity.loadingSpinner.setVisibility(View.GONE);
    }
}
