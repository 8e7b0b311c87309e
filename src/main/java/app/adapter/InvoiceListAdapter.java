/*
 * Shows invoice summaries as RecyclerView rows with collected, delivered, returned, fee and paid
 * figures under a formatted date, on a fixed light blue colour band. Tapping a row passes that
 * row's InvoiceItem to the InvoiceItemCallback, which decides what happens next. The date handling
 * matches the invoice details rows: only the part before the first space is parsed as yyyy-MM-dd
 * and shown as day, English month name and year, with the raw string kept if parsing fails.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.api.SessionManager;
import app.callbacks.InvoiceItemCallback;

import com.alvarex.provati.R;
import com.alvarex.provati.merchant_mvp.invoice_list.model.InvoiceItem;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class InvoiceListAdapter extends RecyclerView.Adapter<InvoiceListAdapter.InvoiceListViewHolder> {

  public Context context;
  public List<InvoiceItem> invoices;
  public InvoiceItemCallback listener;
  public SessionManager prefs;

  public InvoiceListAdapter(Context context, List<InvoiceItem> invoices, InvoiceItemCallback listener) {
    this.context = context;
    this.invoices = invoices;
    this.listener = listener;
    this.prefs = new SessionManager(context);
  }

  @Override
  public void onBindViewHolder(@NonNull InvoiceListViewHolder holder, final int position) {
    InvoiceItem invoice = invoices.get(position);

    if (invoices.size() > 0) {
      String dateTime = invoice.getInvoiceDate();
      if (dateTime != null) {
        String[] dateArray = dateTime.split(" ");
        // A date string without a space is used whole, since split then returns a one-element
        // array.
        String orderDate = dateArray[0];

        Date date = null;

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        try {
          date = dateFormat.parse(orderDate);
        } catch (ParseException e) {
          e.printStackTrace();
        }
        Calendar calendar = Calendar.getInstance();
        if (date != null) calendar.setTime(date);
        String formattedDate = String.format(Locale.US, "%1$td %1$tB, %1$tY", calendar);
        holder.date.setText(date != null ? formattedDate : dateTime);
      }

      int invoiceCollected = invoice.getCollected();
      double invoiceFees = invoice.getFees();
      // Paid is collected minus fees in double arithmetic: 500 collected with 45.5 in fees gives
      // 454.5, shown as "454.5 tk".
      double paid = invoiceCollected - invoiceFees;

      holder.collected.setText(invoice.getCollected() + " tk");
      holder.delivered.setText(invoice.getDelivered());
      holder.returned.setText(invoice.getReturned());
      holder.fees.setText(invoice.getFees() + " tk");
      holder.paid.setText(String.valueOf(paid) + " tk");
      // Unlike the invoice details rows, the colour here is a fixed resource rather than a
      // per-item status colour.
      holder.colorLayout.setBackgroundResource(R.color.light_blue);
      holder.colorView.setBackgroundResource(R.color.light_blue);
    }

    // The listener captures the position of this bind and looks the invoice up in the list only
    // when the row is tapped.
    holder.layout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        listener.onInvoiceItemSelected(InvoiceListAdapter.this.invoices.get(position));
      }
    });
  }

  @Override
  public int getItemCount() {
    return invoices.size();
  }

  @NonNull
  @Override
  public InvoiceListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view =
        LayoutInflater.from(context).inflate(R.layout.invoice_list_item, parent, false);
    return new InvoiceListViewHolder(view);
  }

  public class InvoiceListViewHolder extends RecyclerView.ViewHolder {

    public TextView collected, fees, delivered, returned, paid, date;
    public LinearLayout layout, colorLayout;
    public View colorView;

    /**
     * Finds each view once per inflated row; layout is the tap target wired up in
     * onBindViewHolder.
     */
    public InvoiceListViewHolder(@NonNull View itemView) {
      super(itemView);
      collected = itemView.findViewById(R.id.etCollectedId1);
      fees = itemView.findViewById(R.id.etFeesId1);
      delivered = itemView.findViewById(R.id.etDeliveredd1);
      returned = itemView.findViewById(R.id.etReturnedId1);
      paid = itemView.findViewById(R.id.etPaidId1);
      date = itemView.findViewById(R.id.tvDateId1);
      layout = itemView.findViewById(R.id.invoiceLinear);
      colorLayout = itemView.findViewById(R.id.llinvoiceColor);
      colorView = itemView.findViewById(R.id.vw_invoice_color);
    }
  }
}
