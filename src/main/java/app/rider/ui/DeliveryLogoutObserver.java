/*
 * Finishes a logout started from DeliveryDashboardActivity. When the device is online and the
 * server reports success, it clears the session, waits briefly, opens SplashScreen with flags that
 * clear the activities above it, and finishes the dashboard. Otherwise it shows an error toast.
 * Errors go to the activity's HTTP error handling, and completion is only logged.
 */
package app.rider.ui;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import api.model.dto.delivery.StatusResponse;
import app.util.NetworkUtils;

import com.alvarex.provati.rider_ui.DeliveryDashboardActivity;
import com.alvarex.provati.rider_ui.SplashScreen;

import es.dmoral.toasty.Toasty;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class DeliveryLogoutObserver implements Observer<StatusResponse> {
    public final DeliveryDashboardActivity activity;

    public DeliveryLogoutObserver(DeliveryDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(StatusResponse value) {
        // Connectivity is checked after the reply has arrived, so a successful reply is still
        // ignored if the network has dropped since.
        if (NetworkUtils.isNetworkConnected(activity.activity)) {
            if (value.getSuccess()) {
                activity.session.clearSession();
                try {
                    // Blocks the callback's thread for 20 ms after the session is cleared. Any
                    // exception, such as an interrupt, is swallowed and the logout continues.
                    Thread.sleep(20);
                } catch (Exception e) {
                }
                Intent i = new Intent(activity, SplashScreen.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(i);
                activity.finish();
            } else {
                Toasty.error(activity.activity, "cannot logout", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toasty.error(activity.activity, "please connect your Internet", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(Throwable e) {
        activity.handleHttpError(e);
    }

    @Override
    public void onComplete() {
        Log.d("merchant Logout", "complete");
    }
}
