/*
 * Reports whether any network known to the ConnectivityManager is in the CONNECTED state,
 * returning at the first one found; it checks state only and sends no traffic.
 */
package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;

public class NetworkUtils {


    public Context context;

    public static boolean isNetworkConnected(Context context) {

        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop it walks Network handles; getNetworkInfo can give null for a network
            // that has gone away, hence the null check.
            Network[] networks = cm.getAllNetworks();
            for (Network network : networks) {
                NetworkInfo nwInfo = cm.getNetworkInfo(network);
                if (nwInfo != null && nwInfo.getState() != null && nwInfo.getState().equals(NetworkInfo.State.CONNECTED)) {
                    return true;
                }
            }

        } else {
            if (cm != null) {
                // Older releases list NetworkInfo objects directly; a null or empty array falls
                // through to false.
                NetworkInfo[] networkInfo = cm.getAllNetworkInfo();
                if (networkInfo != null) {
                    for (NetworkInfo nInfo : networkInfo) {
                        if (nInfo.getState() != null) {
                            if (nInfo.getState() == NetworkInfo.State.CONNECTED) {
                                return true;
                            }
                        }
                    }
                }
            }
        }

        return false;
    }

}
