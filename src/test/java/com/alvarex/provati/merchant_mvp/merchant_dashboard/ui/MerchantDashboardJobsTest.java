/*
 * Robolectric tests of the merchant dashboard: its totals tiles, a seven-day line chart, the
 * profile picture, date-range search, behaviour with no server, and where each tile and drawer row
 * leads. The static drawer helper is shared with the other screen tests, which use it to reach
 * their screens the way a user would. The dashboard field must be assigned before the text and
 * pick helpers are used, since both read it. Each test starts the server afresh.
 */
package com.alvarex.provati.merchant_mvp.merchant_dashboard.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;

import com.alvarex.provati.R;
import com.alvarex.provati.Screens;
import com.alvarex.provati.merchant_mvp.NotificationActivity.ui.NotificationActivity;
import com.alvarex.provati.merchant_mvp.aging_report.ui.AgingReportActivity;
import com.alvarex.provati.merchant_mvp.delivery_status_list.ui.DeliveryStatusListActivity;
import com.alvarex.provati.merchant_mvp.invoice_list.ui.InvoiceActivity;
import com.alvarex.provati.merchant_mvp.products_list.ui.ProductActivity;
import com.alvarex.provati.merchant_mvp.store_list.ui.StoreListActivity;
import com.alvarex.provati.rider_ui.ChangePasswrodActivity;
import com.alvarex.provati.rider_ui.ProfileActivity;
import com.alvarex.provati.rider_ui.SplashScreen;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.Arrays;

import libs.mjn.prettydialog.PrettyDialog;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

@RunWith(RobolectricTestRunner.class)
public class MerchantDashboardJobsTest {

    /**
     * Assigned at the start of each test; text and pick read it.
     */
    private MerchantDashboardActivity dashboard;


    /** Opens a drawer row as the user taps it; returns the intent of the screen it starts (null if none yet). */
    public static Intent drawer(MerchantDashboardActivity dashboard, int row) {
        // Tapping the nav button opens the drawer, and idling lets that run before the list is
        // read.
        dashboard.findViewById(R.id.btnMerchantNavId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = dashboard.findViewById(R.id.left_drawer);
        // getView builds the row's view so performItemClick has one; the row index is passed as
        // both position and id.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        // getNextStartedActivity removes the intent it returns, so a later call only sees newer
        // starts, and it returns null when the row started nothing.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private String text(int id) {
        // Reads a TextView's current text by id; the id must name a TextView on the dashboard.
        return ((TextView) dashboard.findViewById(id)).getText().toString();
    }

    private void pick(int field, LocalDate day) {
        // Tapping the field shows the date picker, which is then found by its fragment tag.
        dashboard.findViewById(field).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog picker = (DatePickerDialog) dashboard.getSupportFragmentManager().findFragmentByTag("Datepickerdialog");
        // The picker's month is zero-based, so getMonthValue (1 to 12) is reduced by one; March
        // becomes 2.
        picker.onDayOfMonthSelected(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        // Tapping OK is what hands the date to the dashboard; idling lets the field update before
        // the caller reads it.
        picker.getView().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String label(LocalDate day) {
        // Builds the dashboard's date label: day without padding, the first three letters of the
        // month in capitals, then the year; the 7th of May gives "7 MAY, " followed by the year.
        return day.getDayOfMonth() + " " + day.getMonth().toString().substring(0, 3) + ", " + day.getYear();
    }

    @Before
    public void setUp() {
        Screens.startServer();
    }

    @Test
    public void dashboardShowsTheMerchantTotalsAndGraph() throws IOException {
        // the merchant (user 201) set a picture earlier
        Screens.server.data().getAsJsonObject("tokens").addProperty("earlier", 201);
        RequestBody picture = RequestBody.create(MediaType.parse("image/png"), Files.readAllBytes(Paths.get("src/main/res/drawable/ic_location.png")));
        // execute runs the upload synchronously, so the picture is stored before sign-in; close
        // releases the response.
        new OkHttpClient().newCall(new Request.Builder().url(Screens.server.baseUrl() + "v1/profile-image-change")
                .header("Authorization", "earlier").post(new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("profile_pic", "me.png", picture).build()).build()).execute().close();

        dashboard = Screens.signIn(false, "01811000002", "merchant123");
        // Totals, chart data and a loaded bitmap of width 48 each appear on their own schedule, so
        // the wait holds until all three are present.
        Screens.waitUntil(() -> text(R.id.totalSales).equals("3490") && dashboard.lineChart.getData() != null
                && dashboard.profileImage.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) dashboard.profileImage.getDrawable()).getBitmap().getWidth() == 48);
        assertEquals("Nadia Rahman", text(R.id.dashBoardUserNameId));
        assertEquals("V1.4", text(R.id.version_Id));
        // The order is sales, delivered count, cost, uninvoiced count and pending count.
        assertEquals(Arrays.asList("3490", "2", "339", "1", "3"), Arrays.asList(text(R.id.totalSales),
                text(R.id.deliveryTotal), text(R.id.totalCost), text(R.id.totalUninvoice), text(R.id.pendingTotal)));
        // The wait dialog shown while loading must be gone once the data is in.
        assertFalse(dashboard.progressDialog.isShowing());

        // the last 7 days: CN100009 delivered and CN100010 returned 3 days ago, CN100008 returned today
        LineData data = dashboard.lineChart.getData();
        // Seven x labels starting six days back, so index i is i - 6 days from today: index 3 is
        // three days ago and index 6 is today.
        assertEquals(7, data.getXVals().size());
        assertEquals(LocalDate.now().minusDays(6).toString(), data.getXVals().get(0));
        LineDataSet delivered = (LineDataSet) data.getDataSets().get(0);
        LineDataSet returned = (LineDataSet) data.getDataSets().get(1);
        assertEquals("Delivery", delivered.getLabel());
        // Data set 0 is deliveries and 1 is returns; the delivery three days ago sits at index 3
        // and the return today at index 6.
        assertEquals(1f, delivered.getEntryForIndex(3).getVal(), 0);
        assertEquals(1f, returned.getEntryForIndex(6).getVal(), 0);
        assertEquals(0f, delivered.getEntryForIndex(6).getVal(), 0);
        assertEquals("Today", text(R.id.toDate));
    }

    @Test
    public void dateRangeSearchShowsThatRangesTotalsAndAMissingDateIsRefused() {
        dashboard = Screens.signIn(false, "01811000002", "merchant123");
        Screens.waitUntil(() -> text(R.id.totalSales).equals("3490"));
        // Searching before both dates are picked must show the refusal dialog and change nothing.
        dashboard.findViewById(R.id.ivSearch).performClick();
        PrettyDialog refused = (PrettyDialog) ShadowDialog.getLatestDialog();
        assertEquals("Please select From and To Date.", refused.getMessageView().getText().toString());

        // booked 4 days ago: CN100009 delivered (990), CN100010 returned
        LocalDate day = LocalDate.now().minusDays(4);
        // The range runs from four days ago to the day after, so it holds only the two parcels
        // named above.
        pick(R.id.tvDateFrom, day);
        pick(R.id.tvDateTo, day.plusDays(1));
        assertEquals(label(day), text(R.id.tvDateFrom));
        assertEquals(label(day.plusDays(1)), text(R.id.tvDateTo));
        dashboard.findViewById(R.id.ivSearch).performClick();
        Screens.waitUntil(() -> text(R.id.totalSales).equals("990"));
        // The remaining tiles follow the same order; 136 matches the four fees in the invoice
        // test, 60 + 10 + 60 + 6.
        assertEquals(Arrays.asList("1", "136", "0", "0"), Arrays.asList(text(R.id.deliveryTotal),
                text(R.id.totalCost), text(R.id.totalUninvoice), text(R.id.pendingTotal)));
    }

    @Test
    public void whenTheServerCannotBeReachedTheWaitDialogStillGoes() {
        Screens.signIn(false, "01811000002", "merchant123");
        // Stopped after sign-in, so only the dashboard launched next fails to reach the server.
        Screens.server.stop();
        dashboard = Screens.launch(MerchantDashboardActivity.class);
        Screens.waitUntil(() -> !dashboard.progressDialog.isShowing());
        // With no answer, the tiles keep "0"; the wait above shows the dialog still closes.
        assertEquals("0", text(R.id.totalSales));
    }

    @Test
    public void tilesAndDrawerOpenTheirScreens() {
        dashboard = Screens.signIn(false, "01811000002", "merchant123");
        dashboard.findViewById(R.id.ll_panding_parcel).performClick();
        Intent pending = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DeliveryStatusListActivity.class.getName(), pending.getComponent().getClassName());
        // The pending tile opens the list with flag "1", the pending-only filter.
        assertEquals("1", pending.getStringExtra("flag"));
        dashboard.findViewById(R.id.notificationBar).performClick();
        assertEquals(NotificationActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        // The index is the drawer row; null marks row 6, which starts no activity through the
        // intent checked here.
        Class<?>[] rows = {MerchantDashboardActivity.class, DeliveryStatusListActivity.class, StoreListActivity.class,
                ProductActivity.class, InvoiceActivity.class, AgingReportActivity.class, null,
                ChangePasswrodActivity.class};
        for (int row = 0; row < rows.length; row++) {
            if (rows[row] == null) continue;
            assertEquals(rows[row].getName(), drawer(dashboard, row).getComponent().getClassName());
            // Every row that starts a screen must also close the drawer.
            assertFalse(dashboard.drawerLayout.isDrawerOpen(GravityCompat.START));
        }
        // Rows 6 and 8 return no intent here; the screen each one leads to is then found through
        // waitForNext.
        assertEquals(null, drawer(dashboard, 6));
        assertEquals(ProfileActivity.class.getName(), Screens.waitForNext().getClass().getName());
        assertEquals(null, drawer(dashboard, 8));
        assertTrue(Screens.waitForNext() instanceof SplashScreen);
    }
}
