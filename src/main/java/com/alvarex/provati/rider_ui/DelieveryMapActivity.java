/*
 * Shows pickup items on a Google map. onCreate reads a PickupListsResponse and a start position
 * from the intent, keeps the items and the origin, and requests the map asynchronously. onMapReady
 * then centres the camera on the origin and adds one marker for each item whose coordinates parse,
 * titled with its distance in km. createMarkerIcon composes each marker's icon on a bitmap.
 */
package com.alvarex.provati.rider_ui;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import app.rider.ui.DeliveryMapInfoWindowListener;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.alvarex.provati.R;
import com.alvarex.provati.webapi.rider_model.authentication.pickup_list.Item;
import com.alvarex.provati.webapi.rider_model.authentication.pickup_list.PickupListsResponse;

import java.util.List;

public class DelieveryMapActivity extends FragmentActivity implements OnMapReadyCallback {
    public GoogleMap googleMap;
    /**
     * Filled from the "lat" and "lon" extras; Bundle.getDouble yields 0.0 for an absent key.
     */
    public Double latitude, longitude;
    public LatLng origin;
    /**
     * Items of the response passed as "MapsItem"; onMapReady iterates them and needs the list to
     * be non-null.
     */
    public List<Item> pickupItems;


    /**
     * Called once the map is ready: enables the map controls, moves the camera
     * to the given position and adds a distance marker for every pickup item.
     **/

    @Override
    public void onMapReady(GoogleMap map) {

        googleMap = map;

        googleMap.getUiSettings().setZoomControlsEnabled(true);
        googleMap.getUiSettings().setMyLocationButtonEnabled(true);

        // The my-location dot is turned on only when fine location permission is already granted;
        // no permission is requested here.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            googleMap.setMyLocationEnabled(true);
        }

        // The camera is centred on the intent's origin at zoom 10, not on any marker.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(origin,
                10.0f));

        // Taps on a marker's info window go to DeliveryMapInfoWindowListener, which is given this
        // activity.
        googleMap.setOnInfoWindowClickListener(new DeliveryMapInfoWindowListener(this));

        LatLng position;
        for (int i = 0; i < pickupItems.size(); i++) {
            position = null;

            // Coordinates arrive as strings. Missing or non-numeric text leaves position null, and
            // such an item gets no marker.
            if (pickupItems.get(i).getLatitude() != null && pickupItems.get(i).getLongitude() != null) {


                try {
                    position = new LatLng(Double.parseDouble(pickupItems.get(i).getLatitude()), Double.parseDouble(pickupItems.get(i).getLongitude()));
                } catch (NumberFormatException e) {
                }
                // The traffic layer is turned on as soon as any item has both coordinate strings,
                // even when parsing them then fails.
                googleMap.setTrafficEnabled(true);

            }
            if (position == null) {
                continue;
            }
            MarkerOptions markerOptions = new MarkerOptions();
            // The title is the distance with "KM" appended by string concatenation, e.g. a
            // distance of "3.5" gives "3.5KM" and a null distance gives "nullKM".
            googleMap.addMarker(markerOptions

                    .position(position)
                    .title(pickupItems.get(i).getDistance()+"KM")
                    .icon(createMarkerIcon(this, R.drawable.ic_location))

            );

        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delievery_map);
        // The intent must carry both the "MapsItem" response and the extras bundle; if either is
        // missing, the calls below throw.
        PickupListsResponse pickupListsResponse = getIntent().getParcelableExtra("MapsItem");

        latitude = getIntent().getExtras().getDouble("lat");
        longitude = getIntent().getExtras().getDouble("lon");
        pickupItems = pickupListsResponse.getData().getItems();

        origin = new LatLng(latitude, longitude);

        SupportMapFragment mapFragment =
                (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // onMapReady runs later, using origin and pickupItems, so both are assigned before the map
        // is requested.
        mapFragment.getMapAsync(this);
    }

    /**
     * Draws ic_location as the background, then draws resId over it offset 40 px right and 20 px
     * down, onto a bitmap the size of the background. Anything past the edges is clipped. For
     * example, with a 100x120 background the bitmap is 100x120, and a 100x120 overlay spans
     * (40,20) to (140,140), but only the part up to (100,120) shows. onMapReady passes ic_location
     * as resId, so the same image is drawn twice, the second copy shifted.
     */
    private BitmapDescriptor createMarkerIcon(Context context, @DrawableRes int resId) {
        Drawable background = ContextCompat.getDrawable(context, R.drawable.ic_location);
        background.setBounds(0, 0, background.getIntrinsicWidth(), background.getIntrinsicHeight());

        Drawable vectorDrawable = ContextCompat.getDrawable(context, resId);
        vectorDrawable.setBounds(40, 20, 40 + vectorDrawable.getIntrinsicWidth(), 20 + vectorDrawable.getIntrinsicHeight());

        Bitmap bitmap = Bitmap.createBitmap(background.getIntrinsicWidth(), background.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        background.draw(canvas);
        vectorDrawable.draw(canvas);

        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }
}
