/*
 * Runs the pickup dashboard. It loads today's pickup summary for the user's zone, shows the
 * counts, and opens PickupListActivity with a status flag when a non-zero count tile is tapped.
 * Requests go through Retrofit or StatusRepository as RxJava streams that run on the io scheduler.
 * Results are delivered on the main thread to observer classes built with this activity. The
 * summary is requested from onCreate, onResume and pull-to-refresh, and a side drawer offers
 * navigation, a profile lookup and logout. handleError logs the user out when an HTTP error body
 * carries token_error_code 420.
 */
package com.alvarex.provati.rider_ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.HomeIconAdapter;
import app.api.ApiConstants;
import app.api.ApiService;
import app.api.RetrofitFactory;
import app.api.SessionManager;
import api.model.IdName;
import app.status.StatusRepository;
import app.rider.ui.PickDashboardObserver;
import app.rider.ui.PickLogoutObserver;
import app.rider.ui.PickRefresher;
import app.rider.ui.ProfileObserver;
import app.util.NetworkUtils;

import com.squareup.picasso.Picasso;

import com.google.gson.JsonObject;
import com.alvarex.provati.R;
import com.alvarex.provati.webapi.rider_model.authentication.login.LoginResponse;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import libs.mjn.prettydialog.PrettyDialog;
import libs.mjn.prettydialog.PrettyDialogCallback;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

public class PickDashboardActivity extends AppCompatActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Holds this activity itself. It serves as the Context for helpers and as the click listener
     * for the count tiles.
     */
    public PickDashboardActivity context;
    /**
     * StatusRepository is used only for logout; the other calls go through apiService.
     */
    public StatusRepository authService;
    public ApiService apiService;
    public LoginResponse loginResponse;
    public SessionManager sessionManager;
    public androidx.appcompat.app.ActionBarDrawerToggle drawerToggle;
    public ProgressDialog progressDialog;

    //----------------------- Drawer variables------------------------------------------------------------
    public String[] drawerTitles;
    public DrawerLayout drawerLayout;
    public ListView drawerList;
    public CharSequence drawerTitle;
    public CharSequence title;
    public ImageView navButton;
    public RelativeLayout topBar;

    /*--------------------------- Drawer endes------------------------------------------------------------*/

    public CircleImageView profileImage;
    public TextView userNameText, versionText;
    public TextView pickupCountText, visitCountText, quantityCountText, receivedCountText, pendingCountText;;
    public LinearLayout todaysPickupLayout, todaysVisitedLayout, todaysReceivedLayout, todaysPendingLayout;

    public SwipeRefreshLayout swipeRefresh;
    public boolean dataLoaded = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pickup_dashboard);

        context = this;
        apiService = RetrofitFactory.createService(ApiService.class, ApiConstants.baseUrl);
        sessionManager = new SessionManager(context);
        // The wait dialog is shown before any request. loadTodaySummary dismisses it itself only
        // on the offline path.
        progressDialog = ProgressDialog.show(context, "", "Please Wait ...");
        authService = new StatusRepository();


        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipeRefreashPickup);
        swipeRefresh.setColorSchemeResources(R.color.color_blue,
                R.color.colorPrimaryDark,
                R.color.colorAccent,
                R.color.grey_color);

        swipeRefresh.setOnRefreshListener(this);

        topBar = (RelativeLayout) findViewById(R.id.barRelative1);
        userNameText = (TextView) findViewById(R.id.dashBoardUserNameId);
        profileImage = (CircleImageView) findViewById(R.id.ciImageId4);

        // Picasso loads the stored profile image URL asynchronously into the circular view. With
        // no stored URL, the layout's own image stays.
        if (sessionManager.getImageUrl() != null) {
            Picasso.get().load(Uri.parse(sessionManager.getImageUrl())).into(profileImage);
        }

        // An empty listener makes the top bar clickable, so taps on it are consumed and do
        // nothing.
        topBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // Drawer portion start

        drawerLayout = (DrawerLayout) findViewById(R.id.pickUp_drawer_layout);

        drawerList = (ListView) findViewById(R.id.left_drawer);

        // Code for add icon in Drawer
        IdName[] items = new IdName[] {
                new IdName(R.drawable.ic_home, "HOME"),
                new IdName(R.drawable.icl_delivery, "PICKUP"),
                new IdName(R.drawable.icl_delivery, "DELIVERY"),
                new IdName(R.drawable.ic_my_profile, "MY PROFILE"),
                new IdName(R.drawable.ic_change_password, "CHANGE PASSWORD"),
                new IdName(R.drawable.ic_logout, "LOGOUT"),
        };
        // The drawer rows come from this array in order, and openDrawerItem relies on that order:
        // position 0 is HOME and 5 is LOGOUT.
        HomeIconAdapter adapter = new HomeIconAdapter(this, R.layout.nav_list_row, items);
        drawerList.setAdapter(adapter);
        // Code for add icon in Drawer end

        drawerList.setOnItemClickListener(new DrawerItemClickListener());

        navButton = (ImageView) findViewById(R.id.btnNavigationId);


        // initViews must run after setContentView because it looks up views. It also wires the
        // count tiles to this activity's onClick.
        initViews();
        navButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the drawer from the start edge, which is the left side in left-to-right
                // layouts.
                drawerLayout.openDrawer(Gravity.START);
                drawerLayout.clearFocus();
            }
        });

        // Forward incoming extras to the pickup list, otherwise load today's summary
        Bundle extras = getIntent().getExtras();
        // Any non-empty extras send the user on to PickupListActivity, with only title, body and
        // itemId copied over. The summary load in onCreate is then skipped, though onResume still
        // calls loadTodaySummary whenever this activity resumes.
        if (extras != null && !extras.isEmpty()) {

            Intent intent = new Intent(this, PickupListActivity.class);
            if (extras.getString("title") != null) {
                String title = extras.getString("title");
                intent.putExtra("title", title);
            }

            if (extras.getString("body") != null) {
                String body = extras.getString("body");
                intent.putExtra("body", body);
            }

            if (extras.getString("itemId") != null) {
                String itemId = extras.getString("itemId");
                intent.putExtra("itemId", itemId);
            }

            startActivity(intent);
        } else {
            loadTodaySummary();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, including right after onCreate. On a plain launch the summary
        // is therefore requested twice, once from onCreate and once here.
        loadTodaySummary();
    }

    @Override
    public void onRefresh() {
        loadTodaySummary();
        // The Handler is created on the main thread, so PickRefresher runs there 2000 ms later,
        // regardless of when the request finishes.
        Handler handler = new Handler();
        final Runnable r = new PickRefresher(this);
        handler.postDelayed(r, 2000);
    }

    /* This function is responsible for load today summery*/
    public void loadTodaySummary()
    {
        // Requests today's summary for the user's zone
        if (NetworkUtils.isNetworkConnected(context)) {

            String token = sessionManager.getToken();
            Date date = new Date();
            String strDateFormat = "yyyy-MM-dd";
            // Formats with the device's default time zone and locale. fromDate and toDate get the
            // same yyyy-MM-dd string, so the requested range covers one day.
            SimpleDateFormat sdf = new SimpleDateFormat(strDateFormat);
            String formattedDate = sdf.format(date);

            JsonObject requestData = new JsonObject();
            // zone_id, fromDate and toDate go in a JSON body, and the token is passed separately.
            // PickDashboardObserver handles the reply on the main thread.
            requestData.addProperty("zone_id", sessionManager.getZoneId());
            requestData.addProperty("fromDate", formattedDate);
            requestData.addProperty("toDate", formattedDate);

            apiService.getPickupDashboard(requestData, token)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new PickDashboardObserver(this));
        } else {
            // Without a connection no request is made, the wait dialog is dismissed, and the shown
            // counts stay as they were.
            progressDialog.dismiss();
        }
    }

    /**
     * Fetches the user profile using the user id, user type and token. It is reached from the MY
     * PROFILE drawer entry. Offline, nothing is sent.
     */
    public void openProfile() {
        if (NetworkUtils.isNetworkConnected(context))
        {
            String userCode = sessionManager.getUserCode();
            String userType = sessionManager.getUserType();
            String token = sessionManager.getToken();

            apiService.getUserProfile(userCode, userType, token)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProfileObserver(this));
        }
    }

    /*--------------------------------------UI Bind segment-----------------------------------------*/

    public void initViews() {
        // Falls back to a placeholder name when the stored display name is empty.
        if (!sessionManager.getDisplayName().isEmpty()) {
            userNameText.setText(sessionManager.getDisplayName());
        } else {
            userNameText.setText("User Name");
        }
        pickupCountText = (TextView) findViewById(R.id.tvTodaysPickupId2);
        visitCountText = (TextView) findViewById(R.id.tvTodaysVisitId2);
        quantityCountText = (TextView) findViewById(R.id.tvTodaysQuantityId2);

        receivedCountText = (TextView) findViewById(R.id.tvTotalReceivedId1);
        pendingCountText = (TextView) findViewById(R.id.tvTotalPendingId2);

        versionText = (TextView) findViewById(R.id.version_Id);
        versionText.setText("V" + sessionManager.getAppVersion());

        todaysPickupLayout = (LinearLayout) findViewById(R.id.todaysPickup);
        todaysVisitedLayout = (LinearLayout) findViewById(R.id.todaysVisited);
        todaysReceivedLayout = (LinearLayout) findViewById(R.id.todaysReceived);
        todaysPendingLayout  = (LinearLayout) findViewById(R.id.todaysPending);

        // All four tiles route to onClick below, which tells them apart by view id and branches on
        // todaysPickup, todaysReceived and todaysPending.
        todaysPickupLayout.setOnClickListener(context);
        todaysVisitedLayout.setOnClickListener(context);
        todaysReceivedLayout.setOnClickListener(context);
        todaysPendingLayout.setOnClickListener(context);

    }

    /**
     * Sends the stored token to StatusRepository.logout, and PickLogoutObserver handles the reply
     * on the main thread. This is reached from the drawer and from handleError.
     */
    public void logout() {
        authService.logout(sessionManager.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PickLogoutObserver(this));
    }



    @Override
    public void onBackPressed() {
        // After the default back handling, finish() is called again and HomePageActivity is
        // started, so back leads to the home page.
        super.onBackPressed();
        Intent intent = new Intent(this, HomePageActivity.class);
        finish();
        startActivity(intent);
    }

    /*---------------------------------------------Click Listener-----------------------------------------*/
    @Override
    public void onClick(View v) {

        // Each tile reads its count back from the TextView text, so that text must be digits; an
        // empty or non-numeric value throws NumberFormatException. A non-zero count opens the
        // pickup list with a status flag, and zero shows a dialog instead.
        if (v.getId() == R.id.todaysPickup) {
            // Today pickup count
            Integer quantityCount = Integer.valueOf(pickupCountText.getText().toString());
            // The Integer is unboxed for the comparison, so "3" opens the list and "0" shows the
            // dialog.
            if(quantityCount != 0) {
                Intent intent = new Intent(this.context, PickupListActivity.class);
                // Today's pickups pass an empty flag_status, received passes "11" and pending
                // passes "1".
                intent.putExtra("flag_status" ,"");
                startActivity(intent);
            }
            else {
                {
                    // The dialog's Ok button only dismisses it; no navigation follows.
                    final PrettyDialog dialog = new PrettyDialog(this.context);
                    dialog.setTitle("Pickup Dashboard!").setMessage("data not found!")
                            .addButton("Ok", R.color.pdlg_color_white, R.color.light_blue,
                                    new PrettyDialogCallback() {
                                        @Override
                                        public void onClick() {
                                            dialog.dismiss();
                                        }
                                    })
                            .setIcon(R.drawable.ic_info_black_24dp)
                            .show();

                }


            }

        }

        if (v.getId() == R.id.todaysReceived) {
            // Today received count
            Integer receivedCount = Integer.valueOf(receivedCountText.getText().toString());
            if(receivedCount != 0) {
                Intent intent = new Intent(this.context, PickupListActivity.class);
                intent.putExtra("flag_status" ,"11");
                startActivity(intent);
            }
            else {
                {
                    final PrettyDialog dialog = new PrettyDialog(this.context);
                    dialog.setTitle("Pickup Dashboard!").setMessage("data not found!")
                            .addButton("Ok", R.color.pdlg_color_white, R.color.light_blue,
                                    new PrettyDialogCallback() {
                                        @Override
                                        public void onClick() {
                                            dialog.dismiss();
                                        }
                                    })
                            .setIcon(R.drawable.ic_info_black_24dp)
                            .show();

                }


            }

        }

        if (v.getId() == R.id.todaysPending) {
            // Total pending count
            Integer pendingCount = Integer.valueOf(pendingCountText.getText().toString());
            if(pendingCount != 0) {
                Intent intent = new Intent(this.context, PickupListActivity.class);
                intent.putExtra("flag_status" ,"1");
                startActivity(intent);
            }
            else {
                {
                    final PrettyDialog dialog = new PrettyDialog(this.context);
                    dialog.setTitle("Pickup Dashboard!").setMessage("data not found!")
                            .addButton("Ok", R.color.pdlg_color_white, R.color.light_blue,
                                    new PrettyDialogCallback() {
                                        @Override
                                        public void onClick() {
                                            dialog.dismiss();
                                        }
                                    })
                            .setIcon(R.drawable.ic_info_black_24dp)
                            .show();

                }


            }

        }

    }


    /*----------------------------------Error handling---------------------------------------*/
    public void handleError(Throwable e) {
        // Only HTTP errors that carry an error body are inspected. Network failures and other
        // exceptions are ignored here.
        if (e instanceof HttpException) {
            ResponseBody body = ((HttpException) e).response().errorBody();
            if (body != null) {
                try {
                    // body.string() reads the whole error body. The JSON must contain an integer
                    // token_error_code, otherwise getInt throws JSONException, which is caught and
                    // only printed.
                    JSONObject jsonObject = new JSONObject(body.string());
                    // A token_error_code of 420 logs the user out; any other code does nothing.
                    if (jsonObject.getInt("token_error_code") == 420) {
                       logout();
                    }
                } catch (JSONException je) {
                    je.printStackTrace();
                } catch (IOException ie) {
                    ie.printStackTrace();
                }
            }
        }
    }


    /*---------------------------------Drawer segment-------------------------------------------*/
    private class DrawerItemClickListener implements ListView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView parent, View view, int position, long id) {
            openDrawerItem(position);
        }
    }

    /**
     * Positions follow the drawer array built in onCreate. 0 (HOME) takes no action, 1 and 2 open
     * the pickup and delivery lists with no status flag, 3 fetches the profile, 4 opens the
     * password change screen and 5 logs out.
     */
    private void openDrawerItem(int position) {
        switch (position) {
            case 0:
                break;
            case 1:
                startActivity(new Intent(this, PickupListActivity.class));
                break;
            case 2:
                startActivity(new Intent(this, DeliveryListActivity.class));
                break;

            case 3:
                openProfile();
                break;
            case 4:
                startActivity(new Intent(this, ChangePasswrodActivity.class));
                break;
            case 5:


                logout();

                break;

        }
        // Whatever the choice, including HOME, the row is marked checked and the drawer is closed.
        drawerList.setItemChecked(position, true);
        drawerList.setSelection(position);

        drawerLayout.closeDrawer(Gravity.START);
    }


}
