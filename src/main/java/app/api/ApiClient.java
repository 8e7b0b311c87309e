package app.api;

import retrofit2.Retrofit;

import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class ApiClient {
    public static ApiService service;
    public static ApiService instance;

    /**
     * Builds the service on the first call and returns that same object afterwards. Both getters
     * share the one instance field.
     */
    public static ApiService getService() {
        if (instance == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(3, TimeUnit.MINUTES)
                    .readTimeout(3, TimeUnit.MINUTES)
                    .build();


            instance = new Retrofit.Builder()
                    .baseUrl(ApiConstants.baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(client)
                    .build()
                    .create(ApiService.class);

        }
        return instance;
    }

    // Shares the cached instance with getService()
    public static ApiService getServiceWithInterceptor(RequestInterceptor interceptor) {
        // Whichever getter runs first fixes the client. After getService has run, the interceptor
        // argument is ignored. If this runs first, later getService callers get the interceptor
        // and OkHttp's default timeouts.
        if (instance == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(interceptor)
                    .build();


            instance = new Retrofit.Builder()
                    .baseUrl(ApiConstants.baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(client)
                    .build()
                    .create(ApiService.class);

        }
        return instance;
    }
}
