/*
 * Presenter that loads the merchant's product list. loadProducts builds a Retrofit request through
 * fetchProducts and subscribes a new ProductsListObserver, which reports back through the public
 * view field.
 */
package app.products.list.presenter;

import app.products.list.api.ProductsListApi;
import app.merchant.view.MerchantView;
import app.products.list.model.ProductsResponse;
import app.api.ApiConstants;
import app.api.ApiService;
import app.api.RetrofitFactory;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class ProductsListPresenter implements ProductsListApi {

     public MerchantView view;

    public ProductsListPresenter(MerchantView view) {
        this.view = view;

    }

    @Override
    public Observable<ProductsResponse> fetchProducts(String token){
        // A new ApiService is created per call. The request runs on the io scheduler and the
        // result is observed on the main thread for the view.
        return RetrofitFactory.createService(ApiService.class, ApiConstants.baseUrl)
                .getProducts(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    public void loadProducts(String token) {
        fetchProducts(token).subscribeWith(productsObserver());
    }

    /**
     * Returns a fresh observer each time, because a DisposableObserver can be subscribed only
     * once.
     */
    public DisposableObserver<ProductsResponse> productsObserver() {
        return new ProductsListObserver(this);
    }

}
