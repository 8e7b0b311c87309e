/*
 * Tests the merchant's delivery form from end to end against the server. setUp signs in and sets
 * both the device's position and a known place at one point, so the map always names that place.
 * filledForm opens the form from the list, waits for all four spinners, fills both pages including
 * map, zone, store, plan and date, and returns it without a product. The tests then save and
 * compare what the server stored, using sent to pick the form's keys in a fixed order.
 */
package com.alvarex.provati.merchant_mvp.add_delivery.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alvarex.provati.R;
import com.alvarex.provati.Screens;
import com.alvarex.provati.merchant_mvp.MapActivity;
import com.alvarex.provati.merchant_mvp.MapActivityJobsTest;
import com.alvarex.provati.merchant_mvp.delivery_status_list.ui.DeliveryStatusListActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MapActivityJobsTest.KnownAddresses.class)
public class RecipientDetailsJobsTest {

    /**
     * This test's server, kept to read and change its "deliveries" array.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        server = Screens.startServer();
        Screens.signIn(false, "01811000002", "merchant123");
        MapActivityJobsTest.KnownAddresses.known.clear();
        // The known place and the device share one point, so the map's drop text becomes that
        // place and its coordinates reach the form.
        MapActivityJobsTest.KnownAddresses.add(23.7808, 90.4169, "Gulshan Avenue, Dhaka");
        MapActivityJobsTest.deviceAt(23.7808, 90.4169);
    }

    private static void type(RecipientDetailsActivity form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    private JsonArray deliveries() {
        return server.data().getAsJsonArray("deliveries");
    }

    /** Opens the form from the list's add button and fills all but the products. */
    private RecipientDetailsActivity filledForm() {
        // Opened from the list's add button, the way a user starts a new delivery.
        Screens.launch(DeliveryStatusListActivity.class).findViewById(R.id.fab).performClick();
        RecipientDetailsActivity form = Screens.follow();
        // Every spinner is filled from a server answer, so selecting before all four adapters
        // exist could pick from an empty list.
        Screens.waitUntil(() -> form.spZone.getAdapter() != null && form.spStore.getAdapter() != null
                && form.spInterCity.getAdapter() != null && form.spCategory.getAdapter() != null);
        type(form, R.id.etRecipientNameId1, "Rina Das");
        type(form, R.id.etRecipientNumberId1, "01911000099");
        type(form, R.id.etRecipientEmailId1, "rina@example.com");
        // With the seeded zones, position 2 is sent as recipient_zone_id 3; likewise store
        // position 1 is sent as 2 and plan position 2 as 3.
        form.spZone.setSelection(2);
        form.findViewById(R.id.btnProductDetails).performClick();
        // Only peeked, so follow can open the map and the same intent can be matched with its
        // result.
        Intent toMap = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        MapActivity map = Screens.follow();
        // Done is pressed only after the reverse lookup has filled the drop text.
        Screens.waitUntil(() -> map.txtDrop.getText().length() > 0);
        map.findViewById(R.id.doneButton).performClick();
        shadowOf(form).receiveResult(toMap, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());

        form.findViewById(R.id.btnNextId2).performClick();
        form.spStore.setSelection(1);
        form.spInterCity.setSelection(2);
        type(form, R.id.etProductDescriptionId1, "Face cream");
        type(form, R.id.etAmountToBeCollectedId1, "400");
        type(form, R.id.etSpecialInstruction, "Call first");
        type(form, R.id.etMerchantOrderIDId1, "NF-2001");
        form.findViewById(R.id.etDeliverOnId1).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month argument counts from 0, so 0 is January, as both the stored delivery_date and
        // the list's date text show.
        picker.updateDate(2027, 0, 5);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        Screens.waitUntil(() -> form.etDeliverOn.getText().length() > 0);
        return form;
    }

    /** Ticks a product on the check-spinner's drop-down row (row 0 is the caption). */
    private static void tickProduct(RecipientDetailsActivity form, int row) {
        ((CheckBox) form.spCategory.getAdapter().getDropDownView(row, null, form.spCategory)
                .findViewById(R.id.cbSpinnerItem)).performClick();
    }

    @Test
    public void createsDeliveryWithEveryChosenValue() {
        RecipientDetailsActivity form = filledForm();
        tickProduct(form, 3);
        form.btnSave.performClick();

        DeliveryStatusListActivity list = Screens.waitForNext();
        // The toast names the consignment number given to the new delivery.
        assertEquals("Delivery CN100014 booked", ShadowToast.getTextOfLatestToast());
        JsonObject stored = deliveries().get(deliveries().size() - 1).getAsJsonObject();
        // sent puts the keys in a fixed order, so the string comparison does not depend on how the
        // server orders them; the amount is stored as a number and the coordinates as strings.
        assertEquals("{\"recipient_name\":\"Rina Das\",\"recipient_number\":\"01911000099\",\"recipient_email\":\"rina@example.com\","
                + "\"package_description\":\"Face cream\",\"amount_to_be_collected\":400,\"special_instruction\":\"Call first\","
                + "\"merchant_order_id\":\"NF-2001\",\"delivery_date\":\"2027-01-05\",\"products\":[3],"
                + "\"recipient_address\":\"Gulshan Avenue, Dhaka\",\"latitude\":\"23.7808\",\"longitude\":\"90.4169\","
                + "\"recipient_zone_id\":3,\"plan_id\":3,\"store_id\":2}", sent(stored));
        RecyclerView rows = list.findViewById(R.id.deliveryListLayout);
        // The list shows the new delivery only after it reloads from the server.
        Screens.waitUntil(() -> rows.getChildCount() > 0);
        assertTrue(Screens.visibleTexts(list).containsAll(Arrays.asList(
                "CN100014", "Rina Das", "Gulshan Avenue, Dhaka", "05 January, 2027", "400 tk", "PENDING", "Order ID : NF-2001")));
    }

    @Test
    public void sendsNothingWithoutProductAndRefusesDuplicate() {
        RecipientDetailsActivity form = filledForm();
        int before = deliveries().size();
        // The first save has no product ticked; before + 1 below shows it created nothing.
        form.btnSave.performClick();

        tickProduct(form, 1);
        // the check-spinner reports the same product once more
        form.onProductChecked(form.arrProducts.get(0));
        assertEquals("Already added", ShadowToast.getTextOfLatestToast());
        // The duplicate is refused, so the product list keeps one row.
        assertEquals(1, form.productRV.getAdapter().getItemCount());
        form.btnSave.performClick();

        // Only the second save leaves the form and opens the list.
        Screens.waitForNext();
        assertEquals(before + 1, deliveries().size());
        assertEquals("[1]", deliveries().get(before).getAsJsonObject().get("products").toString());
    }

    @Test
    public void anEmptyAmountIsRefusedWithAMessage() {
        RecipientDetailsActivity form = filledForm();
        tickProduct(form, 3);
        // The amount is cleared after filledForm typed one, so only this check can stop the save.
        type(form, R.id.etAmountToBeCollectedId1, "");
        int before = deliveries().size();
        form.btnSave.performClick();

        assertEquals("Please enter amount to be collected", ShadowToast.getTextOfLatestToast());
        assertEquals(before, deliveries().size());
        // The refused form stays open.
        assertFalse(form.isFinishing());
    }

    @Test
    public void editsDeliveryWithItsOwnChoicesPreselected() {
        // CN100002, the newest: zone 2, plan 2, product 2; now from store 2, so no choice is a list's first
        JsonObject cn2 = deliveries().get(1).getAsJsonObject();
        // Store 2 makes every preselection position 1 rather than a list's first entry, which a
        // screen that ignores the stored choice would show.
        cn2.addProperty("store_id", 2);
        DeliveryStatusListActivity list = Screens.launch(DeliveryStatusListActivity.class);
        RecyclerView rows = list.findViewById(R.id.deliveryListLayout);
        Screens.waitUntil(() -> rows.getChildCount() > 0);
        rows.getChildAt(0).findViewById(R.id.deliveryLinearLayout).performClick();
        RecipientDetailsActivity form = Screens.follow();
        Screens.waitUntil(() -> form.spZone.getAdapter() != null && form.spStore.getAdapter() != null
                && form.spInterCity.getAdapter() != null && form.spCategory.getAdapter() != null);
        assertEquals("Tanvir Hasan", form.etRecipientName.getText().toString());
        // Position 1 holds id 2 in each seeded list, matching the delivery's zone, store and plan.
        assertEquals(1, form.spZone.getSelectedItemPosition());
        assertEquals(1, form.spStore.getSelectedItemPosition());
        assertEquals(1, form.spInterCity.getSelectedItemPosition());
        assertEquals(1, form.productRV.getAdapter().getItemCount());

        type(form, R.id.etAmountToBeCollectedId1, "900");
        form.btnSave.performClick();
        // The edit form closes itself once the update is answered.
        Screens.waitUntil(form::isFinishing);
        assertEquals("Delivery CN100002 updated", ShadowToast.getTextOfLatestToast());
        assertEquals(900, cn2.get("amount_to_be_collected").getAsInt());
        // Only the amount changed; the products, zone, store and plan are sent back with the
        // values that were preselected.
        assertEquals("[2] 2 2 2", cn2.get("products") + " " + cn2.get("recipient_zone_id") + " "
                + cn2.get("store_id") + " " + cn2.get("plan_id"));
    }

    /** The stored values under the keys the form sends. */
    private static String sent(JsonObject stored) {
        // Builds a new object holding only the keys the form sends, added in this array's order.
        JsonObject sent = new JsonObject();
        for (String key : new String[]{"recipient_name", "recipient_number", "recipient_email", "package_description",
                "amount_to_be_collected", "special_instruction", "merchant_order_id", "delivery_date", "products",
                "recipient_address", "latitude", "longitude", "recipient_zone_id", "plan_id", "store_id"}) {
            sent.add(key, stored.get(key));
        }
        return sent.toString();
    }
}
