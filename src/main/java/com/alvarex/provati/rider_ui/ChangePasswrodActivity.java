/*
 * Lets a signed-in user change their password. onCreate binds the fields and builds the Retrofit
 * service. A submit click runs validatePasswords, and only on success does changePassword post the
 * member id and the current, new and confirm values with the session token; the request runs on an
 * IO thread and the result goes to ChangePasswordObserver on the main thread. handleError reads an
 * HTTP error body and, on a rejected token, sends the user back to the splash screen.
 */
package com.alvarex.provati.rider_ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.api.ApiConstants;
import app.api.ApiService;
import app.api.RetrofitFactory;
import app.api.SessionManager;
import app.rider.ui.ChangePasswordObserver;
import app.util.NetworkUtils;

import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.alvarex.provati.R;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

public class ChangePasswrodActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Bound in onCreate and read by both validatePasswords and changePassword.
     */
    public EditText oldPasswordInput, newPasswordInput, confirmPasswordInput;
    public TextView currentPasswordHint, newPasswordHint, enterNewPasswordHint;
    /**
     * Trimmed copies written by validatePasswords; changePassword reads the fields again instead
     * of using these.
     */
    public String oldPasswordText = "", newPasswordText = "", confirmPasswordText = "";
    /**
     * Same object as this, set in onCreate for the network check and the SessionManager.
     */
    public Activity activity;
    public SessionManager session;
    public ImageView backButton;
    public Button submitButton;
    public ApiService apiService;

    /**
     * Does nothing when offline: no request and no message. The body carries the untrimmed text of
     * the three fields, so spaces that validation ignored are sent as typed.
     * ChangePasswordObserver receives this activity as its target.
     */
    public void changePassword 
            () {


        if (NetworkUtils.isNetworkConnected(activity)) {

            String token = session.getToken();
            String memberId = session.getMemberId();
            String oldPassword = oldPasswordInput.getText().toString();
            String newPassword = newPasswordInput.getText().toString();
            String confirmPassword = confirmPasswordInput.getText().toString();

            JsonObject jo = new JsonObject();
            jo.addProperty("member_id", memberId);
            jo.addProperty("current_password", oldPassword);
            jo.addProperty("new_password", newPassword);
            jo.addProperty("confirm_new_password", confirmPassword);

            // The network work runs on the RxJava IO scheduler, and the observer's callbacks run
            // on the Android main thread.
            apiService.changePassword(jo,token)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ChangePasswordObserver(this));
        }
    }

    /**
     * Trims all three fields into the *Text members and passes only when the current password is
     * given and the new and confirm values are equal after trimming. Two empty values count as equal. newPasswordHint is shown
     * on a mismatch and hidden on a match.
     */
    public boolean validatePasswords() {
        oldPasswordText = oldPasswordInput.getText().toString().trim();
        newPasswordText = newPasswordInput.getText().toString().trim();
        confirmPasswordText = confirmPasswordInput.getText().toString().trim();

        if (oldPasswordText.isEmpty()) {
            return false;
        }

        if (newPasswordText.equals(confirmPasswordText)) {
            newPasswordHint.setVisibility(View.GONE);
            return true;
        }
        else {
            newPasswordHint.setVisibility(View.VISIBLE);

            return false;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submitButton:
                // No request is sent unless the current password is given and the two new-password fields match.
                if (validatePasswords() == true) {
                    changePassword();
                }
                break;
            // The back arrow closes the screen without sending any request.
            case R.id.iv_changeBAck:
                finish();
                break;

        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_passwrod);
        // Opens the keyboard on entry and resizes the layout so the fields stay visible above it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setTitle("Change Password");
        activity = this;
        session = new SessionManager(activity);

        oldPasswordInput = (EditText) findViewById(R.id.oldPasswordId);
        newPasswordInput = (EditText) findViewById(R.id.new_password_Id);
        enterNewPasswordHint = (TextView) findViewById(R.id.etEnterNewPasswordHint);
        confirmPasswordInput = (EditText) findViewById(R.id.confirm_Password_Id);
        currentPasswordHint = (TextView) findViewById(R.id.currentPasswordHint);
        backButton=(ImageView)findViewById(R.id.iv_changeBAck);
        newPasswordHint = (TextView) findViewById(R.id.newPasswordHint);
        submitButton = (Button) findViewById(R.id.submitButton);

        // The service must exist before a submit click can reach changePassword, so it is built
        // before the click listeners are set.
        apiService = RetrofitFactory.createService(ApiService.class, ApiConstants.baseUrl);

        submitButton.setOnClickListener(this);
        backButton.setOnClickListener(this);

    }


    /**
     * Only an HttpException with a non-null error body is examined; any other throwable is
     * ignored. The body must be JSON with an integer token_error_code, otherwise getInt throws
     * JSONException, which is caught and only printed, the same as an IOException from reading the
     * body.
     */
    public void handleError(Throwable throwable) {
        if (throwable instanceof HttpException) {
            ResponseBody body = ((HttpException) throwable).response().errorBody();
            if (body != null) {
                try {
                    JSONObject jsonObject = new JSONObject(body.string());
                    // 420 means the session token was rejected
                    if (jsonObject.getInt("token_error_code") == 420) {
                        // Clears the session, returns to the splash screen as a new task and
                        // closes this screen.
                        session.clearSession();
                        Intent i = new Intent(ChangePasswrodActivity.this, SplashScreen.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(i);
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
