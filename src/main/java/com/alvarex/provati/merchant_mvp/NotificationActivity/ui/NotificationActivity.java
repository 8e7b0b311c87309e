/*
 * Shows the user's notifications, which come from the tracking endpoint. onCreate opens a progress
 * dialog, then asks TrackingRepository for tracking data with the session token. The repository
 * reports back through the TrackingView callbacks. A successful, non-empty response fills the
 * RecyclerView through a NotificationListAdapter, and thrown errors go to ErrorHandler.
 */
package com.alvarex.provati.merchant_mvp.NotificationActivity.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.NotificationListAdapter;
import app.api.SessionManager;
import app.tracking.contract.TrackingView;
import app.tracking.model.TrackingResponse;
import app.tracking.repo.TrackingRepository;
import app.util.ErrorHandler;

import com.alvarex.provati.R;

public class NotificationActivity extends AppCompatActivity implements TrackingView {
    public NotificationActivity context;
    public ProgressDialog progressDialog;
    public RecyclerView notificationList;
    public NotificationListAdapter notificationAdapter;
    public TrackingRepository presenter;
    public SessionManager sessionManager;
    public ErrorHandler errorHandler;
    public ImageView backButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        context = this;
        sessionManager = new SessionManager(context);
        errorHandler = new ErrorHandler(context);
        notificationList=findViewById(R.id.notificationRv);
        backButton=findViewById(R.id.ivBack);
        presenter= new TrackingRepository(context);
        notificationList.setLayoutManager(new LinearLayoutManager(context));
        // ProgressDialog.show creates the dialog and displays it at once. It must exist before
        // loadNotifications runs, since showLoading and hideLoading act on this same dialog.
        progressDialog = ProgressDialog.show(context, "", "Please Wait ...");
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        loadNotifications();
    }
    public void loadNotifications(){
        presenter.loadTracking(sessionManager.getToken());
    }
    @Override
    public void hideLoading() {
        progressDialog.dismiss();
    }

    @Override
    public void showLoading() {
        progressDialog.show();
    }

    @Override
    public void showMessage(String message) {


    }

    @Override
    public void showTracking(TrackingResponse trackingResponse) {
       if(trackingResponse.getSuccess())
        {
            // The dialog is dismissed here only on a successful response; on failure it stays open
            // unless hideLoading is called.
            progressDialog.dismiss();
            // An empty response list leaves the list without an adapter, so nothing is shown.
            if(trackingResponse.getResponse().size()>0)
            {
                notificationAdapter=new NotificationListAdapter(context,trackingResponse.getResponse());
                notificationList.setAdapter(notificationAdapter);
            }
        }


    }

    @Override
    public void showException(Throwable throwable) {
        // Thrown errors from the request are passed whole to ErrorHandler, which was created with
        // this activity.
        errorHandler.handleError(throwable);
    }

    @Override
    public void showError(String error) {

    }
}
