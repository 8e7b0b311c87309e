/*
 * Gson maps the delivery details JSON onto public boxed fields, and the getters and setters only
 * read and write them, with no checks or conversion. Every number is a wrapper type, so a missing
 * key leaves null, and unboxing it, as in int id = getId(), throws NullPointerException. Lists are
 * stored and returned by reference, so a caller that changes them changes this object too.
 */
package app.merchant.model.delivery;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Full record of one delivery. Most fields sit above the accessors, but planName, returnDate,
 * invoiceDate, trackingDetails and codCharge are declared at the end, which Java allows.
 */
public class DeliveryDetailsData {

    /**
     * As an Integer, an absent id stays null, where an int field would have read 0.
     */
    @Expose
    @SerializedName("id")
    public Integer id;

    /**
     * Kept as text, so letters or leading zeros in the value come through unchanged.
     */
    @Expose
    @SerializedName("consignment_id")
    public String consignmentId;


    /**
     * Integer and null when absent, like the other ids; compare it with equals, not ==.
     */
    @Expose
    @SerializedName("merchant_id")
    public Integer merchantId;


    @Expose
    @SerializedName("hub_id")
    public Integer hubId;


    @Expose
    @SerializedName("recipient_name")
    public String recipientName;


    /**
     * A String, so a leading plus sign or zero in the number is kept; nothing in this class
     * validates it.
     */
    @Expose
    @SerializedName("recipient_number")
    public String recipientNumber;


    @Expose
    @SerializedName("recipient_email")
    public String recipientEmail;


    /**
     * Pairs with recipientZoneName, but the two are filled and set separately, so nothing here
     * keeps them consistent.
     */
    @Expose
    @SerializedName("recipient_zone_id")
    public Integer recipientZoneId;


    @Expose
    @SerializedName("recipient_address")
    public String recipientAddress;


    /**
     * Coordinates are strings. Double.parseDouble is needed before numeric use and throws
     * NumberFormatException on malformed text, or NullPointerException when the value is absent.
     */
    @Expose
    @SerializedName("latitude")
    public String latitude;

    /**
     * Same text form and parse rules as latitude; setLongitude stores any string, so a value such
     * as "90.4" becomes numeric only when a caller parses it.
     */
    @Expose
    @SerializedName("longitude")
    public String longitude;


    @Expose
    @SerializedName("store_id")
    public Integer storeId;


    @Expose
    @SerializedName("package_description")
    public String packageDescription;


    /**
     * Money fields mix types: amountToBeCollected, receiveAmount and charge are Integer while
     * codCharge is Double. Summing them gives a double and needs a null check on each. For
     * example, charge 60 plus codCharge 1.5 gives 61.5.
     */
    @Expose
    @SerializedName("amount_to_be_collected")
    public Integer amountToBeCollected;

    @Expose
    @SerializedName("receive_amount")
    public Integer receiveAmount;

    /**
     * A fractional JSON value such as 12.5 makes Gson fail on this Integer field, while codCharge,
     * a Double, accepts it.
     */
    @Expose
    @SerializedName("charge")
    public Integer charge;


    /**
     * planName is declared with the late fields at the end; planId and planName come from separate
     * keys, so either may be null without the other.
     */
    @Expose
    @SerializedName("plan_id")
    public Integer planId;



    @Expose
    @SerializedName("delivery_note")
    public String deliveryNote;

    /**
     * Free text that is null when absent; an empty string is kept as given.
     */
    @Expose
    @SerializedName("special_instruction")
    public String specialInstruction;

    @Expose
    @SerializedName("merchant_order_id")
    public String merchantOrderId;

    /**
     * paymentStatus and status are bare Integer codes, and this class gives them no names.
     */
    @Expose
    @SerializedName("payment_status")
    public Integer paymentStatus;

    /**
     * Compare codes with equals after a null check; == on two Integer objects compares references
     * and gives false outside the small cached range of -128 to 127.
     */
    @Expose
    @SerializedName("status")
    public Integer status;

    /**
     * Text like createdAt; setDeliveryDate stores whatever string it is given without parsing it.
     */
    @Expose
    @SerializedName("delivery_date")
    public String deliveryDate;

    /**
     * Timestamps stay as text, so any ordering on them is textual unless parsed.
     */
    @Expose
    @SerializedName("created_at")
    public String createdAt;


    @Expose
    @SerializedName("updated_at")
    public String updatedAt;


    @Expose
    @SerializedName("recipient_zone_name")
    public String recipientZoneName;

    /**
     * Defaults to null, like trackingDetails, so check it before iterating.
     */
    @Expose
    @SerializedName("products")
    public List<DeliveryProduct> products = null;

    /**
     * Filled separately from storeId, so a record may carry one without the other.
     */
    @Expose
    @SerializedName("store_name")
    public String storeName;

    public String getStoreName() {
        return storeName;
    }

    public String getSpecialInstruction() {
        return specialInstruction;
    }

    /**
     * returnDate and invoiceDate are typed Object, so check the runtime type before casting.
     */
    public Object getReturnDate() {
        return returnDate;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getStoreId() {
        return storeId;
    }

    /**
     * Returns the stored list itself, or null when the key was absent.
     */
    public List<DeliveryTrackingDetail> getTrackingDetails() {
        return trackingDetails;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setConsignmentId(String consignmentId) {
        this.consignmentId = consignmentId;
    }

    public Integer getCharge() {
        return charge;
    }

    public void setHubId(Integer hubId) {
        this.hubId = hubId;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setMerchantId(Integer merchantId) {
        this.merchantId = merchantId;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setPlanId(Integer planId) {
        this.planId = planId;
    }

    public Integer getHubId() {
        return hubId;
    }

    public Integer getId() {
        return id;
    }

    public void setRecipientAddress(String recipientAddress) {
        this.recipientAddress = recipientAddress;
    }

    public void setRecipientEmail(String recipientEmail) {
        this.recipientEmail = recipientEmail;
    }

    public void setRecipientName(String recipientName) {
        this.recipientName = recipientName;
    }

    public Integer getMerchantId() {
        return merchantId;
    }

    public String getMerchantOrderId() {
        return merchantOrderId;
    }

    public String getPackageDescription() {
        return packageDescription;
    }

    public Integer getPaymentStatus() {
        return paymentStatus;
    }

    public Integer getPlanId() {
        return planId;
    }

    public String getPlanName() {
        return planName;
    }

    public List<DeliveryProduct> getProducts() {
        return products;
    }

    public Integer getReceiveAmount() {
        return receiveAmount;
    }

    public String getRecipientAddress() {
        return recipientAddress;
    }

    public String getRecipientEmail() {
        return recipientEmail;
    }

    public String getRecipientName() {
        return recipientName;
    }

    public String getRecipientNumber() {
        return recipientNumber;
    }

    public Integer getRecipientZoneId() {
        return recipientZoneId;
    }

    public String getRecipientZoneName() {
        return recipientZoneName;
    }

    public Integer getAmountToBeCollected() {
        return amountToBeCollected;
    }

    public void setCharge(Integer charge) {
        this.charge = charge;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public String getConsignmentId() {
        return consignmentId;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setPaymentStatus(Integer paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public String getDeliveryNote() {
        return deliveryNote;
    }

    public void setPackageDescription(String packageDescription) {
        this.packageDescription = packageDescription;
    }

    public void setRecipientZoneId(Integer recipientZoneId) {
        this.recipientZoneId = recipientZoneId;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setRecipientNumber(String recipientNumber) {
        this.recipientNumber = recipientNumber;
    }

    public void setRecipientZoneName(String recipientZoneName) {
        this.recipientZoneName = recipientZoneName;
    }

    public void setSpecialInstruction(String specialInstruction) {
        this.specialInstruction = specialInstruction;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setAmountToBeCollected(Integer amountToBeCollected) {
        this.amountToBeCollected = amountToBeCollected;
    }

    public void setReturnDate(Object returnDate) {
        this.returnDate = returnDate;
    }

    public Double getCodCharge() {
        return codCharge;
    }

    public void setDeliveryNote(String deliveryNote) {
        this.deliveryNote = deliveryNote;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public void setMerchantOrderId(String merchantOrderId) {
        this.merchantOrderId = merchantOrderId;
    }

    public void setReceiveAmount(Integer receiveAmount) {
        this.receiveAmount = receiveAmount;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public Object getInvoiceDate() {
        return invoiceDate;
    }

    public void setStoreId(Integer storeId) {
        this.storeId = storeId;
    }

    public void setCodCharge(Double codCharge) {
        this.codCharge = codCharge;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setInvoiceDate(Object invoiceDate) {
        this.invoiceDate = invoiceDate;
    }

    public void setTrackingDetails(List<DeliveryTrackingDetail> trackingDetails) {
        this.trackingDetails = trackingDetails;
    }

    /**
     * Keeps the caller's list, not a copy, so later edits to that list show through getProducts.
     */
    public void setProducts(List<DeliveryProduct> products) {
        this.products = products;
    }

    /**
     * Declared after the methods, like the four fields below; Gson maps fields by name, so their
     * position in the class does not matter.
     */
    @Expose
    @SerializedName("plan_name")
    public String planName;

    /**
     * Because the type is Object, Gson fills it with a String for JSON text, a Double for a number
     * (so 5 becomes 5.0), a map for an object, or null.
     */
    @Expose
    @SerializedName("return_date")
    public Object returnDate;

    /**
     * Takes the same runtime types as returnDate, so a cast to String throws ClassCastException
     * when the server sent a number.
     */
    @Expose
    @SerializedName("invoice_date")
    public Object invoiceDate;

    /**
     * Null by default, like products; when the JSON holds an empty array the list is empty, not
     * null.
     */
    @Expose
    @SerializedName("tracking_details")
    public List<DeliveryTrackingDetail> trackingDetails = null;

    /**
     * A Double, so a value such as 1.5 is kept; it can be null even when charge is set.
     */
    @Expose
    @SerializedName("cod_charge")
    public Double codCharge;

}
