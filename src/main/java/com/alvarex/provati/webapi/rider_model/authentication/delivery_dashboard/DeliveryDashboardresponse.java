/*
 * Gson-mapped reply wrapper holding a success flag, a numeric code and a DeliveryData payload,
 * made Parcelable so it can travel in Intents and Bundles. writeToParcel and the Parcel
 * constructor handle the fields in the same order (success, code, data) and must stay in step.
 */
package com.alvarex.provati.webapi.rider_model.authentication.delivery_dashboard;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import api.model.dto.dashboard.DeliveryDashboardResponseCreator;

public class DeliveryDashboardresponse implements Parcelable {

    @SerializedName("success")
    @Expose
    public Boolean success;
    @SerializedName("code")
    @Expose
    public Integer code;
    @SerializedName("data")
    @Expose
    public DeliveryData data;

    public DeliveryDashboardresponse() {
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public Integer getCode() {
        return code;
    }

    public DeliveryData getData() {
        return data;
    }

    public Boolean getSuccess() {
        return success;
    }

    public static final Creator<DeliveryDashboardresponse> CREATOR = new DeliveryDashboardResponseCreator();

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        // writeValue tags each value with its type, so a null Boolean or Integer comes back as
        // null.
        dest.writeValue(success);
        dest.writeValue(code);
        dest.writeParcelable(data, flags);
    }

    public DeliveryDashboardresponse(android.os.Parcel in) {
        success = (Boolean) in.readValue(Boolean.class.getClassLoader());
        code = (Integer) in.readValue(Integer.class.getClassLoader());
        // The nested payload is read with DeliveryData's class loader; a null payload written by
        // writeParcelable reads back as null.
        data = (DeliveryData) in.readParcelable(DeliveryData.class.getClassLoader());
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(DeliveryData data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
