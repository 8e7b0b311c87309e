/*
 * Shows a merchant's invoice Orders as RecyclerView rows of money figures, recipient details,
 * consignment id and a status tinted with the order's own colour. Binding reformats the invoice
 * date into a readable form, derives a paid-out figure from the collected amount minus the total
 * charge, and substitutes "Not Available" for an empty order id or description. The adapter sets
 * no click handlers, and its host Context must be an InvoiceDetailsDateActivity.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.merchant.model.Order;

import com.alvarex.provati.R;
import com.alvarex.provati.merchant_mvp.Invoice_list_item_details.ui.InvoiceDetailsDateActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class InvoiceDetailsAdapter extends RecyclerView.Adapter<InvoiceDetailsAdapter.InvoiceDetailsViewHolder> {

  public Context context;
  public List<Order> invoices;
  public InvoiceDetailsDateActivity activity;

  public InvoiceDetailsAdapter(Context context, List<Order> invoices) {
    this.context = context;
    this.invoices = invoices;
    // Throws ClassCastException if the adapter is built from any other Context type.
    this.activity = (InvoiceDetailsDateActivity) context;
  }

  @Override
  public void onBindViewHolder(@NonNull InvoiceDetailsViewHolder holder, final int position) {
    Order order = invoices.get(position);

    if (invoices.size() > 0) {
      String dateTime = order.getInvoiceDate();

      if (dateTime != null) {
        // Keeps only the text before the first space, so a value shaped "yyyy-MM-dd HH:mm:ss" is
        // parsed by its date part alone; a value with no space is used whole.
        String[] dateArray = dateTime.split(" ");
        String orderDate = dateArray[0];

        Date date = null;

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        try {
          date = dateFormat.parse(orderDate);
        } catch (ParseException e) {
          e.printStackTrace();
        }
        Calendar calendar = Calendar.getInstance();
        // If parsing failed the calendar stays at the current time, but that result is discarded
        // and the raw invoice date string is shown instead.
        if (date != null) calendar.setTime(date);
        // Formats as two-digit day, full month name, a comma and four-digit year; Locale.US keeps
        // the month name in English whatever the device language.
        String formattedDate = String.format(Locale.US, "%1$td %1$tB, %1$tY", calendar);

        holder.invoiceDate.setText(date != null ? formattedDate : dateTime);
      }

      String orderId = order.getMerchantOrderId(), createdAt = order.getCreatedAt(),
          recipientName =
          order.getRecipientName(), recipientEmail = order.getRecipientEmail(),
          recipientNumber = order.getRecipientNumber();

      int invoiceAmount = order
          .getAmountToBeCollected(), collectedAmount = order.getReceiveAmount();
      String cod = String.valueOf(order.getCod()),
          deliveryCharge = String.valueOf(order.getCharge());
      // totalCharge is a double, so paidOut below uses double arithmetic: a collected amount of
      // 1000 and a total charge of 60 give 940.0, shown as "940.0 tk".
      double totalCharge = order.getTotalCharge();
      // String.valueOf turns a null description into the text "null", so only an empty description
      // reaches the Not Available branch.
      String productDescription =
          String.valueOf(order.getPackageDescription());
      // calculating paid : collectedAmount - totalCharge
      double paidOut = collectedAmount - totalCharge;

      // The order id must not be null, since equals is called on it; an empty id shows Not
      // Available.
      if (orderId.equals("")) {
        holder.merchantOrderId.setText("Not Available");
      } else {
        holder.merchantOrderId.setText(orderId);
      }

      if (productDescription.equals("")) {
        holder.productDescription.setText("Not Available");
      } else {
        holder.productDescription.setText(productDescription);
      }

      holder.createdAt.setText(createdAt);
      holder.invoiceAmount.setText(String.valueOf(invoiceAmount) + " tk");
      holder.collectedAmount.setText(String.valueOf(collectedAmount) + " tk");
      holder.cod.setText(cod);
      holder.deliveryCharge.setText(deliveryCharge + " BDT");
      holder.totalCharge.setText(String.valueOf(totalCharge + " tk"));
      holder.paidOut.setText(String.valueOf(paidOut) + " tk");
      // Name, email and number go on separate lines of one text view; string concatenation shows
      // any null part as "null".
      String recipientInfo = recipientName + " \n" + recipientEmail + " \n" + recipientNumber;
      holder.recipient.setText(recipientInfo);
      String consId = "Consignment ID : " + order.getConsignmentId(),
          status = order.getStatusText(),
          color = order.getStatusColor();
      holder.consignmentId.setText(consId);
      holder.status.setText(status);
      // Color.parseColor throws IllegalArgumentException on a colour string it cannot parse, so
      // every Order needs a valid status colour.
      holder.status.setTextColor(Color.parseColor(color));
      holder.colorLayout.setBackgroundColor(Color.parseColor(color));
      holder.colorView.setBackgroundColor(Color.parseColor(color));
      holder.colorView2.setBackgroundColor(Color.parseColor(color));
    }
  }

  @Override
  public int getItemCount() {
    return invoices.size();
  }

  @NonNull
  @Override
  public InvoiceDetailsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view =
        LayoutInflater.from(context).inflate(R.layout.invoice_details_list_item, parent, false);
    return new InvoiceDetailsViewHolder(view);
  }

  public class InvoiceDetailsViewHolder extends RecyclerView.ViewHolder {

    public TextView merchantOrderId, createdAt, invoiceDate, date, recipient, invoiceAmount, consignmentId, collectedAmount, cod, deliveryCharge, totalCharge, paidOut, error, productDescription;
    public TextView status;
    public LinearLayout colorLayout;
    public View colorView, colorView2;

    /**
     * Looks the row's views up once at inflation so each bind only sets text and colours.
     */
    public InvoiceDetailsViewHolder(@NonNull View itemView) {
      super(itemView);
      merchantOrderId = itemView.findViewById(R.id.etMerchantOrderId3);
      createdAt = itemView.findViewById(R.id.etCreatedAtId1);
      recipient = itemView.findViewById(R.id.etInvoiceRecipientId1);
      invoiceAmount = itemView.findViewById(R.id.etInvoiceAmountId1);
      collectedAmount = itemView.findViewById(R.id.etCollectedAmountId3);
      date = itemView.findViewById(R.id.date);
      cod = itemView.findViewById(R.id.etCodId1);
      error = itemView.findViewById(R.id.tvError);
      deliveryCharge = itemView.findViewById(R.id.etDeliveryChargeId1);
      totalCharge = itemView.findViewById(R.id.etTotalChargeId1);
      paidOut = itemView.findViewById(R.id.etPaidOutId1);
      productDescription = itemView.findViewById(R.id.etProductDescriptionId1);
      colorLayout = itemView.findViewById(R.id.llInvoiceColor);
      colorView = itemView.findViewById(R.id.view_InvoiceDetails_color);
      colorView2 = itemView.findViewById(R.id.vw_invoiceDetials_color);
      invoiceDate = itemView.findViewById(R.id.tvInvoiceDate);
      consignmentId = itemView.findViewById(R.id.tvConsignmentId1);
      status = itemView.findViewById(R.id.tvStatusId10);
    }
  }
}
