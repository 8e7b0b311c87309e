/*
 * Contract that MerchantPresenter implements. Each network member takes the authorization string
 * and returns an Observable of its reply type, while validateMerchantForm answers synchronously.
 */
package app.merchant.repository;

import app.merchant.model.detail.CountResponse;
import app.merchant.model.detail.DetailResponse;
import app.merchant.model4.StatusResponse;
import app.zone.model.ZoneResponse;
import app.model.list.ListResponse;

import com.google.gson.JsonObject;

import io.reactivex.Observable;

public interface MerchantRepository {

    Observable<DetailResponse> getMerchantDetail(int id, String authorization);
    Observable<StatusResponse> createStore(JsonObject requestBodyModel, String authorization);
    Observable<CountResponse> updateStore(JsonObject jsonObject, int id, String authorization);
    /**
     * Returns true only when all four strings pass the implementation's checks.
     */
    boolean validateMerchantForm(String merchantName, String contactName, String contactPhone, String address);
    Observable<ZoneResponse> fetchZones(String authorization);
    Observable<ListResponse> fetchCategories(String authorization);
}
