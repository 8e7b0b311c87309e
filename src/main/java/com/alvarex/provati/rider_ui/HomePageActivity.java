/*
 * Home menu that sends the user to either the delivery dashboard or the pickup dashboard. Each
 * button writes its mode to the session, clears that mode's flags, finishes this screen and starts
 * the chosen dashboard, so Back does not return here. handleError handles an HTTP token error code
 * of 420 by clearing the session and going back to SplashScreen.
 */
package com.alvarex.provati.rider_ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.api.ApiConstants;
import app.api.ApiService;
import app.api.RetrofitFactory;
import app.api.SessionManager;

import com.alvarex.provati.R;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

public class HomePageActivity extends AppCompatActivity {

    public TextView deliveryButton;
    public TextView pickUpButton;
    public ApiService apiService;
    public SessionManager session;
    public Activity activity;
    public TextView notificationBell;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_page);
        activity = this;
        session = new SessionManager(activity);
        apiService = RetrofitFactory.createService(ApiService.class, ApiConstants.baseUrl);


        deliveryButton = (TextView) findViewById(R.id.btnDeliveryId);
        notificationBell = (TextView) findViewById(R.id.tv_notification_bell);


        pickUpButton = (TextView) findViewById(R.id.btnPickUpId);


        // Stores delivery mode "1" and clears the delivery flags before the dashboard opens.
        // finish() only marks this activity as finishing, so startActivity after it still launches
        // the dashboard.
        deliveryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HomePageActivity.this, DeliveryDashboardActivity.class);
                session.setDeliveryMode("1");
                session.clearDeliveryFlags();
                notificationBell.setVisibility(View.GONE);
                finish();
                startActivity(intent);
            }
        });
        // Stores pickup mode "2" and clears the pickup flags. The intent is built from the
        // application context instead of the activity.
        pickUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), PickDashboardActivity.class);
                session.setPickupMode("2");
                session.clearPickupFlags();
                finish();
                startActivity(intent);
            }
        });

    }

    /**
     * The session is cleared before SplashScreen starts. If token_error_code is missing or is not
     * an integer, getInt throws JSONException, which is printed, and any other exception type is
     * ignored.
     */
    public void handleError(Throwable e) {
        if (e instanceof HttpException) {
            HttpException error = (HttpException) e;
            ResponseBody body = error.response().errorBody();
            if (body != null) {
                try {
                    JSONObject jObjError = new JSONObject(body.string());
                    int errorCode = jObjError.getInt("token_error_code");
                    if(errorCode == 420) {
                        session.clearSession();
                        Intent intent = new Intent(this, SplashScreen.class);
                        startActivity(intent);
                        this.finish();
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }
}
