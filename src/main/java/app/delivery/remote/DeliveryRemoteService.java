package app.delivery.remote;

import app.api.ApiConstants;
import app.api.ApiService;
import app.api.RetrofitFactory;
import app.delivery.api.DeliveryService;
import app.agingreport.view.AgingReportView;

import com.alvarex.provati.merchant_mvp.delivery_status_list.model.GetDeliveryResponse;

import g.b.C;
import g.b.i.l_2;

/**
 * Reports to an AgingReportView; view is public and mutable, and DeliverySubscriber reads it when
 * results arrive, not when created.
 */
public class DeliveryRemoteService implements DeliveryService {

    public AgingReportView view;

    public DeliveryRemoteService(AgingReportView view) {
        this.view = view;
    }

    @Override
    public C<GetDeliveryResponse> fetchDeliveryStatus(String id, String token) {
        return RetrofitFactory.createService(ApiService.class,ApiConstants.baseUrl)
                .getDeliveries(id,token)
                .c(g.b.m.b_2.b())
                .a(g.b.a.b.b_2.a());
    }

    @Override
    public void loadDeliveryStatus(String id, String token) {
        // Each call gets a new DeliverySubscriber, so separate loads never share one.
        fetchDeliveryStatus(id,token).f(createDeliverySubscriber());
    }

    public l_2<GetDeliveryResponse> createDeliverySubscriber(){
        return new DeliverySubscriber(this);
    }

}
