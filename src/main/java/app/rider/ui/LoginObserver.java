/*
 * Handles the reply to a login request made from LoginActivity. A successful ErrorResponse opens
 * VerificationCode; a network or parse error is logged and shown as a network-problem toast.
 */
package app.rider.ui;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import api.model.dto.login.ErrorResponse;
import app.util.AppConstants;

import com.alvarex.provati.rider_ui.LoginActivity;
import com.alvarex.provati.rider_ui.VerificationCode;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class LoginObserver implements Observer<ErrorResponse> {
    public final LoginActivity activity;

    public LoginObserver(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(ErrorResponse value) {
        if (value.getSuccess()) {
            // The dialog is dismissed before VerificationCode opens. A failed reply does nothing
            // visible.
            LoginActivity.getProgressDialog(activity).dismiss();
            Intent intent = new Intent(activity, VerificationCode.class);
            // NEW_TASK with CLEAR_TOP removes any activities above an existing VerificationCode.
            // LoginActivity itself is not finished here.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        }
    }

    @Override
    public void onError(Throwable e) {
        // String.valueOf turns a null message into "null", so the log call always gets a non-null
        // string.
        Log.d("erorr", String.valueOf(e.getMessage()));
        Toast.makeText(activity, AppConstants.appName + " " + AppConstants.networkProblemTitle, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onComplete() {

    }
}
