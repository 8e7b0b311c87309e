/*
 * Sends a JSON body with an auth string through the sendSmsRecipient call of a Retrofit ApiService
 * and hands the ActionResponse to a ResultObserver; fetchData builds the request and loadData
 * starts it.
 */
package app.data.api;

import android.content.Context;

import app.api.ApiConstants;
import app.api.ApiService;
import app.api.RetrofitFactory;
import action.ActionResponse;

import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

public class ApiPresenter {

    public Context context;

    public ApiPresenter(Context context) {
        this.context = context;
    }

    public Observable<ActionResponse> fetchData(JsonObject jsonObject, String auth) {
        // A new service is created against ApiConstants.baseUrl on every call; the network work
        // runs on the IO scheduler and results arrive on the main thread, so observers may touch
        // views.
        ApiService apiService = RetrofitFactory.createService(ApiService.class, ApiConstants.baseUrl);
        return apiService.sendSmsRecipient(jsonObject, auth).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());

    }

    public void loadData(JsonObject jsonObject, String auth) {
        // Each call starts a separate request with its own ResultObserver.
        fetchData(jsonObject, auth).subscribeWith(createObserver());
    }

    public DisposableObserver<ActionResponse> createObserver() {
        return new ResultObserver(this);
    }

}
