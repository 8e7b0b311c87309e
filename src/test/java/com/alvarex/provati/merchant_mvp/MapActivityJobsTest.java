/*
 * Tests MapActivity as reached from the delivery form. KnownAddresses replaces the platform
 * Geocoder with a static list shared by every instance, and deviceAt grants location permission
 * and simulates a GPS fix there. The tests move the camera, search, pick a place and press done,
 * then hand the map's result back to the form. They also check the expanded-panel search and that
 * closing the map releases its location listeners. RecipientDetailsJobsTest reuses the shadow and
 * deviceAt.
 */
package com.alvarex.provati.merchant_mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.alvarex.provati.R;
import com.alvarex.provati.Screens;
import com.alvarex.provati.merchant_mvp.add_delivery.ui.RecipientDetailsActivity;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MapActivityJobsTest.KnownAddresses.class)
public class MapActivityJobsTest {

    /**
     * The platform Geocoder as fed by a test: it names the addresses added with {@link #add} at
     * their points (Robolectric's own shadow keeps its answers per Geocoder, and the screen makes a
     * new one for each lookup).
     */
    @Implements(Geocoder.class)
    public static class KnownAddresses {
        /**
         * Static so that every Geocoder the screen creates sees the same places; it outlives a
         * test, so setUp clears it.
         */
        public static final List<Address> known = new ArrayList<>();

        public static void add(double latitude, double longitude, String line) {
            // A country name is set on every place; the second test removes it to show a result
            // without a country is not taken.
            Address address = new Address(Locale.US);
            address.setLatitude(latitude);
            address.setLongitude(longitude);
            address.setAddressLine(0, line);
            address.setCountryName("Bangladesh");
            known.add(address);
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            List<Address> found = new ArrayList<>();
            for (Address a : known) {
                // Matches within 1e-4 degrees, and returns at most maxResults places; e.g. a
                // camera at 23.7512 matches the place added there but not the one at 23.7461,
                // which is 0.0051 away.
                if (Math.abs(a.getLatitude() - latitude) < 1e-4 && Math.abs(a.getLongitude() - longitude) < 1e-4
                        && found.size() < maxResults) found.add(a);
            }
            return found;
        }
    }

    /** Where the device is: the map starts there. */
    public static void deviceAt(double latitude, double longitude) {
        // Fine location is granted so that the screen's location request passes its permission
        // check.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // The simulated fix becomes the provider's current location, which the map starts from.
        shadowOf(manager).simulateLocation(fix);
    }

    @Before
    public void setUp() {
        Screens.startServer();
        Screens.signIn(false, "01811000002", "merchant123");
        // Cleared after sign-in so that places added by an earlier test cannot answer lookups in
        // this one.
        KnownAddresses.known.clear();
    }

    @Test
    public void picksPlaceForDeliveryForm() {
        deviceAt(23.7461, 90.3742);
        KnownAddresses.add(23.7461, 90.3742, "Satmasjid Road, Dhanmondi, Dhaka");
        KnownAddresses.add(23.7512, 90.3785, "Road 9A, Dhanmondi, Dhaka");
        RecipientDetailsActivity form = Screens.launch(RecipientDetailsActivity.class);
        form.findViewById(R.id.btnProductDetails).performClick();
        // Only peeked, so follow can still open the map; the same intent is later matched with the
        // result in receiveResult.
        Intent toMap = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        MapActivity map = Screens.follow();
        TextView drop = map.findViewById(R.id.tvDrop);
        // The first drop text is the reverse lookup of the device's position.
        Screens.waitUntil(() -> drop.getText().toString().equals("Satmasjid Road, Dhanmondi, Dhaka"));

        // Moving the camera triggers a new lookup at its target, which matches the second known
        // place.
        map.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(23.7512, 90.3785), 17));
        Screens.waitUntil(() -> drop.getText().toString().equals("Road 9A, Dhanmondi, Dhaka"));

        // Tapping the drop text shows the search field, filled with the current address.
        drop.performClick();
        EditText search = map.findViewById(R.id.etAutocomplete_placesDrop);
        assertEquals(View.VISIBLE, search.getVisibility());
        assertEquals("Road 9A, Dhanmondi, Dhaka", search.getText().toString());
        search.setText("Banani");
        // The search gives a single row for the typed area, whose address line is checked next.
        Screens.waitUntil(() -> map.placesRecyclerView.getChildCount() == 1
                && ((TextView) map.placesRecyclerView.getChildAt(0).findViewById(R.id.place_area)).getText().toString().equals("Banani"));
        assertEquals("Banani Road 11, Road 11, Banani, Dhaka 1213.",
                ((TextView) map.placesRecyclerView.getChildAt(0).findViewById(R.id.place_address)).getText().toString());

        map.placesRecyclerView.getChildAt(0).findViewById(R.id.place_item_view).performClick();
        Screens.waitUntil(() -> drop.getText().toString().equals("Road 11, Banani, Dhaka 1213, Bangladesh"));
        // Picking the row moves the camera to that place's point and collapses the panel.
        assertEquals(new LatLng(23.7937, 90.4043), map.googleMap.getCameraPosition().target);
        assertEquals(SlidingUpPanelLayout.PanelState.COLLAPSED, map.slidingLayout.getPanelState());

        map.findViewById(R.id.doneButton).performClick();
        // Robolectric does not pass results back by itself, so the map's result code and data are
        // handed to the form together with the original request.
        shadowOf(form).receiveResult(toMap, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        assertEquals("Road 11, Banani, Dhaka 1213, Bangladesh", form.etRecipientAddress.getText().toString());
        // The coordinates come back as text in the form's fields.
        assertEquals("23.7937", form.etLatitude.getText().toString());
        assertEquals("90.4043", form.etLongitude.getText().toString());
    }

    /** What the delivery form's map button asks for; the device is at the first place. */
    private static Intent mapFromDeliveryForm() {
        deviceAt(23.7461, 90.3742);
        KnownAddresses.add(23.7461, 90.3742, "Satmasjid Road, Dhanmondi, Dhaka");
        Screens.launch(RecipientDetailsActivity.class).findViewById(R.id.btnProductDetails).performClick();
        // Runs the click's queued work before reading the started intent.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The map opened as the system would, once it shows where the device is. */
    private static ActivityController<MapActivity> open(Intent toMap) {
        // Built directly instead of through Screens.launch so the test keeps the controller to
        // pause, stop and destroy the map later.
        ActivityController<MapActivity> map = Robolectric.buildActivity(MapActivity.class, toMap).setup();
        TextView drop = map.get().findViewById(R.id.tvDrop);
        Screens.waitUntil(() -> drop.getText().toString().equals("Satmasjid Road, Dhanmondi, Dhaka"));
        return map;
    }

    @Test
    public void aPlaceWithoutACountryKeepsTheAddressAndDraggingUpOpensTheSearch() {
        MapActivity map = open(mapFromDeliveryForm()).get();
        KnownAddresses.add(23.7512, 90.3785, "Road 9A, Dhanmondi, Dhaka");
        // Index 1 is the place just added; index 0 is the device's place from mapFromDeliveryForm.
        KnownAddresses.known.get(1).setCountryName(null);
        map.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(23.7512, 90.3785), 17));
        shadowOf(Looper.getMainLooper()).idle();
        // The drop text keeps its earlier address, because the lookup at the new point found only
        // a place without a country.
        assertEquals("Satmasjid Road, Dhanmondi, Dhaka", ((TextView) map.findViewById(R.id.tvDrop)).getText().toString());

        // Expanding the panel should show and focus the search field and bring up the soft
        // keyboard.
        map.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
        EditText search = map.findViewById(R.id.etAutocomplete_placesDrop);
        assertEquals(View.VISIBLE, search.getVisibility());
        assertTrue(search.isFocused());
        assertTrue(shadowOf((InputMethodManager) map.getSystemService(Context.INPUT_METHOD_SERVICE)).isSoftInputVisible());
    }

    @Test
    public void closingTheMapStopsItsLocationUpdates() {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Intent toMap = mapFromDeliveryForm();
        // The count before the map opens is the baseline, since the form may register listeners of
        // its own.
        int withoutMap = shadowOf(manager).getLocationUpdateListeners().size();
        ActivityController<MapActivity> map = open(toMap);
        assertTrue(shadowOf(manager).getLocationUpdateListeners().size() > withoutMap);
        map.get().findViewById(R.id.doneButton).performClick();
        // Taking the map through the rest of its lifecycle should bring the count back to the
        // baseline, meaning every listener it added is removed.
        map.pause().stop().destroy();
        assertEquals(withoutMap, shadowOf(manager).getLocationUpdateListeners().size());
    }
}
