/*
 * Shows StoreItem rows from store_list_item, with the name, a contact line, the address and the
 * zone. A tap passes the bound store to the StoreSelectCallback. The store list is kept by
 * reference and read on every bind and count.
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

import com.alvarex.provati.R;
import com.alvarex.provati.merchant_mvp.store_list.model.get_store.StoreItem;

import app.callbacks.StoreSelectCallback;

import java.util.List;

/**
 * Store rows. A tap reports the store to StoreSelectCallback.
 */
public class StoreListAdapter extends RecyclerView.Adapter<StoreListAdapter.StoreViewHolder> {

    public Context context;
    public List<StoreItem> stores;
    public StoreSelectCallback listener;

    public StoreListAdapter(Context context, List<StoreItem> stores, StoreSelectCallback listener) {
        this.context = context;
        this.stores = stores;
        this.listener = listener;
    }

    @Override
    @NonNull
    public StoreViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.store_list_item, parent, false);
        return new StoreViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StoreViewHolder holder, int position) {
        // Final so the click handler can capture this exact item; a tap reports the store bound at
        // that time, not whatever later sits at this position.
        final StoreItem store = stores.get(position);

        holder.nameText.setText(store.getName());
        // Contact name and phone are joined with one space; for example, a name A and a phone 123
        // show as "A 123".
        holder.contactText.setText(store.getContactName() + " " + store.getContactPhone());
        holder.addressText.setText(store.getAddress());
        holder.zoneText.setText(store.getZoneName());

        // Replaced on every bind, so a recycled holder never keeps an earlier store's handler.
        holder.storeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onStoreSelected(store);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list must be non-null whenever RecyclerView asks for the count.
        return stores.size();
    }

    /**
     * Finds each view once per holder. An id missing from store_list_item leaves its field null,
     * and the bind that uses it throws.
     */
    public class StoreViewHolder extends RecyclerView.ViewHolder {

        public TextView nameText, contactText, addressText, zoneText;
        public LinearLayout storeLayout;

        public StoreViewHolder(@NonNull View view) {
            super(view);
            nameText = view.findViewById(R.id.tvStoreNameId1);
            contactText = view.findViewById(R.id.tvStoreContactId1);
            addressText = view.findViewById(R.id.tvStoreAddressId1);
            zoneText = view.findViewById(R.id.tvStoreZoneId1);
            storeLayout = view.findViewById(R.id.llStoreId);
        }
    }
}
