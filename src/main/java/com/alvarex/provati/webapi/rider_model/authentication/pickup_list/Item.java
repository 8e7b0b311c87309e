/*
 * Models one consignment from the pickup list, with order, recipient, merchant, money and status
 * fields that Gson fills from the JSON keys in the annotations. As a Parcelable it can travel
 * inside a Data list or on its own. writeToParcel and the Parcel constructor handle all 41 fields
 * as type-tagged values through writeValue and readValue. They share one order that starts with
 * the merchant fields rather than following declaration order, so a field added to one method must
 * go in at the same position in the other. The getters and setters only read and assign fields,
 * with no checks or conversions.
 */
package com.alvarex.provati.webapi.rider_model.authentication.pickup_list;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Item implements Parcelable {

    @SerializedName("id")
    @Expose
    public Integer itemId;


    @SerializedName("merchant_id")
    @Expose
    public Integer merchantId;

    @SerializedName("hub_id")
    @Expose
    public Integer hubId;

    @SerializedName("consignment_id")
    @Expose
    public String consignmentId;

    @SerializedName("merchant_order_id")
    @Expose
    public String merchantOrderId;

    @SerializedName("recipient_name")
    @Expose
    public String recipientName;

    @SerializedName("recipient_number")
    @Expose
    public String recipientNumber;

    @SerializedName("recipient_email")
    @Expose
    public String recipientEmail;

    @SerializedName("recipient_zone_id")
    @Expose
    public Integer recipientZoneId;

    @SerializedName("recipient_address")
    @Expose
    public String recipientAddress;

    /**
     * Coordinates arrive as strings, so a caller needing numbers must parse them and handle null
     * or malformed text itself.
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

    @SerializedName("package_description")
    @Expose
    public String packageDescription;


    /**
     * Gson reads this and the other Integer amounts as whole numbers, so a JSON value with a
     * fractional part such as 12.5 makes the whole parse throw JsonSyntaxException instead of
     * rounding.
     */
    @SerializedName("amount_to_be_collected")
    @Expose
    public Integer amountToBeCollected;


    /**
     * Boxed like the other amounts, so it is null when the JSON omits it or sends null.
     */
    @SerializedName("receive_amount")
    @Expose
    public Integer receiveAmount;


    @SerializedName("charge")
    @Expose
    public Integer charge;

    /**
     * A primitive double, unlike the boxed numbers around it. It is never null and stays 0.0
     * whenever the JSON leaves it unset, so 0.0 cannot be told apart from a missing value.
     */
    @SerializedName("cod_charge")
    @Expose
    public double codCharge;

    @SerializedName("plan_id")
    @Expose
    public Integer planId;

    /**
     * Object-typed fields such as this one take whatever JSON type arrives: null, a String, a
     * Double for any number, a Boolean, or a map or list for nested JSON. Callers must check the
     * type before casting.
     */
    @SerializedName("delivery_note")
    @Expose
    public Object deliveryNote;

    @SerializedName("special_instruction")
    @Expose
    public String specialInstruction;


    @SerializedName("status")
    @Expose
    public Integer status;

    @SerializedName("payment_status")
    @Expose
    public Integer paymentStatus;

    //Merchant Detail
    @SerializedName("merchant_name")
    @Expose
    public String merchantName;

    @SerializedName("merchant_email")
    @Expose
    public String merchantEmail;


    @SerializedName("merchant_contact")
    @Expose
    public String merchantContact;


    @SerializedName("merchant_address")
    @Expose
    public String merchantAddress;


    @SerializedName("merchant_business_name")
    @Expose
    public String merchantBusinessName;


    @SerializedName("merchant_cod_percentage")
    @Expose
    public Integer merchantCodPercentage;


    /**
     * Dates stay as the raw JSON strings, and no parsing or time zone handling happens in this
     * class.
     */
    @SerializedName("delivery_date")
    @Expose
    public String deliveryDate;


    @SerializedName("return_date")
    @Expose
    public Object returnDate;

    @SerializedName("invoice_date")
    @Expose
    public Object invoiceDate;


    @SerializedName("created_at")
    @Expose
    public String createdAt;


    @SerializedName("updated_at")
    @Expose
    public String updatedAt;


    /**
     * Stored exactly as the JSON gives it; nothing in this class derives the text or colour from
     * status.
     */
    @SerializedName("status_text")
    @Expose
    public String statusText;


    @SerializedName("status_color")
    @Expose
    public String statusColor;

    @SerializedName("store_name")
    @Expose
    public Object storeName;

    @SerializedName("plan_name")
    @Expose
    public String planName;


    @SerializedName("recipient_zone_name")
    @Expose
    public String recipientZoneName;


    @SerializedName("consignment_weight")
    @Expose
    public Object consignmentWeight;

    /**
     * Boxed, so getDistance returns null when the JSON omits the key, and unboxing that into a
     * double would throw NullPointerException.
     */
    @SerializedName("distance")
    @Expose
    public Double distance;

    /**
     * Reads the 41 values in the exact order writeToParcel writes them. Each readValue returns the
     * type recorded in the value's tag, and each cast assumes the writer stored that type, so a
     * mismatch throws ClassCastException. A null written for any boxed field comes back as null.
     */
    public Item(Parcel in) {
        merchantName = (String) in.readValue(String.class.getClassLoader());
        merchantAddress = (String) in.readValue(String.class.getClassLoader());
        merchantBusinessName = (String) in.readValue(String.class.getClassLoader());
        merchantCodPercentage = (Integer) in.readValue(Integer.class.getClassLoader());
        merchantEmail = (String) in.readValue(String.class.getClassLoader());
        merchantContact = (String) in.readValue(String.class.getClassLoader());
        itemId = (Integer) in.readValue(Integer.class.getClassLoader());
        consignmentId = (String) in.readValue(String.class.getClassLoader());
        merchantId = (Integer) in.readValue(Integer.class.getClassLoader());
        hubId = (Integer) in.readValue(Integer.class.getClassLoader());
        recipientName = (String) in.readValue(String.class.getClassLoader());
        recipientNumber = (String) in.readValue(String.class.getClassLoader());
        recipientEmail = (String) in.readValue(String.class.getClassLoader());
        recipientZoneId = (Integer) in.readValue(Integer.class.getClassLoader());
        recipientAddress = (String) in.readValue(String.class.getClassLoader());
        latitude = (String) in.readValue(String.class.getClassLoader());
        longitude = (String) in.readValue(String.class.getClassLoader());
        storeId = (Integer) in.readValue(Integer.class.getClassLoader());
        packageDescription = (String) in.readValue(String.class.getClassLoader());
        amountToBeCollected = (Integer) in.readValue(Integer.class.getClassLoader());
        receiveAmount = (Integer) in.readValue(Integer.class.getClassLoader());
        charge = (Integer) in.readValue(Integer.class.getClassLoader());
        // The value was written as a boxed Double, so the cast succeeds and the result unboxes
        // into the primitive field. readValue rebuilds a Double from its tag without using the
        // class loader argument. It is never null here because writeToParcel always boxes the
        // primitive.
        codCharge = (Double) in.readValue(Integer.class.getClassLoader());
        planId = (Integer) in.readValue(Integer.class.getClassLoader());
        // Object fields are read without a cast and keep whatever type writeValue recorded; for
        // example, a String stays a String.
        deliveryNote = in.readValue(Object.class.getClassLoader());
        specialInstruction = (String) in.readValue(String.class.getClassLoader());
        merchantOrderId = (String) in.readValue(String.class.getClassLoader());
        paymentStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        status = (Integer) in.readValue(Integer.class.getClassLoader());
        deliveryDate = (String) in.readValue(String.class.getClassLoader());
        returnDate = in.readValue(Object.class.getClassLoader());
        invoiceDate = in.readValue(Object.class.getClassLoader());
        createdAt = (String) in.readValue(String.class.getClassLoader());
        updatedAt = (String) in.readValue(String.class.getClassLoader());
        statusText = (String) in.readValue(String.class.getClassLoader());
        statusColor = (String) in.readValue(String.class.getClassLoader());
        storeName = in.readValue(Object.class.getClassLoader());
        planName = (String) in.readValue(String.class.getClassLoader());
        recipientZoneName = (String) in.readValue(String.class.getClassLoader());
        consignmentWeight = in.readValue(Object.class.getClassLoader());
        distance = (Double) in.readValue(Double.class.getClassLoader());
    }

    /**
     * The Parcel framework finds this field by name, and Data passes it to createTypedArrayList to
     * rebuild each list element.
     */
    public static final Creator<Item> CREATOR = new Creator<Item>() {
        @Override
        public Item createFromParcel(Parcel in) {
            return new Item(in);
        }

        @Override
        public Item[] newArray(int size) {
            return new Item[size];
        }
    };

    /**
     * Returning 0 states that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {


        dest.writeValue(merchantName);
        dest.writeValue(merchantAddress);
        dest.writeValue(merchantBusinessName);
        dest.writeValue(merchantCodPercentage);
        dest.writeValue(merchantEmail);
        dest.writeValue(merchantContact);
        dest.writeValue(itemId);
        dest.writeValue(consignmentId);
        dest.writeValue(merchantId);
        dest.writeValue(hubId);
        dest.writeValue(recipientName);
        dest.writeValue(recipientNumber);
        dest.writeValue(recipientEmail);
        dest.writeValue(recipientZoneId);
        dest.writeValue(recipientAddress);
        dest.writeValue(latitude);
        dest.writeValue(longitude);
        dest.writeValue(storeId);
        dest.writeValue(packageDescription);
        dest.writeValue(amountToBeCollected);
        dest.writeValue(receiveAmount);
        dest.writeValue(charge);
        // Boxes the primitive so writeValue tags it as a Double, which matches the Double cast in
        // the constructor.
        dest.writeValue(Double.valueOf(codCharge));
        dest.writeValue(planId);
        dest.writeValue(deliveryNote);
        dest.writeValue(specialInstruction);
        dest.writeValue(merchantOrderId);
        dest.writeValue(paymentStatus);
        dest.writeValue(status);
        dest.writeValue(deliveryDate);
        dest.writeValue(returnDate);
        dest.writeValue(invoiceDate);
        dest.writeValue(createdAt);
        dest.writeValue(updatedAt);
        dest.writeValue(statusText);
        dest.writeValue(statusColor);
        dest.writeValue(storeName);
        dest.writeValue(planName);
        dest.writeValue(recipientZoneName);
        dest.writeValue(consignmentWeight);
        dest.writeValue(distance);
    }

    public String getMerchantName() {
        return merchantName;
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

    public Object getReturnDate() {
        return returnDate;
    }

    public String getSpecialInstruction() {
        return specialInstruction;
    }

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

    /**
     * Returns Object, so a caller wanting text needs a cast or toString and must handle null.
     */
    public Object getStoreName() {
        return storeName;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setConsignmentId(String consignmentId) {
        this.consignmentId = consignmentId;
    }

    public void setCharge(Integer charge) {
        this.charge = charge;
    }

    public void setHubId(Integer hubId) {
        this.hubId = hubId;
    }

    public void setItemId(Integer itemId) {
        this.itemId = itemId;
    }

    public void setMerchantCodPercentage(Integer merchantCodPercentage) {
        this.merchantCodPercentage = merchantCodPercentage;
    }

    public void setMerchantAddress(String merchantAddress) {
        this.merchantAddress = merchantAddress;
    }

    public void setMerchantBusinessName(String merchantBusinessName) {
        this.merchantBusinessName = merchantBusinessName;
    }

    public void setMerchantContact(String merchantContact) {
        this.merchantContact = merchantContact;
    }

    public void setMerchantEmail(String merchantEmail) {
        this.merchantEmail = merchantEmail;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setMerchantOrderId(String merchantOrderId) {
        this.merchantOrderId = merchantOrderId;
    }

    public void setStoreId(Integer storeId) {
        this.storeId = storeId;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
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

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setCodCharge(double codCharge) {
        this.codCharge = codCharge;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setInvoiceDate(Object invoiceDate) {
        this.invoiceDate = invoiceDate;
    }

    public void setReturnDate(Object returnDate) {
        this.returnDate = returnDate;
    }

    public void setStoreName(Object storeName) {
        this.storeName = storeName;
    }

    public void setPaymentStatus(Integer paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public void setPlanId(Integer planId) {
        this.planId = planId;
    }


    /**
     * Returns 0.0 rather than null when the JSON gave no value, because the field is primitive.
     */
    public double getCodCharge() {
        return codCharge;
    }

    public void setRecipientZoneId(Integer recipientZoneId) {
        this.recipientZoneId = recipientZoneId;
    }

    public Object getConsignmentWeight() {
        return consignmentWeight;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setConsignmentWeight(Object consignmentWeight) {
        this.consignmentWeight = consignmentWeight;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    /**
     * No-argument constructor that Gson uses to create instances before setting fields from JSON.
     * All boxed fields start as null and codCharge starts at 0.0.
     */
    public Item() {
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public Integer getAmountToBeCollected() {
        return amountToBeCollected;
    }

    public void setAmountToBeCollected(Integer amountToBeCollected) {
        this.amountToBeCollected = amountToBeCollected;
    }

    public Integer getCharge() {
        return charge;
    }

    public String getConsignmentId() {
        return consignmentId;
    }

    public Integer getHubId() {
        return hubId;
    }

    public Integer getItemId() {
        return itemId;
    }

    public Object getInvoiceDate() {
        return invoiceDate;
    }

    public void setMerchantId(Integer merchantId) {
        this.merchantId = merchantId;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setDeliveryNote(Object deliveryNote) {
        this.deliveryNote = deliveryNote;
    }

    public Object getDeliveryNote() {
        return deliveryNote;
    }

    public Double getDistance() {
        return distance;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getMerchantAddress() {
        return merchantAddress;
    }

    public String getMerchantBusinessName() {
        return merchantBusinessName;
    }

    public Integer getMerchantCodPercentage() {
        return merchantCodPercentage;
    }

    public String getMerchantContact() {
        return merchantContact;
    }

    public String getMerchantEmail() {
        return merchantEmail;
    }

    public Integer getMerchantId() {
        return merchantId;
    }

    public void setReceiveAmount(Integer receiveAmount) {
        this.receiveAmount = receiveAmount;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setPackageDescription(String packageDescription) {
        this.packageDescription = packageDescription;
    }
}
