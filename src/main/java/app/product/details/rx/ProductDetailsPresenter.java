/*
 * Presenter that runs the product-details network calls and routes each result to a
 * ProductDetailsView. Each public load or submit method builds an Observable from a freshly
 * created Retrofit ApiService, then subscribes a new observer from one of the factory methods
 * below. Each observer receives this presenter. Requests run on the io scheduler and results
 * arrive on the Android main thread, where view updates are allowed. The five flows share no state
 * beyond the view field.
 */
package app.product.details.rx;

import android.content.Context;

import app.api.ApiConstants;
import app.api.ApiService;
import app.api.RetrofitFactory;
import app.model.list.ListResponse;
import app.product.detail.ProductDetailResponse;
import app.product.detail.ProductIdResponse;
import app.product.details.api.ProductDetailsApi;
import app.product.details.contract.ProductDetailsView;
import app.product.details.model.ProductResponse;
import app.product.model.StoreResponse;

import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class ProductDetailsPresenter implements ProductDetailsApi {
    public Context context;
    /**
     * Set once by the constructor. The observers created below are each handed this presenter
     * instead of the view.
     */
    public ProductDetailsView view;

    public ProductDetailsPresenter(ProductDetailsView view) {
        this.view = view;
    }

    /**
     * Backed by ApiService.getCategories. Its result reaches showCategories through loadCategories.
     */
    @Override
    public Observable<ListResponse> getCategoryList(String token) {
        // A new service is built on every call. subscribeOn(io) keeps the request off the main
        // thread, and observeOn(mainThread) delivers the ListResponse where the view can be
        // touched.
        return RetrofitFactory.createService(ApiService.class, ApiConstants.baseUrl)
                .getCategories(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Each call creates its own CategoriesObserver, so repeated loads each report to the view.
     */
    public void loadCategories(String token) {
        getCategoryList(token).subscribeWith(categoriesObserver());
    }
    public void loadStores(String token) {
        // Uses a new StoresObserver per call for the same reason as loadCategories.
        getStoreList(token).subscribeWith(storesObserver());
    }

    /**
     * Backed by ApiService.getStores. Its result reaches showStores through loadStores.
     */
    @Override
    public Observable<StoreResponse> getStoreList(String token) {
        return RetrofitFactory.createService(ApiService.class, ApiConstants.baseUrl)
                .getStores(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Each factory returns a new observer bound to this presenter. A DisposableObserver accepts
     * only one subscription, so every load or submit needs a fresh instance like these.
     */
    public DisposableObserver<ListResponse> categoriesObserver() {
        return new CategoriesObserver(this);
    }
    public DisposableObserver<StoreResponse> storesObserver() {
        return new StoresObserver(this);
    }
    public DisposableObserver<ProductDetailResponse> productDetailObserver() {
        return new ProductDetailObserver(this);
    }
    public DisposableObserver<ProductResponse> productCreateObserver() {
        return new ProductCreateObserver(this);
    }
    public DisposableObserver<ProductIdResponse> productUpdateObserver() {
        return new ProductUpdateObserver(this);
    }

    /**
     * body is forwarded as given. The result reaches showProductCreated through submitNewProduct.
     */
    @Override
    public Observable<ProductResponse> createProduct(JsonObject body, String token) {
        return RetrofitFactory.createService(ApiService.class, ApiConstants.baseUrl)
                .addStoreProduct(body, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Nothing is kept from subscribeWith here, so the request cannot be cancelled from this
     * presenter.
     */
    public void  submitNewProduct(JsonObject body, String token) {
        createProduct(body, token).subscribeWith(productCreateObserver());
    }

    /**
     * The result reaches showDetails through loadProductDetail.
     */
    @Override
    public Observable<ProductDetailResponse> getProductDetail(int id, String token) {
        // The argument order is id, then token, matching getProduct. The threading is the same as
        // the other requests.
        return RetrofitFactory.createService(ApiService.class, ApiConstants.baseUrl)
                .getProduct(id,token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * id selects the product, and the response goes to a new ProductDetailObserver.
     */
    public void  loadProductDetail(int id,String token) {
        getProductDetail(id,token).subscribeWith(productDetailObserver());
    }

    @Override
    public Observable<ProductIdResponse> updateProduct(JsonObject body, int id, String token) {
        // body, id and token pass unchanged to updateStoreProducts, with the same
        // io-then-main-thread scheduling as the other calls.
        return RetrofitFactory.createService(ApiService.class, ApiConstants.baseUrl)
                .updateStoreProducts(body, id, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * productId is sent as the id argument of updateStoreProducts. The result reaches
     * showProductUpdated.
     */
    public void  submitProductUpdate(JsonObject product, int productId, String token) {
        updateProduct(product, productId, token).subscribeWith(productUpdateObserver());
    }
}
