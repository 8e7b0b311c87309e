/*
 * Static helpers. checkConnection asks NetworkUtils about the application instance from
 * AppApplication.getInstance(), and listener is a single static slot shared across the process.
 */
package com.alvarex.provati.broadcast_receiver;

import com.alvarex.provati.rider_ui.AppApplication;

import app.util.NetworkUtils;

/**
 * Connectivity check for the whole process; AppApplication holds the one listener.
 */
public class ConnectivityReceiver {

    public static ConnectivityListener listener;

    public static boolean checkConnection() {
        return NetworkUtils.isNetworkConnected(AppApplication.getInstance());
    }

    public interface ConnectivityListener {
    }
}
