/*
 * Turns a String emission into a delayed alert on MainActivity, choosing the message by the
 * position this observer was built with. A position equal to the activity's first flag shows the
 * network error text, one equal to its third flag shows the server error text, and any other
 * position shows nothing. The emitted string itself is ignored.
 */
package app.rider.ui;

import android.os.Handler;

import app.util.AppConstants;

import app.ui.DialogUtils;

import com.alvarex.provati.rider_ui.MainActivity;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

public class MainActivityObserver implements Observer<String> {
    public final MainActivity activity;
    public final int position;

    public MainActivityObserver(MainActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {

    }

    @Override
    public void onNext(@NonNull String value) {
        if (position == MainActivity.getFlagOne(activity)) {
            // Each alert is posted 100 ms later through a Handler bound to the current thread's
            // Looper. onNext must therefore run on a thread that has a Looper.
            new Handler().postDelayed(() -> DialogUtils.createAlertDialog(activity, AppConstants.appName, AppConstants.networkErrorMessage, "OK", null).show(), 100);
        } else if (position == MainActivity.getFlagThree(activity)) {
            new Handler().postDelayed(() -> DialogUtils.createAlertDialog(activity, AppConstants.appName, AppConstants.serverErrorMessage, "OK", null).show(), 100);
        }
    }

    @Override
    public void onError(@NonNull Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
