/*
 * Rebuilds StoreData objects from a Parcel by handing the Parcel to StoreData's Parcel
 * constructor, and allocates empty typed StoreData arrays of the requested size.
 */
package app.product.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alvarex.provati.merchant_mvp.store_list.model.get_store.StoreData;

public final class StoreDataCreator implements Parcelable.Creator<StoreData> {
    @Override
    public StoreData createFromParcel(Parcel source) {
        return new StoreData(source);
    }

    @Override
    public StoreData[] newArray(int size) {
        return new StoreData[size];
    }
}
