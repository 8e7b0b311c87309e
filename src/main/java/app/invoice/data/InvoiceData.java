/*
 * Gson target for the response's data object; invoices stays null when the key is missing, so
 * callers must check before iterating.
 */
package app.invoice.data;

import com.alvarex.provati.merchant_mvp.invoice_list.model.InvoiceItem;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The data part of the invoice list response.
 */
public class InvoiceData {

    @Expose
    @SerializedName("invoices")
    public List<InvoiceItem> invoices = null;

    public List<InvoiceItem> getInvoices() {
        return invoices;
    }
}
