/*
 * Stores the signed-in user's data in one private SharedPreferences file. Sign-in methods write a
 * batch of keys, single setters write one key, and getters read with a fixed default of either
 * null or an empty string depending on the key. Every write ends with commit, which saves
 * synchronously and blocks the calling thread until the file is written. clearSession wipes the
 * whole file, including the push token, app version and rider modes, not only the login data.
 */
package app.api;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signed-in user's session, kept in SharedPreferences. Screens read one stored value under
 * several names (for example the token as getToken, getAuthToken, getAccessToken,
 * getApplicationToken and getSessionKey); each group of names below reads and writes one key.
 */
public class SessionManager {

    /**
     * Changing this name points the app at a new, empty file, so every getter would return its
     * default.
     */
    public static final String PREF_NAME = "provati_session";

    /**
     * These strings are the names stored on disk; renaming one leaves values saved under the old
     * name unreadable.
     */
    public static final String KEY_TOKEN = "token";
    public static final String KEY_USER_ID = "user_id";
    public static final String KEY_MEMBER_ID = "member_id";
    public static final String KEY_USER_TYPE = "user_type";
    public static final String KEY_PASSWORD = "password";
    public static final String KEY_FULL_NAME = "full_name";
    public static final String KEY_MOBILE_NO = "mobile_no";
    public static final String KEY_EMAIL = "email";
    public static final String KEY_PROFILE_PIC = "profile_pic";
    public static final String KEY_ZONE_ID = "zone_id";
    public static final String KEY_FLAG_STATUS = "flag_status";
    public static final String KEY_MERCHANT_ID = "merchant_id";
    public static final String KEY_STORE_NAME = "store_name";
    public static final String KEY_PRODUCT_WEIGHT = "product_weight";
    public static final String KEY_PRODUCT_WIDTH = "product_width";
    public static final String KEY_PRODUCT_HEIGHT = "product_height";
    public static final String KEY_PRODUCT_DEPTH = "product_depth";
    public static final String KEY_SELECTED_ITEM_ID = "selected_item_id";
    public static final String KEY_DELIVERY_MODE = "delivery_mode";
    public static final String KEY_PICKUP_MODE = "pickup_mode";
    public static final String KEY_APP_VERSION = "app_version";
    public static final String KEY_FCM_TOKEN = "fcm_token";
    public static final String KEY_AUTHENTICATION_CODE = "authentication_code";

    public SharedPreferences preferences;
    /**
     * One editor per instance, reused for every write; puts made on it are held until the next
     * commit.
     */
    public SharedPreferences.Editor editor;

    public SessionManager(Context context) {
        // MODE_PRIVATE limits the file to this app, and every SessionManager opened on this name
        // sees the same values whatever Context built it.
        preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    // Sign-in

    /**
     * Rider sign-in with password (LoginActivity).
     */
    public void saveLoginSession(String token, String userId, String memberId, String password, String fullName,
                                 String mobileNo, String email, String picUrl, Integer zoneId) {
        // The base keys are written and committed first, then the zone is added and committed
        // again, so this makes two disk writes. A null zoneId stores null, which SharedPreferences
        // treats as removing the key.
        saveLoginSession(token, userId, memberId, password, fullName, mobileNo, email, picUrl);
        editor.putString(KEY_ZONE_ID, zoneId == null ? null : String.valueOf(zoneId));
        editor.commit();
    }

    /**
     * Merchant sign-in with password (LoginActivity): no zone.
     */
    public void saveLoginSession(String token, String userId, String memberId, String password, String fullName,
                                 String mobileNo, String email, String picUrl) {
        // Every argument overwrites its key, and a null argument removes that key, so the matching
        // getter falls back to its default.
        editor.putString(KEY_TOKEN, token);
        editor.putString(KEY_USER_ID, userId);
        editor.putString(KEY_MEMBER_ID, memberId);
        editor.putString(KEY_PASSWORD, password);
        editor.putString(KEY_FULL_NAME, fullName);
        editor.putString(KEY_MOBILE_NO, mobileNo);
        editor.putString(KEY_EMAIL, email);
        editor.putString(KEY_PROFILE_PIC, picUrl);
        editor.commit();
    }

    /**
     * Merchant sign-in after a password reset (VerificationCode). Member id comes before user id
     * here.
     */
    public void saveMerchantSession(String token, String memberId, String userId, String password, String fullName,
                                    String mobileNo, String email, String picUrl) {
        // Reorders its arguments for saveLoginSession, which takes user id before member id;
        // swapping them at a call site would store each id under the other's key.
        saveLoginSession(token, userId, memberId, password, fullName, mobileNo, email, picUrl);
    }

    /**
     * Rider sign-in after a password reset (VerificationCode): no password is passed, so the stored
     * one is kept.
     */
    public void saveRiderSession(String token, String memberId, String userId, String fullName,
                                 String mobileNo, String email, String picUrl, Integer zoneId) {
        // All values, zone included, go out in a single commit; a null zoneId removes the zone
        // key.
        editor.putString(KEY_TOKEN, token);
        editor.putString(KEY_USER_ID, userId);
        editor.putString(KEY_MEMBER_ID, memberId);
        editor.putString(KEY_FULL_NAME, fullName);
        editor.putString(KEY_MOBILE_NO, mobileNo);
        editor.putString(KEY_EMAIL, email);
        editor.putString(KEY_PROFILE_PIC, picUrl);
        editor.putString(KEY_ZONE_ID, zoneId == null ? null : String.valueOf(zoneId));
        editor.commit();
    }

    /**
     * Signs out: every stored value goes, so getUserData() is null again.
     */
    public void clearSession() {
        // Clearing the editor empties every key in the file, and the commit makes that permanent.
        editor.clear();
        editor.commit();
    }

    /**
     * Same effect as clearSession.
     */
    public void clear() {
        clearSession();
    }

    /**
     * Non-null only while someone is signed in.
     */
    public String getUserData() {
        // Reads the same key as getUserId.
        return preferences.getString(KEY_USER_ID, null);
    }

    // Token (the Authorization value)

    public String getToken() {
        // Null before any sign-in has stored a token and again after clearSession.
        return preferences.getString(KEY_TOKEN, null);
    }

    public String getAuthToken() {
        return getToken();
    }

    public String getAccessToken() {
        return getToken();
    }

    public String getApplicationToken() {
        return getToken();
    }

    public String getSessionKey() {
        return getToken();
    }

    // User id and member id

    public String getUserId() {
        return preferences.getString(KEY_USER_ID, null);
    }

    public String getUserCode() {
        return getUserId();
    }

    /**
     * Returned as text; a caller that needs a number must parse it.
     */
    public String getMemberId() {
        return preferences.getString(KEY_MEMBER_ID, null);
    }

    // User type: "1" rider, "2" merchant

    public void setUserType(String userType) {
        editor.putString(KEY_USER_TYPE, userType);
        editor.commit();
    }

    public String getUserType() {
        // Defaults to an empty string, not null, so a caller can compare it with "1" or "2"
        // without a null check.
        return preferences.getString(KEY_USER_TYPE, "");
    }

    /**
     * The rider's role id, i.e. the user type ("1").
     */
    public String getRiderId() {
        return getUserType();
    }

    // Account details

    public String getPassword() {
        return preferences.getString(KEY_PASSWORD, null);
    }

    public void setFullName(String fullName) {
        editor.putString(KEY_FULL_NAME, fullName);
        editor.commit();
    }

    public String getFullName() {
        // Empty-string default, so the result can go straight into a text view.
        return preferences.getString(KEY_FULL_NAME, "");
    }

    public String getDisplayName() {
        return getFullName();
    }

    public String getUserName() {
        return getFullName();
    }

    public void setMobileNumber(String mobileNumber) {
        editor.putString(KEY_MOBILE_NO, mobileNumber);
        editor.commit();
    }

    public String getMobileNumber() {
        // Null default, unlike the name getters.
        return preferences.getString(KEY_MOBILE_NO, null);
    }

    public void setAuthenticationCode(String authenticationCode) {
        editor.putString(KEY_AUTHENTICATION_CODE, authenticationCode);
        editor.commit();
    }

    // Profile picture (URL, or a local file path after a change)

    public void setProfileImage(String profileImage) {
        // Any string is accepted; null removes the key, so getProfileImage then returns null.
        editor.putString(KEY_PROFILE_PIC, profileImage);
        editor.commit();
    }

    public void setProfilePicUrl(String profilePicUrl) {
        setProfileImage(profilePicUrl);
    }

    public String getProfileImage() {
        return preferences.getString(KEY_PROFILE_PIC, null);
    }

    public String getProfileImageUrl() {
        return getProfileImage();
    }

    public String getImageUrl() {
        return getProfileImage();
    }

    // Zone and flag status

    public String getZoneId() {
        // The zone id in text form, so 7 is returned as "7"; null if it was never saved or was
        // saved as null.
        return preferences.getString(KEY_ZONE_ID, null);
    }

    public String getFlagStatus() {
        return preferences.getString(KEY_FLAG_STATUS, null);
    }

    // Merchant, store and product values set by the list adapters

    public void setMerchantId(Integer merchantId) {
        // The Integer is stored as text, so 42 becomes "42"; null removes the key.
        editor.putString(KEY_MERCHANT_ID, merchantId == null ? null : String.valueOf(merchantId));
        editor.commit();
    }

    public String getMerchantId() {
        return preferences.getString(KEY_MERCHANT_ID, null);
    }

    public void setStoreName(String storeName) {
        editor.putString(KEY_STORE_NAME, storeName);
        editor.commit();
    }

    public void setWeight(String weight) {
        editor.putString(KEY_PRODUCT_WEIGHT, weight);
        editor.commit();
    }

    public void setHeight(String height) {
        editor.putString(KEY_PRODUCT_HEIGHT, height);
        editor.commit();
    }

    public String getProductWeight() {
        // The product getters default to an empty string, so callers must treat "" as unset rather
        // than as zero.
        return preferences.getString(KEY_PRODUCT_WEIGHT, "");
    }

    public String getProductWidth() {
        return preferences.getString(KEY_PRODUCT_WIDTH, "");
    }

    public String getProductHeight() {
        return preferences.getString(KEY_PRODUCT_HEIGHT, "");
    }

    public String getProductDepth() {
        return preferences.getString(KEY_PRODUCT_DEPTH, "");
    }

    public void saveItemId(String itemId) {
        // Overwrites the previous choice; only one selected item id is kept.
        editor.putString(KEY_SELECTED_ITEM_ID, itemId);
        editor.commit();
    }

    public String getSelectedItemId() {
        return preferences.getString(KEY_SELECTED_ITEM_ID, null);
    }

    // Rider mode: delivery "1" or pickup "2"; choosing one drops the other

    public void setDeliveryMode(String mode) {
        // Writing one mode leaves the other in place; the matching clear method must follow to
        // keep only one set.
        editor.putString(KEY_DELIVERY_MODE, mode);
        editor.commit();
    }

    /**
     * Runs right after setDeliveryMode: drops the pickup mode, so only delivery mode is set.
     */
    public void clearDeliveryFlags() {
        // Each step commits on its own, so between the two commits both modes are stored.
        editor.remove(KEY_PICKUP_MODE);
        editor.commit();
    }

    public void setPickupMode(String mode) {
        editor.putString(KEY_PICKUP_MODE, mode);
        editor.commit();
    }

    /**
     * Runs right after setPickupMode: drops the delivery mode, so only pickup mode is set.
     */
    public void clearPickupFlags() {
        editor.remove(KEY_DELIVERY_MODE);
        editor.commit();
    }

    public String getDeliveryRole() {
        // Null when no delivery mode is stored, for example after pickup was chosen and cleared.
        return preferences.getString(KEY_DELIVERY_MODE, null);
    }

    public String getDashboardRoute() {
        return getDeliveryRole();
    }

    public String getPickupRole() {
        return preferences.getString(KEY_PICKUP_MODE, null);
    }

    public String getPickupRoute() {
        return getPickupRole();
    }

    // App version

    public void setAppVersion(String appVersion) {
        editor.putString(KEY_APP_VERSION, appVersion);
        editor.commit();
    }

    public String getAppVersion() {
        return preferences.getString(KEY_APP_VERSION, "");
    }

    // Push token (FCM / GCM registration id)

    public void saveFcmToken(String fcmToken) {
        // One key backs every push-token alias in this class, so saving through any of them
        // replaces the value all of them return.
        editor.putString(KEY_FCM_TOKEN, fcmToken);
        editor.commit();
    }

    public void saveToken(String fcmToken) {
        saveFcmToken(fcmToken);
    }

    public void setRegistrationId(String registrationId) {
        saveFcmToken(registrationId);
    }

    public String getFcmToken() {
        // Null until a push token has been saved.
        return preferences.getString(KEY_FCM_TOKEN, null);
    }

    public String getGcmToken() {
        return getFcmToken();
    }

    public String getRegistrationId() {
        return getFcmToken();
    }
}
