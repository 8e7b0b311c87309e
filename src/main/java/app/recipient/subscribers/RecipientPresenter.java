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
import io.reactivex.observers.DisposableObserver;

/**
 * Each load method pairs one request with a new subscriber, so calls never share subscriber state.
 * view is public and mutable; subscribers read it when results arrive, so replacing it redirects
 * results still pending.
 */
public class RecipientPresenter implements MerchantApi {
    public RecipientView view;


    public RecipientPresenter(RecipientView view) {
        this.view = view;
    }

    @Override
    public Observable<MerchantOrderResponse> createOrder(JsonObject jsonObject, String accessToken) {
        // A service is built from RetrofitFactory with ApiConstants.baseUrl on every call rather
        // than kept; every fetch method here follows this same chain.
        return RetrofitFactory.createService(ApiService.class, ApiConstants.baseUrl)
                .createDeliveryStore(jsonObject,accessToken)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    public void loadZones(JsonObject json,String token){
        // The createOrder result is delivered through ZoneSubscriber to showPlanList.
        createOrder(json,token).subscribeWith(createZoneObserver());
    }

    public DisposableObserver<MerchantOrderResponse> createZoneObserver(){
        return new ZoneSubscriber(this);
    }

    public void loadPlanTypes(int id, String token){
        // id is passed on unchanged as the orderId for getDelivery.
        fetchDeliveryDetails(id,token).subscribeWith(createDeliveryPlanObserver());
    }

    public DisposableObserver<DeliveryDetailsResponse> createDeliveryPlanObserver(){
        return new DeliveryPlanSubscriber(this);
    }

    public void loadPlans(JsonObject jsonObject, int id, String token){
        // id reaches updateDeliveryStore together with the JSON body; the result goes to
        // showPlans.
        postDeliveryAction(jsonObject,id,token).subscribeWith(createPlanObserver());
    }

    public DisposableObserver<MerchantActionResponse> createPlanObserver(){
        return new PlanSubscriber(this);
    }

    @Override
    public Observable<DeliveryDetailsResponse> fetchDeliveryDetails(int orderId, String accessToken) {
        return RetrofitFactory.createService(ApiService.class,ApiConstants.baseUrl)
                .getDelivery(orderId,accessToken)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<MerchantActionResponse> postDeliveryAction(JsonObject jsonObject, int id, String accessToken) {
        return RetrofitFactory.createService(ApiService.class,ApiConstants.baseUrl)
                .updateDeliveryStore(jsonObject,id,accessToken)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    public void loadTimeSlots(String token){
        // fetchPlans calls getProducts, so results land in showProducts.
        fetchPlans(token).subscribeWith(createTimeSlotObserver());
    }

    public DisposableObserver<ProductsResponse> createTimeSlotObserver(){
        return new TimeSlotSubscriber(this);
    }

    @Override
    public Observable<ProductsResponse> fetchPlans(String accessToken) {
        return RetrofitFactory.createService(ApiService.class,ApiConstants.baseUrl)
                .getProducts(accessToken)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }


    public void loadRegions(String token){
        // fetchHubs calls getZones; results reach showZones.
        fetchHubs(token).subscribeWith(createRegionObserver());
    }

    public DisposableObserver<ZoneResponse> createRegionObserver(){
        return new RegionSubscriber(this);
    }

    @Override
    public Observable<ZoneResponse> fetchHubs(String accessToken) {
        return RetrofitFactory.createService(ApiService.class,ApiConstants.baseUrl)
                .getZones(accessToken)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    public void loadStores(String token){
        // fetchMerchantDetails calls getStores; results reach showStores.
        fetchMerchantDetails(token).subscribeWith(createStoreObserver());
    }

    public DisposableObserver<StoreResponse> createStoreObserver(){
        return new StoreSubscriber(this);
    }
    @Override
    public Observable<StoreResponse> fetchMerchantDetails(String accessToken) {
        return RetrofitFactory.createService(ApiService.class,ApiConstants.baseUrl)
                .getStores(accessToken)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    public void loadDeliveryPlans(String token){
        // fetchRecipientZones calls getPlans; results reach showPlanItems.
        fetchRecipientZones(token).subscribeWith(createPlanListObserver());
    }

    public DisposableObserver<PlanResponse> createPlanListObserver(){
        return new PlanListSubscriber(this);
    }

    @Override
    public Observable<PlanResponse> fetchRecipientZones(String accessToken) {
        return RetrofitFactory.createService(ApiService.class,ApiConstants.baseUrl)
                .getPlans(accessToken)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }
}
