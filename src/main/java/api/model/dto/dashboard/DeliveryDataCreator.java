package api.model.dto.dashboard;

import android.os.Parcel;
import android.os.Parcelable;

import com.alvarex.provati.webapi.rider_model.authentication.delivery_dashboard.DeliveryData;

/**
 * Rebuilds DeliveryData through its Parcel constructor, which must read fields in the order they
 * were written.
 */
public final class DeliveryDataCreator implements Parcelable.Creator<DeliveryData> {
    /**
     * Create an instance from a {@link Parcel}.
     *
     * @param source from which to read the object.
     * @return a new instance with the data from the Parcel.
     */
    @Override
    public DeliveryData createFromParcel(Parcel source) {
        return new DeliveryData(source);
    }
    
    /**
     * Create a new array of the Parcelable class.
     * 
     * @param size the required size of the array.
     * @return an array of the provided size, null items by default.
     */
    @Override
    public DeliveryData[] newArray(int size) {
        // Only allocates the array; every slot starts as null.
        return new DeliveryData[size];
    }
}
