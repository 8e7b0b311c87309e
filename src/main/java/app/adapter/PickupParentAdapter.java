/*
 * Shows pickup groups, one per merchant, as expandable rows. Tapping a row selects that merchant,
 * opens or closes its panel, and fills the nested list with a new PickupChildAdapter. Selection
 * lives on the PickupListData items themselves: expandItem marks only the tapped merchant
 * selected, and onBindViewHolder restores each panel's expanded state from that flag. Maps-button
 * taps go to detailListener. SMS taps in a child list reach pickupListener through
 * PickupItemClickRelay.
 */
package app.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvarex.provati.R;
import com.alvarex.provati.rider_ui.PickupListActivity;
import com.alvarex.provati.webapi.rider_model.pickupListUpdate.PickupListData;

import app.callbacks.MerchantItemsCallback;
import app.callbacks.PickupListCallback;

import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

public class PickupParentAdapter extends RecyclerView.Adapter<PickupParentAdapter.PickupParentViewHolder> {

    /**
     * The list is shared with the caller. expandItem and the row click change the selected flags
     * of its elements in place.
     */
    public List<PickupListData> items;
    public MerchantItemsCallback pickupListener;
    public PickupChildAdapter childAdapter;
    public RecyclerView recyclerView;
    public Context context;
    public PickupListActivity activity;
    public PickupListCallback detailListener;

    public PickupParentAdapter(Context context, List<PickupListData> items,
                               PickupListCallback detailListener, MerchantItemsCallback pickupListener) {

        this.context = context;
        this.items = items;
        this.detailListener = detailListener;
        this.pickupListener = pickupListener;
    }

    public void setItems(List<PickupListData> items) {

        this.items = items;

    }

    @Override
    public int getItemCount() {

        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final PickupParentViewHolder holder, final int position) {

        Log.e("position", ">>>>>>>>>>>>  " + position);

        PickupListData pickupListData = items.get(position);

        holder.merchantNameText.setText(pickupListData.getMerchantBusinessName());
        // The panel is restored from the item's selected flag, so a recycled row shows its own
        // item's state and not the previous item's.
        holder.expandableLayout.setExpanded(items.get(position).isSelected());

        holder.mapsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The click reads the list at the position captured at bind time and reports
                // whatever item is at that index when tapped.
                detailListener.onPickupListLoaded(items.get(position));
            }
        });

        holder.itemLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Selecting first clears every other item's flag. No change is notified here, so
                // other panels stay open on screen until their rows are bound again.
                expandItem(items.get(position).getMerchantId());

                // The panel's current state decides the toggle. An open panel closes and its item
                // is unselected; a closed panel opens, and its item stays selected as expandItem
                // left it.
                if (holder.expandableLayout.isExpanded()) {

                    holder.expandableLayout.setExpanded(false);
                    holder.expandableLayout.collapse();
                    // A collapsed group is no longer selected, so a rebind keeps it closed.
                    items.get(position).setSelected(false);

                } else {

                    holder.expandableLayout.setExpanded(true);
                }

                // The child list gets a new adapter and layout manager on every tap, collapse
                // included, built from the tapped group's merchant items.
                childAdapter = new PickupChildAdapter(context, items.get(position).getMerchantItemsList(), new PickupItemClickRelay(PickupParentAdapter.this));
                LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                holder.childList.setLayoutManager(layoutManager);
                holder.childList.setAdapter(childAdapter);

            }

        });

    }

    @Override
    @NonNull
    public PickupParentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.pickup_list_item, parent, false);
        return new PickupParentViewHolder(view);

    }

    // Marks only the item with the given merchant id as selected.
    public void expandItem(int id) {

        // With merchant ids 3, 7 and 9 and id 7, only the middle item ends selected. Items sharing
        // the id would all be selected.
        for (int i = 0; i < items.size(); i++){
            if (id == items.get(i).getMerchantId()) {
                Log.e("ForID", ">>>>>>>>>>>>  " + items.get(i).getMerchantId());
                items.get(i).setSelected(true);

            } else {
                items.get(i).setSelected(false);
            }
        }
        // The same list is passed back, so this only reassigns the field; nothing is notified.
        setItems(items);
    }

    public class PickupParentViewHolder extends RecyclerView.ViewHolder {

        public ExpandableLayout expandableLayout;
        public TextView merchantNameText;
        public RecyclerView childList;
        public LinearLayout itemLayout;
        public Button mapsButton;

        public PickupParentViewHolder(@NonNull View view) {

            super(view);

            merchantNameText = view.findViewById(R.id.merchantNameTV);
            itemLayout = view.findViewById(R.id.rlItem);
            expandableLayout = view.findViewById(R.id.expandable_detail);
            childList = view.findViewById(R.id.pickupParentList);
            mapsButton = view.findViewById(R.id.btnMaps);
            // This layout manager is replaced by the one set on the first tap of the row.
            childList.setLayoutManager(new LinearLayoutManager(context));

        }

    }

}
