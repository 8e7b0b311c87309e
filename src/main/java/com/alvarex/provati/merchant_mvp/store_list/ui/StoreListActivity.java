/*
 * Shows a list of stores in a RecyclerView and opens the store details screen for adding a store
 * or editing a selected one. onCreate wires the views, then asks StoreListPresenter to load stores
 * with the session token. Results arrive through the StoreListView methods implemented here:
 * showStoreData keeps the response in a field, and showStores reads that field to build the
 * adapter. Failures go to handleHttpError, which acts only on HTTP errors whose JSON body carries
 * the matching token error code. Swipe-to-refresh reruns the same load.
 */
package com.alvarex.provati.merchant_mvp.store_list.ui;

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

import app.adapter.StoreListAdapter;
import app.api.SessionManager;
import app.callbacks.StoreSelectCallback;
import app.product.model.StoreResponse;
import app.store.list.presenter.StoreListPresenter;
import app.store.list.ui.StoreListRefresher;
import app.store.list.view.StoreListView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.alvarex.provati.R;
import com.alvarex.provati.merchant_mvp.store_details.ui.StoreDetailsActivity;
import com.alvarex.provati.merchant_mvp.store_list.model.get_store.StoreItem;
import com.alvarex.provati.rider_ui.SplashScreen;

import java.io.IOException;

import libs.mjn.prettydialog.PrettyDialog;
import libs.mjn.prettydialog.PrettyDialogCallback;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

public class StoreListActivity extends AppCompatActivity implements StoreListView, View.OnClickListener, StoreSelectCallback, SwipeRefreshLayout.OnRefreshListener {

    public Activity context;
    public ImageView backButton;
    public ProgressBar progressBar;
    public RecyclerView recyclerView;
    public FloatingActionButton addStoreButton;
    public StoreResponse storeResponse;
    public StoreListPresenter storePresenter;
    public StoreListAdapter adapter;
    public SessionManager session;
    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Starts true and is sent with every selected store as the "boolean" extra; nothing in this
     * class changes it.
     */
    public boolean isEditable = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store);
        context = this;
        recyclerView = findViewById(R.id.storeRV);
        backButton = findViewById(R.id.iv_StoreBack);
        progressBar = findViewById(R.id.progressBar1);
        addStoreButton = findViewById(R.id.fab_store);
        addStoreButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        swipeRefreshLayout = findViewById(R.id.storeListSW);
        swipeRefreshLayout.setColorSchemeResources(
                R.color.color_blue,
                R.color.colorPrimaryDark,
                R.color.colorAccent,
                R.color.grey_color);
        swipeRefreshLayout.setOnRefreshListener(this);
        // session and storePresenter must be set before loadStores, which dereferences both.
        session = new SessionManager(context);
        storePresenter = new StoreListPresenter(this);
        this.setTitle("StoreList");
        loadStores();
        setupRecyclerView();
    }

    private void loadStores() {
        storePresenter.loadStore(session.getToken());
    }

    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        // GONE, unlike INVISIBLE, also frees the bar's space in the layout.
        progressBar.setVisibility(View.GONE);
    }

    public void handleHttpError(Throwable throwable) {
        if (throwable instanceof HttpException) {
            // When errorBody is null nothing happens, and throwables that are not HttpException
            // are also ignored.
            ResponseBody body = ((HttpException) throwable).response().errorBody();
            if (body != null) {
                try {
                    // string() consumes the error body, so it can be read only once.
                    JSONObject jsonObject = new JSONObject(body.string());
                    // A token error sends the user back to the splash screen.
                    if (jsonObject.getInt("token_error_code") == 420) {
                        Intent intent = new Intent(this, SplashScreen.class);
                        // The flags clear any activities above an existing splash screen instance,
                        // and finish then closes this list so Back does not return to it.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        this.finish();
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
    public void showStoreData(StoreResponse storeResponse) {
        this.storeResponse = storeResponse;
        // A null response is ignored, and the list keeps whatever it showed before.
        if (this.storeResponse != null) {
            showStores();
        }
    }

    public void showStores() {
        // Each non-empty result builds a new adapter that replaces the old one. An empty result
        // shows only the dialog and leaves any earlier adapter in place, so after a refresh that
        // returns zero items the old stores stay listed.
        if (storeResponse.getData().getItems().size() > 0) {
            adapter = new StoreListAdapter(this, storeResponse.getData().getItems(), this);
            recyclerView.setAdapter(adapter);
        } else {
            final PrettyDialog dialog = new PrettyDialog(context);
            dialog
                    .setTitle("Store List!")
                    .setMessage("Item is empty!")
                    .addButton("Ok", R.color.pdlg_color_white, R.color.light_blue, new PrettyDialogCallback() {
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
    public void showFailure(Throwable t) {
        handleHttpError(t);
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this.context, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fab_store:
                // Opens the details screen with no extras, unlike onStoreSelected, which passes
                // the store and the update markers.
                Intent intent = new Intent(this.context, StoreDetailsActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_StoreBack:
                this.finish();
                break;
        }
    }

    @Override
    public void onStoreSelected(StoreItem storeItem) {
        Intent intent = new Intent(this, StoreDetailsActivity.class);
        // StoreItem is Parcelable, so putExtra stores it through its writeToParcel.
        intent.putExtra("storeItem", storeItem);
        intent.putExtra("boolean", isEditable);
        intent.putExtra("name", "UPDATE");
        startActivity(intent);
    }

    @Override
    public void onRefresh() {
        // Refresh asks the server again; the answer replaces the list through showStoreData.
        loadStores();

        // The Handler binds to the main thread's looper, since onRefresh runs there.
        // StoreListRefresher runs 2000 ms later whatever the outcome of the load.
        new Handler().postDelayed(new StoreListRefresher(this), 2000);
    }
}
