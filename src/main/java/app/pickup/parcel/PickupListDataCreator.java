/*
 * Recreates PickupListData objects from a Parcel through the type's Parcel constructor, and
 * supplies empty arrays of the requested size.
 */
package app.pickup.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.alvarex.provati.webapi.rider_model.pickupListUpdate.PickupListData;

public final class PickupListDataCreator implements Parcelable.Creator<PickupListData> {

    @Override
    public PickupListData createFromParcel(Parcel source) {
        return new PickupListData(source);
    }

    @Override
    public PickupListData[] newArray(int size) {
        return new PickupListData[size];
    }

}
