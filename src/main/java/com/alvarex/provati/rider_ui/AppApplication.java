/*
 * Application object set up before any screen opens: it installs MultiDex when the base context
 * attaches, starts Crashlytics through Fabric in onCreate, and publishes itself for getInstance.
 */
package com.alvarex.provati.rider_ui;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.crashlytics.android.Crashlytics;
import com.alvarex.provati.broadcast_receiver.ConnectivityReceiver;

import io.fabric.sdk.android.Fabric;

public class AppApplication extends Application {

    public static AppApplication instance;


    /**
     * Returns null until onCreate has run.
     */
    public static synchronized AppApplication getInstance() {
        return instance;
    }
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }
    @Override
    public void onCreate() {
        super.onCreate();
        Fabric.with(this, new Crashlytics());
        instance = this;
    }

    /**
     * Stores the listener in a static field on ConnectivityReceiver, so each call replaces the
     * previous listener for the whole app.
     */
    public void setConnectivityListener(ConnectivityReceiver.ConnectivityListener listener) {
        ConnectivityReceiver.listener = listener;
    }
}
