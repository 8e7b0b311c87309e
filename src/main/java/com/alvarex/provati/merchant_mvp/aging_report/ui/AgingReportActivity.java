/*
 * Shows the aging delivery report as a scrollable list for the signed-in merchant. onCreate binds
 * the views, builds a DeliveryRemoteService with this activity as its view and asks it for the
 * "aging" deliveries using the session's auth token. showDeliveries receives a response and keeps
 * it. If the response succeeded, its items go to a new list adapter, or an empty-list dialog is
 * shown instead; pull-to-refresh redraws from that kept response. Tapping a row opens
 * RecipientDetailsActivity for that item, and showError passes failures to handleError, which can
 * send the user back to sign-in.
 */
package com.alvarex.provati.merchant_mvp.aging_report.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.DeliveryStatusListAdapter;
import app.api.SessionManager;
import app.callbacks.DeliveryItemCallback;
import app.delivery.remote.DeliveryRemoteService;
import app.agingreport.refresh.AgingReportRefresher;
import app.agingreport.view.AgingReportView;

import com.alvarex.provati.R;
import com.alvarex.provati.merchant_mvp.add_delivery.ui.RecipientDetailsActivity;
import com.alvarex.provati.merchant_mvp.delivery_status_list.model.DeliveryItem;
import com.alvarex.provati.merchant_mvp.delivery_status_list.model.GetDeliveryResponse;
import com.alvarex.provati.rider_ui.SignInActivity;

import java.io.IOException;

import libs.mjn.prettydialog.PrettyDialog;
import libs.mjn.prettydialog.PrettyDialogCallback;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

public class AgingReportActivity extends AppCompatActivity implements AgingReportView, View.OnClickListener, DeliveryItemCallback, SwipeRefreshLayout.OnRefreshListener {
    public String TAG = "AgingReportActivity";
    public Button button;
    public Activity activity;
    public DeliveryStatusListAdapter adapter;
    public SwipeRefreshLayout swipeRefresh;
    /**
     * Last response given to showDeliveries; onRefresh redraws from it and populateList reads its
     * items, so it must be set before the list is drawn.
     */
    public GetDeliveryResponse response;
    public ProgressBar progressBar;
    /**
     * Sent to the details screen under the "boolean" extra with every selected item.
     */
    public boolean editable=true;
    public SessionManager sessionManager;
    public DeliveryRemoteService presenter;
    public RecyclerView recyclerView;
    public ImageView backButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aging_report);
        activity=this;

        recyclerView=findViewById(R.id.agingReport);
        backButton=findViewById(R.id.iv_AgingBack);
        progressBar=findViewById(R.id.agingProgressBar);
        // Supplies the auth token that loadReport sends, so it must exist before loadReport runs.
        sessionManager=new SessionManager(activity);

        swipeRefresh=findViewById(R.id.agingStatusSW);
        swipeRefresh.setColorSchemeResources(R.color.color_blue,R.color.colorPrimaryDark,R.color.colorAccent,R.color.grey_color);
        // Pull gestures on this layout call onRefresh on this activity.
        swipeRefresh.setOnRefreshListener(this);

        backButton.setOnClickListener(this);
        setTitle("Aging Report");

        // The service must exist before loadReport, which calls it straight away.
        presenter = new DeliveryRemoteService(this);
        loadReport();
        // The layout manager is attached here rather than in populateList, which only swaps the
        // adapter; rows cannot be laid out without it.
        setupRecyclerView();

    }

    private void loadReport() {
        // Calls loadDeliveryStatus with the literal "aging" and the token read from the session at
        // the moment of the call.
        presenter.loadDeliveryStatus("aging",sessionManager.getAuthToken());
    }

    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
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
    public void showErrorMessage(String message) {

    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }
    @Override
    public void showError(Throwable throwable) {
        handleError(throwable);
    }

    /**
     * Pull-to-refresh redraws the list from the successful response already held and sends no new
     * request. The refresher is posted to run 2000 ms later.
     */
    @Override
    public void onRefresh() {
        if (response != null && response.getSuccess()) populateList();
        new Handler().postDelayed(new AgingReportRefresher(this), 2000);    }

    /**
     * Requires response and its data to be non-null. At least one item builds a fresh adapter over
     * that list, with this activity passed twice as its callbacks. Zero items instead shows an
     * info dialog with a single Ok button and leaves any previous adapter on screen.
     */
    public void populateList(){
        if(response.getData().getItems().size()>0) {
            adapter = new DeliveryStatusListAdapter(response.getData().getItems(), this, this);
            recyclerView.setAdapter(adapter);
        }else {
            // Declared final so the button callback below can dismiss this same dialog.
            final PrettyDialog dialog=new PrettyDialog(activity);
            dialog.setTitle("Aging Report List!")
                    .setMessage("Item is empty!")
                    .addButton("Ok",
                            R.color.pdlg_color_white,
                            R.color.light_blue,
                                    new PrettyDialogCallback() {
                                        @Override
                                        public void onClick() {
                                            dialog.dismiss();
                                        }
                                    }
                    )
                    .setIcon(R.drawable.ic_info_black_24dp)
                    .show();


        }

    }

    @Override
    public void onBackPressed() {
        // Finishes first, then lets the default back handling run, which also closes the screen.
        finish();
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // Only the back icon is handled; clicks on any other view do nothing.
        switch (v.getId()){
            case R.id.iv_AgingBack:
                finish();
                break;
        }
    }

    @Override
    public void onDeliveryItemSelected(DeliveryItem item) {
        // Sends the item as a Parcelable under "delivery", the editable flag under "boolean" and
        // the text "update" under "button2".
        Intent intent = new Intent(activity, RecipientDetailsActivity.class);
        intent.putExtra("delivery", item);
        intent.putExtra("boolean", editable);
        intent.putExtra("button2", "update");
        startActivity(intent);
    }

    @Override
    public void showDeliveries(GetDeliveryResponse response) {
        // Kept even when success is false, so onRefresh still has it but only redraws a successful
        // one.
        this.response = response;
        if (response.getSuccess()) {
            populateList();
        } else {
            Log.d(TAG, "Delivery response null");
        }

    }
    /**
     * Looks only at an HttpException that has an error body. The body is parsed as JSON, and its
     * integer token_error_code decides whether to leave for sign-in. A body that is not JSON,
     * lacks that key or cannot be read only prints a stack trace, and any other throwable is
     * ignored.
     */
    public void handleError(Throwable throwable) {
        if (throwable instanceof HttpException) {
            HttpException error = (HttpException) throwable;
            ResponseBody responseBody = error.response().errorBody();
            if (responseBody != null) {
                try {
                    // string() consumes the OkHttp body, so it can be read only once.
                    JSONObject jObjError = new JSONObject(responseBody.string());
                    int code = jObjError.getInt("token_error_code");
                    // A token error code of 420 sends the user back to sign-in.
                    if (code == 420) {
                        Intent intent = new Intent(this, SignInActivity.class);
                        // CLEAR_TOP removes activities above an existing sign-in screen in the
                        // stack, and finishing here removes this screen as well.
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








}
