/*
 * Password-only login for the mobile number and user type already held in the session. onCreate
 * binds the password field, creates the session, progress dialog and API service, attaches the
 * click handlers and starts GcmRegistrationTask, which can store a token through the static
 * setToken. On the login click, login validates the input and sends a LoginRequest built from the
 * session mobile number, the typed password, the user type and an FCM device id. The reply goes to
 * handleRiderLogin for user type "1" or handleMerchantLogin for "2". On success, either handler
 * saves the session and opens the matching home screen. The forget-password link sends a reset
 * request whose reply LoginObserver handles.
 */
package com.alvarex.provati.rider_ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;

import app.ui.DialogUtils;
import app.api.ApiConstants;
import app.api.ApiService;
import app.api.RetrofitFactory;
import app.api.SessionManager;
import auth.login.LoginRequest;
import app.rider.ui.GcmRegistrationTask;
import app.rider.ui.LoginObserver;
import app.util.AppConstants;
import app.util.CustomTypefaceSpan;
import app.util.NetworkUtils;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.JsonObject;
import com.alvarex.provati.R;
import com.alvarex.provati.merchant_mvp.merchant_dashboard.ui.MerchantDashboardActivity;
import com.alvarex.provati.webapi.rider_model.authentication.login.LoginResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LoginActivity extends AppCompatActivity implements View.OnClickListener {
    public Context context;
    /**
     * Filled through setToken; validateInput starts registration again while this is null or
     * empty.
     */
    public String token = null;
    public SessionManager session;
    public Typeface typeface;
    public TextView passwordErrorView;
    public TextView forgetPasswordView;
    public TextView titleView;
    public ImageView backArrow;
    /**
     * Text that validateInput read last.
     */
    public String password="";
    /**
     * Password sent in the request and later saved into the session by both login handlers.
     */
    public String enteredPassword;
    public AppCompatEditText passwordEditText;
    public ApiService apiService;
    public ProgressDialog progressDialog;
    public static final String TAG = "LoginActivity";

    /**
     * Static accessor to the dialog that initViews creates; it returns null until initViews has
     * run.
     */
    public static ProgressDialog getProgressDialog(LoginActivity activity) {
        return activity.progressDialog;
    }

    /**
     * setStatusBarColor needs API 21, hence the annotation. The order matters: setListeners uses
     * backArrow, which initViews assigns, so calling it earlier would throw NullPointerException.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_log_in);
        // Together with the focus request in bindViews, this opens the keyboard on the password
        // field and resizes the layout around it.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        );
        Window window = getWindow();
        window.setStatusBarColor(getResources().getColor(R.color.dark_orenge));
        bindViews();
        initViews();
        setListeners();
        loadData();
    }

    private void bindViews() {
        passwordEditText = (AppCompatEditText) findViewById( R.id.etPasswordId);
        passwordEditText.requestFocus();
    }

    private void initViews() {
        context = this;
        session = new SessionManager(context);
        progressDialog = new ProgressDialog(context);
        // The dialog cannot be dismissed by the user; both the success and the error callback of
        // login dismiss it.
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please wait...");
        apiService = RetrofitFactory.createService(ApiService.class, ApiConstants.baseUrl);
        passwordErrorView = (TextView) findViewById(R.id.tv_password_error);
        backArrow = (ImageView) findViewById(R.id.iv_login_BackArrow);
        passwordEditText = (AppCompatEditText) findViewById( R.id.etPasswordId);
        SpannableString s = new SpannableString("Password");
        // The custom typeface span covers the whole hint, from index 0 to length 8.
        s.setSpan(new CustomTypefaceSpan(this, "ProximaNovaA-Light.ttf"), 0, s.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        passwordEditText.setHint(s);
    }

    private void setListeners() {
        findViewById(R.id.forgetPasswordId).setOnClickListener(this);
        findViewById(R.id.btnLoginId).setOnClickListener(this);
        backArrow.setOnClickListener(this);
    }


    /**
     * Shows the error view only for an empty password. It also starts another registration task if
     * no token has arrived yet, without waiting for it. It returns true only when the session has
     * a mobile number and the password is non-empty. Example: with "" it shows the error and
     * returns false; with "abc" and no stored mobile number it returns false and shows no error.
     */
    private boolean validateInput() {
        password = passwordEditText.getText().toString();

        if (password.isEmpty()) {
            passwordErrorView.setVisibility(View.VISIBLE);
        } else {
            passwordErrorView.setVisibility(View.GONE);
        }
        if (token == null || token.isEmpty()) {
            loadData();
        }

        return (session.getMobileNumber() != null && !(password.isEmpty()));

    }

    /**
     * Without a network it only shows a toast. An invalid input sends nothing, and validateInput
     * has already updated the error view.
     */
    private void login() {
        if (NetworkUtils.isNetworkConnected(context)) {
            if (validateInput()) {
                LoginRequest requestModel = new LoginRequest();
                enteredPassword = passwordEditText.getText().toString();
                requestModel.setUserName(session.getMobileNumber());
                requestModel.setPassword(enteredPassword);
                requestModel.setUserType(session.getUserType());
                // A stored FCM token is preferred. Otherwise a fresh token is fetched, which can
                // be null, and saved even when null; it is set as the device id only when it is
                // non-null.
                if (session.getFcmToken() != null && !session.getFcmToken().isEmpty()) {
                    requestModel.setDeviceId(session.getFcmToken());
                    Log.e("getFCMRegistrationID", "stored token used");
                } else {
                    String newToken = FirebaseInstanceId.getInstance().getToken();
                    Log.e("newToken", newToken != null ? "token received" : "token missing");
                    session.saveFcmToken(newToken);
                    Log.e("getFCMRegistrationID", "token saved");
                    if (newToken != null) {
                        requestModel.setDeviceId(newToken);
                    }
                }
                progressDialog.show();
                RetrofitFactory.createService(ApiService.class, ApiConstants.baseUrl)
                        .login(requestModel)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                        (LoginResponse loginResponse) -> {
                            if(progressDialog != null) {
                                progressDialog.dismiss();
                            }

                            Log.e(TAG, "onLogin rx");

                            // Any user type other than "1" or "2" only dismisses the dialog and
                            // logs.
                            if (session.getUserType().equals("1")) {
                                handleRiderLogin(loginResponse);
                            } else if ((session.getUserType().equals("2"))) {
                                handleMerchantLogin(loginResponse);
                            }

                        }, error -> {
                            error.printStackTrace();
                            Log.d(TAG, "onLogin rx fail " + error.getMessage());

                            runOnUiThread(() -> {
                                if(progressDialog != null) {
                                    progressDialog.dismiss();
                                }
                                // Errors whose message contains the fixed URL string are not shown
                                // to the user; every other error is toasted with the app name in
                                // front.
                                if (!String.valueOf(error.getMessage()).contains("http://api.service.example/"))
                                    Toast.makeText(context, AppConstants.appName + " " + error.getMessage(), Toast.LENGTH_LONG).show();
                            });
                        });

            }
        } else {
            Toast.makeText(context, AppConstants.appName + " " + AppConstants.networkErrorMessage, Toast.LENGTH_LONG).show();
        }

    }

    /**
     * The rider variant saves the zone id along with the other fields. If success is false, an
     * alert shows the server message, with "" + msg turning a null message into the text "null". A
     * null response shows a network-problem toast instead.
     */
    public void handleRiderLogin(LoginResponse response) {
        if (response != null) {
            if (response.getSuccess()) {
                String userId = String.valueOf(response.getUserId());
                String userName = String.valueOf(response.getMemberId());
                session.saveLoginSession(
                        response.getToken(),
                        userId + "",
                        userName + "",
                        enteredPassword,
                        response.getFirstName() + " " + response.getLastName(),
                        response.getMobileNo(), response.getEmail(),
                        response.getProfilePictureUrl(),
                        response.getZoneId());

                Log.d("Signin", session.getUserName() + " " + session.getMobileNumber() + " " +
                        session.getUserId() + " " + session.getZoneId() + " " + session.getFlagStatus());
                try {
                    Thread.sleep(16);
                } catch (Exception e) {
                }
                Intent intent = new Intent(this, HomePageActivity.class);
                // finish() right after startActivity takes the login screen off the back stack, so
                // Back from the home page cannot return to it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            } else {
                DialogUtils.createAlertDialog(this, AppConstants.appName, "" + response.getMsg(), "OK", null).show();
            }
        } else {
            Toast.makeText(context, AppConstants.appName + " " + AppConstants.networkProblemTitle, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Same flow as handleRiderLogin, but the session is saved without a zone id and the next
     * screen is MerchantDashboardActivity.
     */
    public void handleMerchantLogin(LoginResponse response) {
        if (response != null) {
            if (response.getSuccess()) {
                String userId = String.valueOf(response.getUserId());
                String userName = String.valueOf(response.getMemberId());
                session.saveLoginSession(
                        response.getToken(),
                        userId + "",
                        userName + "",
                        enteredPassword,
                        response.getFirstName() + " " + response.getLastName(),
                        response.getMobileNo(),
                        response.getEmail(),
                        response.getProfilePictureUrl());
                Log.d("Signin", session.getUserName() + " " + session.getMobileNumber() + " " +
                        session.getUserId() + " " + session.getZoneId() + " " + session.getFlagStatus());
                try {
                    Thread.sleep(16);
                } catch (Exception e) {
                }
                Intent intent = new Intent(this, MerchantDashboardActivity.class);

                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            } else {
                DialogUtils.createAlertDialog(this, AppConstants.appName, "" + response.getMsg(), "OK", null).show();
            }
        } else {
            Toast.makeText(context, AppConstants.appName + " " + AppConstants.networkProblemTitle, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Stores the token on the given activity and returns the same value.
     */
    public static String setToken(LoginActivity loginActivity, String token) {
        loginActivity.token = token;
        return token;
    }

    /**
     * Each call starts a new GcmRegistrationTask, so repeated validateInput calls without a token
     * start repeated tasks.
     */
    private void loadData() {
        GcmRegistrationTask task = new GcmRegistrationTask(this);
        task.execute();
    }

    /**
     * The back arrow opens SignInActivity and finishes this screen.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnLoginId:
                login();
                break;
            case R.id.forgetPasswordId:
                requestPasswordReset();

                break;
            case R.id.iv_login_BackArrow:
                Intent intent = new Intent(LoginActivity.this, SignInActivity.class);
                startActivity(intent);
                finish();
                break;
        }
    }

    /**
     * Sends the session's mobile_no and user_type, with the reply observed on the main thread by a
     * LoginObserver bound to this activity. Without a network it does nothing and shows no
     * message.
     */
    public void requestPasswordReset() {
        if (NetworkUtils.isNetworkConnected(this)) {
            JsonObject payload = new JsonObject();
            payload.addProperty("mobile_no", session.getMobileNumber());
            payload.addProperty("user_type", session.getUserType());
            apiService.requestPasswordReset(payload)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new LoginObserver(this));
        }

    }

    /**
     * super.onBackPressed finishes this activity first. MainActivity then starts with NEW_TASK and
     * CLEAR_TASK, so it becomes the only activity in a fresh task.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

}
