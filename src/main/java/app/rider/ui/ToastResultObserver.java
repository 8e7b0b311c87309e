package app.rider.ui;

import android.util.Log;
import android.widget.Toast;

import profile.ProfileResponse;

import com.alvarex.provati.rider_ui.ProfileActivity;

import e.a.a.c_2;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Reports a profile reply to the user as a long toast; the success flag picks which toast builder
 * is used.
 */
public class ToastResultObserver implements Observer<ProfileResponse> {
    private final ProfileActivity activity;

    public ToastResultObserver(final ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        Log.e("CameraSkipActivity", "Disposal");
    }

    @Override
    public void onNext(ProfileResponse profileResponse) {


        if (profileResponse.getSuccess()) {
            c_2.d(activity.activity, profileResponse.getMessage(), Toast.LENGTH_LONG).show();
        } else {
            c_2.a(activity.activity, profileResponse.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onError(Throwable e) {
        // Errors are only logged here, and the user sees nothing.
        Log.e("CameraSkipActivity", e.getMessage());
    }

    @Override
    public void onComplete() {
        Log.d("CameraSkipActivity", "onCompleted");
    }
}
