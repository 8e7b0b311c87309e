/*
 * Shows one delivery item's recipient, merchant, order and status details, and draws a route on a
 * map from an origin passed in the launching intent to the item's own coordinates. onCreate reads
 * the intent, fills the bound views and requests the map; onMapReady then asks the directions
 * client for routes, and onRoutesLoaded decodes the first route's overview polyline, draws it,
 * fits the camera to it and places both markers. Clicks dial or message the recipient or merchant,
 * open the SMS dialog, or hand the item on to the confirmation screen. A separate permission and
 * GoogleApiClient path registers for fused location updates and keeps the newest fix in
 * lastLocation.
 */
package com.alvarex.provati.rider_ui;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.Toolbar;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.location.places.Places;
import app.api.ApiConstants;
import app.api.ApiService;
import app.api.DirectionsApiClient;
import app.api.RetrofitFactory;
import app.api.SessionManager;
import app.webapi.callback.RouteRequest;
import app.webapi.directions.DirectionsResponse;
import app.webapi.directions.Route;
import app.webapi.directions.StepPolyline;
import app.rider.ui.PickupItemCallback;
import app.data.api.ApiPresenter;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.SquareCap;
import com.google.gson.JsonObject;
import com.alvarex.provati.R;
import com.alvarex.provati.dialog.SMSDialog;
import com.alvarex.provati.webapi.rider_model.authentication.pickup_list.Item;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own map, click, directions-result, API-client and location listener, so every
 * callback lands on this one instance and shares its fields.
 */
public class DeliveryDetails2Activity extends AppCompatActivity implements OnMapReadyCallback,
        View.OnClickListener, RouteRequest.RoutesListener, GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, LocationListener {

    public GoogleMap googleMap;
    /**
     * Both hold "lat,lon" text built in onCreate, e.g. "23.8,90.4", and are passed unchanged to
     * the directions request in onMapReady.
     */
    public String originCoords, destinationCoords;
    public DirectionsApiClient directionsHelper;
    public StepPolyline directionsCall;
    /**
     * PERMISSION_REQUEST_CODE is the code that onRequestPermissionsResult matches;
     * RESOLUTION_REQUEST_CODE tags the location-settings resolution dialog started from
     * onConnected.
     */
    public static final int RESOLUTION_REQUEST_CODE = 1, PERMISSION_REQUEST_CODE = 1111;
    public LocationRequest locationRequest;
    public GoogleApiClient googleApiClient;
    public ProgressDialog progressDialog;
    /**
     * Decoded points of the drawn route; they also define the camera bounds in onRoutesLoaded.
     */
    public List<LatLng> routePoints;
    public LatLng originLatLng, destinationLatLng;
    public Polyline routePolyline;
    public ApiService apiService;
    public ApiPresenter deliveryApi;
    public LinearLayout statusColorLayout1, statusColorLayout4;
    public View statusColorView2, statusColorView3, statusColorView1, statusColorView4;
    public ImageView backArrow;
    /**
     * locationPermissionGranted is set true only when fine location is granted or already held,
     * and false on denial; locationSetupStarted is set once onConnected runs.
     */
    public boolean locationPermissionGranted = false, locationSetupStarted = false;
    public Marker originMarker, destinationMarker;
    /**
     * smsDialog is created in showSmsDialog and dismissed in sendSmsMessage, so that order of
     * calls must hold.
     */
    public SMSDialog smsDialog, secondSmsDialog;

    public GoogleMap googleMapAlt;
    public TextView recipientName, recipientAddress, notesView, contactView;
    public TextView consignmentNumber, consignmentId, packageDetails, statusText, orderNumber, merchantName, merchantAddress, orderNumber2, statusTextSecondary;
    public ImageView callButton, smsButton, merchantCallButton, merchantSmsButton;
    public Button confirmButton;
    public Activity activity;

    public SessionManager userSession;
    public LocationManager locationManager;
    public Toolbar toolbar;
    /**
     * Newest known fix, written by onConnected from the fused provider's last location and then by
     * every onLocationChanged update; it can stay null if no fix exists yet.
     */
    public Location lastLocation;

    @Override
    public void onLocationChanged(Location location) {
        // Receives the updates registered in onConnected with locationRequest and keeps only the
        // latest one.
        lastLocation = location;
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
    }

    @Override
    public void onConnectionSuspended(int i) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // bindViews must run before the setText calls below, because every view field is null
        // until it is bound.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_delivery_details2);
        activity = this;
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        apiService = RetrofitFactory.createService(ApiService.class, ApiConstants.baseUrl);
        userSession = new SessionManager(activity);
        deliveryApi = new ApiPresenter(activity);
        directionsHelper = new DirectionsApiClient("which");
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.fmMapId1);
        // The map arrives later through onMapReady, which reads originCoords and destinationCoords
        // assigned further down in this method.
        mapFragment.getMapAsync(this);
        setTitle("Delivery Details");
        bindViews();

            // Origin comes from two string extras and destination from the parcelable item; a
            // missing extra or non-numeric text makes Double.parseDouble throw, so the launching
            // screen must supply all of them.
            Item sourceItem = getIntent().getParcelableExtra("Items");
            String originLat = getIntent().getStringExtra("originLat");
            String originLon = getIntent().getStringExtra("originLon");
            String destinationLat = sourceItem.getLatitude();
            String destinationLon = sourceItem.getLongitude();

            originCoords = originLat + "," + originLon;
            destinationCoords = destinationLat + "," + destinationLon;
        originLatLng = new LatLng(Double.parseDouble(originLat), Double.parseDouble(originLon));
        destinationLatLng = new LatLng(Double.parseDouble(destinationLat), Double.parseDouble(destinationLon));


        String customerName = sourceItem.getRecipientName(); String customerAddress = sourceItem.getRecipientAddress();
            String orderNo =sourceItem.getMerchantOrderId();
            String packageDetail = sourceItem.getPackageDescription();
            String status = sourceItem.getStatusText();
            String statusColor = sourceItem.getStatusColor();
            String consignmentNum = sourceItem.getConsignmentId();
            String merchName = sourceItem.getMerchantName(); String merchantAddress1 = sourceItem.getMerchantAddress();
            merchantName.setText(merchName);
            merchantAddress.setText(merchantAddress1);
            consignmentId.setText(consignmentNum);
            consignmentNumber.setText(consignmentNum);
            recipientName.setText(customerName);
            recipientAddress.setText(customerAddress);
            packageDetails.setText(packageDetail);
            // An empty order id is shown as "none" in both order fields; a null id would throw
            // here, since equals is called on it.
            if (orderNo.equals("")) {
                orderNumber.setText("none");
                orderNumber2.setText("none");
            } else {
                orderNumber.setText(orderNo);
                orderNumber2.setText(orderNo);
            }
            statusText.setText(status);
            // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
            // IllegalArgumentException on anything it cannot parse; the same status color tints
            // both status texts and all four status views.
            statusText.setTextColor(Color.parseColor(statusColor));
            statusColorLayout1.setBackgroundColor(Color.parseColor(statusColor));
            statusColorView2.setBackgroundColor(Color.parseColor(statusColor));
            statusColorView1.setBackgroundColor(Color.parseColor(statusColor));
            statusTextSecondary.setText(status);
            statusTextSecondary.setTextColor(Color.parseColor(statusColor));
            statusColorLayout4.setBackgroundColor(Color.parseColor(statusColor));
            statusColorView3.setBackgroundColor(Color.parseColor(statusColor));
            statusColorView4.setBackgroundColor(Color.parseColor(statusColor));
    }

    /**
     * Decodes the encoded-polyline format: each character minus 63 gives six bits, where the low
     * five are data and 0x20 means another chunk follows, chunks being joined lowest first. Values
     * are latitude and longitude deltas from the previous point, scaled by 100000. An empty string
     * yields an empty list, and a string cut off mid-value throws StringIndexOutOfBoundsException.
     */
    private List<LatLng> decodePolyline(String encoded) {
        List<LatLng> poly = new ArrayList<>();
        int index, len;
        len = encoded.length();
        index = 0;
        int lat = 0, lng = 0;
        while (index < len) {
            int b;
            int shift, result;
            shift = result = 0;
            do {
                b = encoded.charAt(index++) - 63;
                result |= (b & 0x1f) << shift;
                shift += 5;
            } while (b >= 0x20);
            // The lowest bit carries the sign: result 4 gives 4 >> 1 = 2, while result 5 gives ~(5
            // >> 1) = ~2 = -3.
            int dlat = (result & 1) != 0 ? ~(result >> 1) : (result >> 1);
            // Deltas accumulate, so the absolute coordinate is the running sum; a total of 3850000
            // becomes 38.5 degrees.
            lat += dlat;
            shift = result = 0;
            do {
                b = encoded.charAt(index++) - 63;
                result |= (b & 0x1f) << shift;
                shift += 5;
            } while (b >= 0x20);
            int dlng = (result & 1) != 0 ? ~(result >> 1) : (result >> 1);
            lng += dlng;
            LatLng p = new LatLng((double) lat / 100000.0, (double) lng / 100000.0);
            poly.add(p);
        }
        return poly;
    }

    private void createLocationRequest() {
        // Built only once and reused by later connections; only the priority is set here, so other
        // request values keep their defaults.
        if (locationRequest == null) {
            locationRequest = new LocationRequest();
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        }
    }

    @Override
    public void onMapReady(GoogleMap gMap) {
        // The map must be stored before the route is fetched, because onRoutesLoaded draws on this
        // field.
        this.googleMap = gMap;

        String api_key = getString(R.string.google_android_map_api_key);
        // Uses the map API key from string resources; the result comes back through onRoutesLoaded
        // as this activity is the RoutesListener.
        directionsHelper.fetchRoutes(this, originCoords, destinationCoords, api_key);
    }

    /**
     * Requires googleMap to be set, so it is only called from onRoutesLoaded, after onMapReady.
     */
    public void addOriginMarker(LatLng latLng){
        originMarker = googleMap.addMarker(
                new MarkerOptions()
                        .position(latLng)
                        .icon(createMarkerIcon(this, R.drawable.ic_location)));
        // Anchor fractions place the icon point at 90% of its width and 13.5% of its height,
        // measured from the top-left, on the position.
        originMarker.setAnchor(0.9f, 0.135f);
        originMarker.setTag(originMarker);
    }

    public void connectGoogleApi() {
            // The client is built and connected only once; a connection reports to onConnected,
            // while failure and suspension go to empty handlers.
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
     * Binds the text and status views filled in onCreate and routes the six tappable controls to
     * onClick; contactView is bound but gets no listener.
     */
    public void bindViews(){
        recipientName = (TextView) findViewById(R.id.tvRecipientNameId1);
        recipientAddress = (TextView) findViewById(R.id.tvRecipientAddressId1);
        packageDetails = (TextView) findViewById(R.id.tvPackageDetailsId1);
        contactView = (TextView) findViewById(R.id.tvContactId2);
        statusText = (TextView) findViewById(R.id.tvStatusId3);
        statusTextSecondary = (TextView) findViewById(R.id.tvStatusId9);
        orderNumber = (TextView) findViewById(R.id.tvOrderId4);
        orderNumber2 = (TextView) findViewById(R.id.tvOrderId7);
        merchantName = (TextView) findViewById(R.id.tvMerchantNameId3);
        merchantAddress = (TextView) findViewById(R.id.tvMerchantAddressId3);
        consignmentNumber = (TextView) findViewById(R.id.tvConsignmentId4);
        consignmentId = (TextView) findViewById(R.id.tvConsignmentId5);
        statusColorLayout1 = (LinearLayout) findViewById(R.id.llvDeliveryDetailstatusColor1);
        statusColorLayout4 = (LinearLayout) findViewById(R.id.llDeliveryDetailsStatusColor4);
        statusColorView2 = findViewById(R.id.vDeliveryDetails2status_color);
        statusColorView3 = findViewById(R.id.vDeliveryDetails3status_color);
        statusColorView1 = findViewById(R.id.vDeliveryDetails1status_color);
        statusColorView4 = findViewById(R.id.vDeliveryDetails4status_color);


        backArrow = (ImageView) findViewById(R.id.ivDeliveryDetails2BkArrorId1);

        callButton = (ImageView) findViewById(R.id.ivCallId);
        smsButton = (ImageView) findViewById(R.id.ivSmsId);

        merchantCallButton = (ImageView) findViewById(R.id.ivCallId4);
        merchantSmsButton = (ImageView) findViewById(R.id.ivSmsId4);

        merchantCallButton.setOnClickListener(this);
        merchantSmsButton.setOnClickListener(this);

        callButton.setOnClickListener(this);
        smsButton.setOnClickListener(this);

        backArrow.setOnClickListener(this);

        confirmButton = (Button) findViewById(R.id.btnDeliveryConfirmId);

        confirmButton.setOnClickListener(this);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onClick(View view) {
        // The item is read again from the intent on each click, so it matches the one shown in
        // onCreate.
        int click = view.getId();
        Item item = getIntent().getParcelableExtra("Items");
        if (click == R.id.ivCallId) {
            String phoneNumber = item.getRecipientNumber();
            // ACTION_DIAL opens the dialer with the number filled in but does not place the call,
            // so no call permission is needed.
            Intent callIntent = new Intent(Intent.ACTION_DIAL);
            callIntent.setData(Uri.parse("tel:"+ phoneNumber));
            startActivity(callIntent);
        }
        if (click == R.id.ivSmsId) {
            showSmsDialog(item);
        }
        if (click == R.id.ivCallId4) {
            String phoneNumber = item.getMerchantContact();
            Intent callIntent = new Intent(Intent.ACTION_DIAL);
            callIntent.setData(Uri.parse("tel:"+ phoneNumber));
            startActivity(callIntent);
        }
        if (click == R.id.ivSmsId4) {
            String phoneNumber = item.getMerchantContact();
            // An "sms" URI built with Uri.fromParts opens a messaging app addressed to the
            // merchant, bypassing the in-app SMS dialog used for the recipient.
            Intent smsIntent = new Intent(Intent.ACTION_VIEW, Uri.fromParts("sms", phoneNumber, null));
            startActivity(smsIntent);
        }
        if (click == R.id.btnDeliveryConfirmId) {
            // The item travels on under the key "deliverId", and this screen is finished so it is
            // not left on the back stack.
            Intent deliveries = new Intent(activity, DeliveryDetails.class);
            deliveries.putExtra("deliverId",item);
            finish();
            startActivity(deliveries);
        }
        if (click == R.id.ivDeliveryDetails2BkArrorId1){
            finish();
        }
    }

    @Override
    public void onRoutesLoaded(DirectionsResponse directionsResponse) {
        // Only the first route is used; a null or empty route list leaves the map without a line
        // or markers.
        List<Route> routes = directionsResponse.getRoutes();
            String polyline;
            if (routes != null && routes.size() > 0) {
                polyline = routes.get(0).getOverviewPolyline().getPoints();
                routePoints = new ArrayList<>(decodePolyline(polyline));
                PolylineOptions polylineOptions = new PolylineOptions();
                polylineOptions.color(getResources().getColor(R.color.black_text_color));
                polylineOptions.width(10f);
                polylineOptions.endCap(new SquareCap());
                polylineOptions.startCap(new SquareCap());
                // Joint type 2 is JointType.ROUND, giving rounded corners where route segments
                // meet.
                polylineOptions.jointType(2);
                polylineOptions.addAll(routePoints);
                routePolyline = googleMap.addPolyline(polylineOptions);

                //Displaying the complete route from source to destination;
                //Initialize LatLngBounds builder, LatLngBounds is used to create a bound rectangle
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                //add all route points to the builder to be captured by camera
                for (LatLng point : routePoints) {
                    builder.include(point);
                }
                // Bounds cover the decoded route rather than the two markers, so the camera frames
                // the whole path.
                LatLngBounds bounds = builder.build();

                // Converts a 50dp margin to pixels, rounding to nearest: at density 2.0 this gives
                // (int)(100 + 0.5) = 100 px.
                float density = getApplicationContext().getResources().getDisplayMetrics().density;
                //padding around map to make it look better
                int padding = (int) (50 * density + 0.5f);
                //how much of map to be seen in margin of screen
                CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, padding);

                // The camera moves over 400 ms, and newLatLngBounds with padding needs the map
                // view to have been laid out already.
                googleMap.animateCamera(cu, 400, null);
                // Markers are added only after a route has been drawn, so a failed or empty
                // directions result shows no markers.
                addOriginMarker(originLatLng);
                addDestinationMarker(destinationLatLng);
            }
    }

    public void showSmsDialog(Item item){
        // A null item is ignored; the callback gets this activity and the item, and sendSmsMessage
        // later dismisses the dialog stored here.
        if (item!=null){
            smsDialog = new SMSDialog(activity,new PickupItemCallback(this ,item));
            smsDialog.show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                // Only the first permission and result are checked; an empty result array, such as
                // a cancelled request, takes the denial branch.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    String perm = permissions[0];
                    if (perm.equalsIgnoreCase(Manifest.permission.ACCESS_FINE_LOCATION)) {
                        locationPermissionGranted = true;
                        // Granting fine location starts the API client, whose onConnected
                        // registers for location updates.
                        connectGoogleApi();
                    }
                } else {
                    locationPermissionGranted = false;
                    Toast.makeText(activity, "Permission denied!", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Same icon and anchor as the origin marker, so the two ends of the route look alike.
     */
    public void addDestinationMarker(LatLng latLng){
        destinationMarker = googleMap.addMarker(
                new MarkerOptions()
                        .position(latLng)
                        .icon(createMarkerIcon(this, R.drawable.ic_location)));
        destinationMarker.setAnchor(0.9f, 0.135f);
        destinationMarker.setTag(destinationMarker);
    }

    /**
     * Below API 23 permissions are granted at install time, so fine location is treated as held
     * and the client connects at once.
     */
    private void requestPermissions(final String permission, String rationale) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissionsList = new ArrayList<>();
            List<String> permissionsNeeded = new ArrayList<>();
            final List<String> permissionsToRequest = permissionsList;
            // The rationale dialog path is taken when addPermissionIfMissing returns false, which
            // happens when the permission is missing and shouldShowRequestPermissionRationale is
            // false; when the permission is missing but the rationale check is true, the request
            // goes out directly.
            if (!addPermissionIfMissing(permissionsList, permission)) {
                permissionsNeeded.add(rationale);
            }
                if (permissionsToRequest.size() > 0) {
                    if (permissionsNeeded.size() > 0) {
                        // Need Rationale
                        String message = "You need to grant access to " + permissionsNeeded.get(0);
                        for (int i = 1; i < permissionsNeeded.size(); i++) {
                            message = message + ", " + permissionsNeeded.get(i);
                        }
                        // Choosing "Next" launches the system request with
                        // PERMISSION_REQUEST_CODE, so its answer reaches
                        // onRequestPermissionsResult.
                        DialogInterface.OnClickListener onClick = (dialog, which) -> {
                            ActivityCompat.requestPermissions(activity, permissionsToRequest.toArray(new String[permissionsToRequest.size()]), PERMISSION_REQUEST_CODE);
                            dialog.dismiss();
                        };
                        showPermissionRationale(message, onClick);
                    } else {
                        ActivityCompat.requestPermissions(activity, permissionsToRequest.toArray(new String[permissionsToRequest.size()]), PERMISSION_REQUEST_CODE);
                    }
                } else {
                    // An already granted fine-location permission skips the request and connects
                    // straight away.
                    if (permission.equalsIgnoreCase(Manifest.permission.ACCESS_FINE_LOCATION)) {
                        locationPermissionGranted = true;
                        connectGoogleApi();
                    }
                }
        }
        else {
            if (permission.equalsIgnoreCase(Manifest.permission.ACCESS_FINE_LOCATION)) {
                locationPermissionGranted = true;
                connectGoogleApi();
            }
        }
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // Location calls throw SecurityException without permission; it is caught and logged so a
        // revoked permission does not crash the screen.
        try {
            locationSetupStarted = true;
            int permissionState1 = ContextCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_FINE_LOCATION);
            int permissionState2 = ContextCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_COARSE_LOCATION);
            // Either fine or coarse location is enough to start updates.
            if (permissionState1 == PackageManager.PERMISSION_GRANTED || permissionState2 == PackageManager.PERMISSION_GRANTED) {
                // The last known location can be null if the device has no recent fix; updates
                // then fill it through onLocationChanged.
                lastLocation = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
                locationSetupStarted = true;
                createLocationRequest();
                LocationServices.FusedLocationApi.requestLocationUpdates(
                        googleApiClient, locationRequest, this);
                LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
                // Checks whether device location settings meet the high-accuracy request; success
                // needs no action.
                PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());
                result.setResultCallback(settingsResult -> {
                    final Status status = settingsResult.getStatus();
                    switch (status.getStatusCode()) {
                        case LocationSettingsStatusCodes.SUCCESS:
                            // All requirements in app shall be satisfied!
                            break;
                        case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                            // Location settings are not satisfied, but this can be fixed by showing the user a dialog
                            try {
                                // Show the dialog by calling startResolutionForResult()
                                status.startResolutionForResult(activity, RESOLUTION_REQUEST_CODE);
                            } catch (IntentSender.SendIntentException e) {
                                // Ignore the error.
                            }
                            break;
                    }
                });
                // Read again after registering for updates, in case a fix has appeared in the
                // meantime.
                lastLocation = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
            }
        } catch (SecurityException e) {
            Log.e("locationE", e.getLocalizedMessage());
        }
    }

    /**
     * Adds the permission to the list only when it is not granted. Returns true when it is
     * granted, or when it is missing and the system advises showing a rationale; returns false
     * when it is missing and no rationale is advised.
     */
    private boolean addPermissionIfMissing(List<String> permissionsList, String permission) {
        if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
            permissionsList.add(permission);
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return false;
            }
        }
        return true;
    }

    /**
     * "Next" runs the given listener; "Cancel" closes the dialog without requesting anything.
     */
    private void showPermissionRationale(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton("Next", okListener)
                .setNegativeButton("Cancel", null)
                .create()
                .show();
    }

    public void sendSmsMessage(String message, Item item){
        // Builds the request body from the recipient number, the typed message and the item id,
        // then sends it with the session's auth token through the presenter.
        JsonObject params = new JsonObject();
        params.addProperty("mobile_no", item.getRecipientNumber());
        params.addProperty("message", message);
        params.addProperty("delivery_id", item.getItemId());
        deliveryApi.loadData( params, userSession.getAuthToken());
        // Assumes showSmsDialog ran first; otherwise smsDialog is null and this throws.
        smsDialog.dismiss();
    }

    /**
     * Draws the given icon over the location pin background and returns it as a marker icon.
     */
    private BitmapDescriptor createMarkerIcon(Context context, @DrawableRes int iconResId) {

        // The background is always the location pin, whatever icon is passed, and its intrinsic
        // size fixes the bitmap size.
        Drawable background = ContextCompat.getDrawable(context, R.drawable.ic_location);
        background.setBounds(0, 0, background.getIntrinsicWidth(), background.getIntrinsicHeight());
        Drawable vectorDrawable = ContextCompat.getDrawable(context, iconResId);
        // The icon is drawn at a fixed 40 px, 20 px offset inside the background, so any part
        // beyond the background's edges is clipped.
        int left = 40, top = 20;
        vectorDrawable.setBounds(left, top, left + vectorDrawable.getIntrinsicWidth(), top + vectorDrawable.getIntrinsicHeight());
        // ARGB_8888 keeps transparency, so the area outside the drawn shapes stays clear on the
        // map.
        Bitmap bitmap = Bitmap.createBitmap(background.getIntrinsicWidth(), background.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        background.draw(canvas);
        vectorDrawable.draw(canvas);
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }
}
