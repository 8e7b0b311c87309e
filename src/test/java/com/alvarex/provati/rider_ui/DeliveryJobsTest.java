/*
 * Runs the rider's delivery work through the real screens under Robolectric, from dashboard
 * counts, drawer, list, map and details to SMS and confirmation. The server is restarted and the
 * rider signed in before each test. Screens are reached as the rider reaches them: dashboard()
 * goes splash, home, then the Delivery button; list() grants location, sends a fix and waits for
 * pickupList; details() opens one row and waits for its route. Checks read the views directly, or
 * the server's deliveries JSON through parcel(). Tests also edit that JSON to change what the next
 * reload returns.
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
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alvarex.provati.R;
import com.alvarex.provati.Screens;
import com.alvarex.provati.dialog.SMSDialog;
import com.alvarex.provati.webapi.rider_model.authentication.pickup_list.Item;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.api.SessionManager;
import libs.mjn.prettydialog.PrettyDialog;
import server.StandInServer;

/** The rider's delivery work, run through the real screens against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class DeliveryJobsTest {

    /**
     * Fresh for each test; its data() JSON is both asserted on and edited.
     */
    private StandInServer server;
    /**
     * The application context, used for permissions, the location service and SessionManager.
     */
    private Context app;

    @Before
    public void signIn() {
        server = Screens.startServer();
        app = RuntimeEnvironment.getApplication();
        // Leaves a stored session, so the splash in dashboard() leads to the home page rather than
        // to sign-in.
        Screens.signIn(true, "01711000001", "rider123");
    }

    /** Start as the rider does: splash, home, then the Delivery button. */
    private DeliveryDashboardActivity dashboard() {
        Screens.launch(SplashScreen.class);
        // Runs the splash's posted work two seconds ahead so it moves on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        HomePageActivity home = Screens.follow();
        home.findViewById(R.id.btnDeliveryId).performClick();
        DeliveryDashboardActivity dashboard = Screens.follow();
        // The counts load while progressDialog shows, so once it hides the count fields hold the
        // server's numbers.
        Screens.waitUntil(() -> !dashboard.progressDialog.isShowing());
        return dashboard;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private void locate(double lat, double lon) {
        // A GPS fix stamped with the current time, pushed through the shadow LocationManager to
        // the listeners registered for it.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
    }

    /** The list opened by the last started intent, after a fix near Dhanmondi and its answer. */
    private DeliveryListActivity list() {
        // Permission comes before the fix so the list can receive it; 23.7461 later reappears as
        // originLat and as the route's first point.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        locate(23.7461, 90.3742);
        DeliveryListActivity list = Screens.follow();
        // pickupList stays null until the list has had a fix and the server's answer.
        Screens.waitUntil(() -> list.pickupList != null);
        return list;
    }

    private static List<View> rows(DeliveryListActivity list) {
        RecyclerView rv = list.findViewById(R.id.deliveryListRV);
        // Nothing draws the screen, so measure and layout are run by hand; without them the
        // RecyclerView has no child rows. The 4000 px height leaves room for the four rows these
        // tests load.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 4000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            rows.add(rv.getChildAt(i));
        }
        return rows;
    }

    /**
     * Matches on the consignment text; no match throws AssertionError, so a missing parcel fails
     * right here.
     */
    private static View row(DeliveryListActivity list, String consignment) {
        for (View row : rows(list)) {
            if (text(row, R.id.tvConsignmentId3).equals(consignment)) {
                return row;
            }
        }
        throw new AssertionError("no row " + consignment);
    }

    /**
     * Returns the live object inside the server's data, so addProperty or remove on it changes
     * what the server sends next; null if no delivery has that id.
     */
    private JsonObject parcel(int id) {
        for (JsonElement e : server.data().getAsJsonArray("deliveries")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * The cast fails if the latest dialog is some other kind.
     */
    private static PrettyDialog prettyDialog() {
        return (PrettyDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void dashboardShowsTodaysCountsAndPullToRefreshReloadsThem() {
        DeliveryDashboardActivity dashboard = dashboard();

        assertEquals("Karim Uddin", dashboard.userNameText.getText().toString());
        assertEquals("V1.4", dashboard.versionText.getText().toString());
        // Order is collected, visit, return, on hold and delivery counts, then the collected
        // amount.
        assertEquals("4 2 1 0 1 1200", dashboard.collectedCountText.getText() + " " + dashboard.visitCountText.getText() + " "
                + dashboard.returnCountText.getText() + " " + dashboard.onHoldCountText.getText() + " "
                + dashboard.deliveryCountText.getText() + " " + dashboard.collectedAmountText.getText());

        // Status 4 is on hold, as the list later shows "ON HOLD" for it; after the refresh, on
        // hold goes from 0 to 1 and visit from 2 to 3.
        parcel(6).addProperty("status", 4);
        dashboard.onRefresh();
        // The reload is asynchronous, so the test waits for the changed count before reading the
        // others.
        Screens.waitUntil(() -> dashboard.onHoldCountText.getText().toString().equals("1"));
        assertEquals("3", dashboard.visitCountText.getText().toString());
    }

    @Test
    public void drawerOpensEachScreen() {
        DeliveryDashboardActivity dashboard = dashboard();
        dashboard.findViewById(R.id.btnNavigationId).performClick();
        // The drawer slides in frame by frame, as the screen draws.
        Canvas frame = new Canvas(Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888));
        // At most 50 steps of 20 ms, one second in all, drawing a frame each step so the slide
        // advances; the loop stops as soon as the drawer is open.
        for (int i = 0; i < 50 && !dashboard.drawerLayout.isDrawerOpen(GravityCompat.START); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            dashboard.getWindow().getDecorView().draw(frame);
        }
        assertTrue(dashboard.drawerLayout.isDrawerOpen(GravityCompat.START));

        ListView drawer = dashboard.findViewById(R.id.left_drawer);
        // The index is the drawer row; row 0 is left null and tried after the loop because it
        // restarts the dashboard.
        Class<?>[] opened = {null, PickupListActivity.class, DeliveryListActivity.class, ProfileActivity.class,
                ChangePasswrodActivity.class};
        for (int i = 1; i < opened.length; i++) {
            // Called on the ListView itself, which runs its item click listener directly.
            drawer.performItemClick(null, i, i);
            Screens.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            // getNextStartedActivity takes the intent off the queue, so the next row waits for a
            // new one.
            assertEquals(opened[i].getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        }
        // Row 0 finishes this dashboard and starts a fresh one.
        drawer.performItemClick(null, 0, 0);
        assertTrue(dashboard.isFinishing());
        DeliveryDashboardActivity home = Screens.follow();
        ((ListView) home.findViewById(R.id.left_drawer)).performItemClick(null, 5, 5);
        assertEquals(SplashScreen.class, Screens.waitForNext().getClass());
    }

    @Test
    public void deliveryTileOpensTodaysDeliveredOnesOrSaysNoData() {
        DeliveryDashboardActivity dashboard = dashboard();
        dashboard.findViewById(R.id.linearDelivery).performClick();
        DeliveryListActivity list = list();
        // The tile passes flag_status "6", and the list holds only the one delivered parcel.
        assertEquals("6", list.getIntent().getStringExtra("flag_status"));
        List<View> rows = rows(list);
        assertEquals(1, rows.size());
        assertEquals("CN100007", text(rows.get(0), R.id.tvConsignmentId3));

        rows.get(0).findViewById(R.id.deliveryListLayout).performClick();
        // Tapping a delivered row shows a message and starts no screen.
        assertEquals("All ready Delivered!", prettyDialog().getMessageView().getText().toString());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // Status 2 takes the parcel out of today's delivered count, so the tile finds none and
        // only shows a message.
        parcel(7).addProperty("status", 2);
        dashboard.onRefresh();
        Screens.waitUntil(() -> dashboard.deliveryCountText.getText().toString().equals("0"));
        dashboard.findViewById(R.id.linearDelivery).performClick();
        assertEquals("data not found!", prettyDialog().getMessageView().getText().toString());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private DeliveryListActivity deliveryList() {
        ((ListView) dashboard().findViewById(R.id.left_drawer)).performItemClick(null, 2, 2);
        return list();
    }

    private DeliveryDetails2Activity details(DeliveryListActivity list, String consignment) {
        row(list, consignment).performClick();
        DeliveryDetails2Activity details = Screens.follow();
        // The route arrives as a single polyline; once it is there, the map and the route are both
        // loaded.
        Screens.waitUntil(() -> details.googleMap != null && details.googleMap.getPolylines().size() == 1);
        return details;
    }

    private static List<String> consignments(DeliveryListActivity list) {
        List<String> ids = new ArrayList<>();
        for (View row : rows(list)) {
            // Each entry is consignment id and status text, for example "CN100005 ON THE WAY".
            ids.add(text(row, R.id.tvConsignmentId3) + " " + text(row, R.id.tvStatusId2));
        }
        return ids;
    }

    @Test
    public void deliveryListLoadsAfterPermissionAndFixNearestFirst() {
        ((ListView) dashboard().findViewById(R.id.left_drawer)).performItemClick(null, 2, 2);
        DeliveryListActivity list = Screens.follow();
        // Without the permission, the list first asks for it through an alert.
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("You need to grant access to Find GPS", shadowOf(ask).getMessage().toString());
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String[] asked = shadowOf(list).getLastRequestedPermission().requestedPermissions;
        // Discards the activity started when the alert's button was pressed, so the later
        // started-activity checks in this test don't see it.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, asked[0]);
        // The fix comes before the grant callback, so the list finds a location as soon as it may
        // use it.
        locate(23.7461, 90.3742);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        list.onRequestPermissionsResult(DeliveryListActivity.PERMISSION_REQUEST_CODE, asked,
                new int[]{PackageManager.PERMISSION_GRANTED});
        Screens.waitUntil(() -> list.pickupList != null);

        // Rows are sorted nearest first from the fix, the same order the map test's markers
        // follow.
        assertEquals(List.of("CN100005 ON THE WAY", "CN100007 DELIVERED", "CN100008 RETURNED", "CN100006 ON THE WAY"),
                consignments(list));
        assertEquals(View.VISIBLE, list.findViewById(R.id.deliveryBtnMaps).getVisibility());

        // Status 4 shows as ON HOLD after the list refreshes.
        parcel(6).addProperty("status", 4);
        list.onRefresh();
        Screens.waitUntil(() -> consignments(list).contains("CN100006 ON HOLD"));

        row(list, "CN100008").performClick();
        // A returned parcel only shows a message and opens nothing.
        assertEquals("CONSIGNMENT ID ALL READY MARKED AS RETURNED", prettyDialog().getMessageView().getText().toString());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        row(list, "CN100006").performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DeliveryDetails2Activity.class.getName(), opened.getComponent().getClassName());
        // The row's Item travels as the "Items" extra and the fix latitude as the string extra
        // originLat.
        assertEquals("CN100006", ((Item) opened.getParcelableExtra("Items")).getConsignmentId());
        assertEquals("23.7461", opened.getStringExtra("originLat"));
    }

    @Test
    public void refreshBeforeTheFixWaitsForItAndAnEmptyReloadClearsTheRows() {
        // Granted up front, so no alert is shown and the list waits only for a fix.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ((ListView) dashboard().findViewById(R.id.left_drawer)).performItemClick(null, 2, 2);
        DeliveryListActivity list = Screens.follow();
        shadowOf(Looper.getMainLooper()).idle();
        // A refresh with no fix yet loads nothing: two seconds later pickupList is still null.
        list.onRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(list.pickupList);

        locate(23.7461, 90.3742);
        // The first fix loads the four rows.
        Screens.waitUntil(() -> list.pickupList != null);
        assertEquals(4, rows(list).size());

        for (int id = 5; id <= 8; id++) {
            // A past delivery date drops parcels 5 to 8 from today's list.
            parcel(id).addProperty("delivery_date", "2000-01-01");
        }
        list.onRefresh();
        Screens.waitUntil(() -> rows(list).isEmpty());
        // An empty result shows delivery_drawer and hides the maps button.
        assertEquals(View.VISIBLE, list.findViewById(R.id.delivery_drawer).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.deliveryBtnMaps).getVisibility());
    }

    @Test
    public void mapShowsEachDeliveryWithItsDistance() {
        DeliveryListActivity list = deliveryList();
        list.findViewById(R.id.deliveryBtnMaps).performClick();
        DelieveryMapActivity map = Screens.follow();
        Screens.waitUntil(() -> map.googleMap != null);

        List<String> markers = new ArrayList<>();
        for (Marker marker : map.googleMap.getMarkers()) {
            markers.add(marker.getTitle() + " " + marker.getPosition().latitude + "," + marker.getPosition().longitude);
        }
        // Each marker title is the distance in km to two decimals; 23.7441,90.3712 lies 0.002°
        // south (about 0.22 km) and 0.003° west (about 0.31 km at this latitude) of the fix, which
        // gives about 0.38 km.
        assertEquals(List.of("0.38KM 23.7441,90.3712", "0.79KM 23.739,90.374", "0.83KM 23.742,90.381", "1.45KM 23.756,90.365"), markers);
    }

    @Test
    public void detailsShowTheParcelItsRouteAndCallTheRecipientAndMerchant() {
        DeliveryDetails2Activity details = details(deliveryList(), "CN100005");
        View screen = details.getWindow().getDecorView();
        assertEquals("Nadia Rahman", text(screen, R.id.tvMerchantNameId3));
        assertEquals("House 12, Road 5, Dhanmondi, Dhaka", text(screen, R.id.tvMerchantAddressId3));
        assertEquals("Rafiq Chowdhury", text(screen, R.id.tvRecipientNameId1));
        assertEquals("House 8, Road 11A, Dhanmondi", text(screen, R.id.tvRecipientAddressId1));
        assertEquals("CN100005", text(screen, R.id.tvConsignmentId4));
        assertEquals("NF-0998", text(screen, R.id.tvOrderId4));
        assertEquals("Three-piece suit", text(screen, R.id.tvPackageDetailsId1));
        TextView status = details.findViewById(R.id.tvStatusId3);
        assertEquals("ON THE WAY", status.getText().toString());
        // ON THE WAY is drawn in #2196F3.
        assertEquals(Color.parseColor("#2196F3"), status.getCurrentTextColor());

        List<LatLng> route = details.googleMap.getPolylines().get(0).getPoints();
        // More than two points means the route has more than a start and an end; it runs from the
        // fix to 90.3712, the recipient's longitude on the map.
        assertTrue(route.size() > 2);
        assertEquals(23.7461, route.get(0).latitude, 1e-5);
        assertEquals(90.3712, route.get(route.size() - 1).longitude, 1e-5);
        assertEquals(2, details.googleMap.getMarkers().size());

        // ivCallId dials the recipient, while ivCallId4 and ivSmsId4 reach the merchant.
        details.findViewById(R.id.ivCallId).performClick();
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL + " tel:01911000015", call.getAction() + " " + call.getData());
        details.findViewById(R.id.ivCallId4).performClick();
        assertEquals("tel:01811000002", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData().toString());
        details.findViewById(R.id.ivSmsId4).performClick();
        assertEquals("sms:01811000002", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData().toString());
    }

    private void sendSms(String text, int sentBefore) {
        // The first OK with an empty message must keep the dialog open. After typing, OK sends the
        // message and the server appends it to its sms array. sentBefore is the array size before,
        // so the new record sits at that index and names delivery 5, CN100005.
        SMSDialog dialog = (SMSDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btnOk).performClick();
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.etOrder)).setText(text);
        dialog.findViewById(R.id.btnOk).performClick();
        JsonArray sent = server.data().getAsJsonArray("sms");
        // The send is asynchronous, so the test waits for the record before checking the dialog
        // closed.
        Screens.waitUntil(() -> sent.size() == sentBefore + 1);
        assertFalse(dialog.isShowing());
        JsonObject sms = sent.get(sentBefore).getAsJsonObject();
        assertEquals("01911000015 " + text + " 5", sms.get("mobile_no").getAsString() + " "
                + sms.get("message").getAsString() + " " + sms.get("delivery_id").getAsString());
    }

    @Test
    public void smsToTheRecipientFromTheListAndTheDetails() {
        DeliveryListActivity list = deliveryList();
        row(list, "CN100005").findViewById(R.id.ivSmsId1).performClick();
        // No SMS has been sent before in this test.
        sendSms("At your gate in 5 minutes", 0);

        DeliveryDetails2Activity details = details(list, "CN100005");
        details.findViewById(R.id.ivSmsId).performClick();
        // The list's SMS is already stored, so this one is the second.
        sendSms("Please come down", 1);
    }

    @Test
    public void confirmingADeliveryStoresItAndTheDashboardCountsIt() {
        details(deliveryList(), "CN100005").findViewById(R.id.btnDeliveryConfirmId).performClick();
        // Only peeked, so the same confirmation intent can be launched again later.
        Intent confirmIntent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        DeliveryDetails confirm = Screens.follow();
        Spinner statuses = confirm.findViewById(R.id.etStatusId1);
        Screens.waitUntil(() -> statuses.getAdapter() != null);
        // The amount due is shown with a BDT suffix.
        assertEquals("2200 BDT", text(confirm.getWindow().getDecorView(), R.id.etCollectedAmountId2));
        assertEquals(3, statuses.getCount());

        // Saving without a received amount shows the error and a "failed" toast, and after 500 ms
        // the parcel still has status 2 on the server.
        confirm.findViewById(R.id.btnSaveId).performClick();
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.tv_passwordError).getVisibility());
        assertEquals("failed", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(2, parcel(5).get("status").getAsInt());

        // Selection 0 is delivered, as the toast and the stored status 6 show.
        statuses.setSelection(0);
        ((EditText) confirm.findViewById(R.id.etReceivedAmountId1)).setText("2200");
        ((EditText) confirm.findViewById(R.id.etNoteId1)).setText("Paid in cash");
        confirm.findViewById(R.id.btnSaveId).performClick();
        DeliveryDashboardActivity dashboard = Screens.waitForNext();
        assertEquals("Consignment CN100005 is DELIVERED", ShadowToast.getTextOfLatestToast());
        assertEquals("6 2200 Paid in cash", parcel(5).get("status").getAsString() + " "
                + parcel(5).get("receive_amount").getAsString() + " " + parcel(5).get("delivery_note").getAsString());
        Screens.waitUntil(() -> !dashboard.progressDialog.isShowing());
        // Delivered goes from 1 to 2, and the collected amount from 1200 to 1200 + 2200 = 3400.
        assertEquals("2 3400", dashboard.deliveryCountText.getText() + " " + dashboard.collectedAmountText.getText());

        // The same parcel confirmed again: the server refuses, and the screen stays with its message.
        DeliveryDetails again = Screens.launch(DeliveryDetails.class, confirmIntent);
        Spinner againStatuses = again.findViewById(R.id.etStatusId1);
        Screens.waitUntil(() -> againStatuses.getAdapter() != null);
        ((EditText) again.findViewById(R.id.etReceivedAmountId1)).setText("2200");
        again.findViewById(R.id.btnSaveId).performClick();
        // The refusal arrives asynchronously, so the test waits for the toast before checking that
        // the screen stayed.
        Screens.waitUntil(() -> "Consignment CN100005 is already closed".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isFinishing());
        assertFalse(again.progressDialog.isShowing());

        // The session ended on the server (420): the rider is signed out and sent back to sign in.
        server.data().getAsJsonObject("tokens").remove(new SessionManager(app).getToken());
        again.findViewById(R.id.btnSaveId).performClick();
        // The same save with the dead token leads to the splash, with the stored user cleared.
        assertEquals(SplashScreen.class, Screens.waitForNext().getClass());
        assertNull(new SessionManager(app).getUserData());
        assertFalse(again.progressDialog.isShowing());
    }

    @Test
    public void mapLeavesOutDeliveriesWithoutAReadablePlace() {
        // A missing latitude and an empty longitude each keep a parcel off the map, so four rows
        // give two markers.
        parcel(8).remove("latitude");
        parcel(6).addProperty("longitude", "");
        DeliveryListActivity list = deliveryList();
        list.findViewById(R.id.deliveryBtnMaps).performClick();
        DelieveryMapActivity map = Screens.follow();
        Screens.waitUntil(() -> map.googleMap != null);
        assertEquals(2, map.googleMap.getMarkers().size());
    }

    @Test
    public void aListLeftWithBackGetsNoMoreFixes() {
        ((ListView) dashboard().findViewById(R.id.left_drawer)).performItemClick(null, 2, 2);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        locate(23.7461, 90.3742);
        // Built from the intent the drawer started so the test holds the controller and can run
        // pause, stop and destroy itself.
        ActivityController<DeliveryListActivity> screen = Robolectric.buildActivity(DeliveryListActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        DeliveryListActivity list = screen.get();
        Screens.waitUntil(() -> list.pickupList != null);
        list.findViewById(R.id.iv_DeliverListBack).performClick();
        screen.pause().stop().destroy();

        // A far fix sent after destroy must not reach the list: its location keeps the first fix's
        // latitude.
        locate(23.80, 90.40);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(23.7461, list.location.getLatitude(), 0);
    }
}
