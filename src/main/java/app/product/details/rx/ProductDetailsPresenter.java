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
import io.reactivex.observers.DisposableObserver;

/**
 * Each request is built on demand and paired with a new observer that reports back through view.
 * The constructor does not set context.
 */
public class ProductDetailsPresenter implements ProductDetailsApi {
    public Context context;
    public ProductDetailsView view;

    public ProductDetailsPresenter(ProductDetailsView view) {
        this.view = view;
    }

    /**
     * Backed by ApiService.getCategories. Its result reaches showInfo through loadStores.
     */
    @Override
    public Observable<ListResponse> getStoreList(String token) {
        return RetrofitFactory.createService(ApiService.class, ApiConstants.baseUrl)
                .getCategories(token)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Each call creates its own StoreListObserver, so repeated loads each report to the view.
     */
    public void loadStores(String token) {
        getStoreList(token).subscribeWith(storesObserver());
    }
    public void loadProduct(String token) {
        getCategoryList(token).subscribeWith(productObserver());
    }

    /**
     * Backed by ApiService.getStores. Its result reaches showStore through loadProduct.
     */
    @Override
    public Observable<StoreResponse> getCategoryList(String token) {
        return RetrofitFactory.createService(ApiService.class, ApiConstants.baseUrl)
                .getStores(token)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * These factories return a new observer on every call. An observer holds no state besides this
     * presenter.
     */
    public DisposableObserver<ListResponse> storesObserver() {
        return new StoreListObserver(this);
    }
    public DisposableObserver<StoreResponse> productObserver() {
        return new ProductDetailsObserver(this);
    }
    public DisposableObserver<ProductDetailResponse> variantsObserver() {
        return new VariantsObserver(this);
    }
    public DisposableObserver<ProductResponse> infoObserver() {
        return new ProductInfoObserver(this);
    }
    public DisposableObserver<ProductIdResponse> imagesObserver() {
        return new ImagesObserver(this);
    }

    /**
     * body is forwarded as given. The result reaches showProduct through loadInfo.
     */
    @Override
    public Observable<ProductResponse> createProduct(JsonObject body, String token) {
        return RetrofitFactory.createService(ApiService.class, ApiConstants.baseUrl)
                .addStoreProduct(body, token)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }
    public void  loadInfo(JsonObject body, String token) {
        createProduct(body, token).subscribeWith(infoObserver());
    }

    /**
     * The result reaches showDetails through loadVariants.
     */
    @Override
    public Observable<ProductDetailResponse> getProductDetail(int id, String token) {
        return RetrofitFactory.createService(ApiService.class, ApiConstants.baseUrl)
                .getProduct(id,token)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }
    public void  loadVariants(int id,String token) {
        getProductDetail(id,token).subscribeWith(variantsObserver());
    }

    @Override
    public Observable<ProductIdResponse> updateProduct(JsonObject body, int id, String token) {
        return RetrofitFactory.createService(ApiService.class, ApiConstants.baseUrl)
                .updateStoreProducts(body, id, token)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }
    /**
     * variant_id is sent as the id argument of updateStoreProducts. The result reaches showImages.
     */
    public void  loadImages(JsonObject product, int variant_id, String token) {
        updateProduct(product, variant_id, token).subscribeWith(imagesObserver());
    }
}
