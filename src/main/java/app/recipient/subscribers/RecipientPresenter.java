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

import c.g.d.y;

import g.b.C;
import g.b.i.l_2;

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
    public C<MerchantOrderResponse> createOrder(y jsonObject, String accessToken) {
        // A service is built from RetrofitFactory with ApiConstants.baseUrl on every call rather
        // than kept; every fetch method here follows this same chain.
        return RetrofitFactory.createService(ApiService.class, ApiConstants.baseUrl)
                .createDeliveryStore(jsonObject,accessToken)
                .c(g.b.m.b_2.b())
                .a(g.b.a.b.b_2.a());
    }

    public void loadZones(y json,String token){
        // The createOrder result is delivered through ZoneSubscriber to showPlanList.
        createOrder(json,token).f(createZoneObserver());
    }

    public l_2<MerchantOrderResponse> createZoneObserver(){
        return new ZoneSubscriber(this);
    }

    public void loadPlanTypes(int id, String token){
        // id is passed on unchanged as the orderId for getDelivery.
        fetchDeliveryDetails(id,token).f(createDeliveryPlanObserver());
    }

    public l_2<DeliveryDetailsResponse> createDeliveryPlanObserver(){
        return new DeliveryPlanSubscriber(this);
    }

    public void loadPlans(y jsonObject, int id, String token){
        // id reaches updateDeliveryStore together with the JSON body; the result goes to
        // showPlans.
        postDeliveryAction(jsonObject,id,token).f(createPlanObserver());
    }

    public l_2<MerchantActionResponse> createPlanObserver(){
        return new PlanSubscriber(this);
    }

    @Override
    public C<DeliveryDetailsResponse> fetchDeliveryDetails(int orderId, String accessToken) {
        return RetrofitFactory.createService(ApiService.class,ApiConstants.baseUrl)
                .getDelivery(orderId,accessToken)
                .c(g.b.m.b_2.b())
                .a(g.b.a.b.b_2.a());
    }

    @Override
    public C<MerchantActionResponse> postDeliveryAction(y jsonObject, int id, String accessToken) {
        return RetrofitFactory.createService(ApiService.class,ApiConstants.baseUrl)
                .updateDeliveryStore(jsonObject,id,accessToken)
                .c(g.b.m.b_2.b())
                .a(g.b.a.b.b_2.a());
    }

    public void loadTimeSlots(String token){
        // fetchPlans calls getProducts, so results land in showProducts.
        fetchPlans(token).f(createTimeSlotObserver());
    }

    public l_2<ProductsResponse> createTimeSlotObserver(){
        return new TimeSlotSubscriber(this);
    }

    @Override
    public C<ProductsResponse> fetchPlans(String accessToken) {
        return RetrofitFactory.createService(ApiService.class,ApiConstants.baseUrl)
                .getProducts(accessToken)
                .c(g.b.m.b_2.b())
                .a(g.b.a.b.b_2.a());
    }


    public void loadRegions(String token){
        // fetchHubs calls getZones; results reach showZones.
        fetchHubs(token).f(createRegionObserver());
    }

    public l_2<ZoneResponse> createRegionObserver(){
        return new RegionSubscriber(this);
    }

    @Override
    public C<ZoneResponse> fetchHubs(String accessToken) {
        return RetrofitFactory.createService(ApiService.class,ApiConstants.baseUrl)
                .getZones(accessToken)
                .c(g.b.m.b_2.b())
                .a(g.b.a.b.b_2.a());
    }

    public void loadStores(String token){
        // fetchMerchantDetails calls getStores; results reach showStores.
        fetchMerchantDetails(token).f(createStoreObserver());
    }

    public l_2<StoreResponse> createStoreObserver(){
        return new StoreSubscriber(this);
    }
    @Override
    public C<StoreResponse> fetchMerchantDetails(String accessToken) {
        return RetrofitFactory.createService(ApiService.class,ApiConstants.baseUrl)
                .getStores(accessToken)
                .c(g.b.m.b_2.b())
                .a(g.b.a.b.b_2.a());
    }

    public void loadDeliveryPlans(String token){
        // fetchRecipientZones calls getPlans; results reach showPlanItems.
        fetchRecipientZones(token).f(createPlanListObserver());
    }

    public l_2<PlanResponse> createPlanListObserver(){
        return new PlanListSubscriber(this);
    }

    @Override
    public C<PlanResponse> fetchRecipientZones(String accessToken) {
        return RetrofitFactory.createService(ApiService.class,ApiConstants.baseUrl)
                .getPlans(accessToken)
                .c(g.b.m.b_2.b())
                .a(g.b.a.b.b_2.a());
    }
}
