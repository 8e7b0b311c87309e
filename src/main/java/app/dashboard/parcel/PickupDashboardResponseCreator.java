/*
 * Rebuilds PickupDashboardResponse objects from a Parcel through that type's Parcel constructor,
 * and gives the parceling framework empty arrays of the requested size.
 */
package app.dashboard.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.alvarex.provati.webapi.rider_model.pickup_dashboard.PickupDashboardResponse;

public final class PickupDashboardResponseCreator implements Parcelable.Creator<PickupDashboardResponse> {

    @Override
    public PickupDashboardResponse createFromParcel(Parcel source) {
        // The constructor must read values in the same order they were written to the parcel.
        return new PickupDashboardResponse(source);
    }

    @Override
    public PickupDashboardResponse[] newArray(int size) {
        return new PickupDashboardResponse[size];
    }

}
