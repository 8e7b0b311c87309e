/*
 * Gson model of an order's fields: merchant, recipient name, number, email, zone and address,
 * package description, amount to collect, products, plan, store, delivery note, special
 * instruction, merchant order id and delivery date. Each field is public and also has a getter and
 * setter. Nothing validates or defaults a value, so any field left unset stays null.
 * MerchantApi.createOrder takes a JsonObject rather than this type, so the caller must turn it
 * into that body.
 */
package app.merchant.model.order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MerchantOrderRequest {

    /**
     * The ids for merchant, zone, plan and store are boxed Integers. Unset values stay null, and
     * Gson's default settings omit them when serializing.
     */
    @Expose
    @SerializedName("merchant_id")
    public Integer merchantId;

    @Expose
    @SerializedName("recipient_name")
    public String recipientName;

    @Expose
    @SerializedName("recipient_number")
    public String recipientNumber;

    @Expose
    @SerializedName("recipient_email")
    public String recipientEmail;

    /**
     * recipient_zone is numeric, unlike the text recipient fields around it.
     */
    @Expose
    @SerializedName("recipient_zone")
    public Integer recipientZone;


    @Expose
    @SerializedName("recipient_address")
    public String recipientAddress;

    @Expose
    @SerializedName("package_description")
    public String packageDescription;

    /**
     * This is an Integer, so it cannot hold fractions; a JSON value such as 12.5 fails to parse
     * into it.
     */
    @Expose
    @SerializedName("amount_to_be_collected")
    public Integer amountToBeCollected;

    /**
     * products is a single String, not a list, so several products must already be encoded into
     * one string before being set.
     */
    @Expose
    @SerializedName("products")
    public String products;


    @Expose
    @SerializedName("plan")
    public Integer plan;

    @Expose
    @SerializedName("store")
    public Integer store;

    @Expose
    @SerializedName("delivery_note")
    public String deliveryNote;

    @Expose
    @SerializedName("special_instruction")
    public String specialInstruction;

    /**
     * merchant_order_id is a String while merchant_id is an Integer, so keep the two types apart
     * when filling the request.
     */
    @Expose
    @SerializedName("merchant_order_id")
    public String merchantOrderId;

    /**
     * delivery_date is a plain String. The class applies no date format, so whatever format the
     * caller uses is sent as written.
     */
    @Expose
    @SerializedName("delivery_date")
    public String deliveryDate;


    public Integer getAmountToBeCollected() {
        return amountToBeCollected;
    }

    public void setMerchantId(Integer merchantId) {
        this.merchantId = merchantId;
    }

    public void setPlan(Integer plan) {
        this.plan = plan;
    }

    public Integer getMerchantId() {
        return merchantId;
    }

    public void setProducts(String products) {
        this.products = products;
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

    public String getRecipientEmail() {
        return recipientEmail;
    }

    public String getRecipientName() {
        return recipientName;
    }

    public String getRecipientNumber() {
        return recipientNumber;
    }

    public Integer getRecipientZone() {
        return recipientZone;
    }

    public String getSpecialInstruction() {
        return specialInstruction;
    }

    public Integer getStore() {
        return store;
    }

    public void setAmountToBeCollected(Integer amountToBeCollected) {
        this.amountToBeCollected = amountToBeCollected;
    }

    public void setDeliveryNote(String deliveryNote) {
        this.deliveryNote = deliveryNote;
    }

    public String getDeliveryNote() {
        return deliveryNote;
    }

    public void setRecipientZone(Integer recipientZone) {
        this.recipientZone = recipientZone;
    }

    public void setStore(Integer store) {
        this.store = store;
    }

    public String getPackageDescription() {
        return packageDescription;
    }

    public Integer getPlan() {
        return plan;
    }

    public String getProducts() {
        return products;
    }

    public String getRecipientAddress() {
        return recipientAddress;
    }

    public void setSpecialInstruction(String specialInstruction) {
        this.specialInstruction = specialInstruction;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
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

    public String getMerchantOrderId() {
        return merchantOrderId;
    }
}
