/*
 * Wraps the reply to a delivery list request: a success flag, a numeric code and one DeliveryData
 * page, each parsed by Gson from its JSON key. As a Parcelable it writes success, code, then data,
 * and the parcel constructor reads them back in that order. success and code go through writeValue
 * so null survives, and data is written with its class name and rebuilt through DeliveryData's
 * CREATOR.
 */
package com.alvarex.provati.merchant_mvp.delivery_status_list.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import app.deliverystatus.data.DeliveryResponseCreator;

public class GetDeliveryResponse implements Parcelable {
    public static final Parcelable.Creator<GetDeliveryResponse> CREATOR = new DeliveryResponseCreator();
    @Expose
    @SerializedName("code")
    public Integer code;
    @Expose
    @SerializedName("data")
    public DeliveryData data;
    @Expose
    @SerializedName("success")
    public Boolean success;

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public GetDeliveryResponse() {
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

    public GetDeliveryResponse(Parcel in) {
        success = (Boolean) in.readValue(Boolean.class.getClassLoader());
        code = (Integer) in.readValue(Integer.class.getClassLoader());
        // Returns null when null was written, so a parcelled response can come back without data.
        data = in.readParcelable(DeliveryData.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(success);
        dest.writeValue(code);
        dest.writeParcelable(data, flags);
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(DeliveryData data) {
        this.data = data;
    }
}
