/*
 * Shows the details of one invoice in a swipe-to-refresh list. The invoice arrives as the
 * "invoice" intent extra, and its date plus the session token are sent through
 * InvoiceDetailRepository, which was built with this activity as its view. A successful response
 * is kept in invoiceData and turned into an InvoiceDetailsAdapter by setupAdapter. Later refreshes
 * reuse that stored response. onCreate must find the views before loadInvoice runs, because the
 * request and the list setup use them.
 */
package com.alvarex.provati.merchant_mvp.Invoice_list_item_details.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.InvoiceDetailsAdapter;
import app.merchant.model.OrderResponse;
import app.api.SessionManager;
import app.invoice.detail.contract.InvoiceDetailView;
import app.invoice.detail.repo.InvoiceDetailRepository;
import app.invoice.detail.ui.InvoiceDetailsDateRefresher;
import app.util.NetworkUtils;

import com.alvarex.provati.R;
import com.alvarex.provati.merchant_mvp.invoice_list.model.InvoiceItem;

import es.dmoral.toasty.Toasty;

public class InvoiceDetailsDateActivity extends AppCompatActivity implements InvoiceDetailView, SwipeRefreshLayout.OnRefreshListener {

    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public ImageView backButton;
    public TextView errorText;
    public SwipeRefreshLayout swipeRefreshLayout;
    public LinearLayout contentLayout;
    public Activity activity;
    public InvoiceDetailRepository invoiceDetailsPresenter;
    public InvoiceDetailsAdapter adapter;
    public OrderResponse invoiceData;
    public SessionManager sessionManager;
    public OrderResponse presenter;

    private void loadInvoice() {
        // The launching intent must carry the "invoice" extra; if it does not, getParcelableExtra
        // returns null and the next line throws a NullPointerException.
        InvoiceItem invoiceItem=getIntent().getParcelableExtra("invoice");
        // Without an invoice date the request is sent with the literal "null"
        if (invoiceItem.getInvoiceDate() != null)
            invoiceDetailsPresenter.loadOrders(sessionManager.getToken(), invoiceItem.getInvoiceDate());
        else
            invoiceDetailsPresenter.loadOrders(sessionManager.getToken(), "null");

        // The layout manager is set here, while the adapter is attached only later by
        // setupAdapter, once a successful response has been stored.
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
    }

    @Override
    public void showMessage(String message) {
        Toasty.error(activity, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(String message) {
        Toasty.error(activity, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onRefresh() {
        // Rebuilds the list from the last stored invoiceData without sending a new request, so a
        // successful load must have happened first; before it there is nothing to rebuild.
        if (invoiceData != null) setupAdapter();
        // The handler is created on the thread that calls onRefresh, so the
        // InvoiceDetailsDateRefresher runnable runs on that thread's looper 2000 ms later.
        new Handler().postDelayed(new InvoiceDetailsDateRefresher(this), 2000);
    }

    public EditText invoiceDateEdit;
    public EditText startDateEdit;
    public EditText endDateEdit;
    public EditText dueDateEdit;
    public EditText paidDateEdit;
    public EditText reminderDateEdit;

    public EditText noteEdit;
    public EditText amountEdit;
    public EditText referenceEdit;
    public EditText statusEdit;
    public TextView titleText;
    public TextView subtitleText;
    public TextView dateText;

    public void setupAdapter() {
        // Builds a new adapter on every call from invoiceData.getData(). invoiceData must
        // therefore be non-null, which showInvoiceDetails and the guard in onRefresh ensure.
        adapter = new InvoiceDetailsAdapter(activity, invoiceData.getData());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_details_date);
        // The activity itself is kept as the context for toasts, the adapter and the layout
        // manager.
        activity = this;
        sessionManager = new SessionManager(this);
        invoiceDetailsPresenter = new InvoiceDetailRepository(this);
        progressBar = findViewById(R.id.progressBarInvoiceDetails);
        backButton = findViewById(R.id.iv_DeliveryDetailsBack);
        swipeRefreshLayout = findViewById(R.id.deliveryStatusSW);
        swipeRefreshLayout.setColorSchemeResources(R.color.color_blue, R.color.colorPrimaryDark, R.color.colorAccent, R.color.grey_color);
        swipeRefreshLayout.setOnRefreshListener(this);
        contentLayout = findViewById(R.id.linearLayoutId9);
        errorText = findViewById(R.id.tvError);

        setTitle("Invoice Details");
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        recyclerView = findViewById(R.id.invoiceDetailsRV);
        // This call must come last, because loadInvoice uses recyclerView, sessionManager and
        // invoiceDetailsPresenter; calling it earlier would hit a null recyclerView.
        loadInvoice();
    }

    @Override
    public void showInvoiceDetails(OrderResponse invoiceResponse) {
        // When no network is connected, the response is ignored, and the content and error views
        // keep whatever visibility they had.
        if (NetworkUtils.isNetworkConnected(activity)) {
            if (invoiceResponse.getSuccess()) {
                invoiceData = invoiceResponse;
                contentLayout.setVisibility(View.VISIBLE);
                errorText.setVisibility(View.GONE);
                setupAdapter();
            } else {
                contentLayout.setVisibility(View.GONE);
                errorText.setVisibility(View.VISIBLE);
            }
        }
    }


}
