/*
 * Shows a start screen with two buttons that both lead to sign-in. The merchant button stores user
 * type "2" in the session and the rider button stores "1". Either button then opens SignInActivity
 * and finishes this screen, so back does not return to it. The Retrofit service and SessionManager
 * are built in onCreate before the listeners are set, since the listeners use the session. A
 * delayed one-shot RxJava stream can hand a flag to MainActivityObserver on the main thread.
 */
package com.alvarex.provati.rider_ui;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import app.api.ApiConstants;
import app.api.ApiService;
import app.api.RetrofitFactory;
import app.api.SessionManager;
import app.rider.ui.MainActivityObserver;

import com.alvarex.provati.R;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class MainActivity extends AppCompatActivity {

    public static String TAG = MainActivity.class.getSimpleName();
    public int flagOne = 1, flagTwo = 2, flagThree = 3;
    public SessionManager sessionManager;

    public TextView marchantButton, riderButton;
    public Context context;
    public ApiService apiService;




    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        context = this;
        apiService = RetrofitFactory.createService(ApiService.class, ApiConstants.baseUrl);
        sessionManager = new SessionManager(context);

        marchantButton = (TextView) findViewById(R.id.btnMarchantId);
        riderButton = (TextView) findViewById(R.id.btnRiderId);

        marchantButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, SignInActivity.class);
                startActivity(intent);
                finish();
                // finish() does not stop this method, so the session write still runs after the
                // activity has been told to close.
                sessionManager.setUserType("2");

            }
        });

        riderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this.getApplicationContext(), SignInActivity.class);
                startActivity(intent);
                finish();
                sessionManager.setUserType("1");
            }
        });

    }

    // Emits once after a short delay and hands the flag to the observer on the main thread
    private void hideLogoDelayed(int flag) {
        // interval waits 300 ms and then ticks every 1 ms, but take(1) keeps only the first tick.
        // The observer therefore gets one string about 300 ms after subscribing, delivered on the
        // main thread.
        Observable.interval(300L, 1L, TimeUnit.MILLISECONDS)
                .take(1L)
                .map(aLong -> "logo invisibilitydelay")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MainActivityObserver(this,flag ));
    }

    /*-------------------------------Getters------------------------------------*/

    public static int getFlagOne(MainActivity mainActivity) {
        // Static accessors that read the flag from a given instance. flagOne is 1 and flagThree is
        // 3 unless changed, since the fields are public and mutable.
        return mainActivity.flagOne;
    }

    public static int getFlagThree(MainActivity mainActivity) {
        return mainActivity.flagThree;
    }

}
