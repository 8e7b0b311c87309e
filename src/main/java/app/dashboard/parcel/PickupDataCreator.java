/*
 * Rebuilds PickupData objects from a Parcel by passing it to the type's Parcel constructor, and
 * allocates empty arrays of the requested length.
 */
package app.dashboard.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.alvarex.provati.webapi.rider_model.pickup_dashboard.PickupData;

public final class PickupDataCreator implements Parcelable.Creator<PickupData> {

    @Override
    public PickupData createFromParcel(Parcel source) {
        return new PickupData(source);
    }

    @Override
    public PickupData[] newArray(int size) {
        return new PickupData[size];
    }

}
