/*
 * Screen that only inflates the test_layout_for_new_design layout when it is created. onCreate
 * binds no views, attaches no listeners and assigns none of the fields declared here, so each
 * field keeps its default of null.
 */
package com.alvarex.provati.rider_ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.api.ApiService;
import app.api.SessionManager;

import com.alvarex.provati.R;

public class ForgetPasswordActivity extends AppCompatActivity {

    public Context context;
    public SessionManager session;
    public Button submitButton;
    public TextView messageView;
    public EditText mobileEditText;
    public EditText captchaEditText;
    public EditText emailEditText;
    public EditText otpEditText;
    public EditText newPasswordEditText;
    public EditText confirmPasswordEditText;
    public static final String TAG = "forgetPassword";
    public ApiService apiService;
    public ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_layout_for_new_design);


    }
}
