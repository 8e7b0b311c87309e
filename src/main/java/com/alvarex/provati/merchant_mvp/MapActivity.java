/*
 * Lets the user pick a location on a Google map and returns it, with its address text, to the
 * calling activity. At start-up it asks for fine location permission; once granted, a
 * GoogleApiClient connects. onConnected then starts 10-second location updates, checks the device
 * location settings and centres the camera on the last known fix. Each time the camera stops, the
 * centre point is reverse-geocoded into the tvDrop label. Tapping that label swaps in an
 * autocomplete field whose suggestions are listed by PlacesAutoCompleteAdapter, and a chosen place
 * recentres the map. Done sends the current latLng and label text back with RESULT_OK.
 */
package com.alvarex.provati.merchant_mvp;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.PlaceCallback;
import app.merchant.PanelStateListener;
import app.merchant.SearchTextWatcher;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.alvarex.provati.R;
import com.alvarex.provati.adapter.PlacesAutoCompleteAdapter;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MapActivity extends FragmentActivity implements OnMapReadyCallback,
        GoogleMap.OnCameraIdleListener, View.OnClickListener,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener,
        LocationListener, PlaceCallback {
    /**
     * Request code passed to startResolutionForResult when the device location settings need
     * changing.
     */
    public static final int RESOLUTION_REQUEST_CODE = 1;
    /**
     * Request code for the location permission; onRequestPermissionsResult handles only this value
     * and passes any other to the superclass.
     */
    public static final int REQUEST_LOCATION_PERMISSION = 1111;

    /**
     * While searching is true, onBackPressed does not run the default back handling.
     */
    public boolean searching = false;
    /**
     * Set to 1 when the label is tapped, and compared with 2 in onBackPressed.
     */
    public int state = 1;

    /**
     * Holds this activity for lambdas and helpers that need an Activity reference, such as the
     * permission dialog and the settings resolution.
     */
    public MapActivity activity;
    public GoogleApiClient googleApiClient;
    public Location lastLocation;
    public boolean locationPermissionGranted = false;
    public boolean apiConnected = false;
    public LocationManager locationManager;
    public LocationRequest locationRequest;

    /**
     * Created during field initialization, before onCreate runs, and attached to the autocomplete
     * field in onCreate.
     */
    public TextWatcher textWatcher = new SearchTextWatcher(this);

    public PlacesAutoCompleteAdapter placesAdapter;
    public RecyclerView placesRecyclerView;

    public InputMethodManager inputMethodManager;

    public SlidingUpPanelLayout slidingLayout;
    public Button btnDone;
    public TextView txtDrop;
    public EditText etAutocompleteDrop;
    /**
     * latitude and longitude are set only from a selected place; the camera-idle path updates
     * latLng without touching them.
     */
    public Double latitude;
    public Double longitude;
    /**
     * latLng is the value Done returns. onCameraIdle and onPlaceSelected update it, and it stays
     * null until one of them has run.
     */
    public LatLng latLng;
    public RelativeLayout animationView;
    public ImageView ivDropRemove;
    public GoogleMap googleMap;

    @Override
    @RequiresApi(api = 23)
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_maps2);

        activity = this;
        // Places.initialize has to run before any Places client is created, so it comes ahead of
        // the adapter below.
        Places.initialize(this, getResources().getString(R.string.google_android_map_api_key));

        placesRecyclerView = findViewById(R.id.places_recycler_view);
        slidingLayout = findViewById(R.id.sliding_layout);
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        btnDone = findViewById(R.id.doneButton);

        txtDrop = findViewById(R.id.tvDrop);
        etAutocompleteDrop = findViewById(R.id.etAutocomplete_placesDrop);
        etAutocompleteDrop.addTextChangedListener(textWatcher);
        // The screen starts in display mode: the read-only label is shown, while the editable
        // field and the clear icon stay hidden until the label is tapped.
        etAutocompleteDrop.setVisibility(View.GONE);
        txtDrop.setVisibility(View.VISIBLE);

        animationView = findViewById(R.id.rlAnimation_view);
        // The animation view is shown here and hidden again at the end of onCreate, so it is not
        // visible once onCreate returns.
        animationView.setVisibility(View.VISIBLE);


        ivDropRemove = findViewById(R.id.ivDropRemove);
        ivDropRemove.setVisibility(View.GONE);
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        //Init Places adapter
        placesAdapter = new PlacesAutoCompleteAdapter(this, this);

        placesRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        placesRecyclerView.setAdapter(placesAdapter);
        placesAdapter.notifyDataSetChanged();

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // The map arrives later in onMapReady. Until then googleMap is null, which onConnected
        // checks before moving the camera.
        mapFragment.getMapAsync(this);

        // The answer may come back asynchronously. The API client is built here at once if the
        // permission is already held; otherwise it is built from onRequestPermissionsResult.
        requestPermission(Manifest.permission.ACCESS_FINE_LOCATION, "Find GPS");
        txtDrop.setOnClickListener(this);
        btnDone.setOnClickListener(this);
        ivDropRemove.setOnClickListener(this);
        addPanelListener();
        animationView.setVisibility(View.GONE);
        slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
    }

    @Override
    public void onLocationChanged(Location location) {
        lastLocation = location;
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    private void createLocationRequest() {
        // The request is built once and reused. Both intervals are 10000 ms, so updates come about
        // every 10 seconds and never faster.
        if (locationRequest == null) {
            locationRequest = new LocationRequest();
            locationRequest.setInterval(10000);
            locationRequest.setFastestInterval(10000);
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_LOCATION_PERMISSION: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Only the first entry is read; requestPermission asks for one permission at a
                    // time, so the arrays hold at most one entry.
                    String permission = permissions[0];
                    if (permission.equalsIgnoreCase(Manifest.permission.ACCESS_FINE_LOCATION)) {
                        locationPermissionGranted = true;
                        // buildGoogleApiClient does nothing if a client already exists, so a
                        // repeated grant does not open a second connection.
                        buildGoogleApiClient();
                    }

                } else {
                    // Permission denied.
                    locationPermissionGranted = false;
                    Toast.makeText(activity, "Permission denied!", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    // Resolves the address under the map's centre once the camera stops moving.
    @Override
    public void onCameraIdle() {
        // The camera target is the map centre, so latLng follows the point under the middle of the
        // screen, not the device position.
        latLng = googleMap.getCameraPosition().target;
        reverseGeocode(latLng);
    }

    private void addPanelListener() {
        slidingLayout.addPanelSlideListener(new PanelStateListener(this));
    }

    @Override
    public void onBackPressed() {
        // When searching is true the press is consumed and searching stays true; nothing in this
        // method clears the flag.
        if (searching) {
            if (state == 2) {
                searching = true;
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.doneButton:
                // latLng can still be null if the camera has not settled and no place was picked;
                // whatever it holds goes into the result unchanged.
                finishWithLocation(latLng);
                break;
            case R.id.tvDrop:
                // Entering edit mode copies the current label into the field, so editing starts
                // from the shown address; the sliding panel then expands.
                etAutocompleteDrop.setText(txtDrop.getText().toString());
                txtDrop.setVisibility(View.GONE);
                etAutocompleteDrop.setVisibility(View.VISIBLE);
                ivDropRemove.setVisibility(View.VISIBLE);
                state = 1;
                slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
                break;
            case R.id.ivDropRemove:
                // Clearing the text keeps edit mode on; the label comes back only through a
                // camera-idle address or a selected place.
                etAutocompleteDrop.setText("");
                break;
        }
    }


    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        this.googleMap.getUiSettings().setMyLocationButtonEnabled(true);
        this.googleMap.getUiSettings().setZoomControlsEnabled(true);
        // onMapReady runs once for this map, so if permission is granted later, the my-location
        // layer stays off.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            // Enable the my location layer if the permission has been granted.
            this.googleMap.setMyLocationEnabled(true);
        }
        // The idle listener is set only after googleMap is assigned, so onCameraIdle always has a
        // map to read.
        this.googleMap.setOnCameraIdleListener(this);
    }



    public void finishWithLocation(LatLng mapsLocation) {
        // The launching intent is reused, so the caller gets back its own extras plus bundle and
        // address.
        Intent intent = getIntent();
        intent.putExtra("bundle", getBundle(mapsLocation));
        intent.putExtra("address", txtDrop.getText().toString());
        setResult(RESULT_OK, intent);
        finish();
    }

    private Bundle getBundle(LatLng mapsLocation) {
        Bundle bundle = new Bundle();
        // LatLng is Parcelable, so it travels inside the bundle under maps_location; the receiver
        // must unpack bundle first to reach it.
        bundle.putParcelable("maps_location", mapsLocation);
        return bundle;
    }

    public void buildGoogleApiClient() {

        // The null check makes repeat calls harmless. connect is asynchronous, and its outcome
        // arrives in onConnected or onConnectionFailed.
        if (googleApiClient == null) {
            googleApiClient = new GoogleApiClient.Builder(this)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API)
                    .addApi(com.google.android.gms.location.places.Places.GEO_DATA_API)
                    .build();
            googleApiClient.connect();
        }
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        try {
            apiConnected = true;
            // Either fine or coarse permission lets the location calls proceed; with neither, the
            // body is skipped and only apiConnected is set.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                            == PackageManager.PERMISSION_GRANTED) {
                // getLastLocation can return null when no fix is cached yet.
                lastLocation = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
                apiConnected = true;

                createLocationRequest();
                // Updates go to onLocationChanged, which only refreshes lastLocation; they
                // continue until onDestroy removes them.
                LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, this);

                LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
                PendingResult<LocationSettingsResult> result =
                        LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());

                // The settings check answers asynchronously. Only RESOLUTION_REQUIRED acts: it
                // opens the system dialog, whose result comes back with RESOLUTION_REQUEST_CODE. A
                // failure to launch that dialog is ignored.
                result.setResultCallback(settingsResult -> {
                    switch (settingsResult.getStatus().getStatusCode()) {
                        case LocationSettingsStatusCodes.SUCCESS:
                            break;
                        case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                            try {
                                settingsResult.getStatus().startResolutionForResult(activity, RESOLUTION_REQUEST_CODE);
                            } catch (IntentSender.SendIntentException e) {
                            }
                            break;
                        case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                            break;
                    }
                });
                // lastLocation is read again after updates were requested. If it is still null, or
                // the map is not ready, the camera stays where it is; otherwise it moves there at
                // zoom 17.
                lastLocation = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
                if (googleMap != null && lastLocation != null) {
                    LatLng latLng = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
                    googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17));
                }
            }
        } catch (SecurityException e) {
            // A SecurityException from the location calls is logged, and the rest of this method
            // is skipped.
            Log.e("locationE", e.getLocalizedMessage());
        }
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    // The updates requested in onConnected stop, and the client lets go of this screen.
    @Override
    public void onDestroy() {
        if (googleApiClient != null) {
            if (googleApiClient.isConnected()) {
                LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this);
            }
            googleApiClient.disconnect();
        }
        super.onDestroy();
    }

    /**
     * Works on a single permission. Trace for fine location: on first launch it is not granted and
     * has no rationale flag, so addUngrantedPermission returns false. Find GPS then goes into
     * denied, and a dialog reading You need to grant access to Find GPS appears before the
     * request. After one refusal the rationale flag is true, so the request is sent directly. Once
     * granted, ungranted stays empty and the client is built.
     */
    private void requestPermission(final String permission, final String rationale) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            final List<String> ungranted = new ArrayList<>();
            final List<String> denied = new ArrayList<>();

            if (!addUngrantedPermission(ungranted, permission)) {
                denied.add(rationale);
            }
            if (ungranted.size() > 0) {
                if (denied.size() > 0) {
                    StringBuilder message = new StringBuilder("You need to grant access to " + denied.get(0));
                    for (int i = 1; i < denied.size(); i++) {
                        message.append(", ").append(denied.get(i));
                    }
                    showMessageDialog(message.toString(), (dialog, which) -> {
                        ActivityCompat.requestPermissions(
                                activity, ungranted.toArray(new String[ungranted.size()]),
                                REQUEST_LOCATION_PERMISSION);
                        dialog.dismiss();
                    });
                    return;
                }
                ActivityCompat.requestPermissions(activity,
                        ungranted.toArray(new String[ungranted.size()]),
                        REQUEST_LOCATION_PERMISSION);
            } else {
                if (permission.equalsIgnoreCase(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    locationPermissionGranted = true;
                    buildGoogleApiClient();
                }
            }
        } else {
            // Below API 23 permissions are granted at install, so the client is built at once.
            if (permission.equalsIgnoreCase(Manifest.permission.ACCESS_FINE_LOCATION)) {
                locationPermissionGranted = true;
                buildGoogleApiClient();
            }
        }
    }

    /**
     * Adds the permission to ungranted when it is not held. Returns false only for an ungranted
     * permission without a rationale flag; returns true when the permission is already held or a
     * rationale should be shown.
     */
    private boolean addUngrantedPermission(List<String> ungranted, String permission) {
        if (ContextCompat.checkSelfPermission(activity, permission)
                != PackageManager.PERMISSION_GRANTED) {
            ungranted.add(permission);
            return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
        }
        return true;
    }

    private void showMessageDialog(String message, DialogInterface.OnClickListener listener) {
        // Next runs the given listener. Cancel only closes the dialog, so no request is made and
        // the client is not built until requestPermission runs again.
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton("Next", listener)
                .setNegativeButton("Cancel", null)
                .create()
                .show();
    }

    /**
     * Asks for at most one result. The label changes only when both the address line and the
     * country name are present and non-empty. On an IOException the previous text stays.
     */
    public void reverseGeocode(LatLng latLng) {
        // Geocoder.getFromLocation blocks until it answers, and this method is reached from
        // onCameraIdle each time the camera stops.
        Geocoder geocoder = new Geocoder(this);

        Log.d("latitude", " " + latLng.latitude);
        Log.d("longitude", " " + latLng.longitude);

        try {
            List<Address> addresses = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1);

            // A null or empty result list leaves the label unchanged.
            if (addresses != null) {
                if (addresses.size() > 0) {
                    String address = addresses.get(0).getAddressLine(0);
                    String country = addresses.get(0).getCountryName();
                    if (address != null && !address.isEmpty() && country != null && !country.isEmpty()) {
                        txtDrop.setText(address);
                        // A successful lookup also returns the screen to display mode, which
                        // closes any edit in progress.
                        etAutocompleteDrop.setVisibility(View.GONE);
                        txtDrop.setVisibility(View.VISIBLE);
                        ivDropRemove.setVisibility(View.GONE);
                    }
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onPlaceSelected(Place place) {
        // A null place only shows a toast; the map, label and latLng stay as they were.
        if (place != null) {
            placesRecyclerView.setVisibility(View.VISIBLE);
            slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            animationView.setVisibility(View.GONE);
            txtDrop.setVisibility(View.VISIBLE);
            etAutocompleteDrop.setVisibility(View.GONE);
            ivDropRemove.setVisibility(View.GONE);
            // The camera move below later fires onCameraIdle, and its reverse geocoding can
            // replace this place address with the geocoder's line for the same point.
            txtDrop.setText(place.getAddress());

            // getLatLng is read without a null check, so the adapter must deliver places that
            // carry coordinates.
            latitude = place.getLatLng().latitude;
            longitude = place.getLatLng().longitude;
            latLng = new LatLng(latitude, longitude);

            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17));

        } else {
            Toast.makeText(this, "error!!!!!!!!!!", Toast.LENGTH_SHORT).show();
        }
    }
}
