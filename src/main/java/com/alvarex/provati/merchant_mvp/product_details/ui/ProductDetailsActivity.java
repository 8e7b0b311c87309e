/*
 * Shows a form to create or edit a product and sends it through ProductDetailsPresenter, which
 * reports back through the view methods here. onCreate reads an optional "product" extra. With a
 * positive id the presenter loads its detail, and showDetails fills the form and the selected ids,
 * then requests categories and stores; otherwise the lists are requested at once. showStores and
 * showCategories fill the spinners and preselect entries matching those ids. Saving builds one
 * JSON body from the fields and, depending on the product and the "boolean" extra, updates it or
 * creates one; both success callbacks open ProductActivity.
 */
package com.alvarex.provati.merchant_mvp.product_details.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;
import com.alvarex.provati.R;
import com.alvarex.provati.merchant_mvp.products_list.model.ProductItem;
import com.alvarex.provati.merchant_mvp.products_list.ui.ProductActivity;

import app.store.adapters.LabelSpinnerAdapter;
import app.store.adapters.StoreSpinnerAdapter;
import app.callbacks.InvoiceDetailCallback;
import app.model.list.ListItem;
import app.model.list.ListResponse;
import app.product.details.listener.StoreSelectionListener;
import app.product.details.listener.CategorySelectionListener;
import app.product.details.model.ProductResponse;
import app.product.detail.ProductDetailResponse;
import app.product.detail.ProductIdResponse;
import app.product.details.rx.ProductDetailsPresenter;
import app.product.details.contract.ProductDetailsView;
import app.product.model.StoreResponse;
import app.api.SessionManager;
import app.util.ErrorHandler;
import app.util.NetworkUtils;

import es.dmoral.toasty.Toasty;

/**
 * Serves as the presenter's view, as the click listener for the save and back views, and as an
 * InvoiceDetailCallback whose two actions do nothing here.
 */
public class ProductDetailsActivity extends AppCompatActivity implements ProductDetailsView, View.OnClickListener, InvoiceDetailCallback {
    /**
     * The product passed in the "product" extra, or null when creating one. It decides both what
     * loads at start and which save path runs.
     */
    public ProductItem product;
    public ProductDetailResponse productDetails;
    /**
     * Refers to this same activity. onCreate sets it before session and errorHandler are built
     * from it.
     */
    public ProductDetailsActivity activity;
    public SessionManager session;
    public ProductDetailsPresenter productDetailsPresenter;
    public ErrorHandler errorHandler;
    public EditText sku, price, sale_price, weight, height, width, depth, productName, subtitle;
    public EditText description;
    public ImageView iv_ProductBack;
    public Button action_button, save_btn;
    public Spinner storeSpinner, categorySpinner;
    /**
     * Sent as store_id and category_id on save. No code in this class assigns them; this activity
     * is passed to the selection listeners, and until something sets the fields they stay 0.
     */
    public int storeId, categoryId;
    /**
     * Copied from product.getId() in loadProductData. onClick reads the product's id again and
     * does not use this field.
     */
    public int productId;

    /**
     * Set by showDetails from the loaded product and matched against list ids in showStores and
     * showCategories; they stay 0 until showDetails has run.
     */
    public int selectedStoreId, selectedCategoryId;

    /**
     * Must run after setContentView and after session exists, because it copies the
     * session's stored dimensions into the fields. showDetails later overwrites those same fields.
     */
    private void bindViews() {
        productName = findViewById(R.id.etStoreNameId1);
        subtitle = findViewById(R.id.etSubTitleId1);
        sku = findViewById(R.id.etSkuId2);
        price = findViewById(R.id.etPriceId1);
        sale_price = findViewById(R.id.etSalePriceId1);
        weight = findViewById(R.id.tvWeightId2);
        description = findViewById(R.id.etDimensionId1);
        width = findViewById(R.id.tvWidthId2);
        height = findViewById(R.id.tvHeightId2);
        depth = findViewById(R.id.tvDepthId2);
        iv_ProductBack = findViewById(R.id.iv_ProductBack);
        save_btn = findViewById(R.id.btnSaveId4);
        categorySpinner = findViewById(R.id.spinner13);
        storeSpinner = findViewById(R.id.spinner12);
        // For an existing product, showDetails overwrites these four session values once its
        // detail arrives. A new product keeps them, so a save sends them unless the user edits
        // them.
        weight.setText(String.valueOf(session.getProductWeight()));
        width.setText(String.valueOf(session.getProductWidth()));
        height.setText(String.valueOf(session.getProductHeight()));
        depth.setText(String.valueOf(session.getProductDepth()));
        // Both clicks are handled in onClick, by view id.
        save_btn.setOnClickListener(this);
        iv_ProductBack.setOnClickListener(this);
    }

    /**
     * Categories and stores are requested every time. Variants are requested only for an existing
     * product with a positive id.
     */
    private void loadProductData() {
        // Spinner preselection depends on showDetails having set the selected ids before the lists
        // are shown, so for an existing product the lists are requested once its detail is shown.
        if (product != null) {
            productId = product.getId();
            // A product with an id of 0 or below is treated like a new one: no detail is loaded,
            // and the lists are requested directly below.
            if (productId > 0) {
                productDetailsPresenter.loadProductDetail(productId, session.getToken());
                return;
            }


        }
        loadLists();
    }

    /**
     * Both requests use the session token. Each reply arrives separately at showCategories or
     * showStores, in whatever order the presenter delivers them.
     */
    private void loadLists() {
        productDetailsPresenter.loadCategories(session.getToken());
        productDetailsPresenter.loadStores(session.getToken());
    }


    /**
     * Empty, so no progress indicator is shown while a request runs.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        // A null or empty message shows nothing, so a response without a message gives no toast.
        if (message != null && !message.isEmpty()) {
            Toasty.success(this, message, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void showError(Throwable throwable) {
        // Every presenter failure goes to ErrorHandler; nothing here resets the fields or the
        // spinners.
        errorHandler.handleError(throwable);
    }

    @Override
    public void onBackPressed() {
        // finish() runs first, and the default back handling then runs on an activity that is
        // already finishing.
        finish();
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSaveId4:
                // The "boolean" extra defaults to false. If a product is present but this extra is
                // false or missing, a save click sends nothing.
                boolean edit = getIntent().getBooleanExtra("boolean", false);
                if (product != null) {
                    // Update an existing product
                    if (edit) {
                        int id = product.getId();
                        // When offline, the click does nothing and shows no message.
                        if (NetworkUtils.isNetworkConnected(this)) {
                            String merchantId = String.valueOf(session.getMerchantId());
                            String productName = this.productName.getText().toString();
                            String subtitle = this.subtitle.getText().toString();
                            String sku = this.sku.getText().toString();
                            // Store and category come from the fields, not from the spinners'
                            // current positions, and the store id is logged under the "store" tag.
                            int storeId = this.storeId;
                            Log.e("store", String.valueOf(storeId));
                            int categoryId = this.categoryId;
                            String productprice = this.price.getText().toString();
                            String productSalePrice = this.sale_price.getText().toString();
                            String productWeight = this.weight.getText().toString();
                            String productDescription = this.description.getText().toString();
                            String productWidth = this.width.getText().toString();
                            String productheight = this.height.getText().toString();
                            String productdepth = this.depth.getText().toString();

                            // Same keys as the create payload. Weight and sizes are sent as the
                            // raw field text.
                            JsonObject jsonObject = new JsonObject();
                            // merchant_id is sent as a string, so merchant id 12 becomes "12",
                            // while store_id and category_id go as JSON numbers. Prices and sizes
                            // go as raw text, so an empty field sends "".
                            jsonObject.addProperty("merchant_id", merchantId);
                            jsonObject.addProperty("name", productName);
                            jsonObject.addProperty("subtitle", subtitle);
                            jsonObject.addProperty("sku", sku);
                            jsonObject.addProperty("store_id", storeId);
                            jsonObject.addProperty("category_id", categoryId);
                            jsonObject.addProperty("description", productDescription);
                            jsonObject.addProperty("price", productprice);
                            jsonObject.addProperty("sell_price", productSalePrice);
                            jsonObject.addProperty("weight", productWeight);
                            jsonObject.addProperty("width", productWidth);
                            jsonObject.addProperty("height", productheight);
                            jsonObject.addProperty("depth",productdepth);

                            Log.e("jsonObjectUpdate", jsonObject.toString());
                            // The update is sent only for a positive product id, through
                            // submitProductUpdate together with that id.
                            if (id > 0) {
                                productDetailsPresenter.submitProductUpdate(jsonObject, id, session.getToken());
                            }

                        }

                    }
                } else {
                    // Create a new product
                    if (NetworkUtils.isNetworkConnected(this)) {
                        // Reached only when online; offline, the click does nothing. Without
                        // edits, the size fields still hold the session values that bindViews put
                        // there.
                        String merchantId = String.valueOf(session.getMerchantId());
                        String productName = this.productName.getText().toString();
                        String subtitle = this.subtitle.getText().toString();
                        String sku = this.sku.getText().toString();
                        int storeId = this.storeId;
                        Log.e("store", String.valueOf(storeId));
                        int categoryId = this.categoryId;
                        String productprice = this.price.getText().toString();
                        String productSalePrice = this.sale_price.getText().toString();
                        String productWeight = this.weight.getText().toString();
                        String productDescription = this.description.getText().toString();
                        String productWidth = this.width.getText().toString();
                        String productheight = this.height.getText().toString();
                        String productdepth = this.depth.getText().toString();

                        JsonObject jsonObject = new JsonObject();
                        jsonObject.addProperty("merchant_id", merchantId);
                        jsonObject.addProperty("name", productName);
                        jsonObject.addProperty("subtitle", subtitle);
                        jsonObject.addProperty("sku", sku);
                        jsonObject.addProperty("store_id", storeId);
                        jsonObject.addProperty("category_id", categoryId);
                        jsonObject.addProperty("description", productDescription);
                        jsonObject.addProperty("price", productprice);
                        jsonObject.addProperty("sell_price", productSalePrice);
                        jsonObject.addProperty("weight", productWeight);
                        jsonObject.addProperty("width", productWidth);
                        jsonObject.addProperty("height", productheight);
                        jsonObject.addProperty("depth",productdepth);

                        Log.e("jsonObject", jsonObject.toString());

                        // Creation goes through submitNewProduct, and no product id is sent.
                        productDetailsPresenter.submitNewProduct(jsonObject, session.getToken());
                    }
                }
                break;
            case R.id.iv_ProductBack:
                // The back arrow closes this screen without saving.
                finish();
                break;
        }
    }

    @Override
    public void showDetails(ProductDetailResponse productDetail) {
        // Checks connectivity through activity. When offline, the fields and selected ids are left
        // as they were, yet the lists are still requested below.
        if (NetworkUtils.isNetworkConnected(activity)) {
            this.productDetails = productDetail;
            // A null response leaves the form unchanged, and the selected ids keep their previous
            // values, 0 at first.
            if (productDetail != null) {
                productName.setText(productDetail.getData().getName());
                subtitle.setText(productDetail.getData().getSubtitle());
                sku.setText(productDetail.getData().getSku());
                // Price and sell price are turned into text with String.valueOf, while weight and
                // sizes are set as returned.
                price.setText(String.valueOf(productDetail.getData().getPrice()));
                sale_price.setText(String.valueOf(productDetail.getData().getSellPrice()));
                // The fields hold the bare numbers (the labels give the units), so a save sends
                // them back unchanged.
                weight.setText(productDetail.getData().getWeight());
                description.setText(productDetail.getData().getDescription());
                width.setText(productDetail.getData().getWidth());
                depth.setText(productDetail.getData().getDepth());
                height.setText(productDetail.getData().getHeight());
                // These ids must be set before loadLists below, so the spinners can preselect them
                // when the lists arrive.
                selectedStoreId = productDetail.getData().getStoreId();
                selectedCategoryId = productDetail.getData().getCategoryId();
            }
        }
        // Runs whether or not the detail was applied, so the spinners fill even when offline or
        // when the detail is null.
        loadLists();
    }

    @Override
    public void showProductCreated(ProductResponse response) {
        // Shows the message, then opens ProductActivity. This screen is not finished, so it stays
        // underneath on the back stack.
        showMessage(response.getMessage());
        Intent intent = new Intent(this, ProductActivity.class);
        startActivity(intent);


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_details);
        activity = this;
        session = new SessionManager(this.activity);
        // The presenter gets this activity as its view, so its results arrive at showDetails,
        // showStores and the other callbacks here.
        productDetailsPresenter = new ProductDetailsPresenter(this);
        errorHandler = new ErrorHandler(this.activity);
        setTitle("Product Details");


        // Null when the screen opens to create a product. This value drives both loadProductData
        // and the save branch in onClick.
        product = getIntent().getParcelableExtra("product");
        String productSave = getIntent().getStringExtra("productSave");
        // bindViews must follow setContentView and the creation of session.
        // loadProductData must follow bindViews and the reading of product.
        bindViews();
        loadProductData();
        // An optional label for the save button from the "productSave" extra; without it the
        // button reads "save".
        if (productSave != null) {
            save_btn.setText(productSave);
        } else {
            save_btn.setText("save");
        }

    }

    @Override
    public void showStores(StoreResponse storeResponse) {
        // A null response or an empty item list leaves the store spinner without an adapter or a
        // listener.
        if (storeResponse != null && storeResponse.getData().getItems().size() > 0) {
            StoreSpinnerAdapter spinnerAdapter = new StoreSpinnerAdapter(this, storeResponse.getData().getItems());
            storeSpinner.setAdapter(spinnerAdapter);
            storeSpinner.setOnItemSelectedListener(new StoreSelectionListener(this, storeResponse));

            // Selects each match, so with duplicate ids the last match wins. With selectedStoreId
            // 7 and ids [3, 7, 9], position 1 is selected. If nothing matches, for example when
            // the id is still 0 for a new product, setSelection is never called.
            for (int i = 0; i < storeResponse.getData().getItems().size(); i++) {
                if (selectedStoreId == storeResponse.getData().getItems().get(i).getId().intValue()) {
                    storeSpinner.setSelection(i);
                    Log.e("store", " " + i);
                }
            }
        }
    }

    @Override
    public void showProductUpdated(ProductIdResponse response) {
        // Opens ProductActivity before showing the toast. As on the create path, this screen stays
        // open underneath.
        Intent intent = new Intent(this, ProductActivity.class);
        startActivity(intent);
        showMessage(response.getMessage());
    }

    /**
     * Both InvoiceDetailCallback actions are empty in this activity.
     */
    @Override
    public void onSecondaryAction(ListItem variant) {

    }

    @Override
    public void onPrimaryAction(ListItem variant) {

    }

    @Override
    public void showCategories(ListResponse categoryResponse) {
        // A null response or an empty list leaves the category spinner untouched.
        if (categoryResponse != null && categoryResponse.getData().size() > 0) {
            LabelSpinnerAdapter spinnerAdapter = new LabelSpinnerAdapter(this, categoryResponse.getData());
            Log.e("adapter", spinnerAdapter.toString());
            categorySpinner.setAdapter(spinnerAdapter);
            categorySpinner.setOnItemSelectedListener(new CategorySelectionListener(this, categoryResponse));
            // Matches the same way as showStores: selectedCategoryId 4 against ids [4, 5] selects
            // position 0, and with duplicate ids the last one wins.
            for (int i = 0; i < categoryResponse.getData().size(); i++) {
                if (selectedCategoryId == categoryResponse.getData().get(i).getId().intValue()) {
                    categorySpinner.setSelection(i);
                    Log.e("category", " " + i);
                }
            }
        }
    }
}
