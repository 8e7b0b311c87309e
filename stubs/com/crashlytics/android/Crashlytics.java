// Stand-in for the Crashlytics kit (crash-reporting service, not rebuilt): the kit handed to
// Fabric.with; it reports nothing.
package com.crashlytics.android;

public class Crashlytics {
}
