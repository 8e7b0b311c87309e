/*
 * Shows one pickup's merchant details next to a map route between two coordinate pairs, and lets
 * the rider call, text or confirm the pickup. onCreate reads the MerchantItemsList from the "Item"
 * extra and four coordinate string extras, fills the views and asks for the map. onMapReady then
 * requests directions with this activity as listener, and onRoutesLoaded decodes and draws the
 * first route with a marker at each end. Clicks all go through onClick: confirm posts the pickup
 * with RxJava, and the SMS icon opens an SMSDialog whose message goes out through sendSms. A
 * separate location path runs from checkLocationPermission or the permission result through
 * buildGoogleApiClient to onConnected, which starts fused location updates that keep
 * currentLocation current.
 */
package com.alvarex.provati.rider_ui;

import android.Manifest;
import android.annotation.TargetApi;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.places.Places;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.gson.JsonObject;
import app.rider.ui.PickupDetailsObserver;
import app.rider.ui.PickupDetailsCallback;
import app.data.api.ApiPresenter;
import app.util.NetworkUtils;
import app.api.ApiService;
import app.api.ApiConstants;
import app.api.RetrofitFactory;
import app.api.SessionManager;
import app.api.DirectionsApiClient;
import app.webapi.callback.RouteRequest;
import app.webapi.directions.StepPolyline;
import app.webapi.directions.Route;
import app.webapi.directions.DirectionsResponse;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.SquareCap;
import com.alvarex.provati.R;
import com.alvarex.provati.dialog.SMSDialog;
import com.alvarex.provati.webapi.rider_model.pickupListUpdate.MerchantItemsList;

import java.util.ArrayList;
import java.util.List;

public class PickupDetailsActivity extends AppCompatActivity implements OnMapReadyCallback, View.OnClickListener, RouteRequest.RoutesListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {

    /**
     * Request code that ties the requestPermissions calls in checkLocationPermission to the
     * matching case in onRequestPermissionsResult.
     */
    public static final int REQUEST_LOCATION_PERMISSION = 1111;
    /**
     * Request code handed to startResolutionForResult when the location settings check in
     * onConnected asks the user to change settings.
     */
    public static final int REQUEST_RESOLUTION = 1;
    /**
     * Set to this in onCreate and used as the Context for dialogs, toasts and permission calls,
     * including inside anonymous listeners.
     */
    public Activity activity;
    public Toolbar toolbar;
    public GoogleMap googleMap;

    public TextView recipientNameView;
    public TextView recipientAddressView;
    public TextView contactView;
    public TextView quantityView;
    public TextView statusView;
    public TextView orderIdView;
    public TextView consignmentView;
    public TextView packageDetailsView;
    public TextView packageInfoView;
    public Button confirmButton;
    public ImageView callButton;
    public ImageView smsButton;
    public ImageView backArrow;
    public LinearLayout statusColorLayout;
    public View statusColorViewTop;
    public View statusColorViewBottom;

    public LocationManager locationManager;
    /**
     * Latest known fix: set from getLastLocation in onConnected, then replaced by each
     * onLocationChanged call; may stay null.
     */
    public Location currentLocation;

    public SMSDialog smsDialog;
    public SessionManager sessionManager;
    public ProgressDialog progressDialog;

    public ApiService apiService;
    public ApiPresenter updateService;
    public DirectionsApiClient mapsHelper;
    public StepPolyline routeResponse;
    public Polyline routePolyline;
    /**
     * Decoded points of the drawn route; they also set the camera bounds in onRoutesLoaded.
     */
    public List<LatLng> routePoints;
    /**
     * Item id as a String; confirmPickup sends it under the "deliveried_id" key.
     */
    public String deliveryId;

    /**
     * "lat,lon" text built in onCreate for the directions request; the LatLng fields below hold
     * the same points for the camera and markers.
     */
    public String originCoords;
    public String destinationCoords;
    public LatLng originLatLng;
    public LatLng destinationLatLng;

    /**
     * Built once by createLocationRequest and reused for the update request and the settings
     * check.
     */
    public LocationRequest locationRequest;


    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findFragmentById and bindViews, or both would find
        // nothing.
        setContentView(R.layout.activity_pickup_details);
        activity = this;
        setTitle("PickUp Details");

        locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);

        sessionManager = new SessionManager(activity);
        updateService = new ApiPresenter(activity);
        apiService = RetrofitFactory.createService(ApiService.class, ApiConstants.baseUrl);


        // Directions client; its fetchRoutes call in onMapReady reports back to onRoutesLoaded
        // through the RoutesListener interface.
        mapsHelper = new DirectionsApiClient("which");
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.fmMapId1);

        // Asynchronous: onMapReady receives the map later on the main thread.
        mapFragment.getMapAsync(this);

        // Views must be bound before the setText and color calls below use them.
        bindViews();

        // The "Item" extra is required; if it is missing, getItemId on the next line throws a
        // NullPointerException.
        MerchantItemsList item = getIntent().getParcelableExtra("Item");

        deliveryId = String.valueOf(item.getItemId());
        String originLat = getIntent().getStringExtra("originLat");
        String originLon = getIntent().getStringExtra("originLon");
        String destinationLat = getIntent().getStringExtra("destinationLat");
        String destinationLon = getIntent().getStringExtra("destinationLon");


        // For example, extras "1.5" and "2.5" give "1.5,2.5".
        originCoords = originLat + "," + originLon;
        destinationCoords = destinationLat + "," + destinationLon;

        // parseDouble throws a NullPointerException for a missing extra and a
        // NumberFormatException for non-numeric text, so all four extras must hold numbers.
        originLatLng = new LatLng(Double.parseDouble(originLat), Double.parseDouble(originLon));
        destinationLatLng = new LatLng(Double.parseDouble(destinationLat), Double.parseDouble(destinationLon));

        recipientNameView.setText(item.getMerchantName());
        recipientAddressView.setText(item.getMerchantAddress());
        // An empty merchant order id is shown as "none" instead of a blank field.
        if (item.getMerchantOrderId().equals("")) {
            orderIdView.setText("none");
        } else {
            orderIdView.setText(item.getMerchantOrderId());
        }

        consignmentView.setText(item.getConsignmentId());
        statusView.setText(item.getStatusText());
        packageInfoView.setText(item.getPackageDescription());

        // Color.parseColor accepts "#RRGGBB", "#AARRGGBB" or a named color and throws
        // IllegalArgumentException on anything else; the same status color tints four views.
        statusView.setTextColor(Color.parseColor(item.getStatusColor()));
        statusColorLayout.setBackgroundColor(Color.parseColor(item.getStatusColor()));
        statusColorViewTop.setBackgroundColor(Color.parseColor(item.getStatusColor()));
        statusColorViewBottom.setBackgroundColor(Color.parseColor(item.getStatusColor()));

    }

//------------------------------------------------------------------------------------------------

    public void bindViews() {
        // Each cast must match the view type declared in the layout, or a ClassCastException is
        // thrown.
        recipientNameView = (TextView) findViewById(R.id.tvRecipientNameId1);
        consignmentView = (TextView) findViewById(R.id.tvConsignmentId6);
        recipientAddressView = (TextView) findViewById(R.id.tvRecipientAddressId1);
        contactView = (TextView) findViewById(R.id.tvContactId2);
        packageDetailsView = (TextView) findViewById(R.id.tvPackageDetailsId);
        statusView = (TextView) findViewById(R.id.tvStatus);
        orderIdView = (TextView) findViewById(R.id.tvOrderId4);
        quantityView = (TextView) findViewById(R.id.tvQuantityId);
        callButton = (ImageView) findViewById(R.id.ivCallId2);
        smsButton = (ImageView) findViewById(R.id.ivSmsId2);
        // Uses the same id as packageDetailsView, so both fields point at one TextView, which
        // shows the package description set in onCreate.
        packageInfoView = (TextView) findViewById(R.id.tvPackageDetailsId);
        statusColorLayout = (LinearLayout) findViewById(R.id.llvPickupDetailsstatusColor1);
        statusColorViewTop = findViewById(R.id.vPickupDetails2status_color);
        statusColorViewBottom = findViewById(R.id.vPickupDetails3status_color);
        backArrow = (ImageView) findViewById(R.id.ivPickupDetails2BkArrorId1);
        confirmButton = (Button) findViewById(R.id.btnPickUpConfirmId);
        //--------------------------- Ensure Clickable ---------------------------------------------
        callButton.setOnClickListener(this);
        smsButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        backArrow.setOnClickListener(this);
    }
    //------------------------------------------------------------------------------------------------

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    //----------------------------------------Click Listener----------------------------------------------------------------------

    @Override
    public void onClick(View view) {
        // The item is read again from the launching intent on each click instead of being kept in
        // a field.
        MerchantItemsList item = getIntent().getParcelableExtra("Item");
        if (view.getId() == R.id.ivCallId2) {
            String mobileNo = item.getMerchantContact();
            // ACTION_DIAL only opens the dialer with the number filled in; the user places the
            // call, so no call permission is requested here.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + mobileNo));
            startActivity(intent);

        }

        if (view.getId() == R.id.ivSmsId2) {
            showSmsDialog(item);
        }

        if (view.getId() == R.id.btnPickUpConfirmId) {
            // The progress dialog is shown before the request; the offline branch of confirmPickup
            // dismisses it, while the online branch hands this activity to PickupDetailsObserver.
            progressDialog = ProgressDialog.show(PickupDetailsActivity.this, "", "loading ...");
            confirmPickup();
        }

        if (view.getId() == R.id.ivPickupDetails2BkArrorId1) {
            // Closes the screen, the same result as the system back button.
            finish();
        }
    }

    //-------------------------------------------------------------------------------------------------------------------------
    public void confirmPickup() {

        // Sends nothing when offline; closes the "loading ..." dialog and says so.
        if (NetworkUtils.isNetworkConnected(activity)) {

            // User id and token come from the stored session; the token goes with the request, not
            // in the body.
            Integer userId = Integer.valueOf(sessionManager.getUserId());
            String applicationToken = sessionManager.getToken();

            JsonObject body = new JsonObject();
            // Keys are sent exactly as spelled here, including "deliveried_id".
            body.addProperty("user_id", userId);
            body.addProperty("deliveried_id", deliveryId);


            Log.d("jsonObject", body.toString());
            // subscribeOn runs the network call on an IO thread; observeOn delivers results on the
            // main thread so the observer can touch views and dialogs.
            apiService.confirmPickup(body, applicationToken)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new PickupDetailsObserver(this));

        } else {
            progressDialog.dismiss();
            es.dmoral.toasty.Toasty.error(activity, "please connect your Internet", Toast.LENGTH_SHORT).show();
        }

    }

    //------------------------------------------------------------------------------------------------
    /**
     * Initializes the Google API client and connects it.
     */

    public void buildGoogleApiClient() {
        // The null check makes repeated calls harmless, since the result path and
        // checkLocationPermission can both reach here.
        if (googleApiClient == null) {
            googleApiClient = new GoogleApiClient.Builder(activity)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API)
                    .addApi(Places.GEO_DATA_API)
                    .build();
            // Connecting is asynchronous; onConnected runs once the connection succeeds.
            googleApiClient.connect();
        }
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
    }

    @Override
    public void onConnectionSuspended(int i) {
    }


    //------------------------------------------------------------------------------------------------------------------------
    //------------------------------------------Setting the Map------------------------------------------------------------
    //------------------------------------------------------------------------------------------------------------------------
    @Override
    public void onMapReady(GoogleMap map) {
        // Stored for onRoutesLoaded and the marker methods, which run after this callback.
        googleMap = map;
        googleMap.getUiSettings().setZoomControlsEnabled(true);
        googleMap.getUiSettings().setMyLocationButtonEnabled(true);
        // setMyLocationEnabled throws a SecurityException without fine location permission, so the
        // blue dot is enabled only when it is granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            googleMap.setMyLocationEnabled(true);
        }

        // Shows the origin at zoom 10 until the route arrives and onRoutesLoaded refits the
        // camera.
        googleMap.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(originLatLng, 10.0f));

        // The key comes from string resources and is sent with the directions request.
        String key = getString(R.string.google_android_map_api_key);
        mapsHelper.fetchRoutes(this, originCoords, destinationCoords, key);
    }


    /**
     * decode an encoded path string into a sequence of LatLngs.
     */
    private List<LatLng> decodePolyline(String encoded) {
        // Reads the encoded polyline format: each point holds a latitude delta then a longitude
        // delta, each a run of 5-bit chunks; deltas add up to absolute values in units of 1e-5
        // degrees.
        List<LatLng> path = new ArrayList<>();
        int len = encoded.length();
        int index = 0;
        int lat = 0, lng = 0;
        while (index < len) {
            int result = 0;
            int shift = 0;
            int b;
            do {
                // Each character carries its chunk plus 63; a value of 0x20 or more means another
                // chunk follows.
                b = encoded.charAt(index++) - 63;
                result |= (b & 0x1f) << shift;
                shift += 5;
            } while (b >= 0x20);
            // The low bit carries the sign: result 33 is odd, so the delta is ~(33 >> 1) = -17;
            // result 34 gives 17.
            int dlat = ((result & 1) != 0 ? ~(result >> 1) : (result >> 1));
            // Deltas accumulate, so each point is relative to the previous one and the first to
            // zero.
            lat += dlat;
            shift = 0;
            result = 0;
            do {
                b = encoded.charAt(index++) - 63;
                result |= (b & 0x1f) << shift;
                shift += 5;
            } while (b >= 0x20);
            int dlng = ((result & 1) != 0 ? ~(result >> 1) : (result >> 1));
            lng += dlng;

            // Integers scale back to degrees: 3850000 becomes 38.5.
            path.add(new LatLng((double) lat / 1E5, (double) lng / 1E5));
        }
        return path;
    }

    /**
     * Draws the first returned route on the map and adds the origin and destination markers.
     */
    @Override
    public void onRoutesLoaded(DirectionsResponse directionsResponse) {

        List<Route> routes = directionsResponse.getRoutes();
        // A null or empty route list draws nothing and adds no markers.
        if (routes != null && routes.size() > 0) {

            // Only the first route is used; any others in the response are ignored.
            Route route = routes.get(0);

            routePoints = new ArrayList<>(decodePolyline(route.getOverviewPolyline().getPoints()));

            //Add route to google map

            PolylineOptions optionPolyLine = new PolylineOptions();
            optionPolyLine.color(getResources().getColor(R.color.black_text_color));
            optionPolyLine.width(10.0f);
            optionPolyLine.endCap(new SquareCap());
            optionPolyLine.startCap(new SquareCap());
            optionPolyLine.jointType(2);
            optionPolyLine.addAll(routePoints);
            routePolyline = googleMap.addPolyline(optionPolyLine);

            //-----------------------------Zoom Resize-------------------------------------
            LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();

            // Every route point goes into the bounds; LatLngBounds.Builder.build throws
            // IllegalStateException if nothing was included, so the decoded path must have at
            // least one point.
            for (LatLng pickupLatLng : routePoints) {
                boundsBuilder.include(pickupLatLng);
            }

            // Converts 50dp to pixels with rounding: density 2.0 gives 50 * 2.0 + 0.5 = 100.5,
            // cast to 100 px.
            final float scale = getApplicationContext().getResources().getDisplayMetrics().density;
            int padding = (int) (50 * scale + 0.5f);

            com.google.android.gms.maps.CameraUpdate cu = com.google.android.gms.maps.CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), padding);
            // Animates over 400 ms to fit the whole route within the padding.
            googleMap.animateCamera(cu, 400, null);

            // Markers come only after a route has loaded, so an empty response leaves the map
            // without them.
            addOriginMarker(originLatLng);
            addDestinationMarker(destinationLatLng);
        }
    }

    public void addOriginMarker(LatLng latLng) {
        // Both markers use the same ic_location icon and anchor; only the position differs.
        originMarker = googleMap.addMarker(new MarkerOptions()
                .position(latLng)
                .icon(createMarkerIcon(this, R.drawable.ic_location)));
        // The anchor is the point of the icon placed on the coordinate, as fractions: 90% across
        // and 13.5% down.
        originMarker.setAnchor(0.9f, 0.135f);
        // The marker stores itself as its tag.
        originMarker.setTag(originMarker);

    }

    public void addDestinationMarker(LatLng latLng) {
        destinationMarker = googleMap.addMarker(new MarkerOptions()
                .position(latLng)
                .icon(createMarkerIcon(this, R.drawable.ic_location)));
        destinationMarker.setAnchor(0.9f, 0.135f);
        destinationMarker.setTag(destinationMarker);
    }


    public GoogleApiClient googleApiClient;
    public GoogleApiClient locationApiClient;
    public Marker originMarker;
    public Marker destinationMarker;


    @Override
    public void onConnected(@Nullable Bundle bundle) {
        try {

            // Set before the permission check, so it reads true even when the method returns
            // early.
            locationRequested = true;
            // Returns early only when both fine and coarse permissions are missing; either one is
            // enough to go on.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            // getLastLocation can return null when no fix is cached.
            currentLocation = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);

            locationRequested = true;
            createLocationRequest();
            // Updates go to onLocationChanged, which overwrites currentLocation.
            LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, this);
            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                    .addLocationRequest(locationRequest);

            // The settings check runs asynchronously; its callback only acts when the result needs
            // the user's input.
            LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build())
                    .setResultCallback((LocationSettingsResult result) -> {
                        final Status status = result.getStatus();
                        switch (status.getStatusCode()) {
                            case LocationSettingsStatusCodes.SUCCESS:
                                break;
                            // Shows a system dialog asking the user to change location settings;
                            // its answer comes back to the activity under REQUEST_RESOLUTION.
                            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                                // Location settings are not satisfied, but this can be fixed
                                // by showing the user a dialog.
                                try {
                                    // Show the dialog by calling startResolutionForResult().
                                    status.startResolutionForResult(activity, REQUEST_RESOLUTION);
                                } catch (IntentSender.SendIntentException e) {
                                    // Ignore the error.
                                }
                                break;
                        }
                    });

            // Read again after the request in case a fix became available.
            currentLocation = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
        } catch (SecurityException e) {
            // Catches the SecurityException the fused location calls throw if permission is
            // missing at call time.
            Log.e("locationE", e.getLocalizedMessage());
        }

    }

    private void createLocationRequest() {
        // Builds the request only on the first call, so later connections reuse it.
        if (locationRequest == null) {
            locationRequest = new LocationRequest();
            // Asks for updates every 10000 ms (10 s) and no faster.
            locationRequest.setInterval(10000L);
            locationRequest.setFastestInterval(10000L);
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        }
    }

    public boolean mapReady = false;
    public boolean permissionGranted = false;
    public boolean locationRequested = false;

    @Override
    public void onLocationChanged(Location location) {
        currentLocation = location;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_LOCATION_PERMISSION: {
                // Only the first result is checked; an empty array, which the platform uses when
                // the request is interrupted, counts as denied.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // The client is built only when the first permission is fine location.
                    if (permissions[0].equalsIgnoreCase(Manifest.permission.ACCESS_FINE_LOCATION)) {
                        permissionGranted = true;
                        buildGoogleApiClient();
                    }
                } else {
                    permissionGranted = false;
                    Toast.makeText(activity, "Permission denied!", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            // Other request codes go to the superclass so fragments still receive theirs.
            default: {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    private void checkLocationPermission(String fine, String coarse) {
        // Below Android M, permissions are granted at install time, so the client is built without
        // asking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissions = new ArrayList<>();
            List<String> rationaleNames = new ArrayList<>();

            // Trace: fine missing and no rationale due gives permissions [fine] and rationaleNames
            // [coarse], so the dialog shows first; fine missing with rationale due requests at
            // once; fine granted leaves permissions empty.
            boolean hasFinePerm = addPermissionIfNeeded(permissions, fine);
            if (!hasFinePerm) {
                rationaleNames.add(coarse);
            }

            if (permissions.size() > 0) {
                if (rationaleNames.size() > 0) {
                    // Joins names with ", ": ["a", "b"] gives "You need to grant access to a, b".
                    String message = "You need to grant access to " + rationaleNames.get(0);
                    for (int i = 1; i < rationaleNames.size(); i++) {
                        message = message + ", " + rationaleNames.get(i);
                    }
                    showPermissionRationale(message, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The request starts only after the user taps Next in the rationale
                            // dialog.
                            ActivityCompat.requestPermissions(activity, permissions.toArray(new String[permissions.size()]),
                                    REQUEST_LOCATION_PERMISSION);
                            dialog.dismiss();
                        }
                    });
                } else {
                    ActivityCompat.requestPermissions(activity, permissions.toArray(new String[permissions.size()]),
                            REQUEST_LOCATION_PERMISSION);
                }
            } else {
                // The client is built only when the fine argument names ACCESS_FINE_LOCATION; any
                // other value does nothing.
                if (fine.equalsIgnoreCase(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    permissionGranted = true;
                    buildGoogleApiClient();
                }
            }
        } else {
            if (fine.equalsIgnoreCase(Manifest.permission.ACCESS_FINE_LOCATION)) {
                permissionGranted = true;
                buildGoogleApiClient();
            }

        }
    }

    /**
     * Returns true when the permission is already granted. When it is missing, the permission is
     * added to the list and the result follows ActivityCompat.shouldShowRequestPermissionRationale.
     */
    private boolean addPermissionIfNeeded(List<String> permissions, String permission) {
        // A granted permission returns true without changing the list.
        if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(permission);

            // A missing permission is always added; the result then follows
            // shouldShowRequestPermissionRationale.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission))
                return false;
        }
        return true;
    }

    private void showPermissionRationale(String message, DialogInterface.OnClickListener listener) {
        // Cancel has no listener, so that button only closes the dialog and no permission request
        // is made.
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton("Next", listener)
                .setNegativeButton("Cancel", null)
                .create()
                .show();

    }


    //------------------------------------------------Sms Dialog----------------------------------------------------------------------------

    public void showSmsDialog(MerchantItemsList data) {
        // A null item opens no dialog.
        if (data != null) {
            smsDialog = new SMSDialog(activity, new PickupDetailsCallback(this, data));
            smsDialog.show();
        }
    }

    public void sendSms(String message, MerchantItemsList data) {
        // The success toast appears as soon as this is called, before loadData sends anything.
        es.dmoral.toasty.Toasty.success(activity, "Success", Toast.LENGTH_SHORT).show();
        JsonObject body = new JsonObject();
        // The body uses the recipient number, not the merchant contact that the call button dials.
        body.addProperty("mobile_no", data.getRecipientNumber());
        body.addProperty("message", message);
        body.addProperty("delivery_id", data.getItemId());
        updateService.loadData(body, sessionManager.getToken());
        // Relies on smsDialog having been set by showSmsDialog.
        smsDialog.dismiss();
    }


    //---------------------------------------------------Icon Marker Creation------------------------------------------------------


    private com.google.android.gms.maps.model.BitmapDescriptor createMarkerIcon(Context context, @DrawableRes int iconResId) {

        // The background is always ic_location, whatever iconResId is passed.
        Drawable background = ContextCompat.getDrawable(context, R.drawable.ic_location);

        background.setBounds(0, 0, background.getIntrinsicWidth(), background.getIntrinsicHeight());

        Drawable icon = ContextCompat.getDrawable(context, iconResId);
        // The icon is drawn 40 px right and 20 px down inside the background area.
        icon.setBounds(40, 20, icon.getIntrinsicWidth() + 40, icon.getIntrinsicHeight() + 20);

        // The bitmap takes the background's size, so any part of the offset icon beyond it is
        // clipped.
        Bitmap bitmap = Bitmap.createBitmap(background.getIntrinsicWidth(), background.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        background.draw(canvas);
        icon.draw(canvas);

        // Wraps the composed bitmap as a marker icon.
        return com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(bitmap);
    }


}
