/*
 * Binds TrackingItem notifications to rows that show the message, the creation date and time, and
 * a status colour. NotificationListAdapter makes one instance per section with that section's
 * items. Each view holder looks up its five views once, when the row is inflated, and
 * onBindViewHolder refills them for every position the row is reused for.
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

import app.tracking.model.TrackingItem;

import java.util.List;

public class NotificationItemAdapter extends RecyclerView.Adapter<NotificationItemAdapter.NotificationItemViewHolder> {

    public Context context;
    public List<TrackingItem> notifications;

    public NotificationItemAdapter(Context context, List<TrackingItem> notifications) {

        this.context = context;
        this.notifications = notifications;

    }

    @Override
    @NonNull
    public NotificationItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.notification_item_list_value, parent, false);
        return new NotificationItemViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull NotificationItemViewHolder holder, final int position) {

        TrackingItem item = notifications.get(position);
        holder.titleText.setText(item.getNotificationMessage());
        String colorCode = item.getColorCode();

        // getCreatedAt must hold a date and a time separated by a space. A value shaped "<date>
        // <time>" splits into the date at index 0 and the time at index 1. With no space,
        // createdAt[1] throws ArrayIndexOutOfBoundsException.
        String[] createdAt = item.getCreatedAt().split(" ");

        holder.timeText.setText("Time: " + createdAt[1]);
        holder.dateText.setText("Date: " + createdAt[0]);
        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException for anything it can't read; the same colour tints both the
        // marker view and the row layout.
        holder.statusColorView.setBackgroundColor(Color.parseColor(colorCode));
        holder.statusColorLayout.setBackgroundColor(Color.parseColor(colorCode));

    }

    @Override
    public int getItemCount() {

        return notifications.size();
    }

    /**
     * An inner (non-static) class, so each holder also keeps a reference to the adapter; it caches
     * the title, time, date and status views of one inflated row.
     */
    public class NotificationItemViewHolder extends RecyclerView.ViewHolder {

        public TextView titleText, timeText, dateText;
        public View statusColorView;
        public LinearLayout statusColorLayout;

        public NotificationItemViewHolder(@NonNull View view) {

            super(view);

            titleText = view.findViewById(R.id.itemTitleText);
            dateText = view.findViewById(R.id.date);
            timeText = view.findViewById(R.id.time);
            statusColorView = view.findViewById(R.id.vNotificationstatus_color);
            statusColorLayout = view.findViewById(R.id.llNotificationStatusColor4);


        }

    }

}
