package app.api;

import retrofit2.Retrofit;

import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class ApiClient {
    public static ApiService interceptedService;
    public static ApiService instance;

    /**
     * Builds the service on the first call and returns that same object afterwards. Each getter
     * keeps its own: getService in instance, getServiceWithInterceptor in interceptedService.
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

    // Keeps its own cached service, apart from getService()'s
    public static ApiService getServiceWithInterceptor(RequestInterceptor interceptor) {
        // The first call fixes the client, with its interceptor and OkHttp's default timeouts.
        if (interceptedService == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(interceptor)
                    .build();


            interceptedService = new Retrofit.Builder()
                    .baseUrl(ApiConstants.baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(client)
                    .build()
                    .create(ApiService.class);

        }
        return interceptedService;
    }
}
