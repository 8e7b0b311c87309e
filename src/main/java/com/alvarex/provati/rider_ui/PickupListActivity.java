/*
 * Shows the rider's pickups for the current day, keyed to the rider's position. onCreate wires the
 * views and API objects, then asks for fine location permission. A granted permission, either at
 * once or via onRequestPermissionsResult, builds a Play services client. onConnected starts
 * high-accuracy fused location updates, and the first fix in onLocationChanged calls
 * fetchPickupList. That call hands the response to PickupListObserver, which is given this
 * activity. The shared field location must be non-null before fetchPickupList, the coordinate
 * getters or onPickupListLoaded run, and onDestroy stops the updates.
 */
package com.alvarex.provati.rider_ui;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.location.places.Places;
import app.callbacks.PickupListCallback;
import app.callbacks.MerchantItemsCallback;
import app.adapter.PickupChildAdapter;
import app.adapter.PickupParentAdapter;
import app.rider.ui.PickupListObserver;
import app.rider.ui.PickupListRefresher;
import app.data.api.ApiPresenter;
import app.util.NetworkUtils;
import app.api.ApiService;
import app.api.ApiConstants;
import app.api.RetrofitFactory;
import app.api.SessionManager;
import app.pickup.filter.PickupFilterRequest;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.gson.JsonObject;
import com.alvarex.provati.R;
import com.alvarex.provati.dialog.SMSDialog;
import com.alvarex.provati.webapi.rider_model.pickupListUpdate.MerchantItemsList;
import com.alvarex.provati.webapi.rider_model.pickupListUpdate.PickupListData;
import com.alvarex.provati.webapi.rider_model.pickupListUpdate.PickupListResponse;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

/**
 * The activity implements every callback itself, so connection events, fixes, swipe refreshes and
 * adapter row events all arrive at this one instance and share its fields.
 */
public class PickupListActivity extends AppCompatActivity implements View.OnClickListener, GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener , LocationListener, SwipeRefreshLayout.OnRefreshListener,
        MerchantItemsCallback, PickupListCallback{
    public static final int REQUEST_CHECK_SETTINGS = 1;
    /**
     * Set by getLastLocation and by every onLocationChanged; stays null until one of them supplies
     * a fix, and the methods that read it do no null check.
     */
    public Location location;
    public GoogleApiClient googleApiClient;
    public LocationRequest locationRequest;
    public boolean locationRequested = false;
    public TextView emptyMessageView;
    public ProgressBar progressBar;
    /**
     * Makes only the first fix trigger an automatic load; later loads come from swipe refresh.
     */
    public boolean locationFetched = false;
    /**
     * Only ever assigned true here, and forwarded to MapsActivity as the "input" extra.
     */
    public boolean inputFlag = true;

    public Button actionButton;
    public ImageView backImageView;
    public Activity activity;
    public boolean locationPermissionGranted = false;
    /**
     * Ties the requestPermissions calls to the matching branch in onRequestPermissionsResult.
     */
    public static final int PERMISSION_REQUEST_CODE = 1111;
    public ApiPresenter requestSender;
    public RecyclerView pickupListRecycler;
    public PickupParentAdapter pickupAdapter;
    public PickupChildAdapter adapterHelper;
    public ApiService pickupApi;
    public SessionManager session;
    public ProgressDialog progressDialog;
    public SwipeRefreshLayout swipeRefreshLayout;
    public SMSDialog smsDialog;
    public PickupListResponse pickupListResponse;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pickup_list);
        activity = this;
        emptyMessageView = findViewById(R.id.pickup_list);
        backImageView = findViewById(R.id.iv_PickupListBack);
        // pickupApi carries the list request in fetchPickupList, while requestSender carries the
        // SMS request in sendSms.
        pickupApi = RetrofitFactory.createService(ApiService.class, ApiConstants.baseUrl);
        requestSender = new ApiPresenter(activity);
        session = new SessionManager(activity);
        setTitle(R.string.pick_up_list);

        pickupListRecycler = findViewById(R.id.pickupListRV);
        progressBar = findViewById(R.id.progressPickupList);

        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreashPickupList);
        swipeRefreshLayout.setOnRefreshListener(this);

        backImageView.setOnClickListener(this);
        // Runs last so the views and session exist before any path that builds the client and may
        // later fetch the list.
        checkAndRequestPermission(Manifest.permission.ACCESS_FINE_LOCATION, "Find GPS");
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_PickupListBack :
                finish();
                break;
        }
    }
    /**
     * Returns false only when the permission is missing and the system says no rationale is
     * needed, which is the case on a first request. A missing permission with a rationale returns
     * true, and a granted one returns true without touching the list.
     */
    private boolean addIfNotGranted(List<String> permissions, String permission){
        if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED){
            permissions.add(permission);
            // Check for Rationale Option
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) return false;
        }
        return true;
    }

    /**
     * Before Android M, permissions are granted at install, so that branch goes straight to
     * building the client.
     */
    private void checkAndRequestPermission(String permission, String permissionDescription){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            List<String> permissionDescriptions = new ArrayList<>();
            List<String> permissions = new ArrayList<>();

            if (!addIfNotGranted(permissions, permission)) permissionDescriptions.add(permissionDescription);

            // On a first launch without permission, permissions is [fine location] and the
            // descriptions are ["Find GPS"], so the dialog reads "You need to grant access to Find
            // GPS". Next fires the system request; Cancel leaves no client, so no fix and no list
            // arrive.
            if (permissions.size() > 0){
                if (permissionDescriptions.size() > 0){
                    String message = "You need to grant access to " + permissionDescriptions.get(0);
                    for (int i = 1; i < permissionDescriptions.size(); i++) message += ", " + permissionDescriptions.get(i);
                    showMessageDialog(message, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions(activity, permissions.toArray(new String[permissions.size()]), PERMISSION_REQUEST_CODE);
                            dialog.dismiss();
                        }
                    });
                    return;
                }
                ActivityCompat.requestPermissions(activity, permissions.toArray(new String[permissions.size()]), PERMISSION_REQUEST_CODE);
            }
            else {
                // Only the fine location permission leads to a client; any other permission passed
                // in would just be accepted silently.
                if (permission.equalsIgnoreCase(Manifest.permission.ACCESS_FINE_LOCATION)){
                    locationPermissionGranted = true;
                    buildGoogleApiClient();
                }
            }
        } else {
            if (permission.equalsIgnoreCase(Manifest.permission.ACCESS_FINE_LOCATION)) {
                locationPermissionGranted = true;
                buildGoogleApiClient();
            }
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                // Only the first result is checked, which covers the request because it carries a
                // single permission.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (permissions[0].equalsIgnoreCase(Manifest.permission.ACCESS_FINE_LOCATION)) {
                        locationPermissionGranted = true;
                        buildGoogleApiClient();
                    }
                } else {
                    // After a denial no client is built, and onRefresh needs a location, so the
                    // list cannot load on this screen.
                    locationPermissionGranted = false;
                    Toast.makeText(activity, "Permission denied!", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
    private void showMessageDialog(String message, DialogInterface.OnClickListener okListener){
        // Cancel has no listener, so it only closes the dialog.
        new AlertDialog.Builder(activity).setMessage(message).setPositiveButton("Next", okListener).setNegativeButton("Cancel", null).create().show();
    }
    /**
     * Both getters dereference location and so need a fix to have arrived.
     */
    public String getLatitudeString(){
        return String.valueOf(location.getLatitude());
    }
    public String getLongitudeString(){
        return String.valueOf(location.getLongitude());
    }
    /**
     * The null check keeps a repeated grant from building or connecting a second client.
     */
    public void buildGoogleApiClient(){
        if (googleApiClient == null){
            googleApiClient = new GoogleApiClient.Builder(activity).
                    addConnectionCallbacks(this).
                    addOnConnectionFailedListener(this).
                    addApi(LocationServices.API).
                    addApi(Places.GEO_DATA_API).
                    build();
            googleApiClient.connect();
        }
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // Permission is checked again because the location calls need either fine or coarse
        // access. A SecurityException is caught and logged rather than ending the activity.
        try {
            locationRequested = true;
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED){
                // getLastLocation can return null, so location may stay null until the first
                // update arrives.
                location = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
                locationRequested = true;
                createLocationRequest();
                // Updates go to this activity's onLocationChanged until onDestroy removes them.
                LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, PickupListActivity.this);
                LocationSettingsRequest.Builder builder =
                        new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
                        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi
                        .checkLocationSettings(googleApiClient, builder.build());
                result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
                    @Override
                    public void onResult(@NonNull LocationSettingsResult result) {
                        final Status status = result.getStatus();
                        // RESOLUTION_REQUIRED opens the system dialog to turn location on. Other
                        // codes, and a failed resolution intent, pass without action.
                        switch (status.getStatusCode()) {
                            case CommonStatusCodes.SUCCESS:
                                break;
                            case CommonStatusCodes.RESOLUTION_REQUIRED:
                                try {
                                    // Show the dialog by calling startResolutionForResult().
                                    status.startResolutionForResult(activity, REQUEST_CHECK_SETTINGS);
                                } catch (IntentSender.SendIntentException e) {
                                    // Ignore the error.
                                }
                                break;
                        }
                    }
                });
                // Read again after updates are registered; the result can still be null.
                location = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
            }
        } catch (SecurityException e){
            Log.e("locationE", e.getLocalizedMessage());
        }
    }

    /**
     * Nothing is done on suspension, so location keeps its last value.
     */
    @Override
    public void onConnectionSuspended(int i) {
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
    }

    /**
     * Built once and reused; only the priority is set, and the other intervals keep the library
     * defaults.
     */
    private void createLocationRequest() {
        if (locationRequest == null) {
            locationRequest = new LocationRequest();
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        }
    }

    /**
     * Every fix replaces location, so later refreshes and map launches send the newest position.
     */
    @Override
    public void onLocationChanged(Location loc) {
        location = loc;
        if(!locationFetched){
            fetchPickupList();
            // The flag is set even when fetchPickupList skipped the call for lack of network, so
            // no automatic retry follows and a swipe refresh is needed.
            locationFetched = true;
        }
    }

    /**
     * Returns quietly when offline. Otherwise it sends the request and returns at once; the result
     * is delivered later to the observer.
     */
    public void fetchPickupList(){
        if (NetworkUtils.isNetworkConnected(activity)) {
            String token = session.getToken();
            // flag_status comes from the launching intent and is sent as is, including null when
            // the extra is absent.
            String flagStatus = getIntent().getStringExtra("flag_status");


            String userId = session.getUserId();
            String zoneId = String.valueOf(session.getZoneId());

            // From and to are both today, formatted as zero-padded year-month-day in the device's
            // time zone, so only the current day's pickups are asked for.
            Date today = new Date();
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            String currentDate = df.format(today);
            PickupFilterRequest requestObject = new PickupFilterRequest();

            // Integer.valueOf throws NumberFormatException if the stored user id is not a decimal
            // integer.
            requestObject.setUserId(Integer.valueOf(userId));
            requestObject.setZoneId(zoneId);
            requestObject.setRiderLat(String.valueOf(location.getLatitude()));
            requestObject.setRiderLon(String.valueOf(location.getLongitude()));
            requestObject.setFlagStatus(flagStatus);
            requestObject.setFromDate(currentDate);
            requestObject.setToDate(currentDate);
            requestObject.setPerPage("");

            Log.d("PickupListActiv", "  "+userId+" "+zoneId);
            // The network call runs on the io scheduler and results come back on the main thread,
            // so the observer can touch views.
            pickupApi.getPickupLists(requestObject, token)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new PickupListObserver(this));
        }
    }

    public void showPickupList(List<PickupListData> pickupListDataList) {
        // An empty list shows the empty message and drops the rows of an earlier load. A
        // non-empty list replaces the adapter on every call.
        emptyMessageView.setVisibility(View.VISIBLE);
        pickupListRecycler.setAdapter(null);
        if(pickupListDataList.size() > 0) {
            progressBar.setVisibility(View.GONE);
            emptyMessageView.setVisibility(View.GONE);
            // Each non-empty load builds a new layout manager and parent adapter. The activity
            // itself is passed in three argument positions, so row events come back here.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            pickupListRecycler.setLayoutManager(linearLayoutManager);
            pickupAdapter = new PickupParentAdapter(this, pickupListDataList, this, this);
            Log.d("PickupListActivity", pickupListDataList.toString());
            pickupListRecycler.setAdapter(pickupAdapter);
        }
    }

    @Override
    public void onRefresh() {
        // Before the first fix there is nothing to send; that fix loads the list.
        if (location != null) fetchPickupList();
        // A Handler made on the main thread runs PickupListRefresher with this activity 2000 ms
        // later, whether or not a fetch was sent.
        new Handler().postDelayed(new PickupListRefresher(this), 2000);
    }

    /**
     * Only an HttpException whose error body is JSON with an integer token_error_code can act. A
     * body without that key makes getInt throw JSONException, and a read failure throws
     * IOException; both are only printed, and any other error is ignored.
     */
    public void handleError(Throwable error) {
        if (error instanceof HttpException) {
            ResponseBody responseBody = ((HttpException)error).response().errorBody();
            if (responseBody != null) {
                try {
                    JSONObject jObjError = new JSONObject(responseBody.string());
                    int tokenErrorCode = jObjError.getInt("token_error_code");
                    // Session token rejected: restart from the splash screen.
                    if(tokenErrorCode == 420){
                        Intent intent = new Intent(this, SplashScreen.class);
                        // CLEAR_TOP with NEW_TASK starts the splash screen over the task, and
                        // finish keeps Back from returning to this list.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onMerchantItemsLoaded(MerchantItemsList merchantItemsList) {
        // A null item list is ignored. The dialog gets the fully qualified
        // app.rider.ui.PickupListCallback, a different type from the imported interface this class
        // implements.
        if(merchantItemsList != null) {
            smsDialog = new SMSDialog(activity, new app.rider.ui.PickupListCallback(this, merchantItemsList));
            smsDialog.show();
        }
    }

    /**
     * Relies on smsDialog having been set by onMerchantItemsLoaded. It sends mobile_no, message
     * and delivery_id (taken from the item id) with the session token, then dismisses the dialog.
     */
    public void sendSms(String message, MerchantItemsList merchantItemsList) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("mobile_no", merchantItemsList.getRecipientNumber());
        jsonObject.addProperty("message", message);
        jsonObject.addProperty("delivery_id", merchantItemsList.getItemId());
        requestSender.loadData(jsonObject, session.getToken());
        Log.e("jsonObject1", jsonObject.toString());
        smsDialog.dismiss();
    }

    @Override
    public void onPickupListLoaded(PickupListData pickupListData) {
        // The selected row and the current coordinates, as doubles, go to MapsActivity, so
        // location must be non-null when a row is chosen.
        Intent intent = new Intent(this, MapsActivity.class);
        intent.putExtra("MapItem", pickupListData);
        intent.putExtra("lat", location.getLatitude());
        intent.putExtra("lon", location.getLongitude());
        intent.putExtra("input", inputFlag);
        startActivity(intent);
    }

    /**
     * Stops the location updates and disconnects the client, so no fix reaches a finished screen.
     */
    @Override
    protected void onDestroy() {
        if (googleApiClient != null) {
            // Updates are removed only while connected, since the fused API needs a connected
            // client. The client is disconnected either way.
            if (googleApiClient.isConnected()) {
                LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this);
            }
            googleApiClient.disconnect();
        }
        super.onDestroy();
    }
}
