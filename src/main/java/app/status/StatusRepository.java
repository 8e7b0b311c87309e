/*
 * Every logout call builds a new ApiService through RetrofitFactory against ApiConstants.baseUrl.
 * The service's Observable is returned as is, with no schedulers or error handling added.
 */
package app.status;

import app.api.ApiConstants;
import app.api.ApiService;
import app.api.RetrofitFactory;
import api.model.dto.delivery.StatusResponse;
import io.reactivex.Observable;

public class StatusRepository {

    /**
     * Sends the logout request with the given Authorization value. The caller picks the schedulers
     * and subscribes.
     */
    public Observable<StatusResponse> logout(String token) {
        return RetrofitFactory.createService(ApiService.class, ApiConstants.baseUrl)
                .logout(token);
    }
}
