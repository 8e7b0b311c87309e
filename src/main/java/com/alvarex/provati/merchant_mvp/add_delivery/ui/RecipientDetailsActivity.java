/*
 * Collects a delivery's recipient, address, product and plan details on a two-page form, then
 * creates a new delivery or updates an existing one through RecipientPresenter. When an existing
 * delivery with a positive id arrives in the intent, its details are fetched first. They fill the
 * fields and keep the stored store, plan, zone and product ids, and only then are the zone, store,
 * plan and product lists loaded so their callbacks can preselect those ids. Picking an address
 * opens MapActivity for a result, and fine location access is requested at start so a
 * GoogleApiClient can be connected. Saving parses the amount and joins the chosen product ids into
 * one comma-separated string.
 */
package com.alvarex.provati.merchant_mvp.add_delivery.ui;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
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
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.places.Places;
import com.google.android.gms.location.LocationServices;
import com.google.gson.JsonObject;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.maps.model.LatLng;
import com.alvarex.provati.R;
import com.alvarex.provati.merchant_mvp.MapActivity;
import com.alvarex.provati.merchant_mvp.delivery_status_list.model.DeliveryItem;
import com.alvarex.provati.merchant_mvp.delivery_status_list.ui.DeliveryStatusListActivity;
import com.alvarex.provati.merchant_mvp.products_list.model.ProductItem;

import es.dmoral.toasty.Toasty;

import app.adapter.ProductAdapter;
import app.callbacks.ProductActionCallback;
import app.plan.model.PlanResponse;
import app.zone.model.ZoneResponse;
import app.recipient.listeners.DeliveryDateListener;
import app.recipient.listeners.PlanSelectListener;
import app.recipient.listeners.StoreSelectListener;
import app.recipient.listeners.ZoneSelectListener;
import app.merchant.model.delivery.DeliveryDetailsResponse;
import app.merchant.model.delivery.DeliveryProduct;
import app.merchant.model.delivery.MerchantActionResponse;
import app.merchant.model.order.MerchantOrderResponse;
import app.recipient.subscribers.RecipientPresenter;
import app.recipient.view.RecipientView;
import app.products.list.model.ProductsResponse;
import app.product.model.StoreResponse;
import app.api.SessionManager;
import app.store.adapters.CaptionSpinnerAdapter;
import app.store.adapters.ProductCheckBoxAdapter;
import app.store.adapters.StoreSpinnerAdapter;
import app.store.adapters.TextSpinnerAdapter;
import app.util.AppConstants;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

/**
 * Acts as the presenter's view, the click handler for every tappable view, the product check
 * callback and both GoogleApiClient listener types, so all these events land in this one instance.
 */
public class RecipientDetailsActivity extends AppCompatActivity implements RecipientView, View.OnClickListener, ProductActionCallback,
        GoogleApiClient.OnConnectionFailedListener, GoogleApiClient.ConnectionCallbacks {

    public Button btnNext, btnSave;
    public Spinner spZone, spStore, spInterCity, spCategory;
    public ImageView backButton;
    public LinearLayout nextButtonLayout, nextButtonLayout2, rlRecipientDetails, rlItem, recipientTitleBar, rlItemDetails;
    public EditText etRecipientName, etRecipientNumber, etRecipientEmail, etProductDescription, etAmountToBeCollected,
            etSpecialInstruction, etMerchantOrderId, etDeliverOn, etRecipientAddress, etLatitude, etLongitude;
    public ImageButton btnProductDetails;
    public RecyclerView productRV;
    public ProductAdapter adapter;
    public ImageView leftBtn;
    public DeliveryItem delivery;
    /**
     * Products the user has chosen, in the order added; shown in productRV and sent as the
     * comma-joined "products" property when saving.
     */
    public List<ProductItem> arrProducts = new ArrayList<>();
    public Activity activity;
    public RecipientPresenter subscriber;
    public SessionManager session;
    public View spacerView, dividerView;
    /**
     * Today's year, month and day, captured each time the date field is tapped to seed the picker.
     */
    public int mYear, mMonth, mDay;
    /**
     * Ids of the loaded delivery; the store, plan and zone ids stay 0 for a new delivery, so the
     * spinners then match only an entry whose id is 0.
     */
    public int deliveryId, storeId, deliveryPlanId, zoneId;
    /**
     * Read when saving and sent as recipient_zone_id, store_id and plan_id; they default to 0.
     */
    public int selectedZoneId, selectedStoreId, planId;
    /**
     * Products already on the loaded delivery; showProducts checks the matching list items and
     * adds them to arrProducts.
     */
    public ArrayList<DeliveryProduct> deliveryProducts = new ArrayList<>();
    /**
     * Passed with every permission request here and matched in onRequestPermissionsResult to tell
     * these results from others.
     */
    public static final int PERMISSION_REQUEST_CODE = 1111;

    /**
     * Gives outside code the delivery date field of the given instance.
     */
    public static EditText getDeliveryDateField(RecipientDetailsActivity activity) {
        return activity.etDeliverOn;
    }

    /**
     * Set true on each path that finds fine location granted, just before connectLocationClient
     * runs.
     */
    public boolean isLocationPermissionGranted = false;
    /**
     * Built once by connectLocationClient and disconnected in onDestroy.
     */
    public GoogleApiClient locationClient;

    /**
     * Builds a new adapter over the same arrProducts list on every call, so the horizontal row
     * redraws after any add or remove.
     */
    private void refreshProductAdapter() {

        adapter = new ProductAdapter(arrProducts, this);

        productRV.setAdapter(adapter);
    }

    /**
     * The four list loads are started together and do not depend on each other. Plan types need a
     * delivery id, so they are loaded only when editing an existing delivery with a positive id;
     * then the lists are loaded once the delivery is in, so they can preselect its values.
     */
    private void initDeliveryData() {

        // The layout manager is set before any adapter is attached, so later refreshProductAdapter
        // calls only swap the adapter.
        productRV.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        if (delivery != null) {

            // Editing path: returning here defers loadLists to showDeliveryDetails, which runs
            // only after the stored ids are known.
            deliveryId = delivery.getItemId();
            if (deliveryId > 0) {

                subscriber.loadDeliveryDetails(deliveryId, session.getAccessToken());
                etRecipientAddress.setEnabled(true);
                return;
            }
        }

        // Reached when no delivery extra exists or its id is 0 or less; the stored ids stay 0, so
        // no stored value is preselected.
        loadLists();
    }

    /**
     * Starts four requests on the same access token; each answer arrives through its own show
     * callback, in whatever order they finish.
     */
    private void loadLists() {

        subscriber.loadRegions(session.getAccessToken());

        subscriber.loadStores(session.getAccessToken());

        subscriber.loadDeliveryPlans(session.getAccessToken());

        subscriber.loadProducts(session.getAccessToken());
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void showError(String message) {
        // showMessage routes through here too, so plain messages also appear as error toasts.
        Toasty.error(activity, message, Toast.LENGTH_SHORT).show();
    }




    @Override
    public void showMessage(String message) {
        showError(message);
    }

    @Override
    public void showDeliveryCreated(MerchantOrderResponse response) {

        if (response != null) {

            if (response.getSuccess()) {

                // The list screen is started before finish so the user lands on it rather than on
                // whatever was beneath this screen.
                startActivity(new Intent(activity, DeliveryStatusListActivity.class));
                finish();
                Toasty.success(activity, response.getMessage(), Toast.LENGTH_LONG).show();

            } else {

                Log.e("error", response.getMessage());
                showError(response.getMessage());
            }
        }

    }

    @Override
    public void showDeliveryUpdated(MerchantActionResponse response) {

        if (response.getSuccess()) {
            finish();

            Toasty.success(activity, response.getMessage(), Toast.LENGTH_LONG).show();
        } else {

            Log.e("error", response.getMessage());
            showError(response.getMessage());
        }

    }

    /**
     * Keeps storeId, deliveryPlanId, zoneId and deliveryProducts so the spinner callbacks can
     * preselect the stored values, then loads the lists. deliveryPlanId is matched against plan
     * ids in showPlanItems.
     */
    @Override
    public void showDeliveryDetails(DeliveryDetailsResponse response) {

        if (response.getSuccess()) {

            etRecipientName.setText(response.getData().getRecipientName());

            etRecipientNumber.setText(response.getData().getRecipientNumber());

            etRecipientEmail.setText(response.getData().getRecipientEmail());

            etProductDescription.setText(response.getData().getPackageDescription());

            etAmountToBeCollected.setText(String.valueOf(response.getData().getAmountToBeCollected()));

            etSpecialInstruction.setText(response.getData().getSpecialInstruction());

            etMerchantOrderId.setText(response.getData().getMerchantOrderId());

            etDeliverOn.setText(response.getData().getDeliveryDate());

            etRecipientAddress.setText(response.getData().getRecipientAddress());

            etLatitude.setText(response.getData().getLatitude());

            etLongitude.setText(response.getData().getLongitude());

            // The cast holds only when getProducts returns an ArrayList; any other List type
            // throws ClassCastException here.
            deliveryProducts = (ArrayList<DeliveryProduct>) response.getData().getProducts();

            storeId = response.getData().getStoreId();

            deliveryPlanId = response.getData().getPlanId();

            zoneId = response.getData().getRecipientZoneId();

        } else {

            showError(response.getMessage());
        }

        // Runs on both branches, so the spinners fill even when the details request reports
        // failure; the stored ids then stay at their previous values.
        loadLists();
    }

    @Override
    public void showZones(ZoneResponse response) {

        if (response.getSuccess()) {

            if (response != null && response.getData().size() > 0) {

                CaptionSpinnerAdapter zoneAdapter = new CaptionSpinnerAdapter(RecipientDetailsActivity.this, response.getData());

                spZone.setAdapter(zoneAdapter);

                for (int i = 0; i < response.getData().size(); i++) {

                    if (zoneId == response.getData().get(i).getZoneId()) {

                        spZone.setSelection(i);
                        Log.e("zone", "" + zoneId);
                    }

                }

                // The listener gets the whole response so a selected position can be mapped back
                // to its zone.
                spZone.setOnItemSelectedListener(new ZoneSelectListener(RecipientDetailsActivity.this, response));
            }

        }

    }

    @Override
    public void showStores(StoreResponse response) {

        if (response.getSuccess()) {

            if (response != null && response.getData().getItems().size() > 0) {

                StoreSpinnerAdapter storeAdapter = new StoreSpinnerAdapter(RecipientDetailsActivity.this, response.getData().getItems());

                spStore.setAdapter(storeAdapter);

                spStore.setOnItemSelectedListener(new StoreSelectListener(RecipientDetailsActivity.this, response));

                for (int i = 0; i < response.getData().getItems().size(); i++) {

                    if (storeId == response.getData().getItems().get(i).getId()) {

                        spStore.setSelection(i);

                        Log.e("store", " " + i);
                    }

                }
            }
        }
    }

    @Override
    public void showProducts(ProductsResponse response) {

        if (response.getSuccess()) {

            if (response != null && response.getData().getItems().size() > 0) {

                final List<ProductItem> tempList = new ArrayList<>();

                // The caption sits at index 0 with id 0 and unchecked, so the spinner's first row
                // is a prompt rather than a product.
                ProductItem placeholder = new ProductItem();

                placeholder.setId(0);

                placeholder.setChecked(false);

                placeholder.setName("Select Category");

                tempList.add(placeholder);

                if (response.getData().getItems().size() > 0) {

                    for (int i = 0; i < response.getData().getItems().size(); i++) {

                        // For a new delivery this list is empty, so no product is prechecked and
                        // arrProducts stays as it is.
                        if (deliveryProducts.size() > 0) {

                            Log.e("arrProduct", "" + deliveryProducts.size());

                            for (int j = 0; j < deliveryProducts.size(); j++) {

                                // Example: products with ids 4, 5, 6 and a delivery holding
                                // product 5 give a spinner list of caption, 4, 5, 6, with 5
                                // checked and added to arrProducts.
                                if (Objects.equals(deliveryProducts.get(j).getId(), response.getData().getItems().get(i).getId())) {

                                    Log.e("Product", "" + deliveryProducts.get(j).getName());

                                    response.getData().getItems().get(i).setChecked(true);

                                    arrProducts.add(response.getData().getItems().get(i));

                                    // Stops at the first match, so each product is added at most
                                    // once per pass.
                                    break;

                                }
                            }
                        }

                        tempList.add(response.getData().getItems().get(i));
                    }

                    ProductCheckBoxAdapter checkBoxAdapter = new ProductCheckBoxAdapter(RecipientDetailsActivity.this, tempList, this);
                    spCategory.setAdapter(checkBoxAdapter);

                    // The row is redrawn only when something was prechecked; otherwise it keeps
                    // whatever adapter it had.
                    if (arrProducts.size() > 0) {
                        refreshProductAdapter();
                    }

                }

            }
        }

    }

    /**
     * Preselects the plan whose id equals deliveryPlanId. The last matching index wins.
     */
    @Override
    public void showPlanItems(PlanResponse response) {

        if (response.getSuccess()) {

            if (response != null && response.getData().size() > 0) {

                TextSpinnerAdapter typeAdapter = new TextSpinnerAdapter(RecipientDetailsActivity.this, response.getData());

                spInterCity.setAdapter(typeAdapter);

                spInterCity.setOnItemSelectedListener(new PlanSelectListener(RecipientDetailsActivity.this, response));

                if (response.getData().size() > 0) {

                    for (int i = 0; i < response.getData().size(); i++) {

                        // deliveryPlanId is 0 for a new delivery, so only a plan with id 0 would
                        // be selected then.
                        if (deliveryPlanId == response.getData().get(i).getPlanId()) {

                            spInterCity.setSelection(i);
                        }
                    }
                }

            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recipient_details);

        // Kept as a field so anonymous listeners and dialogs can use the activity as their
        // context.
        activity = this;

        session = new SessionManager(activity);

        subscriber = new RecipientPresenter(this);

        backButton = findViewById(R.id.iv_deliverDetailsBack);
        btnNext = findViewById(R.id.btnNextId2);

        spZone = findViewById(R.id.spinner1);

        nextButtonLayout2 = findViewById(R.id.nextButtonId2);
        nextButtonLayout = findViewById(R.id.nextButtonId);
//recipient details
        rlRecipientDetails = findViewById(R.id.recipient_detailsID);
        rlItem = findViewById(R.id.item_detailsId);
        spStore = findViewById(R.id.spinner4);
        spInterCity = findViewById(R.id.spinner6);
        spCategory = findViewById(R.id.spinner5);

//item details
        btnSave = findViewById(R.id.btnNextId3);
        productRV = findViewById(R.id.productRV);
        btnProductDetails = findViewById(R.id.btnProductDetails);
        leftBtn = findViewById(R.id.leftBtn);

        etRecipientAddress = findViewById(R.id.etRecipientAddressId1);
        etLatitude = findViewById(R.id.etLatitude);
        etLongitude = findViewById(R.id.etLongitude);

        etRecipientName = findViewById(R.id.etRecipientNameId1);
        etRecipientNumber = findViewById(R.id.etRecipientNumberId1);
        etRecipientEmail = findViewById(R.id.etRecipientEmailId1);
        etProductDescription = findViewById(R.id.etProductDescriptionId1);
        etAmountToBeCollected = findViewById(R.id.etAmountToBeCollectedId1);
        etSpecialInstruction = findViewById(R.id.etSpecialInstruction);
        etMerchantOrderId = findViewById(R.id.etMerchantOrderIDId1);
        etDeliverOn = findViewById(R.id.etDeliverOnId1);

        btnNext.setOnClickListener(this);
        backButton.setOnClickListener(this);
        btnSave.setOnClickListener(this);
        btnProductDetails.setOnClickListener(this);
        etDeliverOn.setOnClickListener(this);
        leftBtn.setOnClickListener(this);


        // May show a dialog or the system prompt; the rest of onCreate and the data loads continue
        // without waiting for the answer.
        requestLocationPermission(Manifest.permission.ACCESS_FINE_LOCATION, "Find GPS");


        this.setTitle("Delivery Details");

        recipientTitleBar = findViewById(R.id.rlRela1Id1);
        rlItemDetails = findViewById(R.id.rlItemDetails);

        // Null means create mode; onClick checks this same field to choose between update and
        // create.
        delivery = getIntent().getParcelableExtra("delivery");

        String button = getIntent().getStringExtra("button");
        String button2 = getIntent().getStringExtra("button2");

        // The save label comes from "button" if present, else from "button2", else falls back to
        // "Save".
        if (button != null) {

            btnSave.setText(button);
        } else if (button2 != null) {

            btnSave.setText(button2);
        } else {
            btnSave.setText("Save");
        }

        // Called last so every field and spinner it or its callbacks fill is already bound.
        initDeliveryData();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        switch (requestCode) {

            case PERMISSION_REQUEST_CODE:

                // An empty result array counts as denial here.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    if (permissions[0].equalsIgnoreCase(Manifest.permission.ACCESS_FINE_LOCATION)) {

                        isLocationPermissionGranted = true;

                        connectLocationClient();
                    }

                } else { // If request is cancelled, the result arrays are empty.

                    isLocationPermissionGranted = false;

                    Toast.makeText(activity, "Permission denied!", Toast.LENGTH_SHORT).show();
                }
                break;

            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private void requestLocationPermission(final String permission, final String permissionName) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            final List<String> permissionsList = new ArrayList<>();

            final List<String> permissionsNeeded = new ArrayList<>();

            // addIfNotGranted returning false puts the readable name into permissionsNeeded, which
            // sends the flow to the dialog below.
            if (!addIfNotGranted(permissionsList, permission)) {

                permissionsNeeded.add(permissionName);
            }

            if (permissionsList.size() > 0) {

                if (permissionsNeeded.size() > 0) {

                    // With the one name passed from onCreate the text is "You need to grant access
                    // to Find GPS"; the loop adds ", name" only for further names.
                    String message = "You need to grant access to " + permissionsNeeded.get(0);

                    for (int i = 1; i < permissionsNeeded.size(); i++)

                        message = message + ", " + permissionsNeeded.get(i);

                    // The request is sent only when the user taps Next; Cancel leaves the
                    // permission unrequested and the client unconnected.
                    showPermissionDialog(message, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            ActivityCompat.requestPermissions(activity, permissionsList.toArray(new String[permissionsList.size()]), PERMISSION_REQUEST_CODE);

                            dialog.dismiss();
                        }
                    });
                    return;
                }

                // Reached when the permission is missing but a rationale is expected, so it is
                // requested without the dialog.
                ActivityCompat.requestPermissions(activity, permissionsList.toArray(new String[permissionsList.size()]), PERMISSION_REQUEST_CODE);

                return;

            } else {

                // Already granted: no prompt, connect at once.
                if (permission.equalsIgnoreCase(Manifest.permission.ACCESS_FINE_LOCATION)) {

                    isLocationPermissionGranted = true;

                    connectLocationClient();
                }
            }

        } else {

            if (permission.equalsIgnoreCase(Manifest.permission.ACCESS_FINE_LOCATION)) {

                isLocationPermissionGranted = true;

                connectLocationClient();
            }

        }
    }

    private boolean addIfNotGranted(List<String> permissionsList, String permission) {

        if (androidx.core.content.ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {

            permissionsList.add(permission);

            // Check for Rationale Option
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {

                return false;
            }
        }
        return true;
    }

    /**
     * The negative button has no listener, so Cancel only closes the dialog.
     */
    private void showPermissionDialog(String message, DialogInterface.OnClickListener okListener) {

        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton("Next", okListener)
                .setNegativeButton("Cancel", null)
                .create()
                .show();
    }

    public void connectLocationClient() {

        if (locationClient == null) {

            // This activity is registered as both client listener types.
            locationClient = new GoogleApiClient.Builder(activity)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API)
                    .addApi(Places.GEO_DATA_API)
                    .build();

            // connect is asynchronous; the outcome arrives in the empty callbacks below.
            locationClient.connect();
        }
    }

    @Override
    public void onDestroy() {
        // Disconnects before super.onDestroy; when permission was never granted the client is null
        // and this is skipped.
        if (locationClient != null) {
            locationClient.disconnect();
        }
        super.onDestroy();
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == AppConstants.REQUEST_CODE) {

            if (resultCode == RESULT_OK) {
                Bundle bundle = data.getBundleExtra("bundle");
                LatLng latLong = bundle.getParcelable("maps_location");
                String address = data.getExtras().getString("address");

                etRecipientAddress.setEnabled(true);
                etRecipientAddress.setText(address);
                // Coordinates go into the fields as decimal text, for example 12.5 becomes "12.5",
                // and are sent as strings when saving.
                etLatitude.setText(String.valueOf(latLong.latitude));
                etLongitude.setText(String.valueOf(latLong.longitude));

            }
        }
    }



    @Override
    public void onClick(View v) {

        int id = v.getId();
        switch (id) {
            case R.id.btnProductDetails:
                startActivityForResult(new Intent(activity, MapActivity.class), AppConstants.REQUEST_CODE);
                break;
            case R.id.leftBtn:
                // Back to the recipient page: shows the first button bar, title and recipient
                // section, and hides the item sections.
                nextButtonLayout.setVisibility(View.VISIBLE);
                nextButtonLayout2.setVisibility(View.GONE);
                rlItemDetails.setVisibility(View.GONE);
                recipientTitleBar.setVisibility(View.VISIBLE);
                rlRecipientDetails.setVisibility(View.VISIBLE);
                rlItem.setVisibility(View.GONE);
                break;
            case R.id.btnNextId2:

                // Forward to the item page; this is the exact mirror of the leftBtn case.
                recipientTitleBar.setVisibility(View.GONE);
                rlRecipientDetails.setVisibility(View.GONE);
                rlItem.setVisibility(View.VISIBLE);
                nextButtonLayout.setVisibility(View.GONE);
                nextButtonLayout2.setVisibility(View.VISIBLE);
                rlItemDetails.setVisibility(View.VISIBLE);
                break;
            case R.id.btnNextId3:

                // Joined before validation, so it reflects arrProducts at the moment of the tap.
                String productIds = joinProductIds(arrProducts);
                // Without a true "boolean" extra, an update builds and sends nothing, even with a
                // delivery present.
                boolean editable = getIntent().getBooleanExtra("boolean", false);
                // The amount field must hold an integer; empty or too long text is refused here.
                int amount;
                try {
                    // Example: "250" gives 250, while "12.5" also throws and ends the tap before
                    // any request.
                    amount = Integer.parseInt(etAmountToBeCollected.getText().toString());
                } catch (NumberFormatException e) {
                    showError("Please enter amount to be collected");
                    break;
                }


                // A delivery extra, whatever its id, selects the update path.
                if (delivery != null) {
                    //Update delivery

                    deliveryId = delivery.getItemId();

                    if (editable) {
                        JsonObject jsonObject = new JsonObject();

                        // The update keeps the delivery's own merchant id, while create takes it
                        // from the session.
                        jsonObject.addProperty("merchant_id", delivery.getMerchantId());
                        jsonObject.addProperty("recipient_name", etRecipientName.getText().toString());
                        jsonObject.addProperty("recipient_number", etRecipientNumber.getText().toString());
                        jsonObject.addProperty("recipient_email", etRecipientEmail.getText().toString());
                        jsonObject.addProperty("package_description", etProductDescription.getText().toString());
                        jsonObject.addProperty("amount_to_be_collected", amount);
                        jsonObject.addProperty("special_instruction", etSpecialInstruction.getText().toString());
                        jsonObject.addProperty("merchant_order_id", etMerchantOrderId.getText().toString());
                        jsonObject.addProperty("delivery_date", etDeliverOn.getText().toString());
                        jsonObject.addProperty("products", productIds);
                        jsonObject.addProperty("recipient_address", etRecipientAddress.getText().toString());
                        jsonObject.addProperty("latitude", etLatitude.getText().toString());
                        jsonObject.addProperty("longitude", etLongitude.getText().toString());
                        jsonObject.addProperty("recipient_zone_id", selectedZoneId);
                        jsonObject.addProperty("plan_id", planId);
                        jsonObject.addProperty("store_id", selectedStoreId);

                        // The update goes out only for a positive id; the JSON is logged either
                        // way.
                        if (deliveryId > 0) {
                            subscriber.submitDeliveryUpdate(jsonObject, deliveryId, session.getAccessToken());
                        }

                        Log.e("JsonObject1", jsonObject.toString());
                    }

                } else {
                    //Create delivery

                    if (arrProducts.size() > 0) {

                        JsonObject jsonObject = new JsonObject();

                        jsonObject.addProperty("merchant_id", session.getMerchantId());
                        jsonObject.addProperty("recipient_name", etRecipientName.getText().toString());
                        jsonObject.addProperty("recipient_number", etRecipientNumber.getText().toString());
                        jsonObject.addProperty("recipient_email", etRecipientEmail.getText().toString());
                        jsonObject.addProperty("package_description", etProductDescription.getText().toString());
                        jsonObject.addProperty("amount_to_be_collected", amount);
                        jsonObject.addProperty("special_instruction", etSpecialInstruction.getText().toString());
                        jsonObject.addProperty("merchant_order_id", etMerchantOrderId.getText().toString());
                        jsonObject.addProperty("delivery_date", etDeliverOn.getText().toString());
                        jsonObject.addProperty("products", productIds);
                        jsonObject.addProperty("recipient_address", etRecipientAddress.getText().toString());
                        jsonObject.addProperty("latitude", etLatitude.getText().toString());
                        jsonObject.addProperty("longitude", etLongitude.getText().toString());
                        jsonObject.addProperty("recipient_zone_id", selectedZoneId);
                        jsonObject.addProperty("plan_id", planId);
                        jsonObject.addProperty("store_id", selectedStoreId);

                        subscriber.submitNewDelivery(jsonObject, session.getAccessToken());

                        Log.e("JsonObject", jsonObject.toString());
                    }
                }

                break;
            case R.id.etDeliverOnId1:
                // The picker opens on today's date; the chosen date is handled by
                // DeliveryDateListener, which gets this activity.
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DeliveryDateListener(this), mYear, mMonth, mDay);
                datePickerDialog.show();

                break;
            case R.id.iv_deliverDetailsBack:
                // Closes without saving anything entered.
                finish();
                break;
        }

    }

    @Override
    public void onProductChecked(ProductItem productItem) {

        if (productItem != null) {

            if (arrProducts != null) {

                boolean contains = containsProduct((ArrayList<ProductItem>) arrProducts, productItem.getId());

                if (contains) {

                    Toasty.error(activity, "Already added", Toast.LENGTH_SHORT).show();

                } else {

                    arrProducts.add(productItem);

                }
            }
        }

        refreshProductAdapter();

    }

    /**
     * Removes entries whose id equals the unchecked product's id, then redraws the row.
     */
    @Override
    public void onProductUnchecked(ProductItem productItem) {

        if (productItem != null) {

            if (arrProducts != null && arrProducts.size() > 0) {

                for (int i = 0; i < arrProducts.size(); i++) {

                    if (Objects.equals(productItem.getId(), arrProducts.get(i).getId())) {


                        arrProducts.remove(arrProducts.get(i));
                    }
                }

            }
        }

        refreshProductAdapter();

    }


    public boolean containsProduct(ArrayList<ProductItem> arrProducts, int id) {

        boolean result = false;
        if (arrProducts.size() > 0) {

            for (int i = 0; i < arrProducts.size(); i++) {

                if (arrProducts.get(i).getId() == id) {
                    result = true;
                    break;
                }
            }
        }

        return result;
    }

    public String joinProductIds(List<ProductItem> arrProducts) {

        String productId = "";

        for (int i = 0; i < arrProducts.size(); i++) {

            if(i < arrProducts.size()-1) {

                productId = productId + arrProducts.get(i).getId() + ",";
            } else {

                productId = productId + arrProducts.get(i).getId();
            }

        }

        // Logs the joined string on every call, including an empty one.
        Log.e("category", "<<<<<<<<<<<<<< " + productId + "  <<<<<<<<<<<<<< ");

        return productId;
    }

}
