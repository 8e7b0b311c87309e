/*
 * Fetches delivery status through Retrofit and pushes the results into an AgingReportView.
 * fetchDeliveryStatus builds the getDeliveries request, with network work on the io scheduler and
 * callbacks on the Android main thread. loadDeliveryStatus subscribes a DeliverySubscriber to that
 * stream, and the subscriber reads the public view field each time a callback fires.
 */
package app.delivery.remote;

import app.api.ApiConstants;
import app.api.ApiService;
import app.api.RetrofitFactory;
import app.delivery.api.DeliveryService;
import app.agingreport.view.AgingReportView;

import com.alvarex.provati.merchant_mvp.delivery_status_list.model.GetDeliveryResponse;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class DeliveryRemoteService implements DeliveryService {

    public AgingReportView view;

    public DeliveryRemoteService(AgingReportView view) {
        this.view = view;
    }

    @Override
    public Observable<GetDeliveryResponse> fetchDeliveryStatus(String id, String token) {
        return RetrofitFactory.createService(ApiService.class,ApiConstants.baseUrl)
                .getDeliveries(id,token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void loadDeliveryStatus(String id, String token) {
        fetchDeliveryStatus(id,token).subscribeWith(createDeliverySubscriber());
    }

    /**
     * Returns a new observer on every call, because a DisposableObserver accepts only one
     * subscription.
     */
    public DisposableObserver<GetDeliveryResponse> createDeliverySubscriber(){
        return new DeliverySubscriber(this);
    }

}
