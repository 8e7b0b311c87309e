/*
 * Robolectric tests of the store list and store form, acting as a signed-in merchant with fine
 * location granted. The public rows and values helpers are shared with the product tests: rows
 * waits for a list and lays it out so rows can be found, and values joins JSON fields for one-line
 * checks. The form tests fill fields, a zone spinner and a checkbox category spinner, feed back a
 * map result for the address, then check what the server stored. Other tests cover the form's
 * required-field order, a repeated category and an ended session.
 */
package com.alvarex.provati.merchant_mvp.store_list.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.alvarex.provati.R;
import com.alvarex.provati.Screens;
import com.alvarex.provati.merchant_mvp.store_details.ui.StoreDetailsActivity;
import com.alvarex.provati.rider_ui.SplashScreen;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import app.model.list.ListItem;
import libs.mjn.prettydialog.PrettyDialog;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class StoreJobsTest {

    /**
     * Kept so tests can read and change the server's store data directly.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        server = Screens.startServer();
        // Granted before any screen starts, so code that checks this permission finds it held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Screens.signIn(false, "01811000002", "merchant123");
    }


    /** The list's rows once the server has answered, laid out as on a screen. */
    public static RecyclerView rows(Activity list, int id) {
        RecyclerView rows = list.findViewById(id);
        // The adapter is only set once the server answers, so this also waits for the load.
        Screens.waitUntil(() -> rows.getAdapter() != null);
        rows.measure(0, 0);
        // Without an explicit measure and layout, no rows are bound, so
        // findViewHolderForAdapterPosition and the visible texts find nothing; 1080 by 4000 leaves
        // room for every row.
        rows.layout(0, 0, 1080, 4000);
        return rows;
    }

    private JsonObject store(int index) {
        // Index order matches the list row order used in these tests.
        return server.data().getAsJsonArray("stores").get(index).getAsJsonObject();
    }

    /** The values of these keys, joined with "|". */
    public static String values(JsonObject o, String... keys) {
        StringBuilder out = new StringBuilder();
        for (String key : keys) {
            // Primitives are written through getAsString, so the number 3 gives "3"; arrays and
            // objects are written as JSON, so [3,5] stays "[3,5]". A missing key makes get return
            // null and the call throws.
            out.append(out.length() > 0 ? "|" : "").append(o.get(key).isJsonPrimitive() ? o.get(key).getAsString() : o.get(key).toString());
        }
        return out.toString();
    }

    private static StoreDetailsActivity formWithLists(StoreDetailsActivity form) {
        Spinner zones = form.findViewById(R.id.zoneSpinner);
        Spinner categories = form.findViewById(R.id.categorySpinner);
        // Unlike the product form, no idle follows; the edit test idles itself before reading the
        // form.
        Screens.waitUntil(() -> zones.getAdapter() != null && categories.getAdapter() != null);
        return form;
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static void tick(StoreDetailsActivity form, int position) {
        Spinner categories = form.findViewById(R.id.categorySpinner);
        // getDropDownView builds a fresh row for the position, and clicking its checkbox is how a
        // category gets ticked.
        categories.getAdapter().getDropDownView(position, null, categories).findViewById(R.id.cbSpinnerItem).performClick();
    }

    @Test
    public void storeListShowsTheStoresRefreshesAndSaysWhenEmpty() {
        StoreListActivity list = Screens.launch(StoreListActivity.class);
        rows(list, R.id.storeRV);
        assertTrue(Screens.visibleTexts(list).contains("Nadia Fashion Gulshan"));
        assertTrue(!Screens.visibleTexts(list).contains("Rahim Electronics"));

        store(1).addProperty("name", "Nadia Fashion Banani");
        RecyclerView before = list.findViewById(R.id.storeRV);
        RecyclerView.Adapter<?> old = before.getAdapter();
        list.onRefresh();
        Screens.waitUntil(() -> before.getAdapter() != old);
        rows(list, R.id.storeRV);
        assertTrue(Screens.visibleTexts(list).contains("Nadia Fashion Banani"));

        server.data().add("stores", new JsonArray());
        list.onRefresh();
        Screens.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof PrettyDialog);
        assertEquals("Item is empty!", ((PrettyDialog) ShadowDialog.getLatestDialog()).getMessageView().getText().toString());
    }

    @Test
    public void addStoreSavesTheFormAndTheListShowsIt() {
        StoreListActivity list = Screens.launch(StoreListActivity.class);
        rows(list, R.id.storeRV);
        list.findViewById(R.id.fab_store).performClick();
        StoreDetailsActivity form = formWithLists(Screens.follow());
        type(form, R.id.etStoreNameId1, "Nadia Mirpur");
        type(form, R.id.etStoreContactNemberId1, "Rina Akter");
        type(form, R.id.etStoreContactPersonId1, "01811000009");
        ((Spinner) form.findViewById(R.id.zoneSpinner)).setSelection(2);
        // Zone position 2 and ticked positions 3 and 5 are saved as zone_id 3 and categories [3,5]
        // in the check below.
        tick(form, 3);
        tick(form, 5);
        // Toggling the switch on is saved as is_mart_ready 1.
        form.findViewById(R.id.swichId1).performClick();
        // The details button starts the map screen; its result is returned by hand with the
        // location under "maps_location" in "bundle" and the text under "address".
        form.findViewById(R.id.btnStoreDetails).performClick();
        Intent map = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Bundle bundle = new Bundle();
        bundle.putParcelable("maps_location", new LatLng(23.8069, 90.3687));
        shadowOf(form).receiveResult(map, Activity.RESULT_OK,
                new Intent().putExtra("bundle", bundle).putExtra("address", "Road 1, Mirpur 10"));

        form.findViewById(R.id.btnSaveId3).performClick();
        StoreListActivity next = Screens.waitForNext();
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        // The new store is the entry at index 3; latitude and longitude come from the LatLng
        // returned above.
        assertEquals("Nadia Mirpur|Rina Akter|01811000009|Road 1, Mirpur 10|23.8069|90.3687|3|1|[3,5]",
                values(store(3), "name", "contact_name", "contact_phone", "address", "latitude", "longitude",
                        "zone_id", "is_mart_ready", "categories"));
        rows(next, R.id.storeRV);
        assertTrue(Screens.visibleTexts(next).contains("Nadia Mirpur"));
    }

    @Test
    public void storeFormStopsAtTheFirstEmptyFieldAndRefusesADuplicateCategory() {
        StoreDetailsActivity form = formWithLists(Screens.launch(StoreDetailsActivity.class));
        String[] messages = {"Please enter name", "Please enter contact name", "Please enter contact number",
                "Please enter address"};
        int[] fields = {R.id.etStoreNameId1, R.id.etStoreContactNemberId1, R.id.etStoreContactPersonId1};
        // Each pass taps save, expects the message for the first empty field, then fills that
        // field; i = 0 gives the name message, and i = 3 the address one with nothing typed.
        for (int i = 0; i < messages.length; i++) {
            form.findViewById(R.id.btnSaveId3).performClick();
            assertEquals(messages[i], ShadowToast.getTextOfLatestToast());
            if (i < fields.length) type(form, fields[i], "Nadia Uttara");
        }

        tick(form, 2);
        // Adding the category already ticked at position 2 must be refused and leave one row in
        // the chosen list.
        form.onSecondaryAction((ListItem) ((Spinner) form.findViewById(R.id.categorySpinner)).getAdapter().getItem(2));
        assertEquals("Already added", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ((RecyclerView) form.findViewById(R.id.categoryRV)).getAdapter().getItemCount());
        // The short sleep and idle give any delayed work time to run, so the count below shows
        // nothing was saved.
        try {
            Thread.sleep(300);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
        // The server still holds only the three stores it had before.
        assertEquals(3, server.data().getAsJsonArray("stores").size());
    }

    @Test
    public void editStoreFillsFromTheServerAndSavesTheChange() {
        // Set before launch so the form opens with the switch on.
        store(1).addProperty("is_mart_ready", 1);
        StoreListActivity list = Screens.launch(StoreListActivity.class);
        // The click goes to llStoreId inside row 1, not to the row view itself.
        rows(list, R.id.storeRV).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.llStoreId).performClick();
        StoreDetailsActivity form = formWithLists(Screens.follow());
        // Idling lets the form apply the loaded store's zone, category and switch.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Nadia Fashion Gulshan", ((EditText) form.findViewById(R.id.etStoreNameId1)).getText().toString());
        assertTrue(Screens.visibleTexts(form).containsAll(Arrays.asList("Gulshan", "Clothing", "UPDATE")));
        assertTrue(((CompoundButton) form.findViewById(R.id.swichId1)).isChecked());

        type(form, R.id.etStoreContactNemberId1, "Mitu Akter");
        form.findViewById(R.id.btnSaveId3).performClick();
        StoreListActivity next = Screens.waitForNext();
        assertEquals("Updated", ShadowToast.getTextOfLatestToast());
        // Only the contact name changed; zone_id, categories and is_mart_ready keep their stored
        // values.
        assertEquals("Mitu Akter|2|[1]|1", values(store(1), "contact_name", "zone_id", "categories", "is_mart_ready"));
        rows(next, R.id.storeRV);
        // The row shows contact name and phone as one text.
        assertTrue(Screens.visibleTexts(next).contains("Mitu Akter 01811000004"));
    }

    @Test
    public void anEndedSessionGoesBackToTheSplash() {
        // Emptying the token store means the list request gets no accepted session and the app
        // must fall back to the splash screen.
        server.data().add("tokens", new JsonObject());
        Screens.launch(StoreListActivity.class);
        assertEquals(SplashScreen.class, Screens.waitForNext().getClass());
    }
}
