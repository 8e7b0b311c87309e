// Stand-in for Fabric (Crashlytics' kit loader), a crash-reporting service that is not rebuilt
// here: it starts no kit and reports nothing.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    private static Fabric instance;

    public static synchronized Fabric with(Context context, Object... kits) {
        if (instance == null) {
            instance = new Fabric();
        }
        return instance;
    }
}
