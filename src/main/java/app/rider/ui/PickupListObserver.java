/*
 * Receives the pickup list for PickupListActivity. Success hides the progress bar, keeps the whole
 * response on the activity and shows its data. A failed reply hides the bar and shows a not-found
 * alert.
 */
package app.rider.ui;

import android.view.View;

import app.util.AppConstants;

import app.ui.DialogUtils;

import com.alvarex.provati.rider_ui.PickupListActivity;
import com.alvarex.provati.webapi.rider_model.pickupListUpdate.PickupListResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class PickupListObserver implements Observer<PickupListResponse> {
    public final PickupListActivity activity;

    public PickupListObserver(PickupListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(PickupListResponse value) {
        if (value.getSuccess()) {
            activity.progressBar.setVisibility(View.GONE);
            activity.pickupListResponse = value;
            activity.showPickupList(value.getData());
        } else {
            activity.progressBar.setVisibility(View.GONE);
            DialogUtils.createAlertDialog(activity.activity, AppConstants.appName, " Item is not found!", "OK", null).show();
        }
    }

    @Override
    public void onError(Throwable e) {
        // In RxJava, onComplete does not follow onError, so this path never reaches the
        // progress-bar hiding in onComplete.
        activity.handleError(e);
    }

    @Override
    public void onComplete() {
        activity.progressBar.setVisibility(View.GONE);
    }
}
