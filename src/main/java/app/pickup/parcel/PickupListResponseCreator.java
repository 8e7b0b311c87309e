/*
 * Recreates PickupListResponse objects from a Parcel through the type's Parcel constructor, and
 * supplies empty arrays of the requested size when parceling.
 */
package app.pickup.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.alvarex.provati.webapi.rider_model.pickupListUpdate.PickupListResponse;

public final class PickupListResponseCreator implements Parcelable.Creator<PickupListResponse> {

    @Override
    public PickupListResponse createFromParcel(Parcel source) {
        return new PickupListResponse(source);
    }

    @Override
    public PickupListResponse[] newArray(int size) {
        return new PickupListResponse[size];
    }

}
