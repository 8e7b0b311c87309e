/*
 * Shows the delivery list. onCreate builds a DeliveryRemoteService with this activity passed in
 * and asks it for delivery status, using the session token and an optional "flag" intent extra.
 * showDeliveries, one of the AgingReportView callbacks, stores the response and hands its items to
 * a DeliveryStatusListAdapter, or shows a dialog when there are none. Swipe-to-refresh redraws
 * from that stored response and schedules a DeliveryStatusRefresher. Tapping a row reopens
 * RecipientDetailsActivity with the item for update, the floating button opens it empty, and
 * handleHttpError sends the user to the splash screen on a token error.
 */
package com.alvarex.provati.merchant_mvp.delivery_status_list.ui;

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

import app.adapter.DeliveryStatusListAdapter;
import app.api.SessionManager;
import app.callbacks.DeliveryItemCallback;
import app.delivery.remote.DeliveryRemoteService;
import app.deliverystatus.refresh.DeliveryStatusRefresher;
import app.agingreport.view.AgingReportView;
import app.util.ErrorHandler;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.alvarex.provati.R;
import com.alvarex.provati.merchant_mvp.add_delivery.ui.RecipientDetailsActivity;
import com.alvarex.provati.merchant_mvp.delivery_status_list.model.DeliveryItem;
import com.alvarex.provati.merchant_mvp.delivery_status_list.model.GetDeliveryResponse;
import com.alvarex.provati.rider_ui.SplashScreen;

import java.io.IOException;

import libs.mjn.prettydialog.PrettyDialog;
import libs.mjn.prettydialog.PrettyDialogCallback;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

public class DeliveryStatusListActivity extends AppCompatActivity implements AgingReportView, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, DeliveryItemCallback {
    public FloatingActionButton fab;
    /**
     * Created in onCreate with this activity passed in; loadDeliveries asks it for the delivery
     * status.
     */
    public DeliveryRemoteService presenter;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public DeliveryStatusListAdapter adapter;
    public Activity context;
    /**
     * Last response given to showDeliveries and null until then; onRefresh only redraws when it is
     * set, since displayList reads it without a null check.
     */
    public GetDeliveryResponse response;
    public String TAG = "DeliveryStatusListActivity";
    /**
     * Sent as the "boolean" extra when a row is selected; it starts true and nothing in this class
     * changes it.
     */
    public boolean editable = true;
    public SwipeRefreshLayout refreshLayout;
    public SessionManager session;
    public ImageView backButton;
    public ErrorHandler errorHandler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery_status_list);
        context = this;
        recyclerView = findViewById(R.id.deliveryListLayout);
        backButton = findViewById(R.id.iv_DeliveryBack);
        refreshLayout = findViewById(R.id.deliveryStatusSW);
        refreshLayout.setColorSchemeResources(R.color.color_blue,R.color.colorPrimaryDark,R.color.colorAccent, R.color.grey_color);
        refreshLayout.setOnRefreshListener(this);
        progressBar = findViewById(R.id.progressBar);
        session = new SessionManager(context);
        setTitle("Delivery List");
        presenter = new DeliveryRemoteService(this);
        errorHandler = new ErrorHandler(this);
        loadDeliveries();
        setupViews();
    }

    /**
     * A missing "flag" extra is sent as an empty string, so the service gets a non-null flag in
     * both branches.
     */
    private void loadDeliveries() {
        String flag = getIntent().getStringExtra("flag");
        if (flag != null){
            presenter.loadDeliveryStatus(flag,session.getToken());
        }else {
            presenter.loadDeliveryStatus("",session.getToken());
        }
    }

    /**
     * Attaches the click listeners and a vertical LinearLayoutManager; onCreate runs it after
     * loadDeliveries has started the request.
     */
    private void setupViews() {
        fab = findViewById(R.id.fab);
        fab.setOnClickListener(this);
        backButton.setOnClickListener(this);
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
        errorHandler.handleError(throwable);
    }

    @Override
    public void showErrorMessage(String errorMessage) {

    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(context,message,Toast.LENGTH_LONG).show();
    }

    @Override
    public void onRefresh() {
        // Redraws at once from the last stored response, if one has come. DeliveryStatusRefresher
        // then runs 2000 ms later on the looper of the thread that built this Handler.
        if (response != null) displayList();
        Handler handler = new Handler();
        handler.postDelayed(new DeliveryStatusRefresher(this),2000);
    }

    @Override
    public void showDeliveries(GetDeliveryResponse response) {
        this.response = response;
        if (response != null){
            displayList();
        }else Log.d(TAG,"Delivery response null");
    }

    /**
     * Callers must ensure response is non-null. A non-empty item list gets a new adapter on each
     * call, replacing the previous one, with this activity passed as both of its last two
     * arguments. An empty list, for example zero items after a refresh, leaves the current adapter
     * in place and shows a dialog whose only button dismisses it.
     */
    public void displayList(){
        if (response.getData().getItems().size() > 0){
        adapter = new DeliveryStatusListAdapter(response.getData().getItems(),this,this);
        recyclerView.setAdapter(adapter);}
        else {
            PrettyDialog dialog = new PrettyDialog(context);
            dialog.setTitle("Delivery List!")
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
    public void onClick(View v) {
        // The fab starts RecipientDetailsActivity with no extras, unlike onDeliveryItemSelected,
        // which passes the item to edit.
        switch (v.getId()){
            case R.id.fab:

                startActivity(new Intent(context, RecipientDetailsActivity.class));
                break;
            case R.id.iv_DeliveryBack:
                finish();
                break;
        }

    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    /**
     * Passes the tapped item under "delivery", the editable flag under "boolean" and the label
     * "Update" under "button"; putExtra needs DeliveryItem to be Parcelable or Serializable.
     */
    @Override
    public void onDeliveryItemSelected(DeliveryItem item) {
        Intent intent = new Intent(context, RecipientDetailsActivity.class);
        intent.putExtra("delivery", item);
        intent.putExtra("boolean",editable);
        intent.putExtra("button","Update");
        startActivity(intent);
    }

    /**
     * Only a retrofit HttpException that carries an error body is examined. The body is parsed as
     * a JSON object. A missing or non-integer "token_error_code" throws JSONException, and a read
     * failure throws IOException; both are only printed. Any code other than 420 therefore leaves
     * the activity as it is.
     */
    public void handleHttpError(Throwable throwable){
        if (throwable instanceof HttpException){
            HttpException exception = (HttpException) throwable;
            ResponseBody responseBody = exception.response().errorBody();
            if (responseBody != null){
                try {
                    JSONObject object = new JSONObject(responseBody.string());
                    int code = object.getInt("token_error_code");
                    // token error: start over from the splash screen
                    if (code == 420){
                        Intent intent = new Intent(this, SplashScreen.class);
                        // CLEAR_TOP removes activities above an existing SplashScreen in the task,
                        // and finish then closes this list so Back does not return to it.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        finish();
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
