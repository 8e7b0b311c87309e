/*
 * A screen that loads the session's products and lists them in a RecyclerView. onCreate binds the
 * views and listeners, creates the SessionManager and the presenter with this activity as its
 * view, then calls loadProducts. The MerchantView methods below toggle the progress bar, swap in a
 * new ProductListAdapter or report errors. Swipe-to-refresh reloads through the same path.
 */
package com.alvarex.provati.merchant_mvp.products_list.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.ProductListAdapter;
import app.api.SessionManager;
import app.callbacks.ProductSelectCallback;
import app.merchant.view.MerchantView;
import app.products.list.model.ProductsResponse;
import app.products.list.presenter.ProductsListPresenter;
import app.products.list.ui.HideRefreshRunnable;
import app.util.ErrorHandler;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.alvarex.provati.R;
import com.alvarex.provati.merchant_mvp.product_details.ui.ProductDetailsActivity;
import com.alvarex.provati.merchant_mvp.products_list.model.ProductItem;

import libs.mjn.prettydialog.PrettyDialog;
import libs.mjn.prettydialog.PrettyDialogCallback;

/**
 * Lists the products for the session token. Tapping a product opens ProductDetailsActivity in
 * update mode, and the add button opens it with no extras.
 */
public class ProductActivity extends AppCompatActivity implements MerchantView, View.OnClickListener, ProductSelectCallback, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set to this in onCreate and used wherever a Context is needed; it is null before onCreate.
     */
    public Activity context;
    public ImageView backButton;
    public ProgressBar progressBar;
    public RecyclerView recyclerView;
    public FloatingActionButton addProductButton;
    public ProductsListPresenter productsPresenter;
    public ProductListAdapter adapter;
    public SessionManager session;
    public SwipeRefreshLayout swipeRefresh;
    /**
     * Sent as the "boolean" extra when a product is opened. This class never reassigns it, so
     * products always open with true.
     */
    public boolean isEditable = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product);
        context = this;
        recyclerView = findViewById(R.id.productRV);
        backButton = findViewById(R.id.iv_ProductListBack);
        progressBar = findViewById(R.id.progressBar1);
        addProductButton = findViewById(R.id.fab_product);
        // Both buttons report to onClick, which tells them apart by view id.
        addProductButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        swipeRefresh = findViewById(R.id.productListSW);
        swipeRefresh.setColorSchemeResources(
                R.color.color_blue,
                R.color.colorPrimaryDark,
                R.color.colorAccent,
                R.color.grey_color);
        swipeRefresh.setOnRefreshListener(this);
        // The SessionManager must exist before loadProducts runs, because loadProducts reads its
        // token.
        session = new SessionManager(context);
        productsPresenter = new ProductsListPresenter(this);
        this.setTitle("ProductList");
        // The layout manager is attached before any adapter arrives; a RecyclerView without one
        // lays out no rows.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        loadProducts();
    }

    /**
     * The token is read on every call rather than stored in this class.
     */
    private void loadProducts() {
        productsPresenter.loadProducts(session.getToken());
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    /**
     * A non-empty page replaces the adapter; an empty one shows a dialog.
     */
    @Override
    public void showResult(ProductsResponse result) {
        // A null result or null data does nothing, so whatever list was shown before stays on
        // screen.
        if (result != null && result.getData() != null) {
            if (result.getData().getItems().size() > 0) {
                // This activity is passed both as the Context and as the ProductSelectCallback, so
                // taps on a row reach onProductSelected.
                adapter = new ProductListAdapter(this, result.getData().getItems(), this);
                recyclerView.setAdapter(adapter);
            } else {
                // On an empty page any earlier adapter stays attached, and only the dialog is
                // added.
                final PrettyDialog dialog = new PrettyDialog(context);
                dialog
                        .setTitle("Product List!")
                        .setMessage("Item is empty!")
                        .addButton("Ok", R.color.pdlg_color_white, R.color.light_blue, new PrettyDialogCallback() {
                            @Override
                            public void onClick() {
                                // The dialog is final so this anonymous callback can capture it
                                // and close it.
                                dialog.dismiss();
                            }
                        })
                        .setIcon(R.drawable.ic_info_black_24dp)
                        .show();
            }
        }
    }

    @Override
    public void showErrorMessage(String message) {
        if (message != null) {
            showMessage(message);
        }
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this.context, message, Toast.LENGTH_LONG).show();
    }

    /**
     * A token error (420) sends the user back to the splash screen.
     */
    @Override
    public void showError(Throwable e) {
        new ErrorHandler(this).handleError(e);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fab_product:
                startActivity(new Intent(this.context, ProductDetailsActivity.class));
                break;
            case R.id.iv_ProductListBack:
                this.finish();
                break;
        }
    }

    @Override
    public void onProductSelected(ProductItem product) {
        Intent intent = new Intent(this, ProductDetailsActivity.class);
        // ProductDetailsActivity reads the extras "product", "boolean" and "productSave".
        intent.putExtra("product", product);
        intent.putExtra("boolean", isEditable);
        intent.putExtra("productSave", "UPDATE");
        startActivity(intent);
    }

    @Override
    public void onRefresh() {
        // The reload starts at once. The refresh indicator is hidden on a timer, not when the
        // reload finishes.
        loadProducts();
        // HideRefreshRunnable stops the indicator 2000 ms later.
        new Handler().postDelayed(new HideRefreshRunnable(this), 2000);
    }
}
