/*
 * Shows the splash layout, records the installed app version in the session and, when a network
 * connection exists, runs SplashNavigator with the stored user type after two seconds. When
 * offline it hides the progress bar and shows the connection text instead, and nothing further is
 * scheduled from here.
 */
package com.alvarex.provati.rider_ui;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.rider.ui.SplashNavigator;
import app.util.NetworkUtils;
import app.api.SessionManager;

import com.google.android.material.snackbar.Snackbar;
import com.alvarex.provati.R;
import com.alvarex.provati.broadcast_receiver.ConnectivityReceiver;
import com.tomer.fadingtextview.FadingTextView;

public class SplashScreen extends Activity {

    public SplashScreen activity;
    public SessionManager session;
    public FadingTextView connectionText;
    public ProgressBar progressBar;

    private void startConnectivityCheck() {
        ConnectivityReceiver.checkConnection();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startConnectivityCheck();
        // Window features must be requested before setContentView, so this call and the fullscreen
        // flag come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash_screen);
        activity = this;
        connectionText= findViewById(R.id.internetConnection);
        progressBar= findViewById(R.id.progressBarSplash);
        session = new SessionManager(activity);

        NetworkUtils.isNetworkConnected(activity);
       saveAppVersion();

        String userType = session.getUserType();

        if (NetworkUtils.isNetworkConnected(activity)){

            // The delay is 2000 ms; the Handler posts to the looper of the main thread that runs
            // onCreate.
            new Handler().postDelayed(new SplashNavigator(activity, userType), 2000);
        }else {
            progressBar.setVisibility(View.GONE);
            connectionText.setVisibility(View.VISIBLE);
               }

    }

    public void saveAppVersion(){
        try {
            // versionName comes from this app's own package info; if NameNotFoundException is
            // thrown, it is only printed and setAppVersion is not called.
            PackageInfo pInfo = getApplicationContext().getPackageManager().getPackageInfo(getPackageName(), 0);
            String version = pInfo.versionName;
            session.setAppVersion(version);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Connected shows white text and not connected shows red; the snackbar is anchored to the view
     * with id fab and recolours the library's snackbar_text view.
     */
    private void showConnectionSnackbar(boolean isNetworkConnected) {
        String message;
        int color;
        if (isNetworkConnected) {
            message = "Good! Connected to Internet";
            color = Color.WHITE;
        } else {
            message = "Sorry! Not connected to internet";
            color = Color.RED;
        }
        Snackbar snackbar = Snackbar.make(findViewById(R.id.fab), message, Snackbar.LENGTH_LONG);
        View sbView = snackbar.getView();
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(color);
        snackbar.show();

    }
}
