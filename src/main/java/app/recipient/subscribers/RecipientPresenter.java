/*
 * Runs the recipient screen's server calls and hands each result back to a RecipientView. Each
 * fetch method builds an ApiService from ApiConstants.baseUrl and calls one endpoint, doing the
 * work on the io scheduler and delivering callbacks on the Android main thread. Each load or
 * submit method pairs one of these fetches with a new DisposableObserver from its matching create
 * method. Those observers reach the screen through the public view field. Apart from that field,
 * requests share no state, so several loads can run at once and their callbacks arrive in whatever
 * order the server answers.
 */
package app.recipient.subscribers;

import app.api.ApiConstants;
import app.api.ApiService;
import app.api.RetrofitFactory;
import app.plan.model.PlanResponse;
import app.zone.model.ZoneResponse;
import app.products.list.model.ProductsResponse;
import app.merchant.api2.MerchantApi;
import app.merchant.model.delivery.DeliveryDetailsResponse;
import app.merchant.model.delivery.MerchantActionResponse;
import app.merchant.model.order.MerchantOrderResponse;
import app.recipient.view.RecipientView;
import app.product.model.StoreResponse;

import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class RecipientPresenter implements MerchantApi {
    /**
     * PlanListSubscriber and StoreSubscriber read this field when each callback runs rather than
     * capturing it. Assigning another view therefore redirects the results of requests already in
     * flight.
     */
    public RecipientView view;


    public RecipientPresenter(RecipientView view) {
        this.view = view;
    }

    /**
     * Only builds the stream: the request is not sent until something subscribes, and in this
     * class submitNewDelivery is the caller that does.
     */
    @Override
    public Observable<MerchantOrderResponse> createOrder(JsonObject jsonObject, String accessToken) {
        return RetrofitFactory.createService(ApiService.class, ApiConstants.baseUrl)
                .createDeliveryStore(jsonObject,accessToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public void submitNewDelivery(JsonObject json,String token){
        // The createOrder result is delivered through NewDeliverySubscriber to showDeliveryCreated.
        createOrder(json,token).subscribeWith(createNewDeliveryObserver());
    }

    /**
     * Builds a new observer for each submission, because a DisposableObserver cannot be subscribed
     * twice.
     */
    public DisposableObserver<MerchantOrderResponse> createNewDeliveryObserver(){
        return new NewDeliverySubscriber(this);
    }

    /**
     * The int id is passed to fetchDeliveryDetails as orderId and reaches getDelivery together
     * with the token.
     */
    public void loadDeliveryDetails(int id, String token){
        fetchDeliveryDetails(id,token).subscribeWith(createDeliveryDetailsObserver());
    }

    /**
     * Each call builds a new DeliveryDetailsSubscriber, so loadDeliveryDetails can run again for
     * another id without reusing a spent observer.
     */
    public DisposableObserver<DeliveryDetailsResponse> createDeliveryDetailsObserver(){
        return new DeliveryDetailsSubscriber(this);
    }

    public void submitDeliveryUpdate(JsonObject jsonObject, int id, String token){
        // id reaches updateDeliveryStore together with the JSON body; the result goes to
        // showDeliveryUpdated.
        postDeliveryAction(jsonObject,id,token).subscribeWith(createDeliveryUpdateObserver());
    }

    public DisposableObserver<MerchantActionResponse> createDeliveryUpdateObserver(){
        return new DeliveryUpdateSubscriber(this);
    }

    @Override
    public Observable<DeliveryDetailsResponse> fetchDeliveryDetails(int orderId, String accessToken) {
        return RetrofitFactory.createService(ApiService.class,ApiConstants.baseUrl)
                .getDelivery(orderId,accessToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<MerchantActionResponse> postDeliveryAction(JsonObject jsonObject, int id, String accessToken) {
        return RetrofitFactory.createService(ApiService.class,ApiConstants.baseUrl)
                .updateDeliveryStore(jsonObject,id,accessToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public void loadProducts(String token){
        // fetchProducts calls getProducts, so results land in showProducts.
        fetchProducts(token).subscribeWith(createProductsObserver());
    }

    public DisposableObserver<ProductsResponse> createProductsObserver(){
        return new ProductsSubscriber(this);
    }

    @Override
    public Observable<ProductsResponse> fetchProducts(String accessToken) {
        return RetrofitFactory.createService(ApiService.class,ApiConstants.baseUrl)
                .getProducts(accessToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    public void loadRegions(String token){
        // fetchZones calls getZones; results reach showZones.
        fetchZones(token).subscribeWith(createRegionObserver());
    }

    public DisposableObserver<ZoneResponse> createRegionObserver(){
        return new RegionSubscriber(this);
    }

    @Override
    public Observable<ZoneResponse> fetchZones(String accessToken) {
        return RetrofitFactory.createService(ApiService.class,ApiConstants.baseUrl)
                .getZones(accessToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public void loadStores(String token){
        // fetchStores calls getStores; results reach showStores.
        fetchStores(token).subscribeWith(createStoreObserver());
    }

    public DisposableObserver<StoreResponse> createStoreObserver(){
        return new StoreSubscriber(this);
    }
    @Override
    public Observable<StoreResponse> fetchStores(String accessToken) {
        // RetrofitFactory.createService runs on every fetch call rather than once per presenter.
        return RetrofitFactory.createService(ApiService.class,ApiConstants.baseUrl)
                .getStores(accessToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public void loadDeliveryPlans(String token){
        // fetchPlans calls getPlans; results reach showPlanItems.
        fetchPlans(token).subscribeWith(createPlanListObserver());
    }

    public DisposableObserver<PlanResponse> createPlanListObserver(){
        return new PlanListSubscriber(this);
    }

    /**
     * Uses the same threading as the other fetches, so PlanListSubscriber's calls into the view
     * happen on the main thread.
     */
    @Override
    public Observable<PlanResponse> fetchPlans(String accessToken) {
        return RetrofitFactory.createService(ApiService.class,ApiConstants.baseUrl)
                .getPlans(accessToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
