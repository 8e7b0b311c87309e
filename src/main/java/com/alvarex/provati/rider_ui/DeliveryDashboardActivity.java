/*
 * Rider home screen showing today's delivery figures and a navigation drawer. onCreate sets up the
 * session, the Retrofit service, a progress dialog, the profile image, the drawer and the figure
 * views. It then calls fetchTodaysSummary, which posts a one-day date range and hands the reply to
 * DashboardObserver; a swipe repeats the fetch. Tapping the delivery tile opens the delivery list
 * with flag status "6" when the count is non-zero, and otherwise shows a dialog. A rejected token
 * in an HTTP error leads to logout.
 */
package com.alvarex.provati.rider_ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.HomeIconAdapter;
import app.api.ApiConstants;
import app.api.ApiService;
import app.api.RetrofitFactory;
import app.api.SessionManager;
import api.model.IdName;
import app.status.StatusRepository;
import app.rider.ui.DashboardObserver;
import app.rider.ui.DashboardRefreshStopper;
import app.rider.ui.DeliveryLogoutObserver;
import app.rider.ui.ProfileNavigationObserver;
import app.util.NetworkUtils;

import com.google.gson.JsonObject;
import com.squareup.picasso.Picasso;

import com.alvarex.provati.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import libs.mjn.prettydialog.PrettyDialog;
import libs.mjn.prettydialog.PrettyDialogCallback;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

public class DeliveryDashboardActivity extends AppCompatActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener{
    public static final String PACKAGE_NAME = "com.alvarex.provati.rider_ui";
    public ApiService apiService;
    public RelativeLayout toolbarLayout;
    /**
     * Same object as this, set first in onCreate; the network checks, intents and dialogs below
     * use it.
     */
    public DeliveryDashboardActivity activity;
    public TextView userNameText, collectedCountText, onHoldCountText, deliveryCountText, returnCountText, visitCountText, collectedAmountText, versionText;
    public ImageView menuButton;
    /**
     * Shown in onCreate before the first fetch; fetchTodaysSummary dismisses it when offline.
     */
    public ProgressDialog progressDialog;

    public DrawerLayout drawerLayout;
    public ListView drawerList;
    public androidx.appcompat.app.ActionBarDrawerToggle drawerToggle;
    public CharSequence title;
    public CharSequence drawerTitle;
    public String[] drawerItemTitles;
    public CircleImageView profileImage;
    public SwipeRefreshLayout swipeRefreshLayout;

    public SessionManager session;
    /**
     * Source of the logout request made by logout.
     */
    public StatusRepository repository;

    /**
     * Tiles bound in bindViews; all six send their clicks to onClick.
     */
    public LinearLayout linearCollected, linearVisit, linearReturned, linearOnHold, linearDelivery, linearCollectedAmount;

    /**
     * Both from_date and to_date are set to the device's current date in yyyy-MM-dd form, so the
     * range covers one day. When offline, nothing is sent and only the progress dialog is
     * dismissed, so the figures keep their previous text.
     */
    public void fetchTodaysSummary() {

        if (NetworkUtils.isNetworkConnected(activity)) {

            String token = session.getToken();

            Date today = new Date();
            // SimpleDateFormat uses the default time zone, so that zone decides which day counts
            // as today.
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            String formattedDate = df.format(today);

            JsonObject jo = new JsonObject();
            jo.addProperty("user_id", session.getUserId());
            jo.addProperty("from_date", formattedDate);
            jo.addProperty("to_date", formattedDate);
            Log.d("jsonObject", jo.toString());

            apiService.getDeliveryDashboard(jo, token)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new DashboardObserver(this));
        } else {
            progressDialog.dismiss();
        }


    }

    @Override
    public void onRefresh() {
        fetchTodaysSummary();
        new Handler().postDelayed(new DashboardRefreshStopper(this), 2000);
    }

    /**
     * Requests the current user's profile with the user id, rider id and token, and gives the
     * reply to ProfileNavigationObserver on the main thread. When offline, the drawer's profile
     * entry does nothing.
     */
    public void openProfile() {

        if (NetworkUtils.isNetworkConnected(activity)) {

            String userId = session.getUserId();
            String riderId = session.getRiderId();
            String token = session.getToken();

            apiService.getUserProfile(userId, riderId, token)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new ProfileNavigationObserver(this));

        }
    }


    /**
     * Needs userNameText already bound, which onCreate does before calling this, and getFullName
     * must not return null. An empty name shows the placeholder "User Name". It also binds the
     * figure views and tiles and shows the stored app version prefixed with "V".
     */
    public void bindViews() {

        if (!session.getFullName().isEmpty()) {
            userNameText.setText(session.getFullName());
        } else {
            userNameText.setText("User Name");
        }

        collectedCountText = (TextView) findViewById(R.id.tvTodaysCollectedId3);
        visitCountText = (TextView) findViewById(R.id.tvTodaysVisitId1);
        returnCountText = (TextView) findViewById(R.id.tvTodaysReturnId1);
        onHoldCountText = (TextView) findViewById(R.id.tvTodaysOnHoldId1);
        deliveryCountText = (TextView) findViewById(R.id.tvTodaysDeliveryId1);
        collectedAmountText = (TextView) findViewById(R.id.IvCollectedAmountId1);
        versionText = (TextView) findViewById(R.id.version_Id);
        versionText.setText("V" + session.getAppVersion());

        linearCollected = (LinearLayout) findViewById(R.id.linearCollected);
        linearVisit = (LinearLayout) findViewById(R.id.linearVisit);
        linearReturned = (LinearLayout) findViewById(R.id.linearReturned);
        linearOnHold = (LinearLayout) findViewById(R.id.linearOnHold);
        linearDelivery = (LinearLayout) findViewById(R.id.linearDelivery);
        linearCollectedAmount = (LinearLayout) findViewById(R.id.linearCollectedAmount);

        linearCollected.setOnClickListener(this);
        linearVisit.setOnClickListener(this);
        linearReturned.setOnClickListener(this);
        linearOnHold.setOnClickListener(this);
        linearDelivery.setOnClickListener(this);
        linearCollectedAmount.setOnClickListener(this);


    }

    /**
     * Sends the logout request for the current token without any connectivity check;
     * DeliveryLogoutObserver handles the outcome on the main thread.
     */
    public void logout() {

        repository.logout(session.getToken())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new DeliveryLogoutObserver(this));

    }

    /**
     * After the default back handling, finishes this screen and opens HomePageActivity, so back
     * always leads to the home page.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent i = new Intent(DeliveryDashboardActivity.this, HomePageActivity.class);
        finish();
        startActivity(i);
    }

    @Override
    public void onClick(View view) {
        // Only the delivery tile is handled; clicks on the other five tiles reach this method and
        // do nothing.
        int id = view.getId();

        if (id == R.id.linearDelivery) {

            // deliveryCountText must hold an integer string, or Integer.valueOf throws
            // NumberFormatException. A non-zero count opens DeliveryListActivity with "6" as its
            // "flag_status" extra.
            if (Integer.valueOf(deliveryCountText.getText().toString()) != 0) {
                Intent i = new Intent(activity, DeliveryListActivity.class);
                i.putExtra("flag_status", "6");
                startActivity(i);
            } else {
                // A zero count shows an info dialog whose single button closes it.
                final PrettyDialog dialog = new PrettyDialog(activity);
                dialog
                        .setTitle("Delivery Dashboard!")
                        .setMessage("data not found!")
                        .addButton(
                                "Ok",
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
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery_dashboard);
        activity = DeliveryDashboardActivity.this;
        apiService = RetrofitFactory.createService(ApiService.class, ApiConstants.baseUrl);
        // The dialog is shown before the session exists; fetchTodaysSummary dismisses it when
        // offline.
        progressDialog = ProgressDialog.show(activity, "", "Please Wait ...");
        repository = new StatusRepository();
        session = new SessionManager(activity);

        toolbarLayout = (RelativeLayout) findViewById(R.id.barRelative1);
        swipeRefreshLayout=(SwipeRefreshLayout)findViewById(R.id.swipeRefreashDelivery);
        swipeRefreshLayout.setColorSchemeResources(R.color.color_blue, R.color.colorPrimaryDark, R.color.colorAccent, R.color.grey_color);
        swipeRefreshLayout.setOnRefreshListener(this);
        profileImage = (CircleImageView) findViewById(R.id.ciImageId4);
        userNameText = (TextView) findViewById(R.id.dashBoardUserNameId);
        // Picasso loads the stored image URL into the round avatar, but only when a URL is stored.
        if (session.getProfileImageUrl() != null) {
            Picasso.get()
                    .load(Uri.parse(session.getProfileImageUrl()))
                    .into(profileImage);
        }

        // The toolbar consumes clicks without acting on them.
        toolbarLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });



        drawerLayout = (DrawerLayout) findViewById(R.id.delivery_drawer_layout);
        drawerList = (ListView) findViewById(R.id.left_drawer);

        // Order matters: selectDrawerItem switches on the list position, so index 0 is HOME and
        // index 5 is LOGOUT.
        IdName[] drawerItem = new IdName[]{
                new IdName(R.drawable.ic_home, "HOME"),
                new IdName(R.drawable.ic_pickup_update, "PICKUP"),
                new IdName(R.drawable.icl_delivery, "DELIVERY"),
                new IdName(R.drawable.ic_my_profile, "MY PROFILE"),
                new IdName(R.drawable.ic_change_password, "CHANGE PASSWORD"),
                new IdName(R.drawable.ic_logout, "LOGOUT")


        };


        HomeIconAdapter adapter = new HomeIconAdapter(this, R.layout.nav_list_row,
                drawerItem);

        drawerList.setAdapter(adapter);

        drawerList.setOnItemClickListener(new DeliveryDashboardActivity.DrawerItemClickListener());

        menuButton = (ImageView) findViewById(R.id.btnNavigationId);

        // bindViews comes after userNameText is found above and before fetchTodaysSummary, so the
        // figure views are bound before any result arrives.
        bindViews();

        fetchTodaysSummary();


        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerLayout.openDrawer(GravityCompat.START);
            }
        });
        // Any non-empty extras open DeliveryListActivity at once. Of the extras, only the title,
        // body and itemId strings that are present are forwarded; other keys are not copied but
        // still trigger the launch.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (!extras.isEmpty()) {
                Intent intent = new Intent(DeliveryDashboardActivity.this, DeliveryListActivity.class);
                String value = "";
                if (extras.getString("title") != null) {
                    value = extras.getString("title");
                    intent.putExtra("title", value);
                }
                if (extras.getString("body") != null) {
                    value = extras.getString("body");
                    intent.putExtra("body", value);
                }
                if (extras.getString("itemId") != null) {
                    value = extras.getString("itemId");
                    intent.putExtra("itemId", value);
                }
                startActivity(intent);
            }
        }

    }

    /**
     * Passes the tapped position to selectDrawerItem.
     */
    private class DrawerItemClickListener implements ListView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            selectDrawerItem(position);
        }
    }

    /**
     * Position 0 restarts the dashboard and finishes this instance; positions 3 and 5 start
     * network calls rather than screens. Any other position only updates the highlight and closes
     * the drawer.
     */
    private void selectDrawerItem(int position) {
        switch (position) {
            case 0:
                startActivity(new Intent(activity, DeliveryDashboardActivity.class));
                finish();
                break;
            case 1:
                startActivity(new Intent(activity, PickupListActivity.class));
                break;
            case 2:
                startActivity(new Intent(activity, DeliveryListActivity.class));
                break;

            case 3:
                openProfile();
                break;

            case 4:
                startActivity(new Intent(activity, ChangePasswrodActivity.class));
                break;

            case 5:
                logout();
                break;
            default:
                break;
        }

        // Highlight the selected item and close the drawer
        drawerList.setItemChecked(position, true);
        drawerList.setSelection(position);
        drawerLayout.closeDrawer(GravityCompat.START);

    }

    /**
     * On code 420 this screen sends a logout request rather than clearing the session locally.
     * Non-HTTP errors, null bodies and bodies without an integer token_error_code lead to nothing
     * beyond a printed stack trace.
     */
    public void handleHttpError(Throwable throwable) {
        if (throwable instanceof HttpException) {
            ResponseBody body = ((HttpException) throwable).response().errorBody();
            if (body != null) {
                try {
                    JSONObject jsonObject = new JSONObject(body.string());
                    // 420 means the session token was rejected
                    if (jsonObject.getInt("token_error_code") == 420) {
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

}
