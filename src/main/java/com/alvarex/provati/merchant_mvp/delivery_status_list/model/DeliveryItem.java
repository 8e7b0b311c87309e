/*
 * Describes one delivery as Gson parses it from a JSON object, with each field tied to its key by
 * SerializedName and marked for Gson by Expose, plus plain getters and setters. It also travels as
 * a Parcelable, for instance inside an Intent extra or inside a DeliveryData page. writeToParcel
 * and the parcel constructor handle all 34 fields in one fixed order, with the products list last.
 * Boxed Integers and Strings are written so that null survives the trip, and the primitive
 * codCharge always carries a number.
 */
package com.alvarex.provati.merchant_mvp.delivery_status_list.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import app.merchant.model.delivery.DeliveryProduct;
import app.deliverystatus.data.DeliveryItemCreator;

import java.util.ArrayList;
import java.util.List;

public class DeliveryItem implements Parcelable {
    /**
     * Parcel looks up this field by name when rebuilding items, for example from the "delivery"
     * extra or through createTypedArrayList in DeliveryData.
     */
    public static final Parcelable.Creator<DeliveryItem> CREATOR = new DeliveryItemCreator();
    /**
     * Boxed like the other Integer fields, so a missing or null JSON value leaves null here, and
     * unboxing it throws.
     */
    @Expose
    @SerializedName("amount_to_be_collected")
    public Integer amountToBeCollected;
    @Expose
    @SerializedName("charge")
    public Integer charge;
    @Expose
    @SerializedName("consignment_id")
    public String consignmentId;
    @Expose
    @SerializedName("created_at")
    public String createdAt;
    @Expose
    @SerializedName("delivery_date")
    public String deliveryDate;
    @Expose
    @SerializedName("delivery_note")
    public String deliveryNote;
    @Expose
    @SerializedName("hub_id")
    public Integer hubId;
    /**
     * The Java name differs from the JSON key "id"; only the SerializedName annotation links the
     * two.
     */
    @Expose
    @SerializedName("id")
    public Integer itemId;
    @Expose
    @SerializedName("invoice_date")
    public String invoiceDate;
    /**
     * Latitude and longitude are held as the strings the JSON gives; this class never parses them
     * into numbers.
     */
    @Expose
    @SerializedName("latitude")
    public String latitude;
    @Expose
    @SerializedName("longitude")
    public String longitude;
    @Expose
    @SerializedName("merchant_id")
    public Integer merchantId;
    @Expose
    @SerializedName("merchant_order_id")
    public String merchantOrderId;
    @Expose
    @SerializedName("package_description")
    public String packageDescription;
    @Expose
    @SerializedName("payment_status")
    public String paymentStatus;
    @Expose
    @SerializedName("plan_id")
    public Integer planId;
    @Expose
    @SerializedName("plan_name")
    public String planName;
    /**
     * Null until parsed or set, but an item rebuilt from a parcel always holds a list.
     */
    @Expose
    @SerializedName("products")
    public List<DeliveryProduct> products = null;
    @Expose
    @SerializedName("receive_amount")
    public Integer receiveAmount;
    @Expose
    @SerializedName("recipient_address")
    public String recipientAddress;
    @Expose
    @SerializedName("recipient_email")
    public String recipientEmail;
    @Expose
    @SerializedName("recipient_name")
    public String recipientName;
    @Expose
    @SerializedName("recipient_number")
    public String recipientNumber;
    @Expose
    @SerializedName("recipient_zone_id")
    public Integer recipientZoneId;
    @Expose
    @SerializedName("recipient_zone_name")
    public String recipientZoneName;
    @Expose
    @SerializedName("return_date")
    public String returnDate;
    @Expose
    @SerializedName("special_instruction")
    public String specialInstruction;
    /**
     * Numeric status; the display text and colour are parsed from their own keys and are not
     * derived from this number here.
     */
    @Expose
    @SerializedName("status")
    public Integer status;
    /**
     * Kept as the raw JSON string; no conversion to a colour happens in this class.
     */
    @Expose
    @SerializedName("status_color")
    public String statusColor;
    @Expose
    @SerializedName("status_text")
    public String statusText;
    @Expose
    @SerializedName("store_name")
    public String storeName;
    @Expose
    @SerializedName("store_id")
    public Integer storeId;
    @Expose
    @SerializedName("updated_at")
    public String updatedAt;
    /**
     * Primitive, so a missing or null JSON value leaves 0.0 instead of null, and the parcel always
     * has a number to write.
     */
    @Expose
    @SerializedName("cod_charge")
    public double codCharge;

    /**
     * Gson uses this no-argument constructor when present, so field initialisers such as products
     * = null run for parsed items.
     */
    public DeliveryItem() {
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

    public void setMerchantId(Integer merchantId) {
        this.merchantId = merchantId;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setRecipientZoneId(Integer recipientZoneId) {
        this.recipientZoneId = recipientZoneId;
    }

    public void setPackageDescription(String packageDescription) {
        this.packageDescription = packageDescription;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getConsignmentId() {
        return consignmentId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getRecipientAddress() {
        return recipientAddress;
    }

    public String getRecipientEmail() {
        return recipientEmail;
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

    public Integer getHubId() {
        return hubId;
    }

    public Integer getItemId() {
        return itemId;
    }

    public String getInvoiceDate() {
        return invoiceDate;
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

    public String getMerchantOrderId() {
        return merchantOrderId;
    }

    public String getPackageDescription() {
        return packageDescription;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public Integer getPlanId() {
        return planId;
    }

    public String getPlanName() {
        return planName;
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

    public String getReturnDate() {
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

    public String getStoreName() {
        return storeName;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setRecipientNumber(String recipientNumber) {
        this.recipientNumber = recipientNumber;
    }

    public void setRecipientZoneName(String recipientZoneName) {
        this.recipientZoneName = recipientZoneName;
    }

    public void setReturnDate(String returnDate) {
        this.returnDate = returnDate;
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
     * Reads each field in the same order writeToParcel writes it. Integers come through readValue
     * with a cast, and Strings through readString, and both keep null. Adding, moving or dropping
     * a field on one side only shifts every later read onto the wrong value.
     */
    public DeliveryItem(Parcel in) {
        itemId = (Integer) in.readValue(Integer.class.getClassLoader());
        consignmentId = in.readString();
        merchantId = (Integer) in.readValue(Integer.class.getClassLoader());
        hubId = (Integer) in.readValue(Integer.class.getClassLoader());
        recipientName = in.readString();
        recipientNumber = in.readString();
        recipientEmail = in.readString();
        recipientZoneId = (Integer) in.readValue(Integer.class.getClassLoader());
        recipientAddress = in.readString();
        latitude = in.readString();
        longitude = in.readString();
        storeId = (Integer) in.readValue(Integer.class.getClassLoader());
        packageDescription = in.readString();
        amountToBeCollected = (Integer) in.readValue(Integer.class.getClassLoader());
        receiveAmount = (Integer) in.readValue(Integer.class.getClassLoader());
        charge = (Integer) in.readValue(Integer.class.getClassLoader());
        planId = (Integer) in.readValue(Integer.class.getClassLoader());
        deliveryNote = in.readString();
        specialInstruction = in.readString();
        merchantOrderId = in.readString();
        paymentStatus = in.readString();
        status = (Integer) in.readValue(Integer.class.getClassLoader());
        deliveryDate = in.readString();
        // writeValue stored the primitive as a boxed Double, so the cast and unboxing here always
        // find a value.
        codCharge = (Double) in.readValue(Double.class.getClassLoader());
        returnDate = in.readString();
        invoiceDate = in.readString();
        createdAt = in.readString();
        updatedAt = in.readString();
        statusText = in.readString();
        statusColor = in.readString();
        storeName = in.readString();
        planName = in.readString();
        recipientZoneName = in.readString();
        // readList fills this fresh list, so a null list written by writeList comes back empty
        // rather than null.
        products = new ArrayList<DeliveryProduct>();
        // DeliveryProduct's class loader lets Parcel find that class for each element it reads.
        in.readList(products, DeliveryProduct.class.getClassLoader());
    }

    public double getCodCharge() {
        return codCharge;
    }

    public Integer getAmountToBeCollected() {
        return amountToBeCollected;
    }

    public Integer getCharge() {
        return charge;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public String getDeliveryNote() {
        return deliveryNote;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Sets the parcel format: 34 writes whose order the parcel constructor repeats value by value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(itemId);
        dest.writeString(consignmentId);
        dest.writeValue(merchantId);
        dest.writeValue(hubId);
        dest.writeString(recipientName);
        dest.writeString(recipientNumber);
        dest.writeString(recipientEmail);
        dest.writeValue(recipientZoneId);
        dest.writeString(recipientAddress);
        dest.writeString(latitude);
        dest.writeString(longitude);
        dest.writeValue(storeId);
        dest.writeString(packageDescription);
        dest.writeValue(amountToBeCollected);
        dest.writeValue(receiveAmount);
        dest.writeValue(charge);
        dest.writeValue(planId);
        dest.writeString(deliveryNote);
        dest.writeString(specialInstruction);
        dest.writeString(merchantOrderId);
        dest.writeString(paymentStatus);
        dest.writeValue(status);
        dest.writeString(deliveryDate);
        // Autoboxed to Double by writeValue, matching the Double cast on read.
        dest.writeValue(codCharge);
        dest.writeString(returnDate);
        dest.writeString(invoiceDate);
        dest.writeString(createdAt);
        dest.writeString(updatedAt);
        dest.writeString(statusText);
        dest.writeString(statusColor);
        dest.writeString(storeName);
        dest.writeString(planName);
        dest.writeString(recipientZoneName);
        // Each product goes through writeValue, so DeliveryProduct must be a type Parcel can
        // write.
        dest.writeList(products);
    }

    /**
     * Returns the held list itself, so changes made through it show in this item.
     */
    public List<DeliveryProduct> getProducts() {
        return products;
    }

    public Integer getReceiveAmount() {
        return receiveAmount;
    }

    public void setAmountToBeCollected(Integer amountToBeCollected) {
        this.amountToBeCollected = amountToBeCollected;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public void setDeliveryNote(String deliveryNote) {
        this.deliveryNote = deliveryNote;
    }

    public void setInvoiceDate(String invoiceDate) {
        this.invoiceDate = invoiceDate;
    }

    public void setPlanId(Integer planId) {
        this.planId = planId;
    }

    public void setReceiveAmount(Integer receiveAmount) {
        this.receiveAmount = receiveAmount;
    }

    public void setMerchantOrderId(String merchantOrderId) {
        this.merchantOrderId = merchantOrderId;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setStoreId(Integer storeId) {
        this.storeId = storeId;
    }

    public void setCodCharge(double codCharge) {
        this.codCharge = codCharge;
    }

    /**
     * Keeps the caller's list, not a copy, so later edits to it show here and in any parcel
     * written afterwards.
     */
    public void setProducts(List<DeliveryProduct> products) {
        this.products = products;
    }
}
