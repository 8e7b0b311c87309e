/*
 * Parcelable.Creator for GetDeliveryResponse; createFromParcel hands the Parcel to the model's own
 * constructor, and newArray allocates an array of the requested length filled with nulls.
 */
package app.deliverystatus.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.alvarex.provati.merchant_mvp.delivery_status_list.model.GetDeliveryResponse;

/**
 * Rebuilds GetDeliveryResponse through its Parcel constructor, so that constructor must read fields
 * in the order they were written.
 */
public final class DeliveryResponseCreator implements Parcelable.Creator<GetDeliveryResponse> {
    @Override
    public GetDeliveryResponse createFromParcel(Parcel source) {
        return new GetDeliveryResponse(source);
    }

    @Override
    public GetDeliveryResponse[] newArray(int size) {
        return new GetDeliveryResponse[size];
    }
}
