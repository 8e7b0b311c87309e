/*
 * Flat store record with Gson key mappings in which categories and is_mart_ready are plain
 * strings, unlike the list and integer used by MerchantDetail. It has merchant_id but no separate
 * "id" key. Its accessors read and write the public fields directly, without checks or conversion.
 */
package app.merchant.model4;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Merchant {

    @SerializedName("merchant_id")
    @Expose
    public Integer merchantId;

    @SerializedName("zone_id")
    @Expose
    public Integer zoneId;

    @SerializedName("name")
    @Expose
    public String name;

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
     * The whole categories value is one string, stored exactly as sent; splitting it into entries
     * is left to whoever reads it.
     */
    @SerializedName("categories")
    @Expose
    public String categories;

    /**
     * A String here but an Integer in MerchantDetail, so moving the value between the two types
     * needs parsing or formatting.
     */
    @SerializedName("is_mart_ready")
    @Expose
    public String isMartReady;

    /**
     * Latitude and longitude are text, as in MerchantDetail, and must be parsed before numeric
     * use.
     */
    @SerializedName("latitude")
    @Expose
    public String latitude;

    @SerializedName("longitude")
    @Expose
    public String longitude;

    public void setMerchantId(Integer merchantId) {
        this.merchantId = merchantId;
    }

    public void setZoneId(Integer zoneId) {
        this.zoneId = zoneId;
    }

    public String getContactName() {
        return contactName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public String getIsMartReady() {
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

    public Integer getZoneId() {
        return zoneId;
    }

    public String getAddress() {
        return address;
    }

    public String getCategories() {
        return categories;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public void setIsMartReady(String isMartReady) {
        this.isMartReady = isMartReady;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCategories(String categories) {
        this.categories = categories;
    }
}
