package api.model.dto.dashboard;

import android.os.Parcel;
import android.os.Parcelable;

import com.alvarex.provati.webapi.rider_model.authentication.delivery_dashboard.DeliveryDashboardresponse;

/**
 * Rebuilds DeliveryDashboardresponse through its Parcel constructor, which must read fields in the
 * order they were written.
 */
public final class DeliveryDashboardResponseCreator implements Parcelable.Creator<DeliveryDashboardresponse> {
    /**
     * Create an instance from a {@link Parcel}.
     *
     * @param source from which to read the object.
     * @return a new instance with the data from the Parcel.
     */
    @Override
    public DeliveryDashboardresponse createFromParcel(Parcel source) {
        return new DeliveryDashboardresponse(source);
    }

    /**
     * Create a new array of the Parcelable class.
     *
     * @param size the required size of the array.
     * @return an array of the provided size, null items by default.
     */
    @Override
    public DeliveryDashboardresponse[] newArray(int size) {
        // Only allocates the array; every slot starts as null.
        return new DeliveryDashboardresponse[size];
    }
}
