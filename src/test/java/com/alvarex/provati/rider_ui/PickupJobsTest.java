/*
 * Drives the rider's pickup screens end to end under Robolectric against a StandInServer, from the
 * home page through the pickup dashboard, the filtered parcel list, its map, parcel details, SMS,
 * calling and confirming. Each test changes the server's live JSON through parcel() or
 * server.data() and then calls onRefresh(), so the order is always: change the data, refresh, then
 * wait for the screen to show it. Every started screen is picked up in turn with Screens.follow()
 * or Screens.waitForNext(). The list helpers feed a GPS fix with locationFix() before waiting for
 * rows.
 */
package com.alvarex.provati.rider_ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alvarex.provati.R;
import com.alvarex.provati.Screens;
import com.alvarex.provati.dialog.SMSDialog;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import libs.mjn.prettydialog.PrettyDialog;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class PickupJobsTest {

    private static final String FINE = Manifest.permission.ACCESS_FINE_LOCATION;
    /**
     * The one rider fix every test uses; the map camera, the route start and the rider marker are
     * all asserted against it.
     */
    private static final double RIDER_LAT = 23.7450, RIDER_LON = 90.3770;

    /**
     * Replaced before each test; its data() is the live JSON the screens read, so editing it
     * changes what the next request returns.
     */
    private StandInServer server;

    /**
     * Starts a fresh server and signs the rider in before each test, so each test begins signed in
     * and on the server's seed data.
     */
    @Before
    public void signIn() {
        server = Screens.startServer();
        Screens.signIn(true, "01711000001", "rider123");
    }

    /**
     * Grants fine location to the app first and then pushes one GPS fix through the shadow
     * LocationManager, so a listener the app has registered gets the rider's position.
     */
    private static void locationFix() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(FINE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(RIDER_LAT);
        fix.setLongitude(RIDER_LON);
        fix.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).simulateLocation(fix);
    }

    /** Home → Pickup, as the rider opens the dashboard; waits for both of its first loads. */
    private PickDashboardActivity dashboard() {
        HomePageActivity home = Screens.launch(HomePageActivity.class);
        home.findViewById(R.id.btnPickUpId).performClick();
        PickDashboardActivity dashboard = Screens.follow();
        // The progress dialog closing covers the first load; settle() then gives the second load
        // time, since it has no visible signal.
        Screens.waitUntil(() -> !dashboard.progressDialog.isShowing());
        settle();
        return dashboard;
    }

    /**
     * Waits 300 ms of wall-clock time through Screens.waitUntil, for background work that shows
     * nothing; the SMS test relies on it to show that an empty message sends no request.
     */
    private static void settle() {
        long end = System.currentTimeMillis() + 300;
        Screens.waitUntil(() -> System.currentTimeMillis() > end);
    }

    /** Plays the drawer's slide frame by frame, as drawing would (Robolectric draws no frames). */
    private static void slide(DrawerLayout drawer) {
        // 40 frames of 16 ms is about 640 ms of looper time, and computeScroll() advances the
        // drawer's scroller on each frame, enough for an open or a close to finish.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
    }

    /**
     * Joins the five counters as pickup/visit/quantity/received/pending, so a single string
     * comparison checks them all, for example "2/1/4/1/3".
     */
    private static String counts(PickDashboardActivity dashboard) {
        return dashboard.pickupCountText.getText() + "/" + dashboard.visitCountText.getText() + "/"
                + dashboard.quantityCountText.getText() + "/" + dashboard.receivedCountText.getText() + "/"
                + dashboard.pendingCountText.getText();
    }

    private static PickupListActivity listLoaded(PickupListActivity list) {
        // Waits until the adapter is set and at least one row is laid out, so group() can find a
        // view holder at position 0.
        Screens.waitUntil(() -> list.pickupListRecycler.getAdapter() != null && list.pickupListRecycler.getChildCount() > 0);
        return list;
    }

    private static View group(PickupListActivity list, int position) {
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, so
        // callers pass only positions already on screen.
        return list.pickupListRecycler.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps a merchant group open and returns its parcel rows. */
    private static RecyclerView expand(PickupListActivity list, int position) {
        // The group is looked up again after the click, and the method waits for the nested parcel
        // list to lay out at least one row.
        group(list, position).findViewById(R.id.rlItem).performClick();
        RecyclerView rows = group(list, position).findViewById(R.id.pickupParentList);
        Screens.waitUntil(() -> rows.getChildCount() > 0);
        return rows;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Returns the live object held in the server's data, so addProperty on it changes later
     * responses; an unknown id gives null.
     */
    private JsonObject parcel(int id) {
        for (JsonElement e : server.data().getAsJsonArray("deliveries")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    /**
     * The fix is supplied after the pending tile is tapped and before the rows are waited for.
     */
    private PickupListActivity pendingList() {
        dashboard().findViewById(R.id.todaysPending).performClick();
        locationFix();
        return listLoaded(Screens.follow());
    }

    @Test
    public void dashboardShowsTodaysCountsRefreshesAndItsDrawerOpensEachScreen() {
        PickDashboardActivity dashboard = dashboard();
        // Seed counts. In the next step, setting parcel 1 to status 11 raises visit from 1 to 2
        // and received from 1 to 2 and lowers pending from 3 to 2, while pickup and quantity stay
        // the same.
        assertEquals("2/1/4/1/3", counts(dashboard));

        parcel(1).addProperty("status", 11);
        dashboard.onRefresh();
        Screens.waitUntil(() -> counts(dashboard).equals("2/2/4/2/2"));

        // One entry per drawer position: null means that item starts no screen, and otherwise it
        // is the activity class the item starts.
        String[] opens = {null, PickupListActivity.class.getName(), DeliveryListActivity.class.getName(),
                ProfileActivity.class.getName(), ChangePasswrodActivity.class.getName(), SplashScreen.class.getName()};
        for (int position = 0; position < opens.length; position++) {
            dashboard.findViewById(R.id.btnNavigationId).performClick();
            slide(dashboard.drawerLayout);
            assertTrue(dashboard.drawerLayout.isDrawerOpen(Gravity.START));
            // The item is clicked with a null view and with the position as its id.
            dashboard.drawerList.performItemClick(null, position, position);
            slide(dashboard.drawerLayout);
            assertFalse(dashboard.drawerLayout.isDrawerOpen(Gravity.START));
            if (opens[position] == null) {
                // getNextStartedActivity removes the intent it returns, so each pass of the loop
                // sees only the start made by its own click.
                assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            } else {
                Screens.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
                assertEquals(opens[position], shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
            }
        }
    }

    @Test
    public void tilesOpenTheListFilteredAsTheySayAndAZeroCountSaysDataNotFound() {
        PickDashboardActivity dashboard = dashboard();
        int[] tiles = {R.id.todaysPickup, R.id.todaysReceived, R.id.todaysPending};
        // The flag_status extra each tile puts on its intent, in the same order as tiles;
        // all-pickups sends an empty flag.
        String[] flags = {"", "11", "1"};
        for (int i = 0; i < tiles.length; i++) {
            dashboard.findViewById(tiles[i]).performClick();
            Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(PickupListActivity.class.getName(), opened.getComponent().getClassName());
            assertEquals(flags[i], opened.getStringExtra("flag_status"));
        }

        // Setting parcel 3 to status 1 takes the counts to 2/0/4/0/4, so received is zero and its
        // tile shows a dialog instead of starting the list.
        parcel(3).addProperty("status", 1);
        dashboard.onRefresh();
        Screens.waitUntil(() -> counts(dashboard).equals("2/0/4/0/4"));
        dashboard.findViewById(R.id.todaysReceived).performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        PrettyDialog dialog = (PrettyDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("data not found!", dialog.getMessageView().getText().toString());
    }

    @Test
    public void listLoadsNearTheRiderAfterThePermissionExpandsAGroupAndRefreshes() {
        dashboard().findViewById(R.id.todaysPickup).performClick();
        PickupListActivity list = Screens.follow();
        // With no permission granted, the list first shows an explanation alert, and its positive
        // button leads to the permission request checked below.
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("You need to grant access to Find GPS", shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(FINE, shadowOf(list).getLastRequestedPermission().requestedPermissions[0]);
        locationFix(); // the rider allows it and the fix comes
        // The result is passed in by hand, because Robolectric answers no permission request
        // itself.
        list.onRequestPermissionsResult(1111, new String[]{FINE}, new int[]{PackageManager.PERMISSION_GRANTED});
        list.onRefresh(); // a pull before the first fix
        listLoaded(list);
        // The seed data groups today's pickups under two merchants.
        assertEquals(2, list.pickupListRecycler.getAdapter().getItemCount());
        assertEquals("Nadia Fashion House", text(group(list, 0), R.id.merchantNameTV));

        RecyclerView rows = expand(list, 0);
        View first = rows.getChildAt(0), second = rows.getChildAt(1);
        assertEquals("Nadia Rahman", text(first, R.id.tvMerchantNameId));
        assertEquals("Consignment ID : CN100001", text(first, R.id.tvConsignmentId2));
        assertEquals("House 12, Road 5, Dhanmondi, Dhaka", text(first, R.id.tvMerchantAddressId));
        assertEquals("PENDING", text(first, R.id.tvStatusId1));
        // A pending status is shown in the text colour #FF9800.
        assertEquals(Color.parseColor("#FF9800"), ((TextView) first.findViewById(R.id.tvStatusId1)).getCurrentTextColor());
        assertEquals("Order ID : NF-1001", text(first, R.id.tvOrderId2));
        // A parcel without an order id shows "none" in place of the id.
        assertEquals("Order ID : none", text(second, R.id.tvOrderId2));

        // Moving both parcels of the first merchant to status 3 drops that group from the list,
        // the count goes from 2 to 1, and the other merchant moves up to position 0.
        parcel(1).addProperty("status", 3);
        parcel(2).addProperty("status", 3);
        list.onRefresh();
        Screens.waitUntil(() -> list.pickupListRecycler.getAdapter().getItemCount() == 1);
        assertEquals("Rahim Electronics", text(group(list, 0), R.id.merchantNameTV));

        parcel(3).addProperty("status", 3);
        parcel(4).addProperty("status", 3);
        list.onRefresh(); // nothing left: the message and no old rows
        // Waiting for zero children shows that the rows from the last load are removed, not left
        // in place under the message.
        Screens.waitUntil(() -> list.pickupListRecycler.getChildCount() == 0);
        assertEquals(View.VISIBLE, list.emptyMessageView.getVisibility());
    }

    @Test
    public void mapOfAGroupMarksEachParcelWithItsDistanceAroundTheRider() {
        PickupListActivity list = pendingList();
        group(list, 0).findViewById(R.id.btnMaps).performClick();
        MapsActivity map = Screens.follow();
        Screens.waitUntil(() -> map.googleMap != null);
        List<Marker> markers = map.googleMap.getMarkers();
        assertEquals(2, markers.size());
        // The first marker sits at the store of the group's first parcel, and its title must match
        // 0.<digits>KM, so the store is less than a kilometre from the rider's fix.
        assertEquals(new LatLng(23.7461, 90.3742), markers.get(0).getPosition());
        assertTrue(markers.get(0).getTitle().matches("0\\.\\d+KM"));
        // The first camera move centres on the rider's fix.
        assertEquals(new LatLng(RIDER_LAT, RIDER_LON), map.googleMap.getCameraMoves().get(0).target);
    }

    @Test
    public void detailsShowAPendingParcelWithItsRouteToTheStoreAndACollectedOneSaysSo() {
        dashboard().findViewById(R.id.todaysPickup).performClick();
        locationFix();
        PickupListActivity list = Screens.follow();
        listLoaded(list);

        // Tapping a collected parcel starts no screen and shows a dialog instead.
        expand(list, 1).getChildAt(0).performClick(); // CN100003, collected
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("All ready Collected!", ((PrettyDialog) ShadowDialog.getLatestDialog()).getMessageView().getText().toString());

        expand(list, 0).getChildAt(0).performClick(); // CN100001, pending
        PickupDetailsActivity details = Screens.follow();
        assertEquals("Nadia Rahman", text(details.getWindow().getDecorView(), R.id.tvRecipientNameId1));
        assertEquals("CN100001", details.consignmentView.getText().toString());
        assertEquals("NF-1001", details.orderIdView.getText().toString());
        assertEquals("PENDING", details.statusView.getText().toString());
        assertEquals("Cotton saree", details.packageInfoView.getText().toString());

        // The route is drawn only after the map is ready, so the test waits for exactly one
        // polyline. It runs from the rider's fix to the store, and the two markers follow the same
        // order.
        Screens.waitUntil(() -> details.googleMap != null && details.googleMap.getPolylines().size() == 1);
        List<LatLng> route = details.googleMap.getPolylines().get(0).getPoints();
        LatLng store = new LatLng(23.7461, 90.3742);
        assertEquals(new LatLng(RIDER_LAT, RIDER_LON), route.get(0));
        assertEquals(store, route.get(route.size() - 1));
        assertEquals(new LatLng(RIDER_LAT, RIDER_LON), details.googleMap.getMarkers().get(0).getPosition());
        assertEquals(store, details.googleMap.getMarkers().get(1).getPosition());
    }

    @Test
    public void smsGoesToTheRecipientFromTheListAndTheDetailsButNotEmpty() {
        PickupListActivity list = pendingList();
        View row = expand(list, 0).getChildAt(0);
        row.findViewById(R.id.ivSmsIdS).performClick();
        SMSDialog dialog = list.smsDialog;
        // With the message box empty, OK leaves the dialog open; after settle() the server has
        // still recorded no SMS.
        dialog.okButton.performClick();
        settle();
        assertTrue(dialog.isShowing());
        assertEquals(0, server.data().getAsJsonArray("sms").size());
        ((EditText) dialog.findViewById(R.id.etOrder)).setText("OTP 1234");
        dialog.okButton.performClick();
        assertFalse(dialog.isShowing());
        Screens.waitUntil(() -> server.data().getAsJsonArray("sms").size() == 1);
        JsonObject sms = server.data().getAsJsonArray("sms").get(0).getAsJsonObject();
        // The SMS goes to the parcel recipient's number.
        assertEquals("01911000011", sms.get("mobile_no").getAsString());
        assertEquals("OTP 1234", sms.get("message").getAsString());

        row.performClick();
        PickupDetailsActivity details = Screens.follow();
        details.smsButton.performClick();
        ((EditText) details.smsDialog.findViewById(R.id.etOrder)).setText("On my way");
        details.smsDialog.okButton.performClick();
        assertFalse(details.smsDialog.isShowing());
        // The details screen sends through its own dialog, which adds a second SMS record.
        Screens.waitUntil(() -> server.data().getAsJsonArray("sms").size() == 2);
    }

    @Test
    public void callingTheMerchantDialsItsNumber() {
        PickupListActivity list = pendingList();
        View row = expand(list, 0).getChildAt(0);
        // The call icon starts ACTION_DIAL with the merchant's number, which differs from the
        // recipient number the SMS went to.
        row.findViewById(R.id.ivCallId).performClick();
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:01811000002", dial.getDataString());

        row.performClick();
        PickupDetailsActivity details = Screens.follow();
        details.callButton.performClick();
        assertEquals("tel:01811000002", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }

    @Test
    public void confirmingMarksItCollectedAndTheDashboardAndListShowIt() {
        PickupListActivity list = pendingList();
        expand(list, 0).getChildAt(0).performClick();
        PickupDetailsActivity details = Screens.follow();
        // A successful confirm finishes the details screen and opens the dashboard, where the
        // counts change exactly as in the first test.
        details.confirmButton.performClick();
        PickDashboardActivity dashboard = Screens.waitForNext();
        assertEquals("Parcel CN100001 collected", ShadowToast.getTextOfLatestToast());
        assertTrue(details.isFinishing());
        assertEquals(11, parcel(1).get("status").getAsInt());
        Screens.waitUntil(() -> counts(dashboard).equals("2/2/4/2/2"));

        dashboard.findViewById(R.id.todaysReceived).performClick();
        PickupListActivity received = Screens.follow();
        // The fix here is supplied after the list is started, and the rows still load.
        locationFix();
        listLoaded(received);
        assertEquals("COLLECTED", text(expand(received, 0).getChildAt(0), R.id.tvStatusId1));
    }

    @Test
    public void aRefusedFailedOrOfflineConfirmSaysWhyAndClosesItsDialogAsAnOfflineDashboardDoes() {
        PickupListActivity list = pendingList();
        expand(list, 0).getChildAt(0).performClick();
        PickupDetailsActivity details = Screens.follow();
        // The parcel is already at status 11 before confirming, so the server refuses it, the
        // progress dialog closes and the details screen stays open.
        parcel(1).addProperty("status", 11);
        details.confirmButton.performClick();
        assertTrue(details.progressDialog.isShowing());
        Screens.waitUntil(() -> !details.progressDialog.isShowing());
        assertEquals("Parcel CN100001 is not pending", ShadowToast.getTextOfLatestToast());
        assertFalse(details.isFinishing());

        // With the server stopped, the request itself fails and the toast starts with the
        // connection error.
        server.stop();
        details.confirmButton.performClick();
        Screens.waitUntil(() -> !details.progressDialog.isShowing());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Failed to connect"));

        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no network left, the confirm is stopped before any request, so the progress dialog
        // never shows; a dashboard launched while offline shows no progress either.
        shadowOf(network).clearAllNetworks();
        details.confirmButton.performClick();
        assertFalse(details.progressDialog.isShowing());
        assertEquals("please connect your Internet", ShadowToast.getTextOfLatestToast());
        assertFalse(details.isFinishing());
        PickDashboardActivity offline = Screens.launch(PickDashboardActivity.class);
        assertFalse(offline.progressDialog.isShowing());
    }

    @Test
    public void anEndedTokenTakesTheListAndTheDashboardBackToTheStart() {
        PickupListActivity list = pendingList();
        PickDashboardActivity dashboard = dashboard();
        // Replaces the server's tokens with an empty object, so the rider's token is no longer
        // known, and the next refresh of each screen leads to SplashScreen.
        server.data().add("tokens", new JsonObject());
        list.onRefresh();
        assertTrue(Screens.waitForNext() instanceof SplashScreen);
        assertTrue(list.isFinishing());
        dashboard.onRefresh();
        assertTrue(Screens.waitForNext() instanceof SplashScreen);
    }

    @Test
    public void aStoreWithoutAReadablePlaceGetsNoMarker() {
        for (JsonElement store : server.data().getAsJsonArray("stores")) {
            // Clears store 1's latitude so its place cannot be read; the group's map then places
            // no marker for it.
            if (store.getAsJsonObject().get("id").getAsInt() == 1) store.getAsJsonObject().addProperty("latitude", "");
        }
        PickupListActivity list = pendingList();
        group(list, 0).findViewById(R.id.btnMaps).performClick();
        MapsActivity map = Screens.follow();
        Screens.waitUntil(() -> map.googleMap != null);
        assertTrue(map.googleMap.getMarkers().isEmpty());
    }

    @Test
    public void aListLeftWithBackGetsNoMoreFixes() {
        dashboard().findViewById(R.id.todaysPending).performClick();
        locationFix();
        // The activity is built through its own controller so the test can pause, stop and destroy
        // it itself after pressing back.
        ActivityController<PickupListActivity> screen = Robolectric.buildActivity(PickupListActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        PickupListActivity list = listLoaded(screen.get());
        list.onBackPressed();
        screen.pause().stop().destroy();

        // After the screen is destroyed, a fix at a different spot must not reach it:
        // list.location keeps the rider's latitude, compared with a delta of zero.
        Location moved = new Location(LocationManager.GPS_PROVIDER);
        moved.setLatitude(23.80);
        moved.setLongitude(90.40);
        moved.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(moved);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(RIDER_LAT, list.location.getLatitude(), 0);
    }
}
