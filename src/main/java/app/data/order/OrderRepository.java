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
     * The observers read this field when each callback fires. Reassigning it redirects responses
     * that are still pending.
     */
    public OrderView view;

    public OrderRepository(OrderView view) {
        this.view = view;
    }

    @Override
    public Observable<SalesResponse> fetchReport(String customer_id, String startDate, String endDate) {

        // A new service is created on every call. Results are handed over with
        // AndroidSchedulers.mainThread(), so the observers can touch the view directly.
        return RetrofitFactory.createService(ApiService.class, ApiConstants.baseUrl)
                .getDashboardCounts(customer_id, startDate, endDate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<DeliveryResponse> fetchSummary(String customer_id) {
        return RetrofitFactory.createService(ApiService.class, ApiConstants.baseUrl)
                .getDashboardGraph(customer_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void requestExport(String customer_id) {
        // The delivery summary goes to a DeliveryObserver, which reports back through view.
        fetchSummary(customer_id)
                .subscribeWith(createDeliveryObserver());
    }

    public void loadSalesSummary(String customer_id, String startDate, String endDate) {
        // The date strings go to the counts request exactly as given.
        fetchReport(customer_id, startDate, endDate)
                .subscribeWith(createSalesObserver());
    }

    /**
     * Each call returns a new observer bound to this repository.
     */
    public DisposableObserver<DeliveryResponse> createDeliveryObserver() {
        return new DeliveryObserver(this);
    }

    public DisposableObserver<SalesResponse> createSalesObserver() {
        return new SalesObserver(this);
    }
}
