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

import b.b.H;
import b.b.I;
import b.b.q;
import b.j.d.c_2;

import c.g.a.a.g.b.i_2;
import c.g.a.a.l.a.s;
import c.g.a.a.l.l_2;
import c.g.a.a.l.m_2;
import c.g.a.a.m.b.h_2;
import c.g.a.a.m.b.j_2;
import c.g.a.a.m.f_2;
import c.g.d.y;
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

public class PickupDetailsActivity extends AppCompatActivity implements f_2, View.OnClickListener, RouteRequest.RoutesListener, i_2.b_2, i_2.c_2, l_2 {

    public static final int REQUEST_LOCATION_PERMISSION = 1111;
    public static final int REQUEST_RESOLUTION = 1;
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
    public Location currentLocation;

    public SMSDialog smsDialog;
    public SessionManager sessionManager;
    public ProgressDialog progressDialog;

    public ApiService apiService;
    public ApiPresenter updateService;
    public DirectionsApiClient mapsHelper;
    public StepPolyline routeResponse;
    public j_2 routePolyline;
    public List<LatLng> routePoints;
    public String deliveryId;

    public String originCoords;
    public String destinationCoords;
    public LatLng originLatLng;
    public LatLng destinationLatLng;

    public LocationRequest locationRequest;


    @Override
    @TargetApi(21)
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pickup_details);
        activity = this;
        setTitle("PickUp Details");

        locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);

        sessionManager = new SessionManager(activity);
        updateService = new ApiPresenter(activity);
        apiService = RetrofitFactory.createService(ApiService.class, ApiConstants.baseUrl);


        mapsHelper = new DirectionsApiClient("which");
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().a(R.id.fmMapId1);

        mapFragment.a(this);

        bindViews();

        // Expects the "Item" extra. Without it, the next line throws NullPointerException.
        MerchantItemsList item = (MerchantItemsList) getIntent().getParcelableExtra("Item");

        deliveryId = String.valueOf(item.getItemId());
        String originLat = getIntent().getStringExtra("originLat");
        String originLon = getIntent().getStringExtra("originLon");
        String destinationLat = getIntent().getStringExtra("destinationLat");
        String destinationLon = getIntent().getStringExtra("destinationLon");


        // These "lat,lon" strings are the origin and destination sent to the directions request
        // once the map is ready.
        originCoords = originLat + "," + originLon;
        destinationCoords = destinationLat + "," + destinationLon;

        // Throws NumberFormatException for non-numeric values, or NullPointerException if a
        // coordinate extra is absent.
        originLatLng = new LatLng(Double.parseDouble(originLat), Double.parseDouble(originLon));
        destinationLatLng = new LatLng(Double.parseDouble(destinationLat), Double.parseDouble(destinationLon));

        getIntent().getExtras().isEmpty();
        recipientNameView.setText(item.getMerchantName());
        recipientAddressView.setText(item.getMerchantAddress());
        // An empty order id is shown as "none". A null one would throw here.
        if (item.getMerchantOrderId().equals("")) {
            orderIdView.setText("none");
        } else {
            orderIdView.setText(item.getMerchantOrderId());
        }

        consignmentView.setText(item.getConsignmentId());
        statusView.setText(item.getStatus());
        packageInfoView.setText(item.getPackageDescription());

        // Color.parseColor throws IllegalArgumentException if the status color string is not a
        // recognised color.
        statusView.setTextColor(Color.parseColor(item.getStatusColor()));
        statusColorLayout.setBackgroundColor(Color.parseColor(item.getStatusColor()));
        statusColorViewTop.setBackgroundColor(Color.parseColor(item.getStatusColor()));
        statusColorViewBottom.setBackgroundColor(Color.parseColor(item.getStatusColor()));
        statusColorViewBottom.setBackgroundColor(Color.parseColor(item.getStatusColor()));

    }

//------------------------------------------------------------------------------------------------

    public void bindViews() {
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
        packageInfoView = (TextView) findViewById(R.id.tvPackageDetailsId);
        statusColorLayout = (LinearLayout) findViewById(R.id.llvPickupDetailsstatusColor1);
        statusColorViewTop = (View) findViewById((R.id.vPickupDetails2status_color));
        statusColorViewBottom = (View) findViewById((R.id.vPickupDetails3status_color));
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
        // Read again from the intent on every click, so each action sees the item the activity was
        // started with.
        MerchantItemsList item = (MerchantItemsList) getIntent().getParcelableExtra("Item");
        if (view.getId() == R.id.ivCallId2) {
            String mobileNo = item.getMerchantContact();
            Intent intent = new Intent(Intent.ACTION_DIAL);
            // Opens the dialer with the number filled in. The call is not placed automatically.
            intent.setData(Uri.parse("tel:" + mobileNo));
            startActivity(intent);

        }

        if (view.getId() == R.id.ivSmsId2) {
            showSmsDialog(item);
        }

        if (view.getId() == R.id.btnPickUpConfirmId) {
            ProgressDialog.show(PickupDetailsActivity.this, "", "loading ...");
            confirmPickup();
        }

        if (view.getId() == R.id.ivPickupDetails2BkArrorId1) {
            finish();
        }
    }

    //-------------------------------------------------------------------------------------------------------------------------
    public void confirmPickup() {

        // Sends nothing when offline.
        if (NetworkUtils.isNetworkConnected(activity)) {

            // Integer.valueOf throws NumberFormatException if the stored user id is not numeric.
            Integer userId = Integer.valueOf(sessionManager.getUserId());
            String applicationToken = sessionManager.getApplicationToken();

            y body = new y();
            // Field names are sent exactly as written here.
            body.a("user_id", userId);
            body.a("deliveried_id", deliveryId);


            Log.d("jsonObject", body.toString());
            apiService.updatePickupStatus(body, applicationToken)
                    .c(g.b.m.b_2.b())
                    .a(g.b.a.b.b_2.a())
                    .a(new PickupDetailsObserver(this));

        }

    }

    //------------------------------------------------------------------------------------------------
    /**
     * Initializes the Google API client and connects it.
     */

    public void buildGoogleApiClient() {
        // Builds and connects the client only once. Later calls do nothing while the field is set.
        if (googleApiClient == null) {
            googleApiClient = new i_2.a_2(activity)
                    .a((i_2.b_2) this)
                    .a((i_2.c_2) this)
                    .a(m_2.c_4)
                    .a(s.c)
                    .a();
            googleApiClient.c();
        }
    }

    @Override
    public void a(@H ConnectionResult connectionResult) {
    }

    @Override
    public void k(int i) {
    }


    //------------------------------------------------------------------------------------------------------------------------
    //------------------------------------------Setting the Map------------------------------------------------------------
    //------------------------------------------------------------------------------------------------------------------------
    @Override
    public void a(GoogleMap map) {
        googleMap = map;
        googleMap = map;
        googleMap.i().j(true);
        googleMap.i().e(true);
        // The my-location layer is enabled only when fine location has been granted.
        if (c_2.a(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            googleMap.c(true);
        }

        // Starts centred on the origin at zoom 10 until the route bounds replace the view.
        googleMap.b(c.g.a.a.m.b_2.a(originLatLng, 10.0f));

        String key = getString(R.string.google_android_map_api_key);
        // Uses originCoords and destinationCoords, which onCreate sets.
        mapsHelper.requestDirections(this, originCoords, destinationCoords, key);
    }


    /**
     * decode an encoded path string into a sequence of LatLngs.
     */
    private List<LatLng> decodePolyline(String encoded) {
        List<LatLng> path = new ArrayList<>();
        int len = encoded.length();
        int index = 0;
        int lat = 0, lng = 0;
        while (index < len) {
            int result = 0;
            int shift = 0;
            int b;
            do {
                // Reads past the end and throws StringIndexOutOfBoundsException if the string is
                // cut off in the middle of a value.
                b = encoded.charAt(index++) - 63;
                result |= (b & 0x1f) << shift;
                shift += 5;
            } while (b >= 0x20);
            // The low bit carries the sign. For example, 'A' is 65, giving 2 and so a delta of +1,
            // while '@' is 64, giving 1 and so a delta of -1.
            int dlat = ((result & 1) != 0 ? ~(result >> 1) : (result >> 1));
            // Values are deltas from the previous point, so each point depends on every point
            // before it and the order cannot change.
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

            // Coordinates are stored as integers scaled by 1e5, so a delta of 1 moves the point by
            // 0.00001 degrees.
            path.add(new LatLng((double) lat / 1E5, (double) lng / 1E5));
        }
        return path;
    }

    /**
     * Draws the first returned route on the map and adds the origin and destination markers.
     */
    @Override
    public void onRoutesLoaded(DirectionsResponse routes) {

        List<Route> result = routes.getRoutes();
        if (result != null && result.size() > 0) {

            Route route = result.get(0);

            routePoints = new ArrayList<>(decodePolyline(route.getOverviewPolyline().getPoints()));

            //Add route to google map

            PolylineOptions optionPolyLine = new PolylineOptions();
            optionPolyLine.d(getResources().getColor(R.color.black_text_color));
            optionPolyLine.a(10.0f);
            optionPolyLine.b(new SquareCap());
            optionPolyLine.a(new SquareCap());
            optionPolyLine.e(2);
            optionPolyLine.a(routePoints);
            routePolyline = googleMap.a(optionPolyLine);

            //-----------------------------Zoom Resize-------------------------------------
            LatLngBounds.a_2 boundsBuilder = new LatLngBounds.a_2();

            // The bounds cover every decoded point, so the camera fits the whole route and not
            // just its two ends.
            for (LatLng pickupLatLng : routePoints) {
                boundsBuilder.a(pickupLatLng);
            }

            final float scale = getApplicationContext().getResources().getDisplayMetrics().density;
            // Converts 50 dp to pixels, rounded to the nearest pixel. At density 2.0, 50 * 2.0 +
            // 0.5 = 100.5 becomes 100 px; at 1.5 it becomes 75 px.
            int dpAsPixels = (int) (50 * scale + 0.5f);
            int padding = dpAsPixels;

            c.g.a.a.m.a_2 cu = c.g.a.a.m.b_2.a(boundsBuilder.a(), padding);
            googleMap.a(cu, 400, null);

            // Markers are added only after a route arrives, so the origin and destination are not
            // marked until directions load.
            addOriginMarker(originLatLng);
            addDestinationMarker(destinationLatLng);
        }
    }

    public void addOriginMarker(LatLng latLng) {
        originMarker = googleMap.a(new MarkerOptions()
                .a(latLng)
                .a(createMarkerIcon(this, R.drawable.ic_location)));
        originMarker.a(0.9f, 0.135f);
        originMarker.a(originMarker);

    }

    public void addDestinationMarker(LatLng latLng) {
        destinationMarker = googleMap.a(new MarkerOptions()
                .a(latLng)
                .a(createMarkerIcon(this, R.drawable.ic_location)));
        destinationMarker.a(0.9f, 0.135f);
        destinationMarker.a(destinationMarker);
    }


    public i_2 googleApiClient;
    public i_2 locationApiClient;
    public h_2 originMarker;
    public h_2 destinationMarker;


    @Override
    public void e(@I Bundle bundle) {
        try {

            locationRequested = true;
            // Stops with no location work unless at least fine or coarse location has been
            // granted.
            if (c_2.a(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                    c_2.a(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            // Reads the last known fix before the settings check. It is read again at the end,
            // after the check has been requested.
            currentLocation = m_2.d.getLastLocation(googleApiClient);

            locationRequested = true;
            createLocationRequest();
            m_2.d.requestLocationUpdates(googleApiClient, locationRequest, this);
            LocationSettingsRequest.a_2 builder = new LocationSettingsRequest.a_2()
                    .a(locationRequest);

            m_2.f.checkLocationSettings(googleApiClient, builder.a())
                    .setResultCallback((LocationSettingsResult result) -> {
                        final Status status = result.getStatus();
                        switch (status.H()) {
                            case 0:
                                break;
                            case 6:
                                // Location settings are not satisfied, but this can be fixed
                                // by showing the user a dialog.
                                try {
                                    // Show the dialog by calling startResolutionForResult().
                                    status.a(activity, REQUEST_RESOLUTION);
                                } catch (IntentSender.SendIntentException e) {
                                    // Ignore the error.
                                }
                                break;
                        }
                    });

            currentLocation = m_2.d.getLastLocation(googleApiClient);
        } catch (SecurityException e) {
            Log.e("locationE", e.getLocalizedMessage());
        }

    }

    private void createLocationRequest() {
        // Builds the request only once. Later calls keep the first settings.
        if (locationRequest == null) {
            locationRequest = new LocationRequest();
            locationRequest.l(10000L);
            locationRequest.k(10000L);
            // high accuracy priority
            locationRequest.e(100);
        }
    }

    public boolean mapReady = false;
    public boolean permissionGranted = false;
    public boolean locationRequested = false;

    @Override
    public void onLocationChanged(Location location) {
        // Keeps only the most recent fix. Each update replaces the previous one.
        currentLocation = location;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_LOCATION_PERMISSION: {
                // Only the first entry of the result is checked. The client is built only when
                // that entry is fine location and was granted.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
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
            // Other request codes are handed to the superclass unchanged.
            default: {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    /**
     * Only the fine permission is ever put in the request list. The coarse name is used only to
     * build the rationale message.
     */
    private void checkLocationPermission(String fine, String coarse) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissions = new ArrayList<>();
            List<String> grantedPermission = new ArrayList<>();

            String finePermission = fine;
            String coarsePermission = coarse;

            boolean hasFinePerm = addPermissionIfNeeded(permissions, finePermission);
            if (!hasFinePerm) {
                grantedPermission.add(coarsePermission);
            }

            // If a permission is missing and a message was collected, the rationale dialog appears
            // first and the system request follows when "Next" is pressed.
            if (permissions.size() > 0) {
                if (grantedPermission.size() > 0) {
                    String message = "You need to grant access to " + grantedPermission.get(0);
                    for (int i = 1; i < grantedPermission.size(); i++) {
                        message = message + ", " + grantedPermission.get(i);
                    }
                    showPermissionRationale(message, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.a(activity, permissions.toArray(new String[permissions.size()]),
                                    REQUEST_LOCATION_PERMISSION);
                            dialog.dismiss();
                        }
                    });
                } else {
                    ActivityCompat.a(activity, permissions.toArray(new String[permissions.size()]),
                            REQUEST_LOCATION_PERMISSION);
                }
            } else {
                // Nothing is requested here, and the client is built only when the fine argument
                // is the fine location permission.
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
     * added to the list and the result follows ActivityCompat.a.
     */
    private boolean addPermissionIfNeeded(List<String> permissions, String permission) {
        if (c_2.a(activity, permission) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(permission);

            if (!ActivityCompat.a(activity, permission))
                return false;
        }
        return true;
    }

    private void showPermissionRationale(String message, DialogInterface.OnClickListener listener) {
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

    /**
     * The "Success" toast is shown before the request is made, not after it completes.
     */
    public void sendSms(String message, MerchantItemsList data) {
        e.a.a.c_2.d(activity, "Success", 0).show();
        y body = new y();
        body.a("mobile_no", data.getRecipientNumber());
        body.a("message", message);
        body.a("delivery_id", data.getItemId());
        updateService.sendSms(body, sessionManager.getApplicationToken());
        // Requires showSmsDialog to have run first, since that is where smsDialog is assigned.
        smsDialog.dismiss();
    }


    //---------------------------------------------------Icon Marker Creation------------------------------------------------------


    private c.g.a.a.m.b.a_2 createMarkerIcon(Context context, @q int packageResourceDrawable) {

        // The bitmap takes the size of ic_location, whatever drawable is passed in.
        Drawable draw = c_2.c(context, R.drawable.ic_location);

        draw.setBounds(0, 0, draw.getIntrinsicWidth(), draw.getIntrinsicHeight());

        Drawable d = c_2.c(context, packageResourceDrawable);
        // The second drawable is shifted 40 px right and 20 px down. Any part beyond the base
        // bitmap's size is clipped. Both callers pass ic_location, so the overlay is the same
        // image offset.
        d.setBounds(40, 20, d.getIntrinsicWidth() + 40, d.getIntrinsicHeight() + 20);

        Bitmap returnBm = Bitmap.createBitmap(draw.getIntrinsicWidth(), draw.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(returnBm);
        // The base is drawn first, so the shifted drawable lands on top of it.
        draw.draw(canvas);
        d.draw(canvas);

        return c.g.a.a.m.b.b_2.a(returnBm);
    }


}
