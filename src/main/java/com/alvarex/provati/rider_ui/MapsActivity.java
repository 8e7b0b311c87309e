/*
 * Shows a Google map centred on a location passed in the launching Intent, with a marker for each
 * merchant item whose coordinates parse as numbers. onCreate reads the parcelable pickup data and
 * the lat/lon extras, then requests the map asynchronously. onMapReady uses those fields, so they
 * must be set before getMapAsync is called. Marker icons are composed by drawing drawables onto a
 * bitmap, and info-window clicks go to MapLoadListener.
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

import app.rider.ui.MapLoadListener;
import app.rider.ui.MapsItemComparator;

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
import com.alvarex.provati.webapi.rider_model.pickupListUpdate.MerchantItemsList;
import com.alvarex.provati.webapi.rider_model.pickupListUpdate.PickupListData;

import java.util.Collections;
import java.util.List;

public class MapsActivity extends FragmentActivity implements OnMapReadyCallback {

    public GoogleMap googleMap;
    public List<MerchantItemsList> merchantItems;
    public LatLng userLocation;
    public PickupListData pickupListData;
    public Double latitude, longitude;
    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;

        // Programmatically check if the location permission is already granted.
        // If the permission is already granted it will return PackageManager.PERMISSION_GRANTED

        googleMap.getUiSettings().setZoomControlsEnabled(true);
        googleMap.getUiSettings().setMyLocationButtonEnabled(true);
        // The my-location layer is enabled only when fine location is already granted; no
        // permission is requested here.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // The location permission is already granted
            googleMap.setMyLocationEnabled(true);
        }


        // Centres on the passed location at zoom 10 before markers are added. Missing lat/lon
        // extras read as 0.0, which centres the map at 0,0.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(userLocation, 10f));
        googleMap.setOnInfoWindowClickListener(new MapLoadListener(this));

        for (int i = 0; i < merchantItems.size(); i++) {
            LatLng latLng = null;
            if (merchantItems.get(i).getLatitude() != null && merchantItems.get(i).getLongitude() != null) {
                // Coordinates arrive as strings. Text that is not numeric leaves latLng null.
                try {
                    latLng = new LatLng(Double.parseDouble(merchantItems.get(i).getLatitude()), Double.parseDouble(merchantItems.get(i).getLongitude()));
                } catch (NumberFormatException e) {
                }
                // Traffic is switched on whenever an item has both coordinate strings, even if
                // parsing then fails, and it stays on for the whole map.
                googleMap.setTrafficEnabled(true);
            }
            // Items without readable coordinates get no marker
            if (latLng != null) {
                MarkerOptions markerOptions = new MarkerOptions();
                // The title is the distance followed by KM, so a distance of "2.5" gives "2.5KM".
                googleMap.addMarker(markerOptions.position(latLng).title(merchantItems.get(i).getDistance()+"KM")
                        .icon(createMarkerIcon(this, R.drawable.ic_location)));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps);
        // getParcelableExtra returns null when "MapItem" is absent, and the next lines depend on
        // it, so the launching Intent must supply it along with lat and lon.
        pickupListData  = getIntent().getParcelableExtra("MapItem");
        latitude = getIntent().getExtras().getDouble("lat");
        longitude = getIntent().getExtras().getDouble("lon");
        merchantItems = pickupListData.getMerchantItemsList();
        userLocation = new LatLng(latitude, longitude);
         // obtain the SupportMapFragment and get notified when the map is ready to be used.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
    }

    /**
     * Sorts the given list in place with MapsItemComparator and returns that same list, not a
     * copy.
     */
    public List<Item> sortItems(List<Item> items) {
        Collections.sort(items, new MapsItemComparator(this));
        return items;
    }

    /**
     * Builds a bitmap sized to the ic_location drawable and draws that drawable first. It then
     * draws the drawable for id on top, shifted 40 px right and 20 px down. If both are 96x96, the
     * overlay spans x 40 to 136 and y 20 to 116, so the part past 96 is cut off by the bitmap
     * edge.
     */
    private BitmapDescriptor createMarkerIcon(Context context, @DrawableRes int id) {
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_location);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        Drawable icon = ContextCompat.getDrawable(context, id);
        icon.setBounds(40, 20, icon.getIntrinsicWidth()+40, icon.getIntrinsicHeight()+20);
        // ARGB_8888 keeps transparency, so only the drawn shape shows over the map.
        final Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        drawable.draw(canvas);
        icon.draw(canvas);
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }
}
