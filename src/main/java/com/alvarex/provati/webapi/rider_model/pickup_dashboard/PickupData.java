/*
 * Holds five dashboard counters that Gson maps from the reply's today_* and total_* keys.
 * writeToParcel and the Parcel constructor pass each counter through writeCount and readCount in
 * the same fixed order, so a null counter comes back as null rather than 0.
 */
package com.alvarex.provati.webapi.rider_model.pickup_dashboard;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import app.dashboard.parcel.PickupDataCreator;

/**
 * Today's pickup counters from the dashboard JSON. Each is a boxed Integer and stays null when its
 * key is missing.
 */
public class PickupData implements Parcelable {

    @SerializedName("today_pickup")
    @Expose
    public Integer pickupCount;
    @SerializedName("today_visited")
    @Expose
    public Integer visitCount;
    @SerializedName("today_quantity")
    @Expose
    public Integer quantityCount;
    @SerializedName("total_received")
    @Expose
    public Integer receivedCount;
    @SerializedName("total_pending")
    @Expose
    public Integer pendingCount;

    public Integer getPickupCount() {
        return pickupCount;
    }

    public Integer getVisitCount() {
        return visitCount;
    }

    public Integer getQuantityCount() {
        return quantityCount;
    }

    public Integer getReceivedCount() {
        return receivedCount;
    }

    public Integer getPendingCount() {
        return pendingCount;
    }

    public static final Creator<PickupData> CREATOR = new PickupDataCreator();

    /**
     * Each field is written as a flag byte, 0x00 for null or 0x01 followed by the int, in the
     * order the Parcel constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // For example, with pickupCount 7 and visitCount null, the parcel receives flag 1 and the
        // int 7, then flag 0 with no int for visitCount.
        writeCount(dest, pickupCount);
        writeCount(dest, visitCount);
        writeCount(dest, quantityCount);
        writeCount(dest, receivedCount);
        writeCount(dest, pendingCount);
    }

    private static void writeCount(Parcel dest, Integer count) {
        if (count == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(count);
        }
    }

    private static Integer readCount(Parcel in) {
        // The flag is read first, and the int is read only when the flag is not 0, mirroring
        // writeCount. The null operand keeps the conditional typed as Integer, so null is never
        // unboxed.
        return in.readByte() == 0x00 ? null : in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public PickupData(Parcel in) {
        // Reading in write order matters because a null counter has no int after its flag; a
        // mismatch shifts every later read.
        pickupCount = readCount(in);
        visitCount = readCount(in);
        quantityCount = readCount(in);
        receivedCount = readCount(in);
        pendingCount = readCount(in);
    }
}
