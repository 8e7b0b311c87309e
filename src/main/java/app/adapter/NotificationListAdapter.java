/*
 * Shows notifications grouped into TrackingSection sections. Each outer row has a bold section
 * title and its own nested RecyclerView, filled by a new NotificationItemAdapter with that
 * section's items. Both levels inflate with the context given here. Each bind attaches a fresh
 * layout manager and inner adapter, so a recycled outer row shows only the items of the section
 * now at its position.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvarex.provati.R;

import app.tracking.model.TrackingSection;
import app.ui.DialogUtils;
import app.util.AppConstants;
import app.util.FontUtils;

import java.util.List;

public class NotificationListAdapter extends RecyclerView.Adapter<NotificationListAdapter.NotificationViewHolder> {

    public Context context;
    public List<TrackingSection> notificationGroups;
    public NotificationItemAdapter itemAdapter;

    public NotificationListAdapter(Context context, List<TrackingSection> notificationGroups) {

        this.context = context;
        this.notificationGroups = notificationGroups;

    }

    @Override
    @NonNull
    public NotificationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.notification_item_list, parent, false);
        return new NotificationViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull NotificationViewHolder holder, int position) {

        TrackingSection notificationGroup = notificationGroups.get(position);
        if (notificationGroups.size() > 0) {

            holder.titleText.setText(notificationGroup.getTitle());
            holder.titleText.setTypeface(FontUtils.getBoldTypeface(context));
            // A holder is reused for different sections as the list scrolls, so the inner list is
            // rebuilt on every bind rather than once in the holder.
            holder.itemsList.setLayoutManager(new LinearLayoutManager(context));
            // itemAdapter holds only the adapter made for the most recently bound section; earlier
            // ones are reachable only through their RecyclerViews.
            itemAdapter = new NotificationItemAdapter(context, notificationGroup.getData());
            holder.itemsList.setAdapter(itemAdapter);

        } else {

            DialogUtils.createAlertDialog(context, AppConstants.appName, "Empty List!", "OK", null).show();

        }

    }

    @Override
    public int getItemCount() {

        return notificationGroups.size();

    }

    /**
     * Caches the section title view and the nested list of one inflated outer row.
     */
    public class NotificationViewHolder extends RecyclerView.ViewHolder {

        public TextView titleText;
        public RecyclerView itemsList;

        public NotificationViewHolder(@NonNull View view) {

            super(view);

            titleText = view.findViewById(R.id.itemTitleTextView);
            itemsList = view.findViewById(R.id.notificationItemRv);

        }

    }

}
