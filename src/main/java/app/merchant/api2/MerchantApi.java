package app.merchant.api2;

import app.merchant.model.delivery.DeliveryDetailsResponse;
import app.merchant.model.delivery.MerchantActionResponse;
import app.merchant.model.order.MerchantOrderResponse;
import app.plan.model.PlanResponse;
import app.product.model.StoreResponse;
import app.products.list.model.ProductsResponse;
import app.zone.model.ZoneResponse;
import c.g.d.y;
import g.b.C;

/**
 * Every method takes the token last. Ids are int here, so callers holding Integer ids must handle
 * null before passing them.
 */
public interface MerchantApi {

    C<MerchantOrderResponse> createOrder(y object, String token);

    C<StoreResponse> fetchMerchantDetails(String token);

    C<PlanResponse> fetchRecipientZones(String token);

    C<ProductsResponse> fetchPlans(String token);

    C<ZoneResponse> fetchHubs(String token);

    C<DeliveryDetailsResponse> fetchDeliveryDetails(int id, String token);

    C<MerchantActionResponse> postDeliveryAction(y object, int id, String token);

}
