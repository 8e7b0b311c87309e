/*
 * Receives either a Retrofit call's raw response or its failure.
 */
package app.api;

import retrofit2.Response;

public interface ApiCallback {
    void onResponse(Response response);
    void onFailure(Throwable t);
}
