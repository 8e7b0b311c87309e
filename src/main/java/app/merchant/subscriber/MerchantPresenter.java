/*
 * Connects the store details screen to the REST API. Each fetch method builds an ApiService
 * through RetrofitFactory, runs the call on the io scheduler and delivers results on the Android
 * main thread. Each load or submit method subscribes a new subscriber of the matching type, and
 * that subscriber reports back through this presenter's public view field. validateMerchantForm
 * checks the four required text fields and reports the first empty one to the same view.
 */
package app.merchant.subscriber;

import android.text.TextUtils;

import app.api.ApiConstants;
import app.api.ApiService;
import app.api.RetrofitFactory;
import app.merchant.model.detail.CountResponse;
import app.merchant.model.detail.DetailResponse;
import app.merchant.model4.StatusResponse;
import app.merchant.repository.MerchantRepository;
import app.model.list.ListResponse;
import app.store.details.view.StoreDetailsView;
import app.zone.model.ZoneResponse;

import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class MerchantPresenter implements MerchantRepository {

    /**
     * Subscribers read presenter.view at callback time, so replacing this field redirects
     * callbacks from requests already in flight.
     */
    public StoreDetailsView view;

    public MerchantPresenter(StoreDetailsView view) {
        this.view = view;
    }

    @Override
    public Observable<StatusResponse> createStore(JsonObject jsonObject, String authorization) {
        // Observing on the main thread lets the subscribers touch the view directly.
        ApiService service = RetrofitFactory.createService(ApiService.class, ApiConstants.baseUrl);
        return  service.addStoreRecord(jsonObject, authorization)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());

    }

    public void submitNewStore(JsonObject jsonObject, String authorization) {
        // Attaches a fresh StatusSubscriber, which receives the created-store reply on the main
        // thread.
        this.createStore(jsonObject, authorization)
                .subscribe(createStatusSubscriber());
    }

    @Override
    public Observable<ListResponse> fetchCategories(String authorization) {
        ApiService service = RetrofitFactory.createService(ApiService.class, ApiConstants.baseUrl);
        return service.getCategories(authorization)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The subscriber type must match what the Observable emits: fetchZones emits ZoneResponse
     * for ZoneSubscriber, and fetchCategories emits ListResponse for CategorySubscriber.
     */
    public void loadZones(String authorization) {
        // Each call creates a new ZoneSubscriber, so repeated calls run independent requests.
        this.fetchZones(authorization)
                .subscribe(createZoneSubscriber());
    }

    public DisposableObserver<ZoneResponse> createZoneSubscriber() {
        return new ZoneSubscriber(this);
    }

    /**
     * Each factory returns a new observer because an RxJava DisposableObserver accepts only one
     * subscription.
     */
    public DisposableObserver<StatusResponse> createStatusSubscriber() {
        return new StatusSubscriber(this);
    }

    public DisposableObserver<CountResponse> createCountSubscriber() {
        return new CountSubscriber(this);
    }

    @Override
    public Observable<ZoneResponse> fetchZones(String authorization) {
        ApiService apiService = RetrofitFactory.createService(ApiService.class, ApiConstants.baseUrl);
        return apiService.getZones(authorization)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
    }

    public void loadCategories(String authorization) {
        this.fetchCategories(authorization)
                .subscribe(createCategorySubscriber());
    }

    public DisposableObserver<DetailResponse> createDetailSubscriber() {
        return new DetailSubscriber(this);
    }

    public DisposableObserver<ListResponse> createCategorySubscriber() {
        return new CategorySubscriber(this);
    }

    @Override
    public Observable<DetailResponse> getMerchantDetail(int id, String authorization) {
        ApiService service = RetrofitFactory.createService(ApiService.class, ApiConstants.baseUrl);
        return service.getStore(id, authorization)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public void loadMerchantDetail(int id, String authorization) {
        // The id is passed straight through to getStore; nothing checks its range here.
        getMerchantDetail(id, authorization)
                .subscribe(createDetailSubscriber());
    }

    public void submitStoreUpdate(JsonObject jsonObject, int id, String authorization) {
        // Pairs the update request with a new CountSubscriber, whose onNext receives the
        // CountResponse.
        updateStore(jsonObject, id, authorization).subscribe(createCountSubscriber());
    }

    @Override
    public Observable<CountResponse> updateStore(JsonObject jsonObject, int id, String authorization) {
        ApiService apiService = RetrofitFactory.createService(ApiService.class, ApiConstants.baseUrl);
        return apiService.updateStore(jsonObject, id, authorization)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public boolean validateMerchantForm(String merchantName, String contactName, String contactPhone, String address) {

        // The checks run in form order, and the first empty field wins, so only one message is
        // shown. For example, ("Shop", "", null, "") shows "Please enter contact name" and returns
        // false.
        if(TextUtils.isEmpty(merchantName)) {
            view.showMessage("Please enter name");
            return false;
        }

        // TextUtils.isEmpty treats null and "" as empty, but a string of spaces passes.
        if(TextUtils.isEmpty(contactName)) {
            view.showMessage("Please enter contact name");
            return false;
        }

        if(TextUtils.isEmpty(contactPhone)) {
            view.showMessage("Please enter contact number");
            return false;
        }

        if(TextUtils.isEmpty(address)) {
            view.showMessage("Please enter address");
            return false;
        }

        return true;
    }
}
