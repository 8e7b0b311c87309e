/*
 * Declares the merchant network operations as RxJava Observables: creating an order from a JSON
 * body; fetching stores, plans, products and zones; reading one delivery's details; and posting an
 * action for a delivery.
 */
package app.merchant.api2;

import app.merchant.model.delivery.DeliveryDetailsResponse;
import app.merchant.model.delivery.MerchantActionResponse;
import app.merchant.model.order.MerchantOrderResponse;
import app.plan.model.PlanResponse;
import app.product.model.StoreResponse;
import app.products.list.model.ProductsResponse;
import app.zone.model.ZoneResponse;
import com.google.gson.JsonObject;
import io.reactivex.Observable;

public interface MerchantApi {

    Observable<MerchantOrderResponse> createOrder(JsonObject object, String token);

    Observable<StoreResponse> fetchStores(String token);

    Observable<PlanResponse> fetchPlans(String token);

    Observable<ProductsResponse> fetchProducts(String token);

    Observable<ZoneResponse> fetchZones(String token);

    /**
     * The id is a primitive int here, so callers cannot pass null.
     */
    Observable<DeliveryDetailsResponse> fetchDeliveryDetails(int id, String token);

    Observable<MerchantActionResponse> postDeliveryAction(JsonObject object, int id, String token);

}
