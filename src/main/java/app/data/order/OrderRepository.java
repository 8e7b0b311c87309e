/*
 * Builds Retrofit-backed Observables for the sales report and the delivery summary, each running
 * on the IO scheduler and delivering results on the Android main thread. requestExport and
 * loadSalesSummary subscribe those streams to a DeliveryObserver or a SalesObserver, which reach
 * back through the public view field to update the OrderView.
 */
package app.data.order;

import app.api.ApiConstants;
import app.api.ApiService;
import app.api.RetrofitFactory;
import app.model.delivery.DeliveryResponse;
import app.model.sales.SalesResponse;
import app.report.model.ReportRepository;
import app.view.order.OrderView;

import io.reactivex.observers.DisposableObserver;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class OrderRepository implements ReportRepository {

    /**
     * Both observers read this field on every callback, so reassigning it changes where later
     * results are shown.
     */
    public OrderView view;

    public OrderRepository(OrderView view) {
        this.view = view;
    }

    @Override
    public Observable<SalesResponse> fetchReport(String fromDate, String toDate, String token) {

        // A new service is created on each call, and nothing is subscribed here, so the request
        // only runs once a caller subscribes.
        return RetrofitFactory.createService(ApiService.class, ApiConstants.baseUrl)
                .getDashboardCounts(fromDate, toDate, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<DeliveryResponse> fetchSummary(String token) {
        return RetrofitFactory.createService(ApiService.class, ApiConstants.baseUrl)
                .getDashboardGraph(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void requestExport(String token) {
        // Runs the same delivery summary request as fetchSummary and routes the result through a
        // DeliveryObserver to showDeliveries.
        fetchSummary(token)
                .subscribeWith(createDeliveryObserver());
    }

    public void loadSalesSummary(String fromDate, String toDate, String token) {
        fetchReport(fromDate, toDate, token)
                .subscribeWith(createSalesObserver());
    }

    public DisposableObserver<DeliveryResponse> createDeliveryObserver() {
        return new DeliveryObserver(this);
    }

    public DisposableObserver<SalesResponse> createSalesObserver() {
        return new SalesObserver(this);
    }
}
