/*
 * Turns a list of DeliveryItem rows into status_list_item views. Each bind formats the delivery
 * date, fills the recipient, consignment, amount and order texts, paints four views in the row's
 * status colour and attaches a tap handler. The list is held by reference, not copied, so
 * getItemCount and the tap handler always read its current contents. A SessionManager built in the
 * constructor receives the store name and merchant id on each bind.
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

import com.alvarex.provati.R;
import com.alvarex.provati.merchant_mvp.delivery_status_list.model.DeliveryItem;

import app.api.SessionManager;
import app.callbacks.DeliveryItemCallback;
import app.util.FontUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Binds delivery rows for a RecyclerView. Row taps go to the DeliveryItemCallback given to the
 * constructor, and every bind also writes that row's store name and merchant id into the session.
 */
public class DeliveryStatusListAdapter extends RecyclerView.Adapter<DeliveryStatusListAdapter.DeliveryViewHolder> {

    /**
     * Shared with the caller and read on every count, bind and tap, so it must not be null.
     */
    public List<DeliveryItem> deliveries;
    public Context context;
    public SessionManager helper;
    /**
     * Called from every row tap without a null check, so it must be set before any row can be
     * tapped.
     */
    public DeliveryItemCallback listener;

    public DeliveryStatusListAdapter(List<DeliveryItem> deliveries, Context context, DeliveryItemCallback listener) {

        this.deliveries = deliveries;
        this.context = context;
        // One SessionManager per adapter, built from the same context that inflates the rows.
        helper = new SessionManager(context);
        this.listener = listener;

    }

    @Override
    @NonNull
    public DeliveryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row itself; the parent only supplies
        // layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.status_list_item, parent, false);
        return new DeliveryViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull DeliveryViewHolder holder, final int position) {

        // The item for this row; RecyclerView passes a position from 0 to getItemCount() minus 1.
        DeliveryItem delivery = deliveries.get(position);

        // The merchant id step and the click handler further down run whether or not this block
        // does.
        if (deliveries.size() > 0) {

            String deliveryDate = delivery.getDeliveryDate();

            // When the date is null, no text is set, so a recycled holder keeps the date it showed
            // before.
            if (deliveryDate != null) {

                // Only the text before the first space is parsed, so a value holding a date, a
                // space and a time keeps just the date part. When that part is not yyyy-MM-dd the
                // text is shown as it came.
                String[] split = deliveryDate.split(" ");
                // SimpleDateFormat is lenient by default, so an out-of-range part rolls over
                // instead of failing; a month of 13 becomes January of the following year.
                String oldDatePattern = "yyyy-MM-dd";
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(oldDatePattern, Locale.getDefault());
                Date date = null;
                // parse reads from the start of the text and may ignore trailing characters; it
                // throws only when no date can be read from the start, which leaves date null.
                try {
                    date = simpleDateFormat.parse(split[0]);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // So a value that is not a date, such as free text, still shows rather than
                // leaving the view blank.
                if (date == null) {
                    holder.deliveryDateText.setText(deliveryDate);
                } else {
                // Calendar carries the parsed date into String.format's %t conversions. For the
                // fifth of March the text begins "05 March, " and ends with the four-digit year.
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                // Locale.US keeps the month name in English whatever the device language. The
                // output is a two-digit day, the full month name, a comma and the four-digit year.
                String dayMonthYear = String.format(Locale.US, "%1$td %1$tB, %1$tY", calendar);
                holder.deliveryDateText.setText("" + dayMonthYear);
                }
            }

            // Read once here and parsed four separate times below.
            String statusColor = delivery.getStatusColor();
            holder.recipientNameText.setText(delivery.getRecipientName());
            holder.recipientAddressText.setText(delivery.getRecipientAddress());
            holder.consignmentIdText.setText(delivery.getConsignmentId());

            // Set on every bind, so a recycled holder always gets the bold face whatever it had
            // before.
            holder.consignmentIdText.setTypeface(FontUtils.getBoldTypeface(context));
            // The amount is joined as text with a space and "tk"; for example, 250 shows as "250
            // tk".
            holder.amountCollectedText.setText(delivery.getAmountToBeCollected() + " " + "tk");
            holder.statusText.setText(delivery.getStatusText());
            // statusColor must be a form Color.parseColor accepts, such as "#RRGGBB" or
            // "#AARRGGBB", or it throws IllegalArgumentException. The same colour tints the text,
            // the layout and both strip views.
            holder.statusText.setTextColor(Color.parseColor(statusColor));
            holder.statusColorLayout.setBackgroundColor(Color.parseColor(statusColor));
            holder.statusColorView.setBackgroundColor(Color.parseColor(statusColor));
            holder.statusColorView2.setBackgroundColor(Color.parseColor(statusColor));

            // getMerchantOrderId must not be null. An empty string shows the "Not Available!" text
            // instead.
            if (!delivery.getMerchantOrderId().isEmpty()) {

                // Only the part after the fixed "Order ID : " prefix changes between rows.
                holder.orderText.setText("Order ID : " + delivery.getMerchantOrderId());

            } else {

                holder.orderText.setText("Order ID : " + "Not Available!");

            }

            String storeName = delivery.getStoreName();
            // Each bind overwrites the stored store name, so the session holds the most recently
            // bound row's value, not the tapped row's value.
            helper.setStoreName(storeName);

        }

        // This runs on every bind, so the last bound row wins here too.
        int merchantId = delivery.getMerchantId();
        // SessionManager stores the id as text, so a later getMerchantId returns "42", not 42.
        helper.setMerchantId(merchantId);

        // A new listener replaces the one a recycled holder carried, so a tap never reaches a
        // handler from an earlier bind.
        holder.deliveryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Looks up the list at the position captured at bind time, so the callback gets
                // whatever item sits at that index when tapped.
                listener.onDeliveryItemSelected(deliveries.get(position));
            }
        });

    }

    @Override
    public int getItemCount() {

        // Read from the shared list each time, so the caller must notify the adapter after
        // changing that list.
        return deliveries.size();

    }

    /**
     * Looks up every view once, when the holder is created, so binds only set values. Any id
     * missing from status_list_item leaves its field null, and the next bind that uses it throws.
     */
    public class DeliveryViewHolder extends RecyclerView.ViewHolder {

        public TextView recipientNameText, recipientAddressText, deliveryDateText, consignmentIdText, amountCollectedText, statusText, orderText;
        public LinearLayout statusColorLayout, deliveryLayout;
        public View statusColorView, statusColorView2;

        public DeliveryViewHolder(@NonNull View view) {

            super(view);

            recipientNameText = view.findViewById(R.id.tvRecipientName);
            recipientAddressText = view.findViewById(R.id.tvRecipientAddress);
            deliveryDateText = view.findViewById(R.id.tvDeliveryDate);
            amountCollectedText = view.findViewById(R.id.tvAmountCollected);
            statusText = view.findViewById(R.id.tvStatus1);
            orderText = view.findViewById(R.id.tvOrder);
            statusColorLayout = view.findViewById(R.id.llstatusColor);
            statusColorView = view.findViewById(R.id.view_status_color);
            statusColorView2 = view.findViewById(R.id.vw_status_color);
            deliveryLayout = view.findViewById(R.id.deliveryLinearLayout);
            consignmentIdText = view.findViewById(R.id.tvDeliveryListConsignmentId);

        }

    }

}
