/*
 * Represents one entry of the pickup list: a merchant with its pickup items. Gson fills the
 * merchant id, business name and item list, and the Parcelable methods carry them between
 * components, while isSelected stays local. writeToParcel and the Parcel constructor must agree on
 * the order: a presence byte and merchantId, then the name, then the typed item list.
 */
package com.alvarex.provati.webapi.rider_model.pickupListUpdate;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import app.pickup.parcel.PickupListDataCreator;

import java.util.List;

public class PickupListData implements Parcelable {
  public static final Creator<PickupListData> CREATOR = new PickupListDataCreator();

  @SerializedName("merchant_items_list")
  @Expose
  public List<MerchantItemsList> merchantItemsList = null;
  @SerializedName("merchant_id")
  @Expose
  public Integer merchantId;
  @SerializedName("merchant_business_name")
  @Expose
  public String merchantBusinessName;

  // Selection state; not written to the parcel.
  public boolean isSelected = false;

    public void setMerchantId(Integer id) {
    this.merchantId = id;
    }

    public String getMerchantBusinessName() {
    return merchantBusinessName;
    }

    public Integer getMerchantId() {
    return merchantId;
    }

    public List<MerchantItemsList> getMerchantItemsList() {
    return merchantItemsList;
    }

    public boolean isSelected() {
    return isSelected;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // One flag byte marks whether an int follows. A merchantId of 7 is written as byte 1 then
        // int 7, while null is written as byte 0 alone, which the constructor reads back as null.
        if (merchantId == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(this.merchantId);
        }
        parcel.writeString(this.merchantBusinessName);
        parcel.writeTypedList(this.merchantItemsList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public PickupListData(Parcel in) {
        if (in.readByte() == 0) {
            this.merchantId = null;
        } else {
            this.merchantId = in.readInt();
        }
        this.merchantBusinessName = in.readString();
        // A null list is written as a count of -1, and createTypedArrayList turns that back into
        // null, so an empty list and a missing list stay distinct.
        this.merchantItemsList = in.createTypedArrayList(MerchantItemsList.CREATOR);
    }

    public void setMerchantBusinessName(String merchantBusinessName) {
    this.merchantBusinessName = merchantBusinessName;
    }

    public void setMerchantItemsList(List<MerchantItemsList> list) {
    this.merchantItemsList = list;
    }

    public void setSelected(boolean selected) {
    this.isSelected = selected;
    }
}
