/*
 * Builds the invoice request from an ApiService on the base URL and subscribes a new
 * InvoiceSubscriber to it. fetchInvoices can also be called alone to get the raw Observable.
 */
package app.invoice.presenter;

import app.api.ApiConstants;
import app.api.ApiService;
import app.api.RetrofitFactory;
import app.invoice.data.InvoiceResponse;
import app.invoice.view.InvoiceView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the invoice list and reports to an InvoiceView through InvoiceSubscriber.
 */
public class InvoicePresenter {

    public InvoiceView view;

    public InvoicePresenter(InvoiceView view) {
        this.view = view;
    }

    public Observable<InvoiceResponse> fetchInvoices(String token) {
        return RetrofitFactory.createService(ApiService.class, ApiConstants.baseUrl)
                .getInvoices(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public void loadInvoices(String token) {
        // The token goes to getInvoices as given. The request runs on the io scheduler and results
        // arrive on the main thread, where the subscriber can update the view.
        fetchInvoices(token).subscribeWith(createInvoiceSubscriber());
    }

    public DisposableObserver<InvoiceResponse> createInvoiceSubscriber() {
        // Each call makes a new subscriber tied to this presenter, so every load has its own
        // observer.
        return new InvoiceSubscriber(this);
    }
}
