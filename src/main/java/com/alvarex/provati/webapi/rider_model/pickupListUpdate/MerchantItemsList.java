/*
 * Represents one pickup item for a merchant, as sent in the pickup list. Gson fills the public
 * fields from the JSON keys named in each @SerializedName, and the Parcelable methods let a filled
 * instance cross Android component boundaries. Every field is written with writeValue and read
 * back with readValue plus a cast, so each value carries its own type tag and a null of any type
 * survives the round trip. The write and read methods must list the fields in the same order. The
 * getters and setters are plain field access, so coordinates, dates and amounts stay in the
 * server's form. PickupListData holds lists of these items and rebuilds them through CREATOR.
 */
package com.alvarex.provati.webapi.rider_model.pickupListUpdate;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import app.pickup.parcel.MerchantItemsListCreator;

public class MerchantItemsList implements Parcelable {
  /**
   * The name CREATOR must stay public, static and unchanged, because both Android and
   * PickupListData's createTypedArrayList use it to rebuild items. New instances come from the
   * MerchantItemsListCreator held here.
   */
  public static final Creator<MerchantItemsList> CREATOR = new MerchantItemsListCreator();

  /**
   * The JSON key id lands in itemId, so the server's item id is reached through getItemId and
   * setItemId.
   */
  @SerializedName("id")
  @Expose
  public Integer itemId;
  @SerializedName("consignment_id")
  @Expose
  public String consignmentId;
  @SerializedName("merchant_id")
  @Expose
  public Integer merchantId;
  @SerializedName("hub_id")
  @Expose
  public Integer hubId;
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
   * Latitude and longitude arrive as strings and are stored unparsed. A caller must convert them
   * itself and handle null or non-numeric text.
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
   * The amount and charge fields are Integer, so Gson fails the whole parse if the server sends a
   * number with a fractional part, such as 12.5. A JSON null just leaves the field null.
   */
  @SerializedName("amount_to_be_collected")
  @Expose
  public Integer amountToBeCollected;
  @SerializedName("receive_amount")
  @Expose
  public Integer receiveAmount;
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
  @SerializedName("merchant_order_id")
  @Expose
  public String merchantOrderId;
  @SerializedName("payment_status")
  @Expose
  public Integer paymentStatus;
  @SerializedName("status")
  @Expose
  public Integer status;
  @SerializedName("delivery_date")
  @Expose
  public String deliveryDate;
  @SerializedName("cod_charge")
  @Expose
  public Integer codCharge;
  /**
   * returnDate and invoiceDate are typed Object, so Gson stores whatever JSON form arrives: null
   * stays null, a string becomes a String, a number becomes a Double and a JSON object becomes a
   * map.
   */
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
  @SerializedName("merchant_name")
  @Expose
  public String merchantName;
  @SerializedName("merchant_address")
  @Expose
  public String merchantAddress;
  @SerializedName("merchant_cod_percentage")
  @Expose
  public Integer merchantCodPercentage;
  @SerializedName("merchant_business_name")
  @Expose
  public String merchantBusinessName;
  @SerializedName("merchant_email")
  @Expose
  public String merchantEmail;
  @SerializedName("merchant_contact")
  @Expose
  public String merchantContact;
  /**
   * statusText and statusColor come from the server as given, next to the numeric status. This
   * class does not derive either one from the status.
   */
  @SerializedName("status_text")
  @Expose
  public String statusText;
  @SerializedName("status_color")
  @Expose
  public String statusColor;
  @SerializedName("store_name")
  @Expose
  public String storeName;
  /**
   * The store coordinates are strings too and need the same parsing and null checks as latitude
   * and longitude.
   */
  @SerializedName("store_latitude")
  @Expose
  public String storeLatitude;
  @SerializedName("store_longitude")
  @Expose
  public String storeLongitude;
  @SerializedName("recipient_zone_name")
  @Expose
  public String recipientZoneName;
  @SerializedName("plan_name")
  @Expose
  public String planName;
  /**
   * Like the amounts, an Integer, so a fractional weight in the JSON fails the parse.
   */
  @SerializedName("consignment_weight")
  @Expose
  public Integer consignmentWeight;
  /**
   * The only floating-point field; a Double keeps fractional values, and a missing value stays
   * null.
   */
  @SerializedName("distance")
  @Expose
  public Double distance;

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

    /**
     * Callers must check the runtime type of the result, since it can be null or any type Gson
     * produced from the JSON.
     */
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

    public String getStoreLatitude() {
    return storeLatitude;
    }

    public String getStoreLongitude() {
    return storeLongitude;
    }

    public String getStoreName() {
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

    public void setReturnDate(Object returnDate) {
    this.returnDate = returnDate;
    }

    public void setCreatedAt(String createdAt) {
    this.createdAt = createdAt;
    }

    public void setCodCharge(Integer codCharge) {
    this.codCharge = codCharge;
    }

    public void setDeliveryDate(String deliveryDate) {
    this.deliveryDate = deliveryDate;
    }

    public void setConsignmentWeight(Integer consignmentWeight) {
    this.consignmentWeight = consignmentWeight;
    }

    public void setDeliveryNote(String deliveryNote) {
    this.deliveryNote = deliveryNote;
    }

    public void setHubId(Integer hubId) {
    this.hubId = hubId;
    }

    public void setLatitude(String latitude) {
    this.latitude = latitude;
    }

    /**
     * Sets the field that holds the JSON id.
     */
    public void setItemId(Integer id) {
    this.itemId = id;
    }

    public void setLongitude(String longitude) {
    this.longitude = longitude;
    }

    /**
     * Returns null when the key was missing or null, so unboxing into an int before a null check
     * throws a NullPointerException.
     */
    public Integer getAmountToBeCollected() {
    return amountToBeCollected;
    }

    public void setMerchantCodPercentage(Integer merchantCodPercentage) {
    this.merchantCodPercentage = merchantCodPercentage;
    }

    public void setMerchantAddress(String merchantAddress) {
    this.merchantAddress = merchantAddress;
    }

    public Integer getCharge() {
    return charge;
    }

    public void setMerchantId(Integer merchantId) {
    this.merchantId = merchantId;
    }

    public void setMerchantBusinessName(String merchantBusinessName) {
    this.merchantBusinessName = merchantBusinessName;
    }

    public Integer getCodCharge() {
    return codCharge;
    }

    public void setPaymentStatus(Integer paymentStatus) {
    this.paymentStatus = paymentStatus;
    }

    public void setMerchantContact(String merchantContact) {
    this.merchantContact = merchantContact;
    }

    public String getConsignmentId() {
    return consignmentId;
    }

    public void setPlanId(Integer planId) {
    this.planId = planId;
    }

    public void setMerchantEmail(String merchantEmail) {
    this.merchantEmail = merchantEmail;
    }

    public Integer getConsignmentWeight() {
    return consignmentWeight;
    }

    public void setReceiveAmount(Integer receiveAmount) {
    this.receiveAmount = receiveAmount;
    }

    public void setMerchantName(String merchantName) {
    this.merchantName = merchantName;
    }

    public String getCreatedAt() {
    return createdAt;
    }

    public void setRecipientZoneId(Integer recipientZoneId) {
    this.recipientZoneId = recipientZoneId;
    }

    public void setMerchantOrderId(String merchantOrderId) {
    this.merchantOrderId = merchantOrderId;
    }

    public String getDeliveryDate() {
    return deliveryDate;
    }

    public void setStatus(Integer status) {
    this.status = status;
    }

    public void setPackageDescription(String packageDescription) {
    this.packageDescription = packageDescription;
    }

    public void setAmountToBeCollected(Integer amountToBeCollected) {
    this.amountToBeCollected = amountToBeCollected;
    }

    public String getDeliveryNote() {
    return deliveryNote;
    }

    public void setStoreId(Integer storeId) {
    this.storeId = storeId;
    }

    public void setPlanName(String planName) {
    this.planName = planName;
    }

    /**
     * Can be null, like the other wrapper getters, so check before unboxing into a double.
     */
    public Double getDistance() {
    return distance;
    }

    public void setRecipientAddress(String recipientAddress) {
    this.recipientAddress = recipientAddress;
    }

    public Integer getHubId() {
    return hubId;
    }

    public void setRecipientEmail(String recipientEmail) {
    this.recipientEmail = recipientEmail;
    }

    public Integer getItemId() {
    return itemId;
    }

    public void setRecipientName(String recipientName) {
    this.recipientName = recipientName;
    }

    public Object getInvoiceDate() {
    return invoiceDate;
    }

    public void setRecipientNumber(String recipientNumber) {
    this.recipientNumber = recipientNumber;
    }

    public String getLatitude() {
    return latitude;
    }

    public void setRecipientZoneName(String recipientZoneName) {
    this.recipientZoneName = recipientZoneName;
    }

    public String getLongitude() {
    return longitude;
    }

    public void setSpecialInstruction(String specialInstruction) {
    this.specialInstruction = specialInstruction;
    }

    public String getMerchantAddress() {
    return merchantAddress;
    }

    public void setStatusColor(String statusColor) {
    this.statusColor = statusColor;
    }

    public String getMerchantBusinessName() {
    return merchantBusinessName;
    }

    public void setStatusText(String statusText) {
    this.statusText = statusText;
    }

    public Integer getMerchantCodPercentage() {
    return merchantCodPercentage;
    }

    public void setStoreLatitude(String storeLatitude) {
    this.storeLatitude = storeLatitude;
    }

    public String getMerchantContact() {
    return merchantContact;
    }

    public void setStoreLongitude(String storeLongitude) {
    this.storeLongitude = storeLongitude;
    }

    public String getMerchantEmail() {
    return merchantEmail;
    }

    public void setStoreName(String storeName) {
    this.storeName = storeName;
    }

    public Integer getMerchantId() {
    return merchantId;
    }

    public void setUpdatedAt(String updatedAt) {
    this.updatedAt = updatedAt;
    }

    /**
     * Writes all forty-three fields with writeValue, which puts a type tag before each value; for
     * a null String or Integer only the null tag is written. For returnDate and invoiceDate the
     * tag follows the runtime type, so a value that Parcel cannot write makes this method throw.
     * The flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeValue(itemId);
        // consignmentId is a String but still goes through writeValue here, so the constructor
        // must read it with readValue rather than readString. Otherwise the type tag would be
        // taken as string data.
        parcel.writeValue(consignmentId);
        parcel.writeValue(merchantId);
        parcel.writeValue(hubId);
        parcel.writeValue(recipientName);
        parcel.writeValue(recipientNumber);
        parcel.writeValue(recipientEmail);
        parcel.writeValue(recipientZoneId);
        parcel.writeValue(recipientAddress);
        parcel.writeValue(latitude);
        parcel.writeValue(longitude);
        parcel.writeValue(storeId);
        parcel.writeValue(packageDescription);
        parcel.writeValue(amountToBeCollected);
        parcel.writeValue(receiveAmount);
        parcel.writeValue(charge);
        parcel.writeValue(planId);
        parcel.writeValue(deliveryNote);
        parcel.writeValue(specialInstruction);
        parcel.writeValue(merchantOrderId);
        parcel.writeValue(paymentStatus);
        parcel.writeValue(status);
        parcel.writeValue(deliveryDate);
        parcel.writeValue(codCharge);
        parcel.writeValue(returnDate);
        parcel.writeValue(invoiceDate);
        parcel.writeValue(createdAt);
        parcel.writeValue(updatedAt);
        parcel.writeValue(merchantName);
        parcel.writeValue(merchantAddress);
        parcel.writeValue(merchantCodPercentage);
        parcel.writeValue(merchantBusinessName);
        parcel.writeValue(merchantEmail);
        parcel.writeValue(merchantContact);
        parcel.writeValue(statusText);
        parcel.writeValue(statusColor);
        parcel.writeValue(storeName);
        parcel.writeValue(storeLatitude);
        parcel.writeValue(storeLongitude);
        parcel.writeValue(recipientZoneName);
        parcel.writeValue(planName);
        parcel.writeValue(consignmentWeight);
        parcel.writeValue(distance);
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public void setInvoiceDate(Object invoiceDate) {
    this.invoiceDate = invoiceDate;
    }

    public void setDistance(Double distance) {
    this.distance = distance;
    }

    /**
     * Lets Gson create the instance through a constructor before it fills the fields.
     */
    public MerchantItemsList() {
    }

    /**
     * Reads the fields back in the order writeToParcel wrote them and casts each readValue result
     * to the field's type. The cast is checked: if reordering puts an Integer into a String field,
     * the read fails with a ClassCastException. Two String fields swapped with each other would go
     * unnoticed.
     */
    public MerchantItemsList(Parcel parcel) {
        this.itemId = (Integer) parcel.readValue(Integer.class.getClassLoader());
        this.consignmentId = (String) parcel.readValue(String.class.getClassLoader());
        this.merchantId = (Integer) parcel.readValue(Integer.class.getClassLoader());
        this.hubId = (Integer) parcel.readValue(Integer.class.getClassLoader());
        this.recipientName = (String) parcel.readValue(String.class.getClassLoader());
        this.recipientNumber = (String) parcel.readValue(String.class.getClassLoader());
        this.recipientEmail = (String) parcel.readValue(String.class.getClassLoader());
        this.recipientZoneId = (Integer) parcel.readValue(Integer.class.getClassLoader());
        this.recipientAddress = (String) parcel.readValue(String.class.getClassLoader());
        this.latitude = (String) parcel.readValue(String.class.getClassLoader());
        this.longitude = (String) parcel.readValue(String.class.getClassLoader());
        this.storeId = (Integer) parcel.readValue(Integer.class.getClassLoader());
        this.packageDescription = (String) parcel.readValue(String.class.getClassLoader());
        this.amountToBeCollected = (Integer) parcel.readValue(Integer.class.getClassLoader());
        this.receiveAmount = (Integer) parcel.readValue(Integer.class.getClassLoader());
        this.charge = (Integer) parcel.readValue(Integer.class.getClassLoader());
        this.planId = (Integer) parcel.readValue(Integer.class.getClassLoader());
        this.deliveryNote = (String) parcel.readValue(String.class.getClassLoader());
        this.specialInstruction = (String) parcel.readValue(String.class.getClassLoader());
        this.merchantOrderId = (String) parcel.readValue(String.class.getClassLoader());
        this.paymentStatus = (Integer) parcel.readValue(Integer.class.getClassLoader());
        this.status = (Integer) parcel.readValue(Integer.class.getClassLoader());
        this.deliveryDate = (String) parcel.readValue(String.class.getClassLoader());
        this.codCharge = (Integer) parcel.readValue(Integer.class.getClassLoader());
        // No cast is needed because the field is Object; the value comes back as the type its tag
        // names. For example, a String written for returnDate reads back as a String.
        this.returnDate = parcel.readValue(Object.class.getClassLoader());
        this.invoiceDate = parcel.readValue(Object.class.getClassLoader());
        this.createdAt = (String) parcel.readValue(String.class.getClassLoader());
        this.updatedAt = (String) parcel.readValue(String.class.getClassLoader());
        this.merchantName = (String) parcel.readValue(String.class.getClassLoader());
        this.merchantAddress = (String) parcel.readValue(String.class.getClassLoader());
        this.merchantCodPercentage = (Integer) parcel.readValue(Integer.class.getClassLoader());
        this.merchantBusinessName = (String) parcel.readValue(String.class.getClassLoader());
        this.merchantEmail = (String) parcel.readValue(String.class.getClassLoader());
        this.merchantContact = (String) parcel.readValue(String.class.getClassLoader());
        this.statusText = (String) parcel.readValue(String.class.getClassLoader());
        this.statusColor = (String) parcel.readValue(String.class.getClassLoader());
        this.storeName = (String) parcel.readValue(String.class.getClassLoader());
        this.storeLatitude = (String) parcel.readValue(String.class.getClassLoader());
        this.storeLongitude = (String) parcel.readValue(String.class.getClassLoader());
        this.recipientZoneName = (String) parcel.readValue(String.class.getClassLoader());
        this.planName = (String) parcel.readValue(String.class.getClassLoader());
        this.consignmentWeight = (Integer) parcel.readValue(Integer.class.getClassLoader());
        // The last read must match the last write; a new field goes in at the same position in
        // both methods.
        this.distance = (Double) parcel.readValue(Double.class.getClassLoader());
    }

}
