/*
 * Robolectric tests of the delivery status list after a merchant has signed in. Each test launches
 * the list itself with an optional "flag" extra: with no flag the full list is shown, and "1"
 * gives only pending parcels. The tests cover row contents and status colour, pull-to-refresh with
 * and without a reachable server, and a delivery date that arrives in a different layout.
 */
package com.alvarex.provati.merchant_mvp.delivery_status_list.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alvarex.provati.R;
import com.alvarex.provati.Screens;
import com.alvarex.provati.merchant_mvp.delivery_status_list.model.DeliveryItem;
import com.google.gson.JsonElement;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import app.adapter.DeliveryStatusListAdapter;

@RunWith(RobolectricTestRunner.class)
public class DeliveryStatusListJobsTest {


    @Before
    public void setUp() {
        Screens.startServer();
        // Every test here acts as the same merchant, so signing in belongs in setUp.
        Screens.signIn(false, "01811000002", "merchant123");
    }

    /**
     * A null flag leaves the extra out entirely; that is the full list, and "1" asks for pending
     * only.
     */
    private static DeliveryStatusListActivity open(String flag) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeliveryStatusListActivity.class);
        if (flag != null) intent.putExtra("flag", flag);
        return Screens.launch(DeliveryStatusListActivity.class, intent);
    }

    @Test
    public void listsAllOrPendingDeliveriesAndRefreshes() {
        DeliveryStatusListActivity list = open(null);
        RecyclerView rows = list.findViewById(R.id.deliveryListLayout);
        Screens.waitUntil(() -> rows.getChildCount() > 0);
        assertEquals(View.GONE, list.findViewById(R.id.progressBar).getVisibility());
        assertEquals(10, rows.getAdapter().getItemCount());
        View cn2 = rows.getChildAt(0);
        // The pattern gives a two-digit day, the full month name and the four-digit year, which is
        // the form the row shows for a parseable date.
        String tomorrow = String.format(Locale.US, "%1$td %1$tB, %1$tY", LocalDate.now().plusDays(1));
        // The list skips the first visible text and takes the next seven, which are the texts of
        // the first row.
        assertEquals(Arrays.asList(tomorrow, "CN100002", "Tanvir Hasan", "Road 41, Gulshan 2", "Order ID : Not Available!",
                "850 tk", "PENDING"), Screens.visibleTexts(list).subList(1, 8));
        // PENDING is drawn in this orange; a different status colour fails the check.
        assertEquals(Color.parseColor("#FF9800"), ((TextView) cn2.findViewById(R.id.tvStatus1)).getCurrentTextColor());

        SwipeRefreshLayout pull = list.findViewById(R.id.deliveryStatusSW);
        // Setting the spinner first imitates a user's pull, so the check below shows that
        // onRefresh turns it off again.
        pull.setRefreshing(true);
        list.onRefresh();
        // idleFor runs main-looper tasks due within two seconds, including delayed ones, so a late
        // stop of the spinner is included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(pull.isRefreshing());
        assertEquals(10, rows.getAdapter().getItemCount());

        DeliveryStatusListActivity pending = open("1");
        RecyclerView pendingRows = pending.findViewById(R.id.deliveryListLayout);
        Screens.waitUntil(() -> pendingRows.getChildCount() > 0);
        // Reads the adapter's deliveries field directly, so every pending item is checked and not
        // only the rows laid out.
        List<DeliveryItem> items = ((DeliveryStatusListAdapter) pendingRows.getAdapter()).deliveries;
        assertEquals(3, items.size());
        for (DeliveryItem item : items) assertEquals("PENDING", item.getStatusText());
    }

    @Test
    public void pullWithoutListKeepsTheScreen() {
        // The server is stopped before launch, so neither the first load nor the refresh gets a
        // list; the spinner must still stop.
        Screens.server.stop();
        DeliveryStatusListActivity list = open(null);
        SwipeRefreshLayout pull = list.findViewById(R.id.deliveryStatusSW);
        pull.setRefreshing(true);
        list.onRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(pull.isRefreshing());
    }

    @Test
    public void aDateInAnotherLayoutShowsAsItCame() {
        // Every delivery is given a day/month/year date that does not match the display layout;
        // the row must show it unchanged.
        for (JsonElement parcel : Screens.server.data().getAsJsonArray("deliveries")) {
            parcel.getAsJsonObject().addProperty("delivery_date", "31/12/2030");
        }
        DeliveryStatusListActivity list = open(null);
        RecyclerView rows = list.findViewById(R.id.deliveryListLayout);
        Screens.waitUntil(() -> rows.getChildCount() > 0);
        assertEquals(Arrays.asList("31/12/2030", "CN100002"), Screens.visibleTexts(list).subList(1, 3));
    }
}
