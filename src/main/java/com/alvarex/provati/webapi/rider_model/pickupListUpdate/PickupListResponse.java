/*
 * Holds the top-level reply of the pickup list call: a success flag, a status code and the
 * PickupListData entries that Gson fills from the data key. The Parcelable methods write and read
 * these three fields in the same order.
 */
package com.alvarex.provati.webapi.rider_model.pickupListUpdate;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import app.pickup.parcel.PickupListResponseCreator;

import java.util.ArrayList;
import java.util.List;

public class PickupListResponse implements Parcelable {
  public static final Creator<PickupListResponse> CREATOR = new PickupListResponseCreator();

  @SerializedName("success")
  @Expose
  public Boolean success;
  @SerializedName("code")
  @Expose
  public Integer code;
  @SerializedName("data")
  @Expose
  public List<PickupListData> data = null;

    public void setSuccess(Boolean success) {
    this.success = success;
    }

    public Integer getCode() {
    return code;
    }

    public List<PickupListData> getData() {
    return data;
    }

    public Boolean getSuccess() {
    return success;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeValue(success);
        parcel.writeValue(code);
        // writeList writes each entry with writeValue, which for a Parcelable also records its
        // class name, so readList needs PickupListData's class loader to find the creator. A null
        // list is written as a count of -1, which readList treats as no entries, so null comes
        // back as an empty list.
        parcel.writeList(data);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setCode(Integer code) {
    this.code = code;
    }

    public void setData(List<PickupListData> list) {
    this.data = list;
    }

    public PickupListResponse(Parcel parcel) {
        this.success = (Boolean) parcel.readValue(Boolean.class.getClassLoader());
        this.code = (Integer) parcel.readValue(Integer.class.getClassLoader());
        // readList fills an existing list, so one must be there first
        this.data = new ArrayList<>();
        parcel.readList(data, PickupListData.class.getClassLoader());
    }

    public PickupListResponse() {

    }
}
