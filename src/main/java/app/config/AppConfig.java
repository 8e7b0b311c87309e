/*
 * Fixes build constants at compile time: release build type with debug off, the app's package
 * name, an empty flavor, and its version code and name.
 */
package app.config;

public final class AppConfig {

  public static final boolean isDebug = false;
  public static final String packageName = "com.alvarex.provati";
  public static final String buildType = "release";
  public static final String flavor = "";
  public static final int versionCode = 5;
  public static final String versionName = "1.4";
}
