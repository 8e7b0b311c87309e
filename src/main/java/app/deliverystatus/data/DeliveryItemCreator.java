/*
 * Creator that Android calls to turn Parcel contents back into DeliveryItem objects and to
 * allocate DeliveryItem arrays whose slots start out null.
 */
package app.deliverystatus.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.alvarex.provati.merchant_mvp.delivery_status_list.model.DeliveryItem;

/**
 * Rebuilds DeliveryItem through its Parcel constructor, so that constructor must read fields in the
 * order they were written.
 */
public final class DeliveryItemCreator implements Parcelable.Creator<DeliveryItem> {
    @Override
    public DeliveryItem createFromParcel(Parcel source) {
        return new DeliveryItem(source);
    }

    @Override
    public DeliveryItem[] newArray(int size) {
        return new DeliveryItem[size];
    }
}
