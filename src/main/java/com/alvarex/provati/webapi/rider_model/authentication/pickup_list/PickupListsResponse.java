/*
 * Wraps the pickup list reply: a success flag and a numeric code from the JSON, plus the Data page
 * that holds the items. As a Parcelable the whole reply can be handed between Android components.
 * The parcel form is success, then code, then data, and the Parcel constructor reads them back in
 * that order.
 */
package com.alvarex.provati.webapi.rider_model.authentication.pickup_list;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PickupListsResponse implements Parcelable {

    public PickupListsResponse(Parcel in) {
        // writeValue's type tag carries null through, so success and code may both come back as
        // null.
        success = (Boolean) in.readValue(Boolean.class.getClassLoader());
        code = (Integer) in.readValue(Integer.class.getClassLoader());
        // Reads the class name stored by writeParcelable, finds Data.CREATOR through the Data
        // class loader and runs the Data parcel constructor. A data field written as null comes
        // back as null.
        data = (Data) in.readParcelable(Data.class.getClassLoader());
    }

    public static final Creator<PickupListsResponse> CREATOR = new Creator<PickupListsResponse>() {
        @Override
        public PickupListsResponse createFromParcel(Parcel in) {
            return new PickupListsResponse(in);
        }

        @Override
        public PickupListsResponse[] newArray(int size) {
            return new PickupListsResponse[size];
        }
    };

    @SerializedName("success")
    @Expose
    public Boolean success;

    @SerializedName("code")
    @Expose
    public Integer code;

    @SerializedName("data")
    @Expose
    public Data data;

    public PickupListsResponse() {
    }


    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public Integer getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public Boolean getSuccess() {
        return success;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeValue(success);
        dest.writeValue(code);
        // Records the Data class name before calling Data.writeToParcel so that readParcelable can
        // pick the right CREATOR; flags are passed through unchanged.
        dest.writeParcelable(data, flags);
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(Data data) {
        this.data = data;
    }
}
