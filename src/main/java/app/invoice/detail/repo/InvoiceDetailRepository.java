package app.invoice.detail.repo;

import app.api.ApiConstants;
import app.api.ApiService;
import app.api.RetrofitFactory;
import app.invoice.detail.contract.InvoiceDetailView;
import app.merchant.api.MerchantApi;
import app.merchant.model.OrderResponse;
import g.b.C;
import g.b.i.l_2;

public class InvoiceDetailRepository implements MerchantApi {

    /**
     * Public and mutable. Observers read it when each callback fires, so reassigning it redirects
     * results still in flight.
     */
    public InvoiceDetailView view;

    public InvoiceDetailRepository(InvoiceDetailView view) {
        this.view = view;
    }

    @Override
    public C<OrderResponse> fetchOrders(String token, String id) {
        return RetrofitFactory.createService(ApiService.class, ApiConstants.baseUrl)
                .getInvoice(token, id)
                .c(g.b.m.b_2.b())
                .a(g.b.a.b.b_2.a());
    }

    @Override
    public void updateOrder(String token, String id) {
        // Each call subscribes a new observer. Nothing is returned, so results reach the caller
        // only through view.
        fetchOrders(token, id).f(createObserver());
    }

    public l_2<OrderResponse> createObserver() {
        return new InvoiceDetailObserver(this);
    }
}
