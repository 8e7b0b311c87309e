/*
 * Recreates MerchantItemsList objects from a Parcel through the type's Parcel constructor, and
 * supplies empty arrays of the requested size when parceling.
 */
package app.pickup.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.alvarex.provati.webapi.rider_model.pickupListUpdate.MerchantItemsList;

public final class MerchantItemsListCreator implements Parcelable.Creator<MerchantItemsList> {

    @Override
    public MerchantItemsList createFromParcel(Parcel source) {
        return new MerchantItemsList(source);
    }

    @Override
    public MerchantItemsList[] newArray(int size) {
        return new MerchantItemsList[size];
    }

}
