/*
 * Holds one order record as Gson maps it from JSON, each field bound to a snake_case key by
 * @SerializedName, with @Expose keeping it in when the Gson instance handles only exposed fields.
 * The fields are public and can also be reached through getters and setters that read or assign
 * them with no checks or conversion. Boxed types are used throughout, so a key missing from the
 * JSON leaves its field null rather than zero or false.
 */
package app.merchant.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Order {
    /**
     * Identifiers differ in type: consignment_id and merchant_order_id are Strings, while id,
     * merchant_id, hub_id, store_id and plan_id are Integers, so comparisons must use the matching
     * type.
     */
    @SerializedName("consignment_id")
    @Expose
    public String consignmentId;
    @SerializedName("merchant_id")
    @Expose
    public Integer merchantId;
    @SerializedName("hub_id")
    @Expose
    public Integer hubId;
    @SerializedName("id")
    @Expose
    public Integer id;
    /**
     * Dates are kept as the raw text from the JSON; nothing in this class parses or checks their
     * format, and the same holds for delivery_date, created_at and updated_at.
     */
    @SerializedName("invoice_date")
    @Expose
    public String invoiceDate;
    @SerializedName("recipient_name")
    @Expose
    public String recipientName;
    @SerializedName("recipient_number")
    @Expose
    public String recipientNumber;
    @SerializedName("recipient_email")
    @Expose
    public String recipientEmail;
    /**
     * Zone id and zone name arrive as separate keys and nothing here keeps them consistent;
     * setting one leaves the other unchanged.
     */
    @SerializedName("recipient_zone_id")
    @Expose
    public Integer recipientZoneId;
    @SerializedName("recipient_zone_name")
    @Expose
    public String recipientZoneName;
    @SerializedName("recipient_address")
    @Expose
    public String recipientAddress;
    /**
     * Coordinates are Strings, so numeric use needs parsing: Double.parseDouble("23.81") gives
     * 23.81, while null throws NullPointerException and non-numeric text throws
     * NumberFormatException.
     */
    @SerializedName("latitude")
    @Expose
    public String latitude;
    @SerializedName("longitude")
    @Expose
    public String longitude;
    @SerializedName("store_id")
    @Expose
    public Integer storeId;
    @SerializedName("store_name")
    @Expose
    public String storeName;
    @SerializedName("plan_name")
    @Expose
    public String planName;
    @SerializedName("package_description")
    @Expose
    public String packageDescription;
    /**
     * Amounts differ in type: this one, receive_amount and charge are Integer, so a JSON value
     * such as 12.5 makes Gson fail the whole parse, while cod, total_charge and cod_charge are
     * Double and keep 12.5.
     */
    @SerializedName("amount_to_be_collected")
    @Expose
    public Integer amountToBeCollected;
    @SerializedName("receive_amount")
    @Expose
    public Integer receiveAmount;
    @SerializedName("cod")
    @Expose
    public Double cod;
    @SerializedName("charge")
    @Expose
    public Integer charge;
    @SerializedName("plan_id")
    @Expose
    public Integer planId;
    @SerializedName("delivery_note")
    @Expose
    public String deliveryNote;
    @SerializedName("special_instruction")
    @Expose
    public String specialInstruction;
    /**
     * Typed as Object, so Gson fills it with whatever the JSON holds: null, a String, a Boolean, a
     * Double for any number, or a map or list for nested values; check the type before casting.
     */
    @SerializedName("return_date")
    @Expose
    public Object returnDate;
    @SerializedName("merchant_order_id")
    @Expose
    public String merchantOrderId;
    /**
     * Status and payment status are raw integer codes; this class maps neither of them to a label.
     */
    @SerializedName("payment_status")
    @Expose
    public Integer paymentStatus;
    @SerializedName("status")
    @Expose
    public Integer status;
    @SerializedName("delivery_date")
    @Expose
    public String deliveryDate;
    /**
     * Label and colour are plain Strings; nothing here checks that status_color holds a valid
     * colour value.
     */
    @SerializedName("status_text")
    @Expose
    public String statusText;
    @SerializedName("total_charge")
    @Expose
    public Double totalCharge;
    @SerializedName("cod_charge")
    @Expose
    public Double codCharge;
    @SerializedName("created_at")
    @Expose
    public String createdAt;
    @SerializedName("updated_at")
    @Expose
    public String updatedAt;
    @SerializedName("status_color")
    @Expose
    public String statusColor;

    /**
     * Returns the Object exactly as stored, so a number read from JSON comes back as a Double,
     * e.g. 3 becomes 3.0.
     */
    public Object getReturnDate() {
        return returnDate;
    }

    public String getSpecialInstruction() {
        return specialInstruction;
    }

    /**
     * Returns the boxed value; unboxing it into an int when status was absent throws
     * NullPointerException.
     */
    public Integer getStatus() {
        return status;
    }

    public String getStatusColor() {
        return statusColor;
    }

    public String getStatusText() {
        return statusText;
    }

    public Integer getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public Double getTotalCharge() {
        return totalCharge;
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

    /**
     * Assigns the id field from its argument; null is accepted.
     */
    public void setId(Integer setId) {
        this.id = setId;
    }

    public String getConsignmentId() {
        return consignmentId;
    }

    /**
     * Stores the text as given, with no range or format check.
     */
    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setReceiveAmount(Integer receiveAmount) {
        this.receiveAmount = receiveAmount;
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

    public void setDeliveryNote(String deliveryNote) {
        this.deliveryNote = deliveryNote;
    }

    public void setMerchantId(Integer merchantId) {
        this.merchantId = merchantId;
    }

    public void setPaymentStatus(Integer paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public void setPlanId(Integer planId) {
        this.planId = planId;
    }

    public String getDeliveryNote() {
        return deliveryNote;
    }

    public void setRecipientZoneId(Integer recipientZoneId) {
        this.recipientZoneId = recipientZoneId;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setStoreId(Integer storeId) {
        this.storeId = storeId;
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

    public void setStatusColor(String statusColor) {
        this.statusColor = statusColor;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * Takes an Integer, so a fractional amount must be rounded by the caller before it can be
     * stored.
     */
    public void setAmountToBeCollected(Integer amountToBeCollected) {
        this.amountToBeCollected = amountToBeCollected;
    }

    public void setCodCharge(Double codCharge) {
        this.codCharge = codCharge;
    }

    /**
     * Returns null, not 0.0, when cod was missing or null in the JSON.
     */
    public Double getCod() {
        return cod;
    }

    public Double getCodCharge() {
        return codCharge;
    }

    public void setInvoiceDate(String invoiceDate) {
        this.invoiceDate = invoiceDate;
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

    public void setPackageDescription(String packageDescription) {
        this.packageDescription = packageDescription;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public String getInvoiceDate() {
        return invoiceDate;
    }

    /**
     * Accepts any Object; when the order is serialized again, Gson writes this field using the
     * value's runtime type.
     */
    public void setReturnDate(Object returnDate) {
        this.returnDate = returnDate;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * Stored as given; nothing recomputes total_charge from charge and cod_charge when either of
     * them changes.
     */
    public void setTotalCharge(Double totalCharge) {
        this.totalCharge = totalCharge;
    }

    public void setCod(Double cod) {
        this.cod = cod;
    }

}
