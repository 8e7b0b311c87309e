/*
 * Gson fills success, code and data from the pickup dashboard JSON. The Parcelable methods let the
 * whole reply, including its nested PickupData, travel in a Parcel, and CREATOR hands the rebuild
 * to PickupDashboardResponseCreator.
 */
package com.alvarex.provati.webapi.rider_model.pickup_dashboard;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import app.dashboard.parcel.PickupDashboardResponseCreator;

/**
 * Gson-mapped wrapper for the pickup dashboard reply, Parcelable like DeliveryDashboardresponse.
 */
public class PickupDashboardResponse implements Parcelable {

    @SerializedName("success")
    @Expose
    public Boolean success;
    @SerializedName("code")
    @Expose
    public Integer code;
    @SerializedName("data")
    @Expose
    public PickupData data;

    public PickupDashboardResponse() {
    }

    public Boolean getSuccess() {
        return success;
    }

    public PickupData getData() {
        return data;
    }

    public static final Creator<PickupDashboardResponse> CREATOR = new PickupDashboardResponseCreator();

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order success, code, data must match the Parcel constructor.
        dest.writeValue(success);
        // writeValue tags each value with its type, so a null success or code comes back as null.
        dest.writeValue(code);
        // writeParcelable records the class name before the body, which is why the read side
        // passes PickupData's class loader to find it; null data is written and read back as null.
        dest.writeParcelable(data, flags);
    }

    public PickupDashboardResponse(Parcel in) {
        success = (Boolean) in.readValue(Boolean.class.getClassLoader());
        code = (Integer) in.readValue(Integer.class.getClassLoader());
        data = (PickupData) in.readParcelable(PickupData.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
