/*
 * Declares the REST endpoints as a Retrofit interface, which a Retrofit builder turns into a proxy
 * that builds each request from the method's annotations. Every method returns a cold RxJava 2
 * Observable. No request goes out until something subscribes, each subscription sends its own
 * request, and a non-2xx status arrives through onError as an HttpException rather than as a
 * value. All paths are relative, so the host comes from the base URL of the Retrofit that created
 * the proxy. Because getRoute's path "json" is also relative, it reaches the directions endpoint
 * only on a service built with ApiConstants.directionsUrl, and its key travels in the query
 * string. Authorization values are sent exactly as passed, with no prefix added here.
 */
package app.api;

import com.google.gson.JsonObject;

import com.alvarex.provati.merchant_mvp.delivery_status_list.model.GetDeliveryResponse;
import com.alvarex.provati.webapi.rider_model.authentication.delivery_dashboard.DeliveryDashboardresponse;
import com.alvarex.provati.webapi.rider_model.authentication.login.LoginResponse;
import com.alvarex.provati.webapi.rider_model.authentication.pickup_list.PickupListsResponse;
import com.alvarex.provati.webapi.rider_model.pickupListUpdate.PickupListResponse;
import com.alvarex.provati.webapi.rider_model.pickup_dashboard.PickupDashboardResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.Path;
import retrofit2.http.POST;
import retrofit2.http.Query;

import app.merchant.model.detail.DetailResponse;
import app.merchant.model.detail.CountResponse;
import app.merchant.model.order.MerchantOrderResponse;
import app.merchant.model.delivery.MerchantActionResponse;
import app.merchant.model.delivery.DeliveryDetailsResponse;
import app.merchant.model.OrderResponse;
import app.product.detail.ProductDetailResponse;
import app.product.detail.ProductIdResponse;
import app.product.details.model.ProductResponse;
import app.product.model.StoreResponse;
import app.products.list.model.ProductsResponse;
import app.invoice.data.InvoiceResponse;
import app.model.list.ListResponse;
import app.plan.model.PlanResponse;
import app.zone.model.ZoneResponse;
import app.user.profile.update.UpdateUserProfileResponse;
import app.model.sales.SalesResponse;
import app.model.delivery.DeliveryResponse;
import app.tracking.model.TrackingResponse;
import app.webapi.directions.DirectionsResponse;
import app.pickup.filter.PickupFilterRequest;
import api.model.dto.CommonResponse;
import api.model.dto.delivery.DeliveryUpdateRequest;
import api.model.dto.list.DataListResponse;
import auth.login.CheckMobileResponse;
import auth.login.LoginRequest;
import api.model.dto.login.ErrorResponse;
import api.model.dto.login.ResetPasswordResponse;
import api.model.dto.delivery.StatusResponse;
import app.merchant.model3.MerchantResponse;
import action.ActionResponse;
import app.auth.otp.MobileVerifyResponse;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Gson writes JsonObject bodies exactly as the caller built them, so the key names are set at the
 * call site. Typed request classes are serialized from their fields.
 */
public interface ApiService {

    // Authentication & Account
    @POST("v1/check-mobile-no")
    Observable<CheckMobileResponse> checkMobileNumber(@Body JsonObject json);

    /**
     * Takes the same free-form JsonObject as checkMobileNumber, so the keys the server expects are
     * chosen by the caller, not by this interface.
     */
    @POST("v1/check-verification-code")
    Observable<MobileVerifyResponse> checkVerificationCode(@Body JsonObject json);

    /**
     * Sends no Authorization header, like the two password-reset calls below. Gson serializes
     * LoginRequest from its fields.
     */
    @POST("v1/login")
    Observable<LoginResponse> login(@Body LoginRequest request);

    /**
     * Posts no body, only the header. Retrofit drops a header whose value is null, so a null token
     * yields a request with no Authorization header at all.
     */
    @POST("v1/get-logout")
    Observable<StatusResponse> logout(@Header("Authorization") String token);

    /**
     * Parameter order does not matter here. Retrofit maps each argument by its annotation, so the
     * header may follow the body.
     */
    @POST("v1/change-password")
    Observable<CommonResponse> changePassword(@Body JsonObject json, @Header("Authorization") String token);

    @POST("v1/forgot-password")
    Observable<ResetPasswordResponse> resetPassword(@Body JsonObject json);

    /**
     * Declares ErrorResponse as the success type, so Gson decodes even a 2xx reply into that
     * class.
     */
    @POST("v1/forgot-password-request")
    Observable<ErrorResponse> requestPasswordReset(@Body JsonObject json);

    // User Profile
    @GET("v1/profile/{user_id}/{user_type}")
    Observable<UpdateUserProfileResponse> getUserProfile(@Path("user_id") String user_id, @Path("user_type") String user_type, @Header("Authorization") String authorization);

    @POST("v1/profile-update")
    Observable<CommonResponse> updateProfile(@Body JsonObject jsonObject, @Header("Authorization") String authorization);

    /**
     * The unnamed file part must be a MultipartBody.Part that already carries its own form name
     * and disposition. user_id and user_type go out as named parts taken from their RequestBody
     * values.
     */
    @Multipart
    @POST("v1/profile-image-change")
    Observable<CommonResponse> changeProfileImage(@retrofit2.http.Part MultipartBody.Part file,
                                                   @retrofit2.http.Part("user_id") RequestBody user_id,
                                                   @retrofit2.http.Part("user_type") RequestBody user_type, @Header("Authorization") String authorization);

    /**
     * A null user_type leaves the query parameter out entirely instead of sending an empty value.
     */
    @GET("v1/flag-status")
    Observable<DataListResponse> getFlagStatus(@Query("user_type") String user_type, @Header("Authorization") String authorization);

    // Store Management
    @POST("v1/store/add")
    Observable<app.merchant.model4.StatusResponse> addStoreRecord(@Body JsonObject jsonObject, @Header("Authorization") String authorization);

    /**
     * The int id is written into the path as text, so id 42 requests v1/store/add/42, the
     * addStoreRecord path plus one segment.
     */
    @POST("v1/store/add/{id}")
    Observable<CountResponse> updateStore(@Body JsonObject body, @retrofit2.http.Path("id") int id, @Header("Authorization") String token);

    @GET("v1/store/{id}")
    Observable<DetailResponse> getStore(@retrofit2.http.Path("id") int id, @Header("Authorization") String token);

    /**
     * Retrofit URL-encodes the date into one path segment, so a slash inside it is escaped rather
     * than starting a new segment.
     */
    @GET("v1/invoice/{date}")
    Observable<OrderResponse> getInvoice(@retrofit2.http.Path("date") String date, @Header("Authorization") String token);

    @GET("v1/stores")
    Observable<StoreResponse> getStores(@Header("Authorization") String authorization);

    // Product Management
    @POST("v1/product/store/{id}")
    Observable<ProductIdResponse> updateStoreProducts(@Body JsonObject body, @retrofit2.http.Path("id") int id, @Header("Authorization") String token);

    @GET("v1/product/{id}")
    Observable<ProductDetailResponse> getProduct(@retrofit2.http.Path("id") int id, @Header("Authorization") String token);

    @POST("v1/product/store")
    Observable<ProductResponse> addStoreProduct(@Body JsonObject jsonObject, @Header("Authorization") String authorization);

    @GET("v1/products")
    Observable<ProductsResponse> getProducts(@Header("Authorization") String authorization);

    @GET("v1/categories")
    Observable<ListResponse> getCategories(@Header("Authorization") String authorization);

    // Dashboard & Analytics
    @GET("v1/dashboard/counted")
    Observable<SalesResponse> getDashboardCounts(@Query("from_date") String fromDate, @Query("to_date") String toDate, @Header("Authorization") String authorization);

    /**
     * Takes no date range. getDashboardCounts above omits from_date or to_date whenever either is
     * passed as null.
     */
    @GET("v1/dashboard/graph")
    Observable<DeliveryResponse> getDashboardGraph(@Header("Authorization") String authorization);

    /**
     * Filters for this dashboard and the delivery one travel in a POST body rather than the query
     * string.
     */
    @POST("v1/pickup-dashboard")
    Observable<PickupDashboardResponse> getPickupDashboard(@Body JsonObject json, @Header("Authorization") String authorization);

    @POST("v1/delivery-dashboard")
    Observable<DeliveryDashboardresponse> getDeliveryDashboard(@Body JsonObject json, @Header("Authorization") String authorization);

    // Delivery Management
    @POST("v1/delivery-confirmation")
    Observable<api.model.dto.delivery.StatusResponse> confirmDelivery(@Body DeliveryUpdateRequest deliveryUpdateRequest, @Header("Authorization") String authorization);

    /**
     * Uses the same PickupFilterRequest type as getPickupLists, serialized by Gson from its
     * fields, but decodes into PickupListsResponse.
     */
    @POST("v1/delivery-lists")
    Observable<PickupListsResponse> getDeliveryLists(@Body PickupFilterRequest pickupFilterRequest, @Header("Authorization") String authorization);

    /**
     * flag and type are separate query keys, and each of these two methods sends only its own.
     */
    @GET("v1/deliveries")
    Observable<GetDeliveryResponse> getDeliveries(@Query("flag") String flag, @Header("Authorization") String authorization);

    @GET("v1/deliveries?")
    Observable<GetDeliveryResponse> getDeliveriesByType(@Query("type") String type, @Header("Authorization") String authorization);

    @GET("v1/delivery/{id}")
    Observable<DeliveryDetailsResponse> getDelivery(@retrofit2.http.Path("id") int id, @Header("Authorization") String authorization);

    @POST("v1/delivery/store/{id}")
    Observable<MerchantActionResponse> updateDeliveryStore(@Body JsonObject body, @retrofit2.http.Path("id") int id, @Header("Authorization") String token);

    /**
     * Same path as updateDeliveryStore without the id segment, returning MerchantOrderResponse
     * instead.
     */
    @POST("v1/delivery/store")
    Observable<MerchantOrderResponse> createDeliveryStore(@Body JsonObject body, @Header("Authorization") String token);

    // Pickup Management
    @POST("v1/pickup-lists")
    Observable<PickupListResponse> getPickupLists(@Body PickupFilterRequest pickupListRequest, @Header("Authorization") String authorization);

    /**
     * Unqualified StatusResponse is the imported delivery DTO, the same class confirmDelivery
     * names in full. addStoreRecord uses a different class with that simple name.
     */
    @POST("v1/pickup-confirmation")
    Observable<StatusResponse> confirmPickup(@Body JsonObject jsonObject, @Header("Authorization") String authorization);

    @POST("v1/send-sms-recipient")
    Observable<ActionResponse> sendSmsRecipient(@Body JsonObject jsonObject, @Header("Authorization") String authorization);

    // Utility & Configuration
    @GET("json")
    Observable<DirectionsResponse> getRoute(@Query("origin") String origin,
                                            @Query("destination") String destination,
                                            @Query("key") String apiKey);

    @GET("v1/zones")
    Observable<ZoneResponse> getZones(@Header("Authorization") String authorization);

    @GET("v1/merchant-notification")
    Observable<TrackingResponse> getMerchantNotifications(@Header("Authorization") String token);

    /**
     * Same path as getUserProfile. The two differ only in the class Gson maps the reply onto, here
     * MerchantResponse.
     */
    @GET("v1/profile/{user_id}/{user_type}")
    Observable<MerchantResponse> getProfile(@retrofit2.http.Path("user_id") String user_id,
                                            @retrofit2.http.Path("user_type") String user_type, @Header("Authorization") String authorization);

    @GET("v1/plans")
    Observable<PlanResponse> getPlans(@Header("Authorization") String authorization);

    /**
     * Takes no date, unlike getInvoice, which puts a date into its path.
     */
    @GET("v1/invoices")
    Observable<InvoiceResponse> getInvoices(@Header("Authorization") String authorization);
}
