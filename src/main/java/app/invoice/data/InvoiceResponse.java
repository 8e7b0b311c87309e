/*
 * Gson fills these boxed fields from the invoice reply, so any missing key leaves null. Only
 * success and data have getters; code and message are read through the public fields.
 */
package app.invoice.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Envelope of the invoice list response: a success flag, a code, a message and the invoices in
 * data.
 */
public class InvoiceResponse {

    @Expose
    @SerializedName("success")
    public Boolean success;
    @Expose
    @SerializedName("code")
    public Integer code;
    @Expose
    @SerializedName("message")
    public String message;
    @Expose
    @SerializedName("data")
    public InvoiceData data;

    public Boolean getSuccess() {
        return success;
    }

    public InvoiceData getData() {
        return data;
    }
}
