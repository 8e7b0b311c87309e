/*
 * Takes a phone number, checks it with the server and routes the user by the answer. A non-empty
 * input passes validatePhoneInput, and submitPhoneNumber then posts only mobile_no to
 * checkMobileNumber. Any successful reply calls checkAccountStatus, which posts the trimmed number
 * with the session's user type to the same endpoint and acts on the signIn and signUp flags. Both
 * steps save the number in the session and share one progress dialog.
 */
package com.alvarex.provati.rider_ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;

import androidx.annotation.RequiresApi;

import com.google.gson.JsonObject;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import app.util.NetworkUtils;
import app.util.AppConstants;
import app.api.ApiService;
import app.api.ApiConstants;
import app.api.RetrofitFactory;
import app.api.SessionManager;
import app.ui.DialogUtils;

import com.alvarex.provati.R;

import java.util.regex.Pattern;

public class SignInActivity extends AppCompatActivity implements View.OnClickListener {
    public String phoneInput = "";
    public AppCompatEditText phoneNumberInput;
    public TextView submitButton, titleText;
    public SessionManager userSession;
    public ImageView backArrow;
    public TextView phoneErrorText;

    public ProgressDialog progressDialog;
    public ApiService apiService;
    public Context context;
    public String phoneNumber,enteredPhone;
    public static String TAG = "SignInActivity";

    /**
     * setStatusBarColor needs API 21, which the annotation declares.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);
        // The keyboard opens with the screen, and the layout shrinks to stay above it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        getWindow().setStatusBarColor(getResources().getColor(R.color.dark_orenge));
        context = this;
        apiService = RetrofitFactory.createService(ApiService.class, ApiConstants.baseUrl);
        phoneNumberInput = findViewById(R.id.etPhoneNumberId);
        submitButton =  findViewById(R.id.btnSubmitId1);
        backArrow = findViewById(R.id.iv_sign_BackArrow);
        backArrow.setOnClickListener(this);
        phoneErrorText = findViewById(R.id.tv_phone_error);
        userSession = new SessionManager(context);

        submitButton.setOnClickListener(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        // Not cancelable, so the user waits until a reply or an error dismisses it.
        progressDialog.setCancelable(false);

    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Going back always leads to MainActivity, whether by system back or by the arrow.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnSubmitId1:
                if (validatePhoneInput()) {
                    submitPhoneNumber();
                }
                break;

            case R.id.iv_sign_BackArrow:
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
        }

    }
    private boolean validatePhoneInput() {
        phoneInput = phoneNumberInput.getText().toString();
        // Only emptiness is checked; text made only of spaces passes here, though
        // checkAccountStatus later trims it.
        if (phoneInput.isEmpty()) {

            phoneErrorText.setVisibility(View.VISIBLE);
            return false;
        } else {

            phoneErrorText.setVisibility(View.GONE);
            return true;
        }
    }
    private boolean isValidMobileNumber(String str) {
        // True unless the text is letters only or longer than 11 characters: "abc" fails,
        // "12345678901" passes and "12a" passes.
        return !Pattern.matches("[a-zA-Z]+", str) && str.length() <= 11;
    }

    public void submitPhoneNumber() {
        // Without a connection the tap does nothing, and no message is shown.
        if (NetworkUtils.isNetworkConnected(context)) {
            phoneNumber = phoneNumberInput.getText().toString();
            enteredPhone=phoneNumberInput.getText().toString();
            progressDialog.show();
            JsonObject object = new JsonObject();
            object.addProperty("mobile_no", phoneNumber);
            userSession.setMobileNumber(phoneNumber);

            // The reply's content is not inspected here; any success leads to the second request
            // in checkAccountStatus.
            apiService.checkMobileNumber(object).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                Log.e(TAG, "onCheckResponse");
                checkAccountStatus();
            }, throwable -> {
                throwable.printStackTrace();
                Log.d(TAG, "onLogin rx fail " + throwable.getMessage());
                runOnUiThread(() -> {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    // Errors whose message contains the given address string are not shown to the
                    // user; one without a message is shown as it is.
                    if (!String.valueOf(throwable.getMessage()).contains("http://backend.example/")) {
                        Toast.makeText(context, AppConstants.appName + " " + throwable.getMessage(), Toast.LENGTH_LONG).show();
                    }
                });
            });
        }
    }
    private void checkAccountStatus() {
        if (NetworkUtils.isNetworkConnected(context)) {
            progressDialog.show();

            JsonObject object = new JsonObject();
            // Unlike the first request, this one trims the number and adds user_type, and the
            // trimmed number overwrites the one saved in the session.
            object.addProperty("mobile_no", phoneNumberInput.getText().toString().trim());
            object.addProperty("user_type", userSession.getUserType());
            userSession.setMobileNumber(phoneNumberInput.getText().toString().trim());
            apiService.checkMobileNumber(object).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
                progressDialog.dismiss();
                if (response!= null) {

                    // statusCode is compared with the string "200"; any other value shows the
                    // server's message.
                    if (response.getStatusCode().equals("200")) {
                        // signIn false and signUp true means not a valid user. signIn true and
                        // signUp false goes to LoginActivity. Both false with signUpData true
                        // stores the authentication code and stays on this screen. Any other mix
                        // shows the invalid-number toast.
                        if (!response.getSignIn() && response.getSignUp()) {

                            phoneErrorText.setText("You are not a valid user");
                            phoneErrorText.setVisibility(View.VISIBLE);

                        } else if (response.getSignIn() && !response.getSignUp()) {
                            phoneErrorText.setVisibility(View.GONE);
                            Intent intent = new Intent(this, LoginActivity.class);
                            // CLEAR_TOP removes activities above an existing LoginActivity, and
                            // finish drops this screen from the back stack.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            finish();

                        } else if (!response.getSignIn() && !response.getSignUp() && response.getSignUpData()) {

                            userSession.setAuthenticationCode(response.getAuthenticationCode());
                        } else {
                            Toast.makeText(context,AppConstants.appName+"INVALID MOBILE NUMBER." ,Toast.LENGTH_LONG).show();

                        }


                        // Logged for every 200 reply, whichever branch ran.
                        Log.e(TAG, "Activation Account success : ");
                    } else {
                        Toast.makeText(context, AppConstants.appName+response.getMessage(), Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(context, AppConstants.appName+ AppConstants.networkProblemTitle , Toast.LENGTH_LONG).show();
                }
            }, throwable -> {
                progressDialog.dismiss();
                throwable.printStackTrace();
                Toast.makeText(context, AppConstants.appName+ AppConstants.networkProblemTitle , Toast.LENGTH_LONG).show();
            });
        } else {
            // Unlike submitPhoneNumber, this step tells the user when there is no connection.
            DialogUtils.createAlertDialog(this, AppConstants.appName, AppConstants.networkErrorMessage, "OK", null).show();
        }
    }

}
