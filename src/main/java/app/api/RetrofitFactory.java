/*
 * Builds a Retrofit proxy for any service interface and base URL. Every call creates a new Gson,
 * OkHttpClient and Retrofit, with nothing cached between calls. Replies are decoded through
 * lenient Gson, and calls are wrapped as RxJava 2 types.
 */
package app.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import okhttp3.OkHttpClient;

public class RetrofitFactory {

    public static <T> T createService(Class<T> serviceClass, String baseUrl) {
        // Lenient mode accepts malformed JSON that strict parsing would reject, such as unquoted
        // names.
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(createHttpClient())
                .build();

        return retrofit.create(serviceClass);
    }

    /**
     * Gives five-minute connect and read timeouts. Write timeout stays at OkHttp's default.
     */
    public static OkHttpClient createHttpClient() {
        return new OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.MINUTES)
                .readTimeout(5, TimeUnit.MINUTES)
                .build();
    }
}
