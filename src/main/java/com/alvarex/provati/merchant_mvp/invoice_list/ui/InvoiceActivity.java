/*
 * Lists invoices. onCreate creates an InvoicePresenter with this activity as its InvoiceView and
 * asks it for invoices with the session token. showInvoices stores the response and, when it
 * reports success, displayList puts its invoices into an InvoiceListAdapter or shows a dialog if
 * there are none. Swipe-to-refresh redraws from the stored response and schedules an
 * InvoiceRefresher. Selecting a row opens InvoiceDetailsDateActivity with that InvoiceItem, which
 * travels as a Parcelable.
 */
package com.alvarex.provati.merchant_mvp.invoice_list.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.InvoiceListAdapter;
import app.api.SessionManager;
import app.callbacks.InvoiceItemCallback;
import app.invoice.data.InvoiceResponse;
import app.invoice.presenter.InvoicePresenter;
import app.invoice.refresh.InvoiceRefresher;
import app.invoice.view.InvoiceView;

import com.alvarex.provati.R;
import com.alvarex.provati.merchant_mvp.Invoice_list_item_details.ui.InvoiceDetailsDateActivity;
import com.alvarex.provati.merchant_mvp.invoice_list.model.InvoiceItem;

import libs.mjn.prettydialog.PrettyDialog;
import libs.mjn.prettydialog.PrettyDialogCallback;

import app.ui.ToastUtils;

public class InvoiceActivity extends AppCompatActivity implements InvoiceView, InvoiceItemCallback, SwipeRefreshLayout.OnRefreshListener {
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public InvoicePresenter presenter;
    /**
     * Built in onCreate; its token is the only argument that loadInvoices passes to the presenter.
     */
    public SessionManager sessionStore;
    public InvoiceListAdapter adapter;
    public Activity context;
    public String TAG = "InvoiceActivity";
    public ImageView backButton;
    public SwipeRefreshLayout refreshLayout;
    /**
     * Last response given to showInvoices and null before the first one; onRefresh checks it
     * before redrawing.
     */
    public InvoiceResponse invoiceResponse;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice);
        context = this;
        sessionStore = new SessionManager(this);
        recyclerView = findViewById(R.id.invoiceRV);
        backButton = findViewById(R.id.iv_InvoiceBack);
        progressBar = findViewById(R.id.progressBarInvoice);
        presenter = new InvoicePresenter(this);
        refreshLayout = findViewById(R.id.invoiceListSW);
        refreshLayout.setColorSchemeResources(R.color.color_blue,R.color.colorPrimaryDark,R.color.colorAccent,R.color.grey_color);
        refreshLayout.setOnRefreshListener(this);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setTitle("InvoiceList");
        // The load is started before setupRecyclerView gives the list its layout manager.
        loadInvoices();
        setupRecyclerView();
    }

    private void loadInvoices() {
        presenter.loadInvoices(sessionStore.getToken());
    }

    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showError(Throwable throwable) {

    }

    /**
     * Error text is shown the same way as any other message, as a long toast through ToastUtils.
     */
    @Override
    public void showErrorMessage(String errorMessage) {
        showMessage(errorMessage);
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToastWithDuration(context,message,Toast.LENGTH_LONG);
    }

    @Override
    public void onRefresh() {
        // Redraws at once from the stored invoiceResponse, if a successful one has come.
        // InvoiceRefresher runs 2000 ms later on the looper of the thread that built the Handler.
        if (invoiceResponse != null && invoiceResponse.getSuccess()) displayList();
        new Handler().postDelayed(new InvoiceRefresher(this),2000);
    }

    @Override
    public void showInvoices(InvoiceResponse invoiceResponse) {
        this.invoiceResponse = invoiceResponse;
        if (invoiceResponse.getSuccess()){
            displayList();
        }else Log.d(TAG,"Delivery response null");
    }

    /**
     * Runs only for a stored, successful response. A non-empty invoice list, say three invoices,
     * gets a fresh InvoiceListAdapter that replaces the old one. An empty list keeps the current
     * adapter and shows a dialog whose single Ok button dismisses it.
     */
    public void displayList(){
        if (invoiceResponse.getData().getInvoices().size() > 0) {
            adapter = new InvoiceListAdapter(context, invoiceResponse.getData().getInvoices(), this);
            recyclerView.setAdapter(adapter);
        }
        else {
            PrettyDialog dialog = new PrettyDialog(context);
            dialog.setTitle("Invoice List!")
                    .setMessage("Item is empty!")
                    .addButton("Ok",R.color.pdlg_color_white,R.color.light_blue, new PrettyDialogCallback() {
                        @Override
                        public void onClick() {
                            dialog.dismiss();
                        }
                    })
                    .setIcon(R.drawable.ic_info_black_24dp)
                    .show();
        }
    }

    @Override
    public void onInvoiceItemSelected(InvoiceItem item) {
        Intent intent = new Intent(InvoiceActivity.this,InvoiceDetailsDateActivity.class);
        intent.putExtra("invoice",item);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }
}
