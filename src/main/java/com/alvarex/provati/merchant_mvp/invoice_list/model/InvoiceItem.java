/*
 * Holds one invoice row as Gson reads it from JSON, with each field mapped by @SerializedName and
 * marked by @Expose. It is carried between activities as a Parcelable. writeToParcel and the
 * Parcel constructor must keep the same field order. CREATOR, which Android looks up to rebuild
 * the object, is delegated to InvoiceItemCreator.
 */
package com.alvarex.provati.merchant_mvp.invoice_list.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.invoice.data.InvoiceItemCreator;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InvoiceItem implements Parcelable {

    @SerializedName("invoice_date")
    @Expose
    public String invoiceDate;
    @SerializedName("collected")
    @Expose
    public Integer collected;
    @SerializedName("cod")
    @Expose
    public Double cod;
    @SerializedName("fees")
    @Expose
    public Double fees;
    @SerializedName("delivered")
    @Expose
    public String delivered;
    @SerializedName("returned")
    @Expose
    public String returned;

    public static final Creator<InvoiceItem> CREATOR = new InvoiceItemCreator();

    public void setCollected(Integer collected) {
        this.collected = collected;
    }

    public void setInvoiceDate(String invoiceDate) {
        this.invoiceDate = invoiceDate;
    }

    public void setReturned(String returned) {
        this.returned = returned;
    }

    public Double getCod() {
        return cod;
    }

    public Integer getCollected() {
        return collected;
    }

    public String getDelivered() {
        return delivered;
    }

    public Double getFees() {
        return fees;
    }

    public String getInvoiceDate() {
        return invoiceDate;
    }

    public String getReturned() {
        return returned;
    }


    /**
     * Zero, because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Boxed numbers go through writeValue, which records a type tag, so a null collected, cod or
     * fees survives the round trip. The write order is invoiceDate, collected, cod, fees,
     * delivered, returned.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(invoiceDate);
        dest.writeValue(collected);
        dest.writeValue(cod);
        dest.writeValue(fees);
        dest.writeString(delivered);
        dest.writeString(returned);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. Swapping two reads, such as
     * cod and fees, would silently exchange their values, since both are Doubles.
     */
    public InvoiceItem(Parcel in) {
        invoiceDate = in.readString();
        collected = (Integer) in.readValue(Integer.class.getClassLoader());
        cod = (Double) in.readValue(Double.class.getClassLoader());
        fees = (Double) in.readValue(Double.class.getClassLoader());
        delivered = in.readString();
        returned = in.readString();
    }

    /**
     * Leaves every field null until a setter or Gson fills it; Gson uses a no-argument constructor
     * when one exists.
     */
    public InvoiceItem() {
    }

    public void setCod(Double cod) {
        this.cod = cod;
    }

    public void setFees(Double fees) {
        this.fees = fees;
    }

    public void setDelivered(String delivered) {
        this.delivered = delivered;
    }
}
