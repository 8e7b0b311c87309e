/*
 * Fills the DeliveryDetails status spinner from a DataListResponse. It puts a ColorSpinnerAdapter
 * over the returned entries and attaches a DeliveryItemSelectListener that records the chosen id.
 */
package app.rider.ui;

import app.store.adapters.ColorSpinnerAdapter;
import api.model.dto.list.DataListResponse;

import com.alvarex.provati.rider_ui.DeliveryDetails;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class DeliverySpinnerObserver implements Observer<DataListResponse> {
    public final DeliveryDetails activity;

    public DeliverySpinnerObserver(DeliveryDetails activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(DataListResponse value) {
        // An empty list leaves the spinner's earlier adapter and listener in place. Errors go to
        // the screen's HTTP error handling instead.
        if (value.getData().size() > 0) {
            ColorSpinnerAdapter adapter = new ColorSpinnerAdapter(activity, value.getData());

            activity.statusSpinner.setAdapter(adapter);
            activity.statusSpinner.setOnItemSelectedListener(new DeliveryItemSelectListener(this, value));
        }
    }

    @Override
    public void onError(Throwable e) {
        activity.handleHttpError(e);
    }

    @Override
    public void onComplete() {

    }
}
