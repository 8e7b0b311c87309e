/*
 * OkHttp interceptor that passes the chain's request on as it is and returns the response without
 * reading or changing it.
 */
package app.api;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Interceptor handed to ApiClient.getServiceWithInterceptor; it sends each request on unchanged.
 */
public class RequestInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
