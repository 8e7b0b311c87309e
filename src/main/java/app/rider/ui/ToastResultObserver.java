/*
 * Reports the outcome of a profile request as toasts on the profile screen. It shows the server
 * message in a success or error toast depending on the success flag. On a stream error it shows a
 * generic network problem toast built from the app name and a title constant. It only informs the
 * user, never closes the screen, and logs lifecycle events.
 */
package app.rider.ui;

import android.util.Log;
import android.widget.Toast;

import api.model.dto.CommonResponse;
import app.util.AppConstants;

import com.alvarex.provati.rider_ui.ProfileActivity;

import es.dmoral.toasty.Toasty;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ToastResultObserver implements Observer<CommonResponse> {
    private final ProfileActivity activity;

    public ToastResultObserver(final ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        Log.e("CameraSkipActivity", "Disposal");
    }

    @Override
    public void onNext(CommonResponse profileResponse) {


        // The message is shown exactly as the server sent it in both branches.
        if (profileResponse.getSuccess()) {
            Toasty.success(activity.activity, profileResponse.getMessage(), Toast.LENGTH_LONG).show();
        } else {
            Toasty.error(activity.activity, profileResponse.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onError(Throwable e) {
        Log.e("CameraSkipActivity", String.valueOf(e.getMessage()));
        // The exception text goes only to the log; the user sees a fixed message.
        Toasty.error(activity.activity, AppConstants.appName + " " + AppConstants.networkProblemTitle, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onComplete() {
        Log.d("CameraSkipActivity", "onCompleted");
    }
}
