package app.merchant.model.order;

import c.g.d.a.a_2;
import c.g.d.a.c_2;

/**
 * Outgoing order data. Every field is boxed or a string, so an unset value stays null rather than
 * becoming zero or empty.
 */
public class MerchantOrderRequest {

    @a_2
    @c_2("merchant_id")
    public Integer merchantId;

    @a_2
    @c_2("recipient_name")
    public String recipientName;

    @a_2
    @c_2("recipient_number")
    public String recipientNumber;

    @a_2
    @c_2("recipient_email")
    public String recipientEmail;

    /**
     * recipientZone, merchantId, plan and store are Integer ids. Their getters return null when
     * unset, so unboxing them to int throws NullPointerException.
     */
    @a_2
    @c_2("recipient_zone")
    public Integer recipientZone;


    @a_2
    @c_2("recipient_address")
    public String recipientAddress;

    @a_2
    @c_2("package_description")
    public String packageDescription;

    /**
     * Integer, so only whole amounts fit, and the caller must round any fractional amount before
     * setting it.
     */
    @a_2
    @c_2("amount_to_be_collected")
    public Integer amountToBeCollected;

    /**
     * A single string, not a list, so the caller must encode several products into it.
     */
    @a_2
    @c_2("products")
    public String products;


    @a_2
    @c_2("plan")
    public Integer plan;

    @a_2
    @c_2("store")
    public Integer store;

    @a_2
    @c_2("delivery_note")
    public String deliveryNote;

    @a_2
    @c_2("special_instruction")
    public String specialInstruction;

    @a_2
    @c_2("merchant_order_id")
    public String merchantOrderId;

    /**
     * Plain text with no format check here.
     */
    @a_2
    @c_2("delivery_date")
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
