/*
 * Runs one merchant store form that either creates a new store or edits an existing one, chosen by
 * whether the launching intent carries a StoreItem with a positive id. In edit mode the presenter
 * first fetches the store detail; showStoreDetail fills the inputs, keeps the store's zone id and
 * categories, and only then requests the zone and category lists so showZones and showCategories
 * can preselect them. Category picks come in through onSecondaryAction and go out through
 * onPrimaryAction, and both redraw the horizontal list from selectedCategories. The map button
 * returns coordinates through onActivityResult, and the save button builds a JSON body for
 * submitNewStore or submitStoreUpdate, whose replies open the store list. Fine location permission
 * is checked at start, and once it is held a Google API client is connected and later disconnected
 * in onDestroy.
 */
package com.alvarex.provati.merchant_mvp.store_details.ui;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonObject;
import com.alvarex.provati.R;
import com.alvarex.provati.merchant_mvp.MapActivity;
import com.alvarex.provati.merchant_mvp.store_list.model.get_store.StoreItem;
import com.alvarex.provati.merchant_mvp.store_list.ui.StoreListActivity;
import com.kyleduo.switchbutton.SwitchButton;

import app.adapter.CategoryAdapter;
import app.api.SessionManager;
import app.callbacks.InvoiceDetailCallback;
import app.model.list.ListItem;
import app.model.list.ListResponse;
import app.zone.model.ZoneResponse;
import app.merchant.model4.StatusResponse;
import app.merchant.model.detail.CountResponse;
import app.merchant.model.detail.DetailResponse;
import app.merchant.model.detail.StoreCategory;
import app.merchant.subscriber.MerchantPresenter;
import app.store.details.ui.ZoneSpinnerListener;
import app.store.details.view.StoreDetailsView;
import app.store.adapters.CaptionSpinnerAdapter;
import app.store.adapters.CheckBoxSpinnerAdapter;
import app.util.AppConstants;

import com.google.android.gms.location.places.Places;
import com.google.android.gms.location.LocationServices;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Shows, creates, or updates a merchant store form
 */
public class StoreDetailsActivity extends AppCompatActivity implements StoreDetailsView, View.OnClickListener, InvoiceDetailCallback,
        GoogleApiClient.OnConnectionFailedListener, GoogleApiClient.ConnectionCallbacks {
    /**
     * Passed to requestPermissions and matched again in onRequestPermissionsResult, so both places
     * must use this same value.
     */
    public static final int PERMISSION_REQUEST_CODE = 1111;
    public Activity activity;
    /**
     * Categories the user has chosen; their ids become the comma list sent on save, and the list
     * backs CategoryAdapter. It grows from preselection in showCategories and from
     * onSecondaryAction.
     */
    public List<ListItem> selectedCategories = new ArrayList<>();
    /**
     * Store handed in under the "storeItem" extra; null means the screen creates a new store.
     */
    public StoreItem storeItem;
    public Button saveButton;
    public RecyclerView categoryRecyclerView;
    public EditText storeNameInput;
    public EditText contactPhoneInput;
    public EditText addressInput;
    public EditText contactNameInput;
    public EditText latitudeInput;
    public EditText longitudeInput;
    public Spinner zoneSpinner;
    public Spinner categorySpinner;
    public ImageView backButton;
    public ImageButton mapButton;
    public MerchantPresenter presenter;
    public SessionManager session;
    /**
     * Id of the store being edited, copied from storeItem; it stays 0 in create mode, and only a
     * positive value loads the detail or sends an update.
     */
    public int storeId;
    public CategoryAdapter categoryAdapter;
    public GoogleMap map;
    public GoogleApiClient locationClient;
    /**
     * Set to true in checkAndRequestPermission or onRequestPermissionsResult once fine location is
     * held, and reset to false on denial.
     */
    public boolean locationPermissionGranted = false;
    /**
     * Categories of the edited store as returned by showStoreDetail; in create mode it stays
     * empty, so showCategories preselects nothing.
     */
    public List<StoreCategory> storeCategories = new ArrayList<>();
    /**
     * Holds "1" or "0" exactly as sent in is_mart_ready, mirroring the switch.
     */
    public String martReady;
    public SwitchButton martSwitch;
    /**
     * Snapshot of the four text inputs, taken again at every click in onClick.
     */
    public String storeName;
    public String contactPhone;
    public String address;
    public String contactName;
    /**
     * Sent as zone_id on save; this class never assigns it, so it is 0 unless other code writes
     * this public field.
     */
    public int zoneId;
    /**
     * Zone of the edited store, used by showZones to pick the spinner row; 0 in create mode.
     */
    public int storeZoneId;

    {
        // this will make sure the field value is initialized
        martReady = "";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_details);
        activity = this;
        storeNameInput = findViewById(R.id.etStoreNameId1);
        contactPhoneInput = findViewById(R.id.etStoreContactPersonId1);
        contactNameInput = findViewById(R.id.etStoreContactNemberId1);
        addressInput = findViewById(R.id.etAddressId2);
        latitudeInput = findViewById(R.id.etLatitudeId);
        longitudeInput = findViewById(R.id.etLongitudeId);
        zoneSpinner = findViewById(R.id.zoneSpinner);
        categorySpinner = findViewById(R.id.categorySpinner);
        session = new SessionManager(StoreDetailsActivity.this);
        saveButton = findViewById(R.id.btnSaveId3);
        mapButton = findViewById(R.id.btnStoreDetails);
        backButton = findViewById(R.id.iv_StoreDetailsBack);
        categoryRecyclerView = findViewById(R.id.categoryRV);
        martSwitch = findViewById(R.id.swichId1);

        // Both extras may be absent; a missing "name" falls back to the default save label.
        storeItem = getIntent().getParcelableExtra("storeItem");
        String btnName = getIntent().getStringExtra("name");

        if (btnName != null) {
            saveButton.setText(btnName);
        } else {
            saveButton.setText("SAVE ");
        }

        setTitle("Store Details");

        saveButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        mapButton.setOnClickListener(this);
        // The presenter must exist before loadInitialData, which issues the first requests through
        // it.
        presenter = new MerchantPresenter(this);
        // The name "Find GPS" is only used as text inside the rationale dialog.
        checkAndRequestPermission(Manifest.permission.ACCESS_FINE_LOCATION, "Find GPS");
        loadInitialData();
    }

    /**
     * Zone and category preselection reads storeZoneId and storeCategories, which only showStoreDetail
     * fills, so in edit mode the two lists are requested once the store detail has arrived.
     */
    private void loadInitialData() {
        // The layout manager is set up front so the first setupCategoryAdapter call can draw chips
        // side by side.
        categoryRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));

        if (storeItem != null) {
            storeId = storeItem.getId();
            // A StoreItem whose id is 0 or below is treated like create mode and falls through to
            // loadLists.
            if (storeId > 0) {
                presenter.loadMerchantDetail(storeId, session.getToken());
                addressInput.setEnabled(true);
                return;
            }
        }
        // In create mode the lists load at once, with storeZoneId 0 and storeCategories empty.
        loadLists();
    }

    private void loadLists() {
        // Both requests go out together, so showZones and showCategories may run in either order.
        presenter.loadCategories(session.getToken());
        presenter.loadZones(session.getToken());
    }

    //checks the permission and requested if permission not found
    private void checkAndRequestPermission(String permission, String permissionName) {
        // Below API 23 permissions are granted at install, so the permission counts as held
        // straight away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissionsNeeded = new ArrayList<>();
            List<String> ungrantedPermissions = new ArrayList<>();
            // The name is added only when the permission is missing and no rationale is expected,
            // which leads to the dialog. For example: missing with no rationale shows "You need to
            // grant access to Find GPS"; missing with a rationale expected requests at once;
            // already granted connects the client.
            if (!collectUngrantedPermission(ungrantedPermissions, permission))
                permissionsNeeded.add(permissionName);

            if (ungrantedPermissions.size() > 0) {
                if (permissionsNeeded.size() > 0) {
                    // Need Rationale
                    String message = "You need to grant access to " + permissionsNeeded.get(0);
                    // With one permission the loop does nothing; further names would be joined
                    // with ", ".
                    for (int i = 1; i < permissionsNeeded.size(); i++)
                        message = message + ", " + permissionsNeeded.get(i);
                    showMessageDialog(message,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The system request is made only after the user taps Next;
                                    // Cancel closes the dialog and location stays off.
                                    ActivityCompat.requestPermissions(activity,
                                            ungrantedPermissions.toArray(new String[ungrantedPermissions.size()]), PERMISSION_REQUEST_CODE);
                                    dialog.dismiss();
                                }
                            });

                } else {
                    ActivityCompat.requestPermissions(activity, ungrantedPermissions.toArray(new String[ungrantedPermissions.size()]), PERMISSION_REQUEST_CODE);

                }
            } else {
                // Only fine location leads to connecting the location client.
                if (permission.equalsIgnoreCase(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    locationPermissionGranted = true;
                    connectLocationClient();
                }

            }
        } else {
            if (permission.equalsIgnoreCase(Manifest.permission.ACCESS_FINE_LOCATION)) {
                locationPermissionGranted = true;
                connectLocationClient();
            }

        }


    }

    /**
     * Adds the permission to the list when it is not granted. Returns false only when it is
     * missing and Android says no rationale should be shown.
     */
    private boolean collectUngrantedPermission(List<String> ungranted, String permission) {
        boolean isPermitted = true;
        if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
            ungranted.add(permission);
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission))
                isPermitted = false;
        }
        return isPermitted;
    }

    /**
     * The Cancel button has no listener, so it just closes the dialog.
     */
    private void showMessageDialog(String message, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton("Next", listener)
                .setNegativeButton("Cancel", null)
                .create()
                .show();
    }

    //receives a message and shows a toast
    @Override
    public void showMessage(String message) {
        // A null or empty message shows nothing, so callers can pass server messages unchecked.
        if (message != null && !message.isEmpty())
            Toasty.error(this, message, Toast.LENGTH_LONG).show();
    }

    //receives an error and shows a toast
    @Override
    public void showError(String error) {
        showMessage(error);
    }

    //builds and connects the Google API client once
    public void connectLocationClient() {
        // The null check keeps a single client even if both the start-up check and the permission
        // result call this.
        if (locationClient == null) {
            locationClient = new GoogleApiClient.Builder(activity)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API)
                    .addApi(Places.GEO_DATA_API)
                    .build();
            locationClient.connect();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the map picker is handled. The position comes from the
        // "maps_location" entry of the "bundle" extra and the text from the "address" extra.
        if (requestCode == AppConstants.REQUEST_CODE && resultCode == RESULT_OK) {
            Bundle bundle = data.getBundleExtra("bundle");
            LatLng latLng = bundle.getParcelable("maps_location");
            String pickedAddress = data.getExtras().getString("address");
            addressInput.setEnabled(true);
            addressInput.setText(pickedAddress);
            // Coordinates are stored as text, for example 12.5 becomes "12.5", and are sent back
            // as typed on save.
            longitudeInput.setText(String.valueOf(latLng.longitude));
            latitudeInput.setText(String.valueOf(latLng.latitude));
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showFailure(Throwable t) {
    }

    //fetches previous activity data and allows the user to click map, save and back buttons
    //according to their position and data
    @Override
    public void onClick(View v) {
        // The inputs are read on every click, including map and back, so the save branch works
        // from the latest text.
        storeName = storeNameInput.getText().toString();
        contactPhone = contactPhoneInput.getText().toString();
        address = addressInput.getText().toString();
        contactName = contactNameInput.getText().toString();
        String categories = "";
        switch (v.getId()) {
            case R.id.btnStoreDetails:
                startActivityForResult(new Intent(StoreDetailsActivity.this, MapActivity.class), AppConstants.REQUEST_CODE);
                break;
            case R.id.btnSaveId3:
                // Ids are joined before validation; with nothing selected this gives "".
                categories = joinCategoryIds(selectedCategories);
                // The "boolean" extra, default false, decides whether an existing store may be
                // sent as an update.
                boolean editable = getIntent().getBooleanExtra("boolean", false);
                // Both the create and the update path are gated by the presenter's form check.
                if (presenter.validateMerchantForm(storeName, contactName, contactPhone, address)) {
                    // With a StoreItem present, an update is sent only when editable is true and
                    // the id is positive; otherwise nothing is sent.
                    if (storeItem != null) {
                        storeId = storeItem.getId();
                        if (editable) {
                            JsonObject jsonObject = new JsonObject();
                            jsonObject.addProperty("categories", categories);
                            jsonObject.addProperty("merchant_id", session.getMerchantId());
                            jsonObject.addProperty("zone_id", zoneId);
                            jsonObject.addProperty("name", storeName);
                            jsonObject.addProperty("contact_name", contactName);
                            jsonObject.addProperty("contact_phone", contactPhone);
                            jsonObject.addProperty("address", address);
                            jsonObject.addProperty("latitude", latitudeInput.getText().toString());
                            jsonObject.addProperty("longitude", longitudeInput.getText().toString());

                            // martReady is refreshed from the switch at save time, so a toggle
                            // after loading is what gets sent.
                            if (martSwitch.isChecked()) {
                                martReady = "1";
                            } else {
                                martReady = "0";
                            }
                            jsonObject.addProperty("is_mart_ready", martReady);
                            // The body is logged even when the id is not positive and nothing is
                            // submitted.
                            if (storeId > 0) {
                                presenter.submitStoreUpdate(jsonObject, storeId, session.getToken());
                            }
                            Log.e("JsonObject", jsonObject.toString());
                        }
                    } else {
                        // A new store is sent only with editable false and at least one category;
                        // otherwise the click does nothing and shows no message.
                        if (!editable && selectedCategories.size() > 0) {
                            JsonObject object = new JsonObject();
                            object.addProperty("categories", categories);
                            object.addProperty("merchant_id", session.getMerchantId());
                            object.addProperty("zone_id", zoneId);
                            // These reads give the same values as the snapshot taken at the top of
                            // onClick.
                            object.addProperty("name", storeNameInput.getText().toString());
                            object.addProperty("contact_name", contactNameInput.getText().toString());
                            object.addProperty("contact_phone", contactPhoneInput.getText().toString());
                            object.addProperty("address", addressInput.getText().toString());
                            object.addProperty("latitude", latitudeInput.getText().toString());
                            object.addProperty("longitude", longitudeInput.getText().toString());
                            if (martSwitch.isChecked()) {
                                martReady = "1";
                            } else {
                                martReady = "0";
                            }
                            object.addProperty("is_mart_ready", martReady);
                            presenter.submitNewStore(object, session.getToken());
                        }
                    }

                }
                break;
            case R.id.iv_StoreDetailsBack:
                finish();
                break;
        }
    }

    //removes the given category from the selected ones
    @Override
    public void onPrimaryAction(ListItem info) {
        // An entry is removed when its id equals the given category's id, compared with
        // Objects.equals.
        if (info != null && selectedCategories != null && selectedCategories.size() > 0) {

            for (int i = 0; i < selectedCategories.size(); i++) {
                if (Objects.equals(info.getId(), selectedCategories.get(i).getId())) {
                    selectedCategories.remove(selectedCategories.get(i));
                }
            }
        }

        // The adapter is rebuilt even when nothing was removed.
        setupCategoryAdapter();

    }


    //adds the given category unless it is already selected
    @Override
    public void onSecondaryAction(ListItem info) {
        if (info != null && selectedCategories != null) {
            // The cast holds because the field starts as an ArrayList and this class never
            // reassigns it.
            if (containsCategory((ArrayList<ListItem>) selectedCategories, info.getId())) {
                Toasty.error(activity, "Already added", Toast.LENGTH_SHORT).show();
            } else {
                selectedCategories.add(info);
            }
        }
        setupCategoryAdapter();
    }


    //setups category adapter that helps the user to pick and view data in category section
    public void setupCategoryAdapter() {
        // A new adapter is built on every change instead of notifying the old one; this activity
        // is passed as its InvoiceDetailCallback.
        categoryAdapter = new CategoryAdapter(selectedCategories, this);
        categoryRecyclerView.setAdapter(categoryAdapter);
    }

    //opens the store list on success, otherwise shows the message
    @Override
    public void showStoreCreated(StatusResponse data) {
        // On success the store list opens and this screen finishes; the toast still uses this
        // activity as its context.
        if (data.getSuccess()) {
            startActivity(new Intent(activity, StoreListActivity.class));
            finish();
            Toasty.success(activity, data.getMessage(), Toast.LENGTH_SHORT).show();
        } else {
            showMessage(data.getMessage());
        }
    }

    //fills the zone spinner and selects the store's zone
    @Override
    public void showZones(ZoneResponse data) {
        // A null or empty zone list leaves the spinner as it was.
        if (data != null && data.getData().size() > 0) {
            CaptionSpinnerAdapter captionSpinnerAdapter = new CaptionSpinnerAdapter(StoreDetailsActivity.this, data.getData());
            zoneSpinner.setAdapter(captionSpinnerAdapter);
            zoneSpinner.setOnItemSelectedListener(new ZoneSpinnerListener(StoreDetailsActivity.this, data));
            // Every matching row is selected in turn, so the last match wins. With zone ids 4, 7,
            // 9 and storeZoneId 7, row 1 is chosen; in create mode a row is chosen only if some
            // zone has id 0.
            for (int i = 0; i < data.getData().size(); i++) {
                if (storeZoneId == data.getData().get(i).getZoneId()) {
                    zoneSpinner.setSelection(i);
                    Log.e("store", " " + i);
                }
            }
        }
    }

    //fills the category spinner and preselects the store's categories
    @Override
    public void showCategories(ListResponse data) {
        if (data != null && data.getData().size() > 0) {
            ArrayList<ListItem> arrData = new ArrayList<>();
            // The placeholder with id 0 sits at position 0, so server item i appears at spinner
            // position i+1.
            ListItem listItem = new ListItem();
            listItem.setId(0);
            listItem.setSelected(false);
            listItem.setName("Select Category");
            arrData.add(listItem);

            if (data.getData().size() > 0) {
                for (int i = 0; i < data.getData().size(); i++) {
                    // Each server category whose id is also in storeCategories is marked selected
                    // and added to selectedCategories. With store categories {2, 5} and server ids
                    // 1, 2, 3, 5, items 2 and 5 are chosen in server order.
                    if (storeCategories.size() > 0) {
                        Log.e("arrCategory", "" + storeCategories.size());
                        for (int j = 0; j < storeCategories.size(); j++) {
                            if (Objects.equals(storeCategories.get(j).getId(), data.getData().get(i).getId())) {
                                Log.e("Category", "" + storeCategories.get(j).getName());
                                data.getData().get(i).setSelected(true);
                                selectedCategories.add(data.getData().get(i));
                                break;
                            }
                        }
                    }
                    arrData.add(data.getData().get(i));
                }

                // The list passed here includes the placeholder, and this activity is handed to
                // the adapter.
                CheckBoxSpinnerAdapter checkBoxSpinnerAdapter = new CheckBoxSpinnerAdapter(activity, arrData, this);
                categorySpinner.setAdapter(checkBoxSpinnerAdapter);

                // The chip list is drawn only when preselection found something.
                if (selectedCategories.size() > 0) {
                    setupCategoryAdapter();
                }
            }
        }
    }

    //opens the store list on success, otherwise shows the message
    @Override
    public void showStoreUpdated(CountResponse data) {
        // Same flow as showStoreCreated, but for the update reply.
        if (data.getSuccess()) {
            startActivity(new Intent(activity, StoreListActivity.class));
            finish();
            Toasty.success(activity, data.getMessage(), Toast.LENGTH_SHORT).show();
        } else {
            showMessage(data.getMessage());
        }
    }

    //fills the form with the store's details
    @Override
    public void showStoreDetail(DetailResponse data) {
        // On failure the message is shown, yet the lists are still loaded below.
        if (data.getSuccess()) {
            storeNameInput.setText(data.getData().getName());
            contactNameInput.setText(data.getData().getContactName());
            contactPhoneInput.setText(data.getData().getContactPhone());
            addressInput.setText(data.getData().getAddress());
            latitudeInput.setText(data.getData().getLatitude());
            longitudeInput.setText(data.getData().getLongitude());
            // The switch shows the stored flag, and martReady follows it.
            martSwitch.setChecked(Objects.equals(data.getData().getIsMartReady(), 1));
            if (martSwitch.isChecked()) {
                martReady = "1";
            } else {
                martReady = "0";
            }
            // These are stored before loadLists so the zone and category replies can preselect
            // from them.
            storeZoneId = data.getData().getZoneId();
            storeCategories = data.getData().getCategories();
        } else {
            showMessage(data.getMessage());
        }
        // This is the only place edit mode requests the lists, and it runs after success or
        // failure.
        loadLists();
    }

    //checks if the list has a specific id
    public boolean containsCategory(ArrayList<ListItem> list, int categoryId) {
        // Returns true at the first id match; an empty list returns false.
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getId() == categoryId) {
                    return true;
                }
            }
        }
        return false;
    }

    //join the category ids with a comma and returns it
    public String joinCategoryIds(List<ListItem> selectedCategories) {
        // For ids 3, 7, 9 the result is "3,7,9"; one item gives "3" and an empty list gives "".
        String ids = "";
        for (int i = 0; i < selectedCategories.size(); i++) {
            if (i < selectedCategories.size() - 1) {
                ids += selectedCategories.get(i).getId() + ",";
            } else {
                ids += selectedCategories.get(i).getId();
            }
        }
        Log.e("category", "<<<<<<<<<<<<<< " + ids + "  <<<<<<<<<<<<<< ");
        return ids;
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    // The client built in connectLocationClient lets go of this screen.
    @Override
    public void onDestroy() {
        // The client is null when location permission was never held, so there is nothing to
        // disconnect.
        if (locationClient != null) {
            locationClient.disconnect();
        }
        super.onDestroy();
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                // Only the first result is checked, which matches the single permission asked for.
                // An empty result, such as an interrupted request, counts as a denial.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED
                ) {
                    if (permissions[0].equalsIgnoreCase(Manifest.permission.ACCESS_FINE_LOCATION)) {
                        locationPermissionGranted = true;
                        connectLocationClient();
                    }
                } else {
                    locationPermissionGranted = false;
                    Toast.makeText(activity, "Permission denied!", Toast.LENGTH_SHORT).show();

                }

                break;
            default:
                // Request codes other than this screen's go to the superclass.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);


        }

    }
}
