/*
 * Closes the profile screen once the save request returns any non-null response, without checking
 * its success flag. Stream errors are forwarded to the screen's API error handler.
 */
package app.rider.ui;

import android.util.Log;

import api.model.dto.CommonResponse;

import com.alvarex.provati.rider_ui.ProfileActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ProfileResultObserver implements Observer<CommonResponse> {
    private final ProfileActivity activity;

    public ProfileResultObserver(final ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
        Log.d("profile", "disposable");
    }

    @Override
    public void onError(Throwable e) {
        activity.handleApiError(e);
    }

    @Override
    public void onNext(CommonResponse responseWrapper) {
        // A response that reports failure still finishes the screen; only a null emission keeps it
        // open.
        if (responseWrapper != null) {
            activity.finish();
        }
    }


    @Override
    public void onComplete() {

    }
}
