/*
 * Fetches one invoice's order data over the network and delivers it to a view. loadOrders builds
 * the request through fetchOrders, which runs the call on the IO scheduler and observes on the
 * Android main thread. It then subscribes a new InvoiceDetailObserver, which reads the public view
 * field at each callback.
 */
package app.invoice.detail.repo;

import app.api.ApiConstants;
import app.api.ApiService;
import app.api.RetrofitFactory;
import app.invoice.detail.contract.InvoiceDetailView;
import app.merchant.api.MerchantApi;
import app.merchant.model.OrderResponse;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class InvoiceDetailRepository implements MerchantApi {

    public InvoiceDetailView view;

    public InvoiceDetailRepository(InvoiceDetailView view) {
        this.view = view;
    }

    @Override
    public Observable<OrderResponse> fetchOrders(String token, String id) {
        // getInvoice takes the id first and the token second, the reverse of this method's
        // parameter order.
        return RetrofitFactory.createService(ApiService.class, ApiConstants.baseUrl)
                .getInvoice(id, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void loadOrders(String token, String id) {
        fetchOrders(token, id).subscribeWith(createObserver());
    }

    public DisposableObserver<OrderResponse> createObserver() {
        return new InvoiceDetailObserver(this);
    }
}
