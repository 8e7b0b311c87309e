/*
 * Holds one store record as decoded from the detail reply: identity, zone, contact, location,
 * status flags, timestamps and a list of StoreCategory entries. Gson fills the public fields from
 * their snake_case JSON keys, and the getters and setters read and write those same fields with no
 * checks or conversion. Every field has a boxed or reference type, so any key missing from the
 * JSON leaves its field null rather than a zero or empty default.
 */
package app.merchant.model.detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MerchantDetail {

    /**
     * The "id" and "merchant_id" keys land in two separate fields that the code never links, so
     * callers must pick the one their endpoint expects.
     */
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
     * Coordinates are kept as the text received; parse them before any arithmetic, and expect a
     * null or non-numeric string to fail parsing.
     */
    @SerializedName("latitude")
    @Expose
    public String latitude;

    @SerializedName("longitude")
    @Expose
    public String longitude;

    /**
     * Status flags arrive as integers here, while Merchant holds is_mart_ready as a String, so
     * copying between the two types needs an explicit conversion.
     */
    @SerializedName("status")
    @Expose
    public Integer status;

    @SerializedName("is_mart_ready")
    @Expose
    public Integer isMartReady;

    /**
     * Timestamps stay as raw strings; nothing here parses them or checks their format.
     */
    @SerializedName("created_at")
    @Expose
    public String createdAt;

    @SerializedName("updated_at")
    @Expose
    public String updatedAt;

    /**
     * Typed as Object, so Gson stores whatever JSON shape arrives, including null, in its generic
     * form.
     */
    @SerializedName("zone_name")
    @Expose
    public Object zoneName;

    /**
     * The explicit null matches the default, so a reply without "categories" leaves no list at
     * all, not an empty one.
     */
    @SerializedName("categories")
    @Expose
    public List<StoreCategory> categories = null;

    public void setId(Integer id) {
        this.id = id;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setMerchantId(Integer merchantId) {
        this.merchantId = merchantId;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setZoneId(Integer zoneId) {
        this.zoneId = zoneId;
    }

    public Integer getId() {
        return id;
    }

    public void setName(String name) {
        this.name = name;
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

    public Object getZoneName() {
        return zoneName;
    }

    public String getAddress() {
        return address;
    }

    public void setIsMartReady(Integer isMartReady) {
        this.isMartReady = isMartReady;
    }

    public String getContactName() {
        return contactName;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public Integer getIsMartReady() {
        return isMartReady;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Returns the stored list reference itself, so changes made through it also change this
     * record.
     */
    public List<StoreCategory> getCategories() {
        return categories;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setZoneName(Object zoneName) {
        this.zoneName = zoneName;
    }

    public void setCategories(List<StoreCategory> categories) {
        this.categories = categories;
    }
}
