/*
 * Loads the store list for a StoreListView. fetchStore builds an ApiService call for the given
 * token that runs on the IO scheduler and delivers on the Android main thread. loadStore
 * subscribes a StoreListSubscriber to that call, and the subscriber reports results back to the
 * view.
 */
package app.store.list.presenter;

import app.api.ApiConstants;
import app.api.ApiService;
import app.api.RetrofitFactory;
import app.product.model.StoreResponse;
import app.store.list.repository.StoreListRepository;
import app.store.list.view.StoreListView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class StoreListPresenter implements StoreListRepository {
    public StoreListView view;
    public StoreListPresenter(StoreListView view) {
        this.view = view;
    }

    @Override
    public Observable<StoreResponse> fetchStore(String token) {
        return RetrofitFactory.createService(ApiService.class, ApiConstants.baseUrl)
                .getStores(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void loadStore(String token) {
        fetchStore(token)
                .subscribeWith(createSubscriber());
    }

    /**
     * Returns a new subscriber on each call, because a DisposableObserver may be subscribed only
     * once.
     */
    public DisposableObserver<StoreResponse> createSubscriber() {
        return new StoreListSubscriber(this);
    }
}
