/*
 * Robolectric tests of the product list and the product form, acting as a signed-in merchant
 * against the server started in setUp. The list is read through StoreJobsTest's rows helper, and
 * the server's JSON is read and changed directly through product(). The tests cover adding and
 * editing a product, where the form must first load its store and category spinners, refreshing
 * the list, the empty list, and what a row tap leaves in the session.
 */
package com.alvarex.provati.merchant_mvp.products_list.ui;

import static com.alvarex.provati.merchant_mvp.store_list.ui.StoreJobsTest.rows;
import static com.alvarex.provati.merchant_mvp.store_list.ui.StoreJobsTest.values;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.alvarex.provati.R;
import com.alvarex.provati.Screens;
import com.alvarex.provati.merchant_mvp.product_details.ui.ProductDetailsActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import app.api.SessionManager;

import libs.mjn.prettydialog.PrettyDialog;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ProductJobsTest {

    /**
     * Kept so tests can read and change the server's data between screen actions.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        server = Screens.startServer();
        Screens.signIn(false, "01811000002", "merchant123");
    }

    /**
     * Index matches the list row order in these tests: row 2 and product(2) are the same product.
     */
    private JsonObject product(int index) {
        return server.data().getAsJsonArray("products").get(index).getAsJsonObject();
    }

    private static ProductDetailsActivity formWithLists(ProductDetailsActivity form) {
        Spinner stores = form.findViewById(R.id.spinner12);
        Spinner categories = form.findViewById(R.id.spinner13);
        // Both spinners get adapters only after their lists arrive; setting a selection earlier
        // has nothing to select.
        Screens.waitUntil(() -> stores.getAdapter() != null && categories.getAdapter() != null);
        // Idling lets work posted after the adapters arrive run, such as preselection on the edit
        // form.
        shadowOf(Looper.getMainLooper()).idle();
        return form;
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void productListShowsTheProductsRefreshesAndSaysWhenEmpty() {
        ProductActivity list = Screens.launch(ProductActivity.class);
        rows(list, R.id.productRV);
        assertTrue(Screens.visibleTexts(list).containsAll(Arrays.asList(
                "Face cream", "Price : 450 tk", "NF-COS-03", "80 gm", "6 cm")));
        assertTrue(!Screens.visibleTexts(list).contains("Bluetooth speaker"));

        // Changes the server's copy only; the screen shows the new price only after a refresh
        // fetches it.
        product(2).addProperty("price", "480");
        RecyclerView before = list.findViewById(R.id.productRV);
        // A refresh installs a new adapter, so a different adapter marks the reload as done.
        RecyclerView.Adapter<?> old = before.getAdapter();
        list.onRefresh();
        Screens.waitUntil(() -> before.getAdapter() != old);
        rows(list, R.id.productRV);
        assertTrue(Screens.visibleTexts(list).contains("Price : 480 tk"));

        // An empty products array makes the next load take the empty-list path and show the
        // dialog.
        server.data().add("products", new JsonArray());
        list.onRefresh();
        Screens.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof PrettyDialog);
        assertEquals("Item is empty!", ((PrettyDialog) ShadowDialog.getLatestDialog()).getMessageView().getText().toString());
    }

    @Test
    public void addProductSavesTheFormAndTheListShowsIt() {
        ProductActivity list = Screens.launch(ProductActivity.class);
        rows(list, R.id.productRV);
        list.findViewById(R.id.fab_product).performClick();
        ProductDetailsActivity form = formWithLists(Screens.follow());
        type(form, R.id.etStoreNameId1, "Silk scarf");
        type(form, R.id.etPriceId1, "350");
        type(form, R.id.etSkuId2, "NF-SCA-06");
        type(form, R.id.tvWeightId2, "120");
        type(form, R.id.tvWidthId2, "40");
        type(form, R.id.tvHeightId2, "1");
        type(form, R.id.tvDepthId2, "3");
        ((Spinner) form.findViewById(R.id.spinner12)).setSelection(1);
        ((Spinner) form.findViewById(R.id.spinner13)).setSelection(2);
        // Idling lets the spinners' selection callbacks run before save reads them.
        shadowOf(Looper.getMainLooper()).idle();

        form.findViewById(R.id.btnSaveId4).performClick();
        ProductActivity next = Screens.waitForNext();
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        // The new product is the entry at index 5 of the server's array; the last two values are
        // the ids chosen in the spinners.
        assertEquals("Silk scarf|350|NF-SCA-06|120|40|1|3|2|3", values(product(5),
                "name", "price", "sku", "weight", "width", "height", "depth", "store_id", "category_id"));
        rows(next, R.id.productRV);
        assertTrue(Screens.visibleTexts(next).containsAll(Arrays.asList("Silk scarf", "Price : 350 tk", "120 gm")));
    }

    @Test
    public void editProductFillsFromTheServerAndSavesTheChange() {
        ProductActivity list = Screens.launch(ProductActivity.class);
        // Row 2 is product(2); tapping it opens the form in edit mode with the server's values.
        rows(list, R.id.productRV).findViewHolderForAdapterPosition(2).itemView.performClick();
        ProductDetailsActivity form = formWithLists(Screens.follow());
        List<String> texts = Screens.visibleTexts(form);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList(
                "Face cream", "NF-COS-03", "Nadia Fashion Gulshan", "Cosmetics", "450", "80", "UPDATE")));

        type(form, R.id.etPriceId1, "480");
        form.findViewById(R.id.btnSaveId4).performClick();
        ProductActivity next = Screens.waitForNext();
        assertEquals("Updated", ShadowToast.getTextOfLatestToast());
        // Only the price was typed, so weight, depth, store_id and category_id must keep their
        // earlier values.
        assertEquals("480|80|6|2|4", values(product(2), "price", "weight", "depth", "store_id", "category_id"));
        rows(next, R.id.productRV);
        assertTrue(Screens.visibleTexts(next).contains("Price : 480 tk"));
    }

    @Test
    public void theSessionHoldsTheTappedProductsMeasures() {
        ProductActivity list = Screens.launch(ProductActivity.class);
        rows(list, R.id.productRV).findViewHolderForAdapterPosition(2).itemView.performClick();
        // A SessionManager made on the list screen reads what the row tap stored.
        SessionManager session = new SessionManager(list);
        // Weight and height are joined with "|" so one assertion checks both.
        assertEquals("80|6", session.getProductWeight() + "|" + session.getProductHeight());
    }
}
