/*
 * Creator that Android uses to turn Parcel contents back into InvoiceItem objects and to allocate
 * InvoiceItem arrays whose slots start out null.
 */
package app.invoice.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.alvarex.provati.merchant_mvp.invoice_list.model.InvoiceItem;

/**
 * InvoiceItem's Parcel constructor must read fields in the same order they were written.
 */
public final class InvoiceItemCreator implements Parcelable.Creator<InvoiceItem> {

    @Override
    public InvoiceItem createFromParcel(Parcel source) {
        return new InvoiceItem(source);
    }

    @Override
    public InvoiceItem[] newArray(int size) {
        return new InvoiceItem[size];
    }

}
