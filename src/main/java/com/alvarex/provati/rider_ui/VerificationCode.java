/*
 * Collects a five-box code and a new password, checks that none is empty, and posts them as JSON
 * to the reset-password endpoint, with the code under "token" and the password under
 * "new_password". The request runs on an IO thread and its result is handled on the main thread.
 * On success, the user type stored in the session picks the path: "1" saves a rider session and
 * opens HomePageActivity, and "2" saves a merchant session and opens MerchantDashboardActivity.
 * onCreate must run first, because it binds every view and creates the session and API service
 * that the click and submit paths use.
 */
package com.alvarex.provati.rider_ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;
import app.api.ApiConstants;
import app.api.ApiService;
import app.api.RetrofitFactory;
import app.api.SessionManager;
import app.rider.ui.PinBoxFourWatcher;
import app.rider.ui.PinBoxOneWatcher;
import app.rider.ui.PinBoxThreeWatcher;
import app.rider.ui.PinBoxTwoWatcher;
import app.util.AppConstants;
import app.util.NetworkUtils;
import api.model.dto.login.ResetPasswordResponse;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.alvarex.provati.R;
import com.alvarex.provati.merchant_mvp.merchant_dashboard.ui.MerchantDashboardActivity;

/**
 * Screen that takes a five-digit verification code and a new password from the user.
 */
public class VerificationCode extends AppCompatActivity implements View.OnClickListener

{
    public static final String TAG = VerificationCode.class.getSimpleName();
    /**
     * Set to this instance in onCreate and used as the Context for the session and for every
     * Toast.
     */
    public VerificationCode activity;
    public Button submitButton;
    public EditText codeField1, codeField2, codeField3, codeField4, passwordField,codeField5;
    // Not bound to any view on this screen
    public EditText inputField, secondaryInputField;
    public ImageView backArrow;
    /**
     * Refreshed by validateInputs on each submit tap; submitActivation reads passwordField again
     * rather than this field.
     */
    public String newPassword = "";
    /**
     * validateInputs shows phoneHint while the password is empty; numberText shows the mobile
     * number stored in the session.
     */
    public TextView phoneHint, numberText;
    public ApiService apiService;
    public ProgressDialog progressDialog;
    public SessionManager session;

    /**
     * Gives each of the first four code boxes its own watcher type, each built with this activity.
     * It must run after onCreate has bound the boxes, or the calls fail on null.
     */
    private void addTextWatchers() {
        codeField1.addTextChangedListener(new PinBoxOneWatcher(this));
        codeField2.addTextChangedListener(new PinBoxTwoWatcher(this));
        codeField3.addTextChangedListener(new PinBoxThreeWatcher(this));
        codeField4.addTextChangedListener(new PinBoxFourWatcher(this));
    }

    /**
     * These static accessors return a box from the given activity, so code that holds only the
     * activity can reach it; they return null until onCreate has bound the views.
     */
    public static EditText getCodeField1(VerificationCode activity) {
        return activity.codeField1;
    }

    public static EditText getCodeField2(VerificationCode activity) {
        return activity.codeField2;
    }

    public static EditText getCodeField3(VerificationCode activity) {
        return activity.codeField3;
    }

    public static EditText getCodeField4(VerificationCode activity) {
        return activity.codeField4;
    }

    public static EditText getCodeField5(VerificationCode activity) {
        return activity.codeField5;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnSubmitId2:
                // Nothing is sent while any code box or the password is empty.
                if (validateInputs()) {
                    submitActivation();
                }

                break;
            // The back arrow closes the screen without sending anything.
            case R.id.iv_forget_BackArrow:
                finish();
                break;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verification_code);
        // Opens the keyboard with the screen and resizes the window around it, so the layout is
        // resized rather than covered when the keyboard appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        activity = VerificationCode.this;
        session = new SessionManager(activity);
        apiService = RetrofitFactory.createService(ApiService.class, ApiConstants.baseUrl);
        phoneHint = findViewById(R.id.tv_phone_enter_password);
        numberText = findViewById(R.id.tv_NumberText);
        submitButton = findViewById(R.id.btnSubmitId2);
        backArrow = findViewById(R.id.iv_forget_BackArrow);
        submitButton.setOnClickListener(this);
        backArrow.setOnClickListener(this);
        codeField1 = findViewById(R.id.et_code_1);
        codeField2 = findViewById(R.id.et_code_2);
        codeField3 = findViewById(R.id.et_code_3);
        codeField4 = findViewById(R.id.et_code_4);
        codeField5 =  findViewById(R.id.et_code_5);
        passwordField = findViewById(R.id.etSetPassoword);

        addTextWatchers();
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        numberText.setText(session.getMobileNumber());


    }

    /**
     * Returns true only when all five code boxes hold text and a password is given. It also stores
     * the password in newPassword, showing phoneHint when it is empty and hiding it otherwise.
     */
    private boolean validateInputs() {
        // Counts empty boxes rather than stopping at the first; for example, boxes
        // "1","2","","4","" give 2. A box holding only a space counts as filled, because only
        // isEmpty is tested.
        int blankCount = 0;

        if (codeField1.getText().toString().isEmpty()) {
            ++blankCount;
        }
        if (codeField2.getText().toString().isEmpty()) {
            ++blankCount;
        }
        if (codeField3.getText().toString().isEmpty()) {
            ++blankCount;
        }
        if (codeField4.getText().toString().isEmpty()) {
            ++blankCount;
        }
        if (codeField5.getText().toString().isEmpty()) {
            ++blankCount;
        }
        // The password is checked even when boxes are blank, so the hint reflects the password on
        // every tap.
        newPassword = passwordField.getText().toString();
        if (newPassword.isEmpty()) {
            phoneHint.setVisibility(View.VISIBLE);
        } else {
            phoneHint.setVisibility(View.GONE);
        }

        // Example: all five boxes filled and password "abc" give 0 blanks and a non-empty
        // password, so the result is true; one blank box gives false even with a password.
        return blankCount == 0 && !newPassword.isEmpty();
    }


    /**
     * Merchant path: a null response or a false success flag shows a Toast and stays on this
     * screen, while success saves the merchant session and moves to the merchant dashboard.
     */
    public void handleDashboardResponse(ResetPasswordResponse loginResponse) {
        if (loginResponse != null) {
            if (loginResponse.getSuccess()) {
                // String.valueOf turns the boxed id into text, so 42 becomes "42" and a null id
                // becomes "null".
                String member_id = String.valueOf(loginResponse.getMemberId());
                String user_id = String.valueOf(loginResponse.getUserId());
                // The fourth argument is passed as an empty string, and the name is the first and
                // last name joined by one space, so "First" and "Last" give "First Last".
                session.saveMerchantSession( loginResponse.getToken(), "" + member_id,"" + user_id,"", loginResponse.getFirstName() + " " + loginResponse.getLastName(),loginResponse.getMobileNo(),loginResponse.getEmail(),loginResponse.getProfilePictureUrl());
                Log.d("Signin", "Merchant session saved");
                try {
                    Thread.sleep(16);
                } catch (Exception ignored) {
                }

                Intent intent = new Intent(this, MerchantDashboardActivity.class);
                // CLEAR_TOP removes any activities above an existing instance of the target,
                // NEW_TASK lets it start in a new task, and finish then drops this screen from the
                // back stack.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            } else {
                Toast.makeText(activity, AppConstants.appName + " " + loginResponse.getMsg(), Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(activity, AppConstants.appName + " " + AppConstants.networkProblemTitle, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Rider path, shaped like handleDashboardResponse but saving a rider session, which also takes
     * the zone id, and opening HomePageActivity.
     */
    public void handleHomeResponse(ResetPasswordResponse loginResponse) {
        if (loginResponse != null) {
            if (loginResponse.getSuccess()) {
                String member_id = String.valueOf(loginResponse.getMemberId());
                String user_id = String.valueOf(loginResponse.getUserId());
                session.saveRiderSession(loginResponse.getToken(), "" + member_id, "" + user_id, loginResponse.getFirstName() + " " + loginResponse.getLastName(), loginResponse.getMobileNo(),  loginResponse.getEmail(),  loginResponse.getProfilePictureUrl(),  loginResponse.getZoneId());
                Log.d("Signin", "Rider session saved");
                try {
                    Thread.sleep(16);
                } catch (Exception ignored) {
                }

                Intent intent = new Intent(this, HomePageActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            } else {
                Toast.makeText(activity, AppConstants.appName + " " + loginResponse.getMsg(), Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(activity, AppConstants.appName + " " + AppConstants.networkProblemTitle, Toast.LENGTH_LONG).show();
        }
    }

    public void submitActivation() {
        if (NetworkUtils.isNetworkConnected(activity)) {
            // The code is the five boxes joined in order with no separator, so "1","2","3","4","5"
            // gives "12345".
            String active_code = codeField1.getText().toString() + codeField2.getText().toString()
                    + codeField3.getText().toString() + codeField4.getText().toString()+codeField5.getText().toString();
            String new_password = passwordField.getText().toString();
            Integer.valueOf(session.getUserType());
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("token", active_code);
            jsonObject.addProperty("new_password", new_password);

            // subscribeOn moves the network call to the IO scheduler, and observeOn delivers the
            // result to the main thread, where Toasts and activity starts must run.
            apiService.resetPassword(jsonObject).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
                if (response != null) {
                    if (response.getSuccess()) {

                        Log.e("TAG", "Activation Account success rx: ");
                        // The session's user type picks where to go; a successful reply with any
                        // type other than "1" or "2" only logs and leaves the user here.
                        if (session.getUserType().equals("1")) {
                            handleHomeResponse(response);
                           finish();
                        }

                        else if (session.getUserType().equals("2")) {
                            handleDashboardResponse(response);

                        }
                    } else {
                        Toast.makeText(activity, AppConstants.appName + " " + response.getMsg(), Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(activity, AppConstants.appName + " " + AppConstants.networkProblemTitle, Toast.LENGTH_LONG).show();
                }
            }, error -> {

                // Any error from the call, such as a failed request, ends here and shows the
                // generic network-problem Toast.
                error.printStackTrace();
                Toast.makeText(activity, AppConstants.appName + " " + AppConstants.networkProblemTitle, Toast.LENGTH_LONG).show();


            });
        } else {
            // With no connection no request is made; only the network-error Toast is shown.
            Toast.makeText(activity, AppConstants.appName + " " + AppConstants.networkErrorMessage, Toast.LENGTH_LONG).show();
        }
    }

}
