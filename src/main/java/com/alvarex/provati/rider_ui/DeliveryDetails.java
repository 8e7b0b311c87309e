/*
 * Lets a rider confirm one delivery. onCreate reads the Item from the "deliverId" extra and shows
 * its amount to collect, and loadDeliveryStatus fetches the status options for
 * DeliverySpinnerObserver. Saving runs isInputValid, shows a progress dialog and calls
 * submitDelivery, which posts a DeliveryUpdateRequest and hands the reply to
 * DeliveryDetailsObserver. The first back press shows a warning and schedules
 * DeliveryRedirectTask, and the back arrow returns to the delivery list. A rejected token sends
 * the user to the splash screen.
 */
package com.alvarex.provati.rider_ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.api.ApiConstants;
import app.api.ApiService;
import app.api.RetrofitFactory;
import app.api.SessionManager;
import api.model.dto.delivery.DeliveryUpdateRequest;
import app.rider.ui.DeliveryDetailsObserver;
import app.rider.ui.DeliveryRedirectTask;
import app.rider.ui.DeliverySpinnerObserver;
import app.util.NetworkUtils;

import com.alvarex.provati.R;
import com.alvarex.provati.webapi.rider_model.authentication.pickup_list.Item;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.adapter.rxjava2.HttpException;

public class DeliveryDetails extends AppCompatActivity implements View.OnClickListener {
    public Activity activity;
    public SessionManager session;
    public EditText receivedAmountInput, noteInput;
    public TextView amountErrorText;
    public TextView collectedAmountText;
    public Spinner statusSpinner;
    public Button saveButton;
    public ProgressDialog progressDialog;
    public ImageView backButton;
    /**
     * Read from the "devlivery_key" extra; it is null when the extra is absent.
     */
    public String deliveryKey;
    public ApiService apiService;
    /**
     * Delivery item from the "deliverId" extra; it must be present, because onCreate dereferences
     * it.
     */
    public Item item;
    /**
     * Status id sent by submitDelivery; as an int field it stays 0 unless assigned elsewhere.
     */
    public int selectedStatusId;
    /**
     * Set by the first back press; while it is true, back takes the default action.
     */
    public boolean backPressedOnce = false;


    public String receivedAmountText = "";


    /**
     * setFlagStatusId takes the status chosen in the spinner, while setDeliveriedId takes the id
     * of the Item read from the intent here. The session user id must be an integer string, or
     * Integer.valueOf throws NumberFormatException.
     */
    public void submitDelivery() {
        // Reads the same "deliverId" extra that onCreate stored in item.
        Item deliveredItem = getIntent().getParcelableExtra("deliverId");

        int deliveredId= deliveredItem.getItemId();
        DeliveryUpdateRequest request = new DeliveryUpdateRequest();

        request.setFlagStatusId(""+selectedStatusId);
        Log.e("id",""+selectedStatusId);

        request.setDeliveriedId(""+deliveredId);

        Log.e("value",session.getSessionKey());
        request.setNotes(noteInput.getText().toString());
        request.setReceiveAmount(receivedAmountInput.getText().toString());
        request.setUserId(Integer.valueOf(session.getUserId()));

        // Sent without a connectivity check, on the IO scheduler, with the session token.
        apiService.confirmDelivery(request, session.getToken())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new DeliveryDetailsObserver(this));
    }


    /**
     * The amount error is shown or hidden based only on the received amount, but the check also
     * fails when the session has no selected item id. The text is not trimmed, so a single space
     * counts as an amount. For example, "" shows the error and returns false, while "150" with a
     * null selected id hides the error but still returns false.
     */
    private boolean isInputValid() {

        receivedAmountText = receivedAmountInput.getText().toString();

        if (receivedAmountText.isEmpty()) {

            amountErrorText.setVisibility(View.VISIBLE);

        } else {

            amountErrorText.setVisibility(View.GONE);

        }

        return session.getSelectedItemId() != null && !receivedAmountText.isEmpty();


    }


    /**
     * Requests the status list with the fixed type "1". When offline, nothing is requested and no
     * observer runs.
     */
    public void loadDeliveryStatus() {
        if (NetworkUtils.isNetworkConnected(activity)) {

            String riderId = session.getRiderId();
            String token = session.getToken();
            apiService.getFlagStatus("1", token)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new DeliverySpinnerObserver(this));

        }
    }


    /**
     * The first press sets the flag, shows a toast and, after 1000 ms, runs DeliveryRedirectTask
     * with the session's dashboard and pickup routes. A later press while the flag is true takes
     * the default back action.
     */
    @Override
    public void onBackPressed() {

        if (backPressedOnce) {

            super.onBackPressed();

        } else {
            String dashboardRoute= session.getDashboardRoute();
            String pickupRoute=session.getPickupRoute();

            backPressedOnce = true;
            Toast.makeText(this, "Please click back again to exit", Toast.LENGTH_SHORT).show();
            new Handler().postDelayed(new DeliveryRedirectTask(DeliveryDetails.this,dashboardRoute,pickupRoute), 1000);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSaveId:

                if (isInputValid()) {
                    // The dialog is opened before the request and kept in progressDialog;
                    // submitDelivery itself never dismisses it.
                    progressDialog = ProgressDialog.show(DeliveryDetails.this, "",
                            "loading ...");
                    submitDelivery();
                } else {

                    // Any validation failure, whether the amount or the stored status, gets the
                    // same generic error toast.
                    es.dmoral.toasty.Toasty.error(this, "failed", Toast.LENGTH_SHORT).show();

                }

                break;

            case R.id.ivDeliveryDetailsBkArrorId1:

                // Opens the delivery list as a new activity and closes this screen.
                Intent i=new Intent(DeliveryDetails.this,DeliveryListActivity.class);
                startActivity(i);
                finish();

                break;

        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery_details);
        activity = DeliveryDetails.this;
        setTitle("Delivery Confirm");
        session = new SessionManager(DeliveryDetails.this);


        saveButton = (Button) findViewById(R.id.btnSaveId);
        item = getIntent().getParcelableExtra("deliverId");
        receivedAmountInput = (EditText) findViewById(R.id.etReceivedAmountId1);
        noteInput = (EditText) findViewById(R.id.etNoteId1);
        collectedAmountText = (TextView) findViewById(R.id.etCollectedAmountId2);
        amountErrorText = (TextView) findViewById(R.id.tv_passwordError);
        backButton = (ImageView) findViewById(R.id.ivDeliveryDetailsBkArrorId1);

        apiService = RetrofitFactory.createService(ApiService.class, ApiConstants.baseUrl);

        deliveryKey = getIntent().getStringExtra("devlivery_key");

        statusSpinner = (Spinner) findViewById(R.id.etStatusId1);
        saveButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        // A null amount shows "0 BDT"; otherwise, for example, "250" shows "250 BDT".
        if (item.getAmountToBeCollected() != null) {
            collectedAmountText.setText(item.getAmountToBeCollected() + " BDT");
        } else {
            collectedAmountText.setText("0 BDT");
        }
        loadDeliveryStatus();
    }

    /**
     * Only the RxJava2 adapter's HttpException type, imported here, is matched. On code 420 the
     * session is cleared, the splash screen opens with the clear-top and new-task flags, and this
     * screen closes. Other failures are only printed.
     */
    public void handleHttpError(Throwable throwable) {
        if (throwable instanceof HttpException) {
            ResponseBody body = ((HttpException) throwable).response().errorBody();
            if (body != null) {
                try {
                    JSONObject jsonObject = new JSONObject(body.string());
                    // 420 means the session token was rejected
                    if (jsonObject.getInt("token_error_code") == 420) {
                        session.clearSession();
                        Intent i = new Intent(DeliveryDetails.this, SplashScreen.class);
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
