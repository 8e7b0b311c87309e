/*
 * Describes one store as the store-list API returns it: owner and zone ids, contact details,
 * address, coordinates as strings, status flags, timestamps, zone name and a list of Category
 * entries. Gson maps the snake_case JSON keys onto the public fields. The Parcelable code lets a
 * StoreItem travel as an Intent extra, as StoreListActivity does when a store is picked. The
 * fifteen values are written and read in one fixed order, which puts zoneName before categories
 * rather than in field order, so both methods must change together.
 */
package com.alvarex.provati.merchant_mvp.store_list.model.get_store;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class StoreItem implements Parcelable {

    @SerializedName("id")
    @Expose
    public Integer id;
    @SerializedName("merchant_id")
    @Expose
    public Integer merchantId;
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("zone_id")
    @Expose
    public Integer zoneId;
    @SerializedName("contact_name")
    @Expose
    public String contactName;
    @SerializedName("contact_phone")
    @Expose
    public String contactPhone;
    @SerializedName("address")
    @Expose
    public String address;
    /**
     * Coordinates stay as the JSON strings and are not parsed into numbers anywhere in this class.
     */
    @SerializedName("latitude")
    @Expose
    public String latitude;
    @SerializedName("longitude")
    @Expose
    public String longitude;
    @SerializedName("status")
    @Expose
    public Integer status;
    @SerializedName("is_mart_ready")
    @Expose
    public Integer isMartReady;
    @SerializedName("created_at")
    @Expose
    public String createdAt;
    @SerializedName("updated_at")
    @Expose
    public String updatedAt;
    @SerializedName("categories")
    @Expose
    public List<Category> categories = null;
    @SerializedName("zone_name")
    @Expose
    public String zoneName;

    public StoreItem() {
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setMerchantId(Integer merchantId) {
        this.merchantId = merchantId;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setZoneId(Integer zoneId) {
        this.zoneId = zoneId;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getContactName() {
        return contactName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public Integer getId() {
        return id;
    }

    public Integer getIsMartReady() {
        return isMartReady;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public Integer getMerchantId() {
        return merchantId;
    }

    public String getName() {
        return name;
    }

    public Integer getStatus() {
        return status;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public Integer getZoneId() {
        return zoneId;
    }

    public String getZoneName() {
        return zoneName;
    }

    @Override
    public int describeContents() {
        return 0;

    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {

        // Integer fields use writeValue so that null is kept, and String fields use writeString,
        // which also carries null.
        parcel.writeValue(id);
        parcel.writeValue(merchantId); 
        parcel.writeString(name);
        parcel.writeValue(zoneId); 
        parcel.writeString(contactName);
        parcel.writeString(contactPhone);
        parcel.writeString(address);  
        parcel.writeString(latitude);  
        parcel.writeString(longitude);
        parcel.writeValue(status);
        parcel.writeValue(isMartReady);     
        parcel.writeString(createdAt);     
        parcel.writeString(updatedAt);
        parcel.writeString(zoneName);
        // writeList writes each Category with its class name through writeValue, so the reader
        // needs a class loader that can find Category. A null list is written as a count of -1.
        parcel.writeList(categories);
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setIsMartReady(Integer isMartReady) {
        this.isMartReady = isMartReady;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getAddress() {
        return address;
    }

    public List<Category> getCategories() {
        return categories;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    /**
     * The raw List parameter of readList is what raises the unchecked warning suppressed here.
     */
    @SuppressWarnings({
        "unchecked"
    })
    public StoreItem(Parcel in) {

        id = (Integer) in.readValue(Integer.class.getClassLoader());
        merchantId = (Integer) in.readValue(Integer.class.getClassLoader());     
        name = in.readString();
        zoneId = (Integer) in.readValue(Integer.class.getClassLoader());
        contactName = in.readString();     
        contactPhone = in.readString();
        address = in.readString();  
        latitude = in.readString();
        longitude = in.readString();
        status = (Integer) in.readValue(Integer.class.getClassLoader());
        isMartReady = (Integer) in.readValue(Integer.class.getClassLoader());
        createdAt = in.readString(); 
        updatedAt = in.readString();
        zoneName = in.readString();
        // A fresh list is filled rather than assigned. When the writer had null categories,
        // readList sees a count of -1 and adds nothing, so the field ends up as an empty list
        // instead of null.
        this.categories = new ArrayList<Category>();
        in.readList(this.categories, (Category.class.getClassLoader()));
    }

    public void setCategories(List<Category> categories) {
        this.categories = categories;
    }

    /**
     * StoreData's createTypedArrayList and Intent extra reads use this to rebuild each StoreItem
     * through the Parcel constructor.
     */
    public static final Parcelable.Creator<StoreItem> CREATOR = new Creator<StoreItem>() {

        public StoreItem createFromParcel(Parcel in) {
            return new StoreItem(in);
        }

        public StoreItem[] newArray(int size) {
            return (new StoreItem[size]);
        }
    };
}
