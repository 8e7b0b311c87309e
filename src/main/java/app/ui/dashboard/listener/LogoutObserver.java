/*
 * Reacts to the result of the logout request for the dashboard activity. When the device has a
 * connection and the status is successful, it clears the session, restarts at the splash screen
 * and finishes the activity. Otherwise it shows an error toast, and stream errors go to the
 * activity's handleError.
 */
package app.ui.dashboard.listener;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import api.model.dto.delivery.StatusResponse;
import app.util.NetworkUtils;

import com.alvarex.provati.merchant_mvp.merchant_dashboard.ui.MerchantDashboardActivity;
import com.alvarex.provati.rider_ui.SplashScreen;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class LogoutObserver implements Observer<StatusResponse> {

    public final MerchantDashboardActivity activity;

    public LogoutObserver(MerchantDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(StatusResponse statusResponse) {
        // Connectivity is checked when the response arrives, not before the request, so a reply
        // that comes in after the connection drops is still reported as no Internet.
        if (NetworkUtils.isNetworkConnected(activity.activity)) {
            if (statusResponse.getSuccess()) {
                activity.session.clear();
                try {
                    Thread.sleep(20);
                } catch (Exception e) {
                }
                Intent intent = new Intent(activity, SplashScreen.class);
                // NEW_TASK combined with CLEAR_TOP starts the splash screen and, if it is already
                // in the stack, removes the activities above it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                activity.finish();
            } else {
                es.dmoral.toasty.Toasty.error(activity.activity, "cannot logout", Toast.LENGTH_SHORT).show();
            }
        } else {
            es.dmoral.toasty.Toasty.error(activity.activity, "please connect your Internet", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onError(Throwable e) {
        activity.handleError(e);
    }

    @Override
    public void onComplete() {
        Log.d("merchant Logout", "complete");
    }
}
