/*
 * Parcelable.Creator that Android calls to rebuild DeliveryData objects from a Parcel; newArray
 * returns an array of the requested size with every slot null.
 */
package app.deliverystatus.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.alvarex.provati.merchant_mvp.delivery_status_list.model.DeliveryData;

/**
 * Rebuilds DeliveryData through its Parcel constructor, so that constructor must read fields in the
 * order they were written.
 */
public final class DeliveryDataCreator implements Parcelable.Creator<DeliveryData> {
    @Override
    public DeliveryData createFromParcel(Parcel source) {
        return new DeliveryData(source);
    }

    @Override
    public DeliveryData[] newArray(int size) {
        return new DeliveryData[size];
    }
}
