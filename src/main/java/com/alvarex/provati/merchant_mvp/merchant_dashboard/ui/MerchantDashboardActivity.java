/*
 * Runs the merchant's home screen. On creation it binds the summary counters, date fields and line
 * chart, builds a nine-row navigation drawer, and asks the order presenter for data using the
 * session token. Results come back through the OrderView callbacks: showSales fills the totals,
 * and showDeliveries turns the per-day delivery list into two chart lines. The date fields open a
 * shared picker whose listeners get a code that tells From from To, and the search icon reloads
 * the summary for fromDate and toDate. Logout and profile calls run on an IO thread and report on
 * the main thread through observers, and handleError logs out on a token error.
 */
package com.alvarex.provati.merchant_mvp.merchant_dashboard.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.ParseException;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.squareup.picasso.Picasso;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.alvarex.provati.R;
import app.adapter.HomeIconAdapter;
import com.alvarex.provati.merchant_mvp.NotificationActivity.ui.NotificationActivity;
import com.alvarex.provati.merchant_mvp.aging_report.ui.AgingReportActivity;
import com.alvarex.provati.merchant_mvp.delivery_status_list.ui.DeliveryStatusListActivity;
import com.alvarex.provati.merchant_mvp.invoice_list.ui.InvoiceActivity;
import app.ui.dashboard.listener.DateFieldListener;
import app.ui.dashboard.listener.DateRangeListener;
import app.ui.dashboard.listener.LogoutObserver;
import app.ui.dashboard.listener.ProfileObserver;
import app.model.sales.SalesResponse;
import app.model.delivery.DeliveryDetail;
import app.model.delivery.DeliveryResponse;
import app.data.order.OrderRepository;
import app.view.order.OrderView;
import com.alvarex.provati.merchant_mvp.products_list.ui.ProductActivity;
import app.status.StatusRepository;
import com.alvarex.provati.merchant_mvp.store_list.ui.StoreListActivity;
import app.api.ApiConstants;
import app.api.ApiService;
import app.api.RetrofitFactory;
import app.api.SessionManager;
import api.model.IdName;
import com.alvarex.provati.rider_ui.ChangePasswrodActivity;
import app.util.AppConstants;
import app.util.DateUtils;
import app.util.NetworkUtils;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import libs.mjn.prettydialog.PrettyDialog;
import libs.mjn.prettydialog.PrettyDialogCallback;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

/**
 * Acts as its own click listener for the date fields, search icon, pending parcel row and
 * notification bell, and as the OrderView that the presenter reports to.
 */
public class MerchantDashboardActivity extends AppCompatActivity implements View.OnClickListener, OrderView {

    /**
     * Reference to this same activity, used as the Context by anonymous listeners, dialogs and
     * network checks.
     */
    public MerchantDashboardActivity activity;
    public LinearLayout pendingParcel;

    /**
     * One dialog for the whole screen. It is created and shown in onCreate, then shown or
     * dismissed by showProgress, hideProgress and a successful showSales.
     */
    public ProgressDialog progressDialog;
    public TextView dashBoardUserName;

    public ImageView notificationBar;

    public TextView deliveryTotal;
    public TextView totalSales;
    public TextView totalCost;

    public RelativeLayout topBar;

    public CharSequence title;
    public CharSequence drawerTitle;


    public DrawerLayout drawerLayout;

    public ListView drawerList;

    public TextView tvDateFrom;

    public androidx.appcompat.app.ActionBarDrawerToggle drawerToggle;
    public TextView tvDateTo;

    public CircleImageView profileImage;

    public ImageView merchantDrawerNav;

    public ImageView searchProduct;

    public TextView tvCurrentDateId;


    public TextView tvFromDate;

    public TextView tvToDate;


    public TextView pendingTotal;

    public TextView totalUninvoice;

    public TextView versionId;


    public LineChart lineChart;
    public LineChart chart;
    public DatePickerDialog datePickerDialog;
    public DatePickerDialog dpYears;


    public SessionManager session;
    public ApiService apiService;
    public StatusRepository statusRepository;


    public String selDate = "", unitSelectedGlobal = "";
    /**
     * Range sent with each sales summary request. Both start empty, and the search icon will not
     * reload until both hold text.
     */
    public String fromDate = "", toDate = "";
    public int mYear, mMonth, mDay;
    /**
     * Presenter that makes the order and sales requests and reports back through this activity's
     * OrderView methods.
     */
    public OrderRepository presenter;
    public int dateflag = 0;

    //Chart
    public ArrayList<Entry> returnedEntries;
    /**
     * Chart buffers rebuilt from scratch on each drawChart call. Each line gets one Entry per
     * DeliveryDetail, paired by index, and the x axis gets the date labels.
     */
    public ArrayList<Entry> deliveryEntries;
    public ArrayList<DeliveryDetail> args;
    public ArrayList<String> xAxis;


    /**
     * Static entry point used by the drawer's click listener; it only forwards the tapped row
     * position to navigateTo.
     */
    public static void selectDrawerItem(MerchantDashboardActivity merchantDashboardActivity, int position) {
        merchantDashboardActivity.navigateTo(position);
    }

    /**
     * Makes the two startup requests in order: the presenter's export request, then the sales
     * summary for the current range. Both use the session token, and their answers arrive through
     * the view callbacks.
     */
    private void refreshDashboard() {
        presenter.requestExport(session.getToken());
        loadDateRangeData();

    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_merchant_dashboard);
        activity = this;
        drawerLayout = findViewById(R.id.merchantDashboard_drawer_layout);
        drawerList = findViewById(R.id.left_drawer);

        statusRepository = new StatusRepository();
        // The presenter and session must exist before refreshDashboard runs further down, because
        // both requests read the token through the session.
        presenter = new OrderRepository(this);
        session = new SessionManager(this);
        // The dialog shows at once. The counts call dismisses it when it ends, answered or failed.
        progressDialog = ProgressDialog.show(activity, "", "Please Wait ...");


        notificationBar = findViewById(R.id.notificationBar);
        pendingParcel = findViewById(R.id.ll_panding_parcel);
        totalSales = findViewById(R.id.totalSales);
        deliveryTotal = findViewById(R.id.deliveryTotal);
        pendingTotal = findViewById(R.id.pendingTotal);
        totalCost = findViewById(R.id.totalCost);
        totalUninvoice = findViewById(R.id.totalUninvoice);
        tvCurrentDateId = findViewById(R.id.tvCurrentDateId);
        tvCurrentDateId.setOnClickListener(this);
        tvFromDate = findViewById(R.id.fromDate);
        tvToDate = findViewById(R.id.toDate);
        tvDateTo = findViewById(R.id.tvDateTo);
        tvDateFrom = findViewById(R.id.tvDateFrom);
        searchProduct = findViewById(R.id.ivSearch);
        lineChart = findViewById(R.id.lineChart);

        if (dateflag == 1) {

            fromDate = String.valueOf(DateUtils.milliToYear(System.currentTimeMillis())) + "-" + String.valueOf(DateUtils.milliToMonth(System.currentTimeMillis()) + 1) + "-" + String.valueOf(DateUtils.milliToDay(System.currentTimeMillis()));
            toDate = String.valueOf(DateUtils.milliToYear(System.currentTimeMillis())) + "-" + String.valueOf(DateUtils.milliToMonth(System.currentTimeMillis()) + 1) + "-" + String.valueOf(DateUtils.milliToDay(System.currentTimeMillis()));
            Log.e("date", ">>>>>>>" + fromDate);

        }
        tvDateFrom.setOnClickListener(activity);
        tvDateTo.setOnClickListener(activity);
        searchProduct.setOnClickListener(activity);
        pendingParcel.setOnClickListener(activity);

        dashBoardUserName = findViewById(R.id.dashBoardUserNameId);
        topBar = findViewById(R.id.barRelative1);
        profileImage = findViewById(R.id.ciImageId4);
        notificationBar.setOnClickListener(activity);

        versionId = findViewById(R.id.version_Id);
        // The version label gets a V prefix, so a session value of 1.4 shows as V1.4.
        versionId.setText("V" + session.getAppVersion());

        // Picasso loads the stored profile image only when the session holds one; otherwise the
        // layout's own image stays.
        if (session.getProfileImage() != null)
            Picasso.get().load(Uri.parse(session.getProfileImage())).into(profileImage);

        topBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Drawer rows in display order. Each array index is the position that navigateTo switches
        // on, so reordering this list needs the same change there.
        IdName[] idNames = new IdName[]{
                new IdName(R.drawable.ic_home, "HOME"),
                new IdName(R.drawable.icl_delivery, "DELIVERY"),
                new IdName(R.drawable.ic_store, "STORE"),
                new IdName(R.drawable.ic_product, "PRODUCT"),
                new IdName(R.drawable.ic_invoice, "INVOICE"),
                new IdName(R.drawable.ic_report, "AGING REPORT"),
                new IdName(R.drawable.ic_my_profile, "MY PROFILE"),
                new IdName(R.drawable.ic_change_password, "CHANGE PASSWORD"),
                new IdName(R.drawable.ic_logout, "LOGOUT")
        };

        HomeIconAdapter adapter = new HomeIconAdapter(this, R.layout.nav_list_row, idNames);
        drawerList.setAdapter(adapter);
        drawerList.setOnItemClickListener(new DrawerItemClickListener());

        // Called once the presenter, session and counter views exist, since its answers write into
        // those views.
        refreshDashboard();

        merchantDrawerNav = findViewById(R.id.btnMerchantNavId);
        merchantDrawerNav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                drawerLayout.openDrawer(Gravity.START);

            }
        });

        // Falls back to a placeholder label when the stored user name is empty.
        if (!session.getUserName().isEmpty())
            dashBoardUserName.setText(session.getUserName());
        else
            dashBoardUserName.setText("User Name");

        tvFromDate = findViewById(R.id.fromDate);
        tvToDate = findViewById(R.id.toDate);
    }

    private void loadDateRangeData() {
        // overview
        presenter.loadSalesSummary(fromDate, toDate, session.getToken());
    }

    /**
     * Sends the logout request on an IO thread and delivers the result on the main thread, where
     * LogoutObserver gets this activity to act on.
     */
    public void logout() {
        statusRepository.logout(session.getToken())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LogoutObserver(this));
    }

    /**
     * Drawer click handler; the row position it receives is the index into the drawer array built
     * in onCreate.
     */
    private class DrawerItemClickListener implements ListView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            selectDrawerItem(MerchantDashboardActivity.this, position);
        }
    }

    /**
     * Maps a drawer row to an action. Most rows open another screen on top of this one. Row 0
     * starts a fresh dashboard and finishes this one, row 6 fetches the profile and row 8 logs
     * out. A position outside 0 to 8 matches no case and only marks the row and closes the drawer.
     */
    private void navigateTo(int position) {
        switch (position) {
            case 0:
                startActivity(new Intent(activity, MerchantDashboardActivity.class));
                finish();
                break;
            case 1:
                startActivity(new Intent(activity, DeliveryStatusListActivity.class));
                break;
            case 2:
                startActivity(new Intent(activity, StoreListActivity.class));
                break;
            case 3:
                startActivity(new Intent(activity, ProductActivity.class));

                break;
            case 4:
                startActivity(new Intent(activity, InvoiceActivity.class));
                break;
            case 5:
                startActivity(new Intent(activity, AgingReportActivity.class));
                break;
            case 6:
                loadProfile();
                break;
            case 7:
                startActivity(new Intent(activity, ChangePasswrodActivity.class));
                break;
            case 8:
                logout();
                break;
        }

        // Runs after every case, marking the chosen row and closing the drawer, even when row 0
        // has just finished this activity.
        drawerList.setItemChecked(position, true);
        drawerList.setSelection(position);
        drawerLayout.closeDrawer(Gravity.START);

    }

    public void loadProfile() {
        // Builds a new ApiService from the base URL constant on each call.
        apiService = RetrofitFactory.createService(ApiService.class, ApiConstants.baseUrl);

        // Without a connection, nothing is sent and nothing is shown.
        if (NetworkUtils.isNetworkConnected(activity)) {
            apiService.getProfile(session.getUserId(), session.getUserType(), session.getToken())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new ProfileObserver(this));
        }
    }

    /**
     * Looks only at HTTP errors that have a response body. The body is parsed as JSON, and its
     * token_error_code field is compared with 420. Any other error type, an empty body, a missing
     * field or unreadable JSON ends with at most a printed stack trace.
     */
    public void handleError(Throwable error) {
        if (error instanceof HttpException) {
            HttpException httpException = (HttpException) error;
            ResponseBody body = httpException.response().errorBody();
            if (body != null) {
                try {
                    // OkHttp's ResponseBody.string() consumes the body, so it is read only once,
                    // straight into the JSONObject.
                    JSONObject jsonObject = new JSONObject(body.string());
                    int tokenError = jsonObject.getInt("token_error_code");
                    // a token error of 420 forces a logout
                    if (tokenError == 420) {
                        logout();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Dispatches by view id. The two date fields open the picker with a code saying which end of
     * the range they set. The search icon reloads the summary, the pending parcel row opens the
     * delivery list and the bell opens notifications.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvDateFrom:
                showDatePicker(AppConstants.CODE_ONE);
                break;
            case R.id.tvDateTo:
                showDatePicker(AppConstants.CODE_TWO);
                break;

            case R.id.ivSearch:
                // The network check comes first, so with no connection the date check is skipped
                // and the connection dialog is shown instead.
                if (NetworkUtils.isNetworkConnected(activity)) {
                    if (fromDate.length() > 0 && toDate.length() > 0) {
                        loadDateRangeData();
                    } else {
                        PrettyDialog dialog = new PrettyDialog(MerchantDashboardActivity.this);
                        dialog
                                .setTitle("Validation!")
                                .setMessage("Please select From and To Date.")
                                .addButton("Ok",
                                        R.color.pdlg_color_white,
                                        R.color.light_blue,
                                        new PrettyDialogCallback() {
                                            @Override
                                            public void onClick() {
                                                dialog.dismiss();
                                            }
                                        })
                                .setIcon(R.drawable.ic_info_black_24dp)
                                .show();
                    }
                } else {
                    PrettyDialog dialog = new PrettyDialog(MerchantDashboardActivity.this);
                    dialog
                            .setTitle("Internet Connection!")
                            .setMessage("Please connect your internet connection.")
                            .addButton("Ok",
                                    R.color.pdlg_color_white,
                                    R.color.light_blue,
                                    new PrettyDialogCallback() {
                                        @Override
                                        public void onClick() {
                                            // Dismissing this dialog also finishes the dashboard,
                                            // so a search without a connection leaves the screen.
                                            dialog.dismiss();
                                            finish();
                                        }
                                    })
                            .setIcon(R.drawable.ic_info_black_24dp)
                            .show();
                }
                break;
            case R.id.ll_panding_parcel:

                Intent deliveryListIntent = new Intent(MerchantDashboardActivity.this, DeliveryStatusListActivity.class);
                // The flag is sent as the String "1", so reading it with getIntExtra would return
                // the default instead.
                deliveryListIntent.putExtra("flag", "1");
                startActivity(deliveryListIntent);
                break;
            case R.id.notificationBar:
                startActivity(new Intent(activity, NotificationActivity.class));
                break;


        }
    }

    /**
     * Shows the dialog created in onCreate; it is never rebuilt, so repeated calls reuse the same
     * instance.
     */
    @Override
    public void showProgress() {
        progressDialog.show();
    }

    @Override
    public void hideProgress() {
        progressDialog.dismiss();
    }


    @Override
    public void showMessage(String message) {

        es.dmoral.toasty.Toasty.error(activity, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showErrorMessage(String message) {

    }

    /**
     * Sends errors from the presenter to handleError, so only token error 420 has a visible
     * effect, a logout.
     */
    @Override
    public void showException(Throwable e) {
        handleError(e);
    }

    @Override
    public void showDeliveries(DeliveryResponse response) {
        // Delivery data from the presenter goes straight into the chart. A null list becomes two
        // empty lines in buildChartEntries.
        drawChart(response.getData());
    }

    @Override
    public void showSales(SalesResponse response) {
        // Fills the five counters only when a connection exists and the server reports success.
        // Otherwise the fields keep their old text and the progress dialog is not dismissed here.
        if (NetworkUtils.isNetworkConnected(activity)) {
            if (response.getSuccess()) {
                progressDialog.dismiss();
                totalSales.setText(String.valueOf(response.getData().getTotalSale()));
                deliveryTotal.setText(String.valueOf(response.getData().getTotalDelivered()));
                totalCost.setText(String.valueOf(response.getData().getTotalShipping()));
                totalUninvoice.setText(String.valueOf(response.getData().getTotalUninvoiced()));
                pendingTotal.setText(String.valueOf(response.getData().getTotalPending()));
            }
        }
    }


    /**
     * Builds the entry lists first, then wraps them in two styled LineDataSets and hands them to
     * the chart with the x labels. This replaces any earlier data and animates for 1400 ms on both
     * axes.
     */
    public void drawChart(List<DeliveryDetail> response) {
        buildChartEntries(response);

        ArrayList<com.github.mikephil.charting.interfaces.datasets.ILineDataSet> dataSets = new ArrayList<>();
        ArrayList<String> statuses = new ArrayList<>();
        statuses.add(AppConstants.deliveredStatus);
        statuses.add(AppConstants.returnedStatus);
        LineDataSet dataSet = null;
        // The list holds exactly the two status constants, delivered first, so each pass assigns
        // dataSet and the delivered set is added before the returned set.
        for (int i = 0; i < statuses.size(); i++) {
            if (statuses.get(i).equalsIgnoreCase(AppConstants.returnedStatus)) {
                dataSet = new LineDataSet(returnedEntries, "Returned");
                dataSet.setColor(Color.parseColor("#FFD24D"));
                dataSet.setCircleColor(Color.parseColor("#FFD24D"));

            } else if (statuses.get(i).equalsIgnoreCase(AppConstants.deliveredStatus))
            {

                dataSet = new LineDataSet(deliveryEntries, "Delivery");
                dataSet.setColor(Color.parseColor("#5DC2C1"));
                dataSet.setCircleColor(Color.parseColor("#5DC2C1"));
            }
            // Styling shared by both lines: thick lines, small solid dots, and no value labels or
            // fill.
            dataSet.setFillAlpha(110);
            dataSet.setLineWidth(3f);
            dataSet.setCircleRadius(3f);
            dataSet.setDrawValues(false);
            dataSet.setDrawCircleHole(false);
            dataSet.setDrawFilled(false);

            dataSets.add(dataSet);
        }


        // Uses the LineData constructor that takes a label list, where the second argument of each
        // Entry is an index into xAxis.
        LineData data = new LineData(xAxis, dataSets);
        lineChart.setDrawBorders(false);
        lineChart.setGridBackgroundColor(128);
        lineChart.setBorderColor(255);

        lineChart.getAxisRight().setEnabled(false);
        lineChart.setDoubleTapToZoomEnabled(false);
        lineChart.getXAxis().setPosition(com.github.mikephil.charting.components.XAxis.XAxisPosition.BOTTOM);
        lineChart.setDrawGridBackground(false);
        lineChart.getXAxis().setTextSize(7f);
        lineChart.setData(data);
        lineChart.animateXY(1400, 1400);
        lineChart.invalidate();

    }

    /**
     * For each DeliveryDetail at index i, adds its returned and delivered counts as entries at x
     * index i, so three days give entries at 0, 1 and 2 in both lines. A date joins the labels
     * only when it is not null.
     */
    private void buildChartEntries(List<DeliveryDetail> response) {
        returnedEntries = new ArrayList<>();
        deliveryEntries = new ArrayList<>();
        xAxis = new ArrayList<>();
        if (response != null) {
            for (int i = 0; i < response.size(); i++) {
                returnedEntries.add(new Entry(response.get(i).getReturned().intValue(), i));
                deliveryEntries.add(new Entry(response.get(i).getDelivered().intValue(), i));
                try {
                    if (response.get(i).getDate() != null) {
                        xAxis.add(response.get(i).getDate());
                    }
                    // Set on every pass with the same values: To reads Today and From shows the
                    // first item's date. An empty or null list leaves both labels unchanged.
                    tvToDate.setText("Today");
                    tvFromDate.setText(response.get(0).getDate());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Opens one picker shared by both date fields, starting on today and capped at today, so no
     * future date can be picked. The first call creates it with a DateFieldListener; later calls
     * reinitialise it with a DateRangeListener that carries the new code.
     */
    public void showDatePicker(int code) {


        final Calendar c = Calendar.getInstance();


        if (datePickerDialog == null) {
            datePickerDialog = DatePickerDialog.newInstance(new DateFieldListener(this, code), c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        } else {
            datePickerDialog.initialize(new DateRangeListener(this, code), c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));

        }
        datePickerDialog.setThemeDark(false);
        datePickerDialog.setAccentColor(getResources().getColor(R.color.dancake));
        // A code other than CODE_ONE or CODE_TWO leaves whatever title was set last.
        if (code == AppConstants.CODE_ONE)
            datePickerDialog.setTitle(getString(R.string.date_from));
        else if (code == AppConstants.CODE_TWO)
            datePickerDialog.setTitle(getString(R.string.date_to));

        datePickerDialog.setMaxDate(c);
        datePickerDialog.show(activity.getSupportFragmentManager(), "Datepickerdialog");
    }

    /**
     * Writes a picked date into the From or To field according to the code the picker was opened
     * with; any other code is ignored.
     */
    public void setDateText(int code, String date) {
        if (code == AppConstants.CODE_ONE)
            tvDateFrom.setText(date);
        else if (code == AppConstants.CODE_TWO)
            tvDateTo.setText(date);
    }
}
