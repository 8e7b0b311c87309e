/*
 * Receives the InvoiceItem whose row was tapped in InvoiceListAdapter.
 */
package app.callbacks;

import com.alvarex.provati.merchant_mvp.invoice_list.model.InvoiceItem;

public interface InvoiceItemCallback {

  void onInvoiceItemSelected(InvoiceItem item);

}
