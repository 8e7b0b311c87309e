/*
 * Fetches a rider's deliveries for the current day once the device has a location fix, shows them
 * in a list and lets the rider text a recipient from an item. onCreate asks for fine location.
 * Once it is granted, either at once or through onRequestPermissionsResult, buildGoogleApiClient
 * connects and onConnected subscribes this activity to high-accuracy updates. Every fix is stored
 * in location and triggers loadDeliveries, which sends zone, flag status, rider coordinates and
 * today's date to getDeliveryLists and hands the reply to DeliveryListObserver. loadDeliveries,
 * onClick and the coordinate getters all dereference location, so none of them may run before a
 * fix exists. Selecting an item opens an SMSDialog, and sendMessage posts the text and closes that
 * dialog.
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.DeliveryListAdapter;
import app.api.ApiConstants;
import app.api.ApiService;
import app.api.RetrofitFactory;
import app.api.SessionManager;
import app.pickup.filter.PickupFilterRequest;
import app.callbacks.PickupItemCallback;
import app.rider.ui.DeliveryItemCallback;
import app.rider.ui.DeliveryListObserver;
import app.rider.ui.DeliveryListRefresher;
import app.rider.ui.ItemDistanceComparator;
import app.data.api.ApiPresenter;
import app.util.NetworkUtils;

import com.google.android.gms.location.places.Places;

import com.gmail.samehadar.iosdialog.CamomileSpinner;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.gson.JsonObject;
import com.alvarex.provati.R;
import com.alvarex.provati.dialog.SMSDialog;
import com.alvarex.provati.webapi.rider_model.authentication.pickup_list.Item;
import com.alvarex.provati.webapi.rider_model.authentication.pickup_list.PickupListsResponse;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.adapter.rxjava2.HttpException;

public class DeliveryListActivity extends AppCompatActivity implements
        View.OnClickListener,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        LocationListener,
        SwipeRefreshLayout.OnRefreshListener, PickupItemCallback {

    public RecyclerView recyclerView;
    public TextView emptyText;
    public ArrayList<Item> items;
    public DeliveryListAdapter adapter;
    public ApiService apiService;

    public LocationRequest locationRequest;

    /**
     * Latest fix, from getLastLocation in onConnected (which can leave it null) or from
     * onLocationChanged.
     */
    public Location location;

    public boolean isLoaded = false;

    public ImageView backButton;

    /**
     * Set true whenever fine location turns out to be granted and false when the request is
     * denied.
     */
    public boolean hasLocationPermission = false;

    /**
     * Set at the start of onConnected, even when that method then returns early for lack of
     * permission.
     */
    public boolean locationStarted = false;

    public GoogleApiClient googleApiClient;
    /**
     * Request code for the location settings dialog opened in onConnected.
     */
    public static final int resolutionRequestCode = 1;
    public Activity activity;
    /**
     * The Maps button forwards this to the map screen only when it is non-null.
     */
    public PickupListsResponse pickupList;

    /**
     * Request code that onRequestPermissionsResult matches; results with any other code go to the
     * superclass.
     */
    public static final int PERMISSION_REQUEST_CODE = 1111;

    public SessionManager session;
    public String deliveryKey;
    public SwipeRefreshLayout swipeRefreshLayout;
    public ProgressDialog progressDialog;
    public Button mapsButton;
    /**
     * Sends SMS payloads built by sendMessage, together with the session token.
     */
    public ApiPresenter messageSender;
    /**
     * Dialog of the most recently selected item; sendMessage dismisses it, so sendMessage needs
     * onPickupItemSelected to have run first.
     */
    public SMSDialog smsDialog;
    public boolean hasLocation = false;
    public CamomileSpinner loadingSpinner;

    /**
     * Lets code outside this class reach the private sendMessage for a given activity.
     */
    public static void sendMessage(DeliveryListActivity activity, String message, Item item) {
        activity.sendMessage(message, item);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery_list);
        activity = this;
        emptyText = (TextView) findViewById(R.id.delivery_drawer);
        backButton = (ImageView) findViewById(R.id.iv_DeliverListBack);
        mapsButton = (Button) findViewById(R.id.deliveryBtnMaps);
        loadingSpinner = (CamomileSpinner) findViewById(R.id.progressDeliveryList);
        // The spinner starts before any data is requested.
        loadingSpinner.start();
        mapsButton.setOnClickListener(this);
        backButton.setOnClickListener(this);

        apiService = RetrofitFactory.createService(ApiService.class, ApiConstants.baseUrl);
        session = new SessionManager(activity);
        messageSender = new ApiPresenter(activity);
        recyclerView = (RecyclerView) findViewById(R.id.deliveryListRV);
        setTitle(R.string.delivery_list);
        deliveryKey = getIntent().getStringExtra("devlivery_key");

        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreashDeliveryList);
        swipeRefreshLayout.setColorSchemeResources(R.color.color_blue, R.color.colorPrimaryDark,
                R.color.colorAccent, R.color.grey_color);
        swipeRefreshLayout.setOnRefreshListener(this);
        // The Maps button stays hidden until showItems receives a non-empty list.
        mapsButton.setVisibility(View.GONE);
        // This request is what eventually leads to the location client, the fixes and the first
        // load.
        requestPermission(Manifest.permission.ACCESS_FINE_LOCATION, "Find GPS");

        Bundle extras = getIntent().getExtras();
        // Without extras onCreate ends here; the permission request above has already been made
        // either way.
        if (extras == null || extras.isEmpty()) {
            return;
        }
        String msg = extras.getString("title");
        if (msg != null) {
            String title = extras.getString("title");
        }
        String body = extras.getString("body");
        if (body != null) {
            body = extras.getString("body");
        }
        String itemId = extras.getString("itemId");
        if (itemId != null){
            itemId = extras.getString("itemId");
        }

    }


    /**
     * On Android M and later the permission is checked at runtime; below M it counts as granted.
     * If it is already granted, or the device is below M, the flag is set and the location client
     * is built directly. Example: on a first run the permission is missing and no rationale is
     * due, so addIfNotGranted returns false and a dialog saying "You need to grant access to Find
     * GPS" appears; tapping Next requests the permission with code 1111.
     */
    private void requestPermission(String permission, String permissionName) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissions = new ArrayList<>();
            List<String> notGrantedNames = new ArrayList<>();
            if (!addIfNotGranted(permissions, permission)) {
                notGrantedNames.add(permissionName);
            }
            if (permissions.size() > 0) {
                if (notGrantedNames.size() > 0) {
                    // Joins the names with ", "; with the single permission passed here only the
                    // first name appears.
                    StringBuilder builder = new StringBuilder("You need to grant access to " + notGrantedNames.get(0));
                    for (int i = 1; i < notGrantedNames.size(); i++) {
                        builder.append(", ").append(notGrantedNames.get(i));
                    }
                    showRationale(builder.toString(), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The result arrives in onRequestPermissionsResult under
                            // PERMISSION_REQUEST_CODE.
                            ActivityCompat.requestPermissions(activity, permissions.toArray(new String[permissions.size()]),
                                    PERMISSION_REQUEST_CODE);
                            dialog.dismiss();
                        }
                    });
                } else {
                    // Reached when the permission is missing but the system says a rationale
                    // should be shown, so the request goes out without this activity's own dialog.
                    ActivityCompat.requestPermissions(activity, permissions.toArray(new String[permissions.size()]),
                            PERMISSION_REQUEST_CODE);
                }
            } else {
                if(permission.equalsIgnoreCase(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    hasLocationPermission = true;
                    buildGoogleApiClient();
                }
            }
        } else {
            if(permission.equalsIgnoreCase(Manifest.permission.ACCESS_FINE_LOCATION)) {
                hasLocationPermission = true;
                buildGoogleApiClient();
            }
        }

    }


    /**
     * Adds the permission to the list whenever it is missing. Returns false only when it is
     * missing and shouldShowRequestPermissionRationale is false, and true in every other case,
     * including when it is already granted.
     */
    private boolean addIfNotGranted(List<String> permissions, String permission) {
        if (androidx.core.content.ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(permission);
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Cancel only closes the dialog, so no permission is requested, no client is built and no
     * location arrives.
     */
    private void showRationale(String message, DialogInterface.OnClickListener onOkClick) {
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton("Next", onOkClick)
                .setNegativeButton("Cancel", null)
                .create()
                .show();
    }

    /**
     * A null item is ignored. Each selection builds a new dialog whose callback holds this
     * activity and the item.
     */
    @Override
    public void onPickupItemSelected(Item item) {
        if(item != null) {
            smsDialog = new SMSDialog(activity, new DeliveryItemCallback(this, item));
            smsDialog.show();
        }
    }

    /**
     * Sends the recipient number, the text and the item id as mobile_no, message and delivery_id
     * with the session token, then closes the current SMS dialog.
     */
    private void sendMessage(String message, Item item) {
        JsonObject payload = new JsonObject();
        payload.addProperty("mobile_no", item.getRecipientNumber());
        payload.addProperty("message", message);
        payload.addProperty("delivery_id", item.getItemId());
        messageSender.loadData(payload, session.getToken());
        smsDialog.dismiss();
    }

    /**
     * Each update replaces the stored fix and reloads the list, so reloads happen as often as the
     * location request delivers fixes.
     */
    @Override
    public void onLocationChanged(Location location) {
        this.location = location;
        hasLocation = true;
        if(hasLocation) {
            loadDeliveries();
        }
    }

    /**
     * The empty text is shown first and is hidden only for a non-empty list; an empty list also
     * drops the rows and the Maps button of an earlier load. A non-empty list gets a new layout
     * manager and adapter on every call.
     */
    public void showItems(List<Item> items) {
        emptyText.setVisibility(View.VISIBLE);
        mapsButton.setVisibility(View.GONE);
        recyclerView.setAdapter(null);
        if (items.size() > 0) {
            mapsButton.setVisibility(View.VISIBLE);
            emptyText.setVisibility(View.GONE);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            adapter = new DeliveryListAdapter(activity, items, this);
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Reloads now and posts DeliveryListRefresher to run 2000 ms later on this thread's handler.
     * Before the first fix there is nothing to send; that fix loads the list.
     */
    @Override
    public void onRefresh() {
        if (location != null) loadDeliveries();
        // A Handler built with no arguments uses the current thread's looper, which is the main
        // thread in this callback.
        Handler handler = new Handler();
        handler.postDelayed(new DeliveryListRefresher(this), 2000);
    }

    /**
     * Only the first entry of the result arrays is checked. A denial shows a toast and leaves
     * location off, since nothing here asks again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if(permissions[0].equalsIgnoreCase(Manifest.permission.ACCESS_FINE_LOCATION)) {
                        hasLocationPermission = true;
                        buildGoogleApiClient();
                    }

                } else {
                    hasLocationPermission = false;
                    Toast.makeText(activity, "Permission denied!", Toast.LENGTH_SHORT).show();
                }
                return;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Runs after connect() succeeds. It returns early unless fine or coarse location is granted;
     * otherwise it reads the last known fix, starts updates to this listener and checks whether
     * the device settings meet the request. Calling getPermission-guarded APIs can still throw
     * SecurityException, which is logged.
     */
    @Override
    public void onConnected(@Nullable Bundle bundle) {
        try {
            locationStarted = true;
            if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission
                    .ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
                return;
            // Can be null when no fix is cached; updates started below fill it later.
            location = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
            locationStarted = true;
            initLocationRequest();
            // Registers this activity as the listener; onDestroy removes it before disconnecting.
            LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, this.locationRequest, this);
            LocationSettingsRequest.Builder settingsRequestBuilder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
            // A SUCCESS status needs nothing more; RESOLUTION_REQUIRED asks the user to change
            // settings, and other codes are not handled.
            LocationServices.SettingsApi.checkLocationSettings(googleApiClient, settingsRequestBuilder.build())
                    .setResultCallback(settingsResult -> {
                        Status status = settingsResult.getStatus();
                        switch (status.getStatusCode()) {
                            case LocationSettingsStatusCodes.SUCCESS:
                                break;
                            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                                try {
                                    // Opens the system dialog for turning on location, tagged with
                                    // resolutionRequestCode.
                                    status.startResolutionForResult(activity, resolutionRequestCode);
                                } catch (IntentSender.SendIntentException e) {
                                } break;
                        }
                    });
            // Reads the last known fix again after the updates have been requested.
            location = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
        } catch (SecurityException e) {
            Log.e("locationE", e.getLocalizedMessage());
        }
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {}

    /**
     * Builds the request only once, so a later connection reuses the same high-accuracy request.
     */
    private void initLocationRequest() {
        if (locationRequest == null) {
            locationRequest = new LocationRequest();
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        }
    }

    /**
     * The null check keeps a second grant from building a second client. connect() is asynchronous
     * and ends in onConnected or onConnectionFailed.
     */
    public void buildGoogleApiClient() {
        if (googleApiClient == null) {
            googleApiClient = new GoogleApiClient.Builder(activity)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API)
                    .addApi(Places.GEO_DATA_API)
                    .build();
            googleApiClient.connect();
        }
    }

    /**
     * The Maps branch dereferences location, so it needs a fix as well as a non-null pickupList.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.deliveryBtnMaps:
                if (pickupList != null) {
                    Intent intent = new Intent(DeliveryListActivity.this, DelieveryMapActivity.class);
                    intent.putExtra("MapsItem", pickupList);
                    intent.putExtra("lat", location.getLatitude());
                    intent.putExtra("lon", location.getLongitude());
                    startActivity(intent);
                }
                break;
            case R.id.iv_DeliverListBack:
                finish();
                break;

        }
    }

    /**
     * Only an HttpException whose error body is JSON with an integer token_error_code of 420 sends
     * the user to SplashScreen and finishes this screen. A missing key or a body that is not JSON
     * throws JSONException, which is printed, and all other errors are ignored.
     */
    public void handleError(Throwable e) {
        if (e instanceof HttpException) {
            HttpException error = (HttpException) e;
            ResponseBody body = error.response().errorBody();
            if (body != null) {
                try {
                    JSONObject jObjError = new JSONObject(body.string());
                    int errorCode = jObjError.getInt("token_error_code");
                    if(errorCode == 420) {
                        Intent intent = new Intent(this, SplashScreen.class);
                        // NEW_TASK together with CLEAR_TOP starts SplashScreen and clears any
                        // activities above an existing instance of it.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        }
    }

    /**
     * Sorts the given list in place with ItemDistanceComparator and returns that same list.
     */
    public List<Item> sortItems(List<Item> items) {
        Collections.sort(items, new ItemDistanceComparator(this));
        return items;
    }

    /**
     * Needs a non-null location; a latitude of 23.81 becomes "23.81".
     */
    public String getLatitudeText() {
        return String.valueOf(location.getLatitude());
    }

    public String getLongitudeText() {
        return String.valueOf(location.getLongitude());
    }

    /**
     * Does nothing when there is no network. Otherwise it builds a PickupFilterRequest and
     * subscribes on the io scheduler, with results delivered on the main thread to a
     * DeliveryListObserver bound to this activity.
     */
    public void loadDeliveries() {
        if (NetworkUtils.isNetworkConnected(activity)) {
            String token = session.getToken();
            String zoneId = String.valueOf(session.getZoneId());
            String flagStatus = getIntent().getStringExtra("flag_status");
            // The session's zone id is parsed as an int, so a null or non-numeric value throws
            // NumberFormatException.
            int zoneIdNumber = Integer.parseInt(zoneId);
            Date today = new Date();
            // SimpleDateFormat uses the device's default time zone, and the same yyyy-MM-dd string
            // is sent as both the from date and the to date.
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            String formattedDate = df.format(today);
            PickupFilterRequest request = new PickupFilterRequest();
            // Round-tripping through int normalizes the zone id: a stored "007" is parsed to 7 and
            // sent as "7".
            request.setZoneId(String.valueOf(zoneIdNumber));
            request.setFlagStatus(flagStatus);
            // Reads location directly, so a call before the first fix throws NullPointerException.
            request.setRiderLat(String.valueOf(location.getLatitude()));
            request.setRiderLon(String.valueOf(location.getLongitude()));
            request.setFromDate(formattedDate);
            request.setToDate(formattedDate);
            request.setPerPage("");
            apiService.getDeliveryLists(request, token)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DeliveryListObserver(this));
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }

    /**
     * Stops the location updates and disconnects the client, so no fix reaches a finished screen.
     */
    @Override
    protected void onDestroy() {
        if (googleApiClient != null) {
            if (googleApiClient.isConnected()) {
                LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this);
            }
            googleApiClient.disconnect();
        }
        super.onDestroy();
    }
}
