package app.data.api;

import android.content.Context;

import app.api.ApiConstants;
import app.api.ApiService;
import app.api.RetrofitFactory;
import action.ActionResponse;

import c.g.d.y;

import g.b.C;
import g.b.i.l_2;

public class ApiPresenter {

    public Context context;

    public ApiPresenter(Context context) {
        this.context = context;
    }

    /**
     * Calls RetrofitFactory.createService on every request; the body and auth value are passed
     * through unchanged.
     */
    public C<ActionResponse> fetchData(y jsonObject, String auth) {
        ApiService apiService = RetrofitFactory.createService(ApiService.class, ApiConstants.baseUrl);
        return apiService.sendSmsRecipient(jsonObject, auth).c(g.b.m.b_2.b()).a(g.b.a.b.b_2.a());

    }

    /**
     * Subscribes at once with a new ResultObserver and does not keep the stream.
     */
    public void loadData(y jsonObject, String auth) {
        fetchData(jsonObject, auth).f(createObserver());
    }

    public l_2<ActionResponse> createObserver() {
        return new ResultObserver(this);
    }

}
