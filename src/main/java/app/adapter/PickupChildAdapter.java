/*
 * Lists the merchant pickup items of one group. Each row shows merchant name, consignment and
 * order ids, address and a status text, all tinted in the item's status colour. Tapping the call
 * icon opens the phone dialer with the merchant's contact. Tapping the SMS icon passes the item to
 * the MerchantItemsCallback. Tapping the row shows an info dialog for an item that is already
 * collected or delivered, and otherwise opens PickupDetailsActivity with the item and the origin
 * and destination coordinates. The context must be the PickupListActivity, which supplies the
 * current position.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvarex.provati.R;
import com.alvarex.provati.rider_ui.PickupDetailsActivity;
import com.alvarex.provati.rider_ui.PickupListActivity;
import com.alvarex.provati.webapi.rider_model.pickupListUpdate.MerchantItemsList;

import app.callbacks.MerchantItemsCallback;

import java.util.List;

import libs.mjn.prettydialog.PrettyDialog;
import libs.mjn.prettydialog.PrettyDialogCallback;

public class PickupChildAdapter extends RecyclerView.Adapter<PickupChildAdapter.PickupChildViewHolder> {

    public Context context;
    public List<MerchantItemsList> merchantItems;
    /**
     * Receives the item whose SMS icon was tapped; PickupParentAdapter passes a
     * PickupItemClickRelay that forwards the item to its own listener.
     */
    public MerchantItemsCallback listener;

    /**
     * The same object as context, kept with its concrete type so the row click can read the
     * current latitude and longitude from it.
     */
    public PickupListActivity pickupActivity;

    public PickupChildAdapter(Context context, List<MerchantItemsList> merchantItems, MerchantItemsCallback listener) {

        this.context = context;
        this.merchantItems = merchantItems;
        this.listener = listener;
        // Any other context type throws ClassCastException here, when the adapter is constructed
        // rather than on a tap.
        pickupActivity = (PickupListActivity) context;
    }

    @Override
    @NonNull
    public PickupChildViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.pickuplist_child_data, parent, false);
        return new PickupChildViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull PickupChildViewHolder holder, final int position) {

        // Each field is read from the list by position on every bind; nothing is cached in the
        // holder between binds.
        holder.merchantNameText.setText(merchantItems.get(position).getMerchantName());
        holder.consignmentIdText.setText("Consignment ID : " + merchantItems.get(position).getConsignmentId());
        holder.merchantAddressText.setText(merchantItems.get(position).getMerchantAddress());

        // One status colour string drives the text colour, the layout and both marker views.
        // parseColor throws IllegalArgumentException for a string it can't read.
        String statusColor = merchantItems.get(position).getStatusColor();
        holder.statusText.setText(merchantItems.get(position).getStatusText());
        holder.statusText.setTextColor(Color.parseColor(statusColor));
        holder.statusColorLayout.setBackgroundColor(Color.parseColor(statusColor));
        holder.statusColorView.setBackgroundColor(Color.parseColor(statusColor));
        holder.statusColorView2.setBackgroundColor(Color.parseColor(statusColor));

       // An empty order id is shown as "none". A null id would throw NullPointerException at
       // equals.
       if (merchantItems.get(position).getMerchantOrderId().equals("")) {

           holder.orderText.setText("Order ID : " + "none");

       } else {

           holder.orderText.setText("Order ID : " + merchantItems.get(position).getMerchantOrderId());

       }

        // Listeners are set again on each bind and replace those of the item the row showed
        // before. Each listener captures the position at bind time and reads the list at that
        // index when tapped.
        holder.callIcon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is needed and the user still places the call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                String uri = "tel:" + merchantItems.get(position).getMerchantContact();
                intent.setData(Uri.parse(uri));
                context.startActivity(intent);

            }

        });

        holder.smsIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The tapped item goes to the listener; this adapter does nothing else for SMS.
                listener.onMerchantItemsLoaded(merchantItems.get(position));

            }
        });


        holder.pickupLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                MerchantItemsList merchantItemsList=merchantItems.get(position);

                // The status text is matched exactly and case-sensitively. Only "COLLECTED" and
                // "DELIVERED" keep the detail screen closed; every other status opens it.
                if (merchantItemsList.getStatusText().equals("COLLECTED")){

                    // prettyDialog is effectively final, so the button callback can refer to it
                    // and dismiss the dialog.
                    PrettyDialog prettyDialog = new PrettyDialog(context);
                    prettyDialog
                            .setTitle("PickupList!")
                            .setMessage("All ready Collected!")
                            .addButton("Ok",
                                    R.color.pdlg_color_white,
                                    R.color.light_blue,
                                    new PrettyDialogCallback() {
                                        @Override
                                        public void onClick() {
                                            prettyDialog.dismiss();
                                        }
                                    })
                            .setIcon(R.drawable.ic_info_black_24dp)
                            .show();

                }else if (merchantItemsList.getStatusText().equals("DELIVERED")){

                    PrettyDialog prettyDialog = new PrettyDialog(context);
                    prettyDialog
                            .setTitle("PickupList!")
                            .setMessage("All ready Delivered!")
                            .addButton("Ok",
                                    R.color.pdlg_color_white,
                                    R.color.light_blue,
                                    new PrettyDialogCallback() {
                                        @Override
                                        public void onClick() {
                                            prettyDialog.dismiss();
                                        }
                                    })
                            .setIcon(R.drawable.ic_info_black_24dp)
                            .show();

                }
                else {

                    // The whole item travels under the key "Item", with the coordinates as four
                    // separate string extras.
                    Intent intent = new Intent(context, PickupDetailsActivity.class);
                    intent.putExtra("Item",merchantItemsList);
                    // The origin is the activity's position at the moment of the tap, as strings.
                    // The destination comes from the merchant item's own latitude and longitude.
                    String originLat=pickupActivity.getLatitudeString();
                    String originLon=pickupActivity.getLongitudeString();
                    String latitude = merchantItems.get(position).getLatitude();
                    String longitude = merchantItems.get(position).getLongitude();
                    intent.putExtra("destinationLat",latitude);
                    intent.putExtra("destinationLon",longitude);
                    intent.putExtra("originLat",originLat);
                    intent.putExtra("originLon",originLon);
                    context.startActivity(intent);

                }

            }
        });

    }

    @Override
    public int getItemCount() {

        return merchantItems.size();

    }

    /**
     * Caches the views of one inflated pickup row, so binds don't repeat findViewById.
     */
    public class PickupChildViewHolder extends RecyclerView.ViewHolder {

        public TextView merchantNameText, contactText, consignmentIdText, merchantAddressText, orderText, statusText;
        public ImageView callIcon, smsIcon;
        public LinearLayout statusColorLayout, pickupLayout;
        public View statusColorView, statusColorView2;

        public PickupChildViewHolder(@NonNull View view) {

            super(view);

            merchantNameText = view.findViewById(R.id.tvMerchantNameId);
            merchantAddressText = view.findViewById(R.id.tvMerchantAddressId);
            consignmentIdText = view.findViewById(R.id.tvConsignmentId2);
            contactText = view.findViewById(R.id.tvContactId);
            statusText = view.findViewById(R.id.tvStatusId1);
            orderText = view.findViewById(R.id.tvOrderId2);
            callIcon = view.findViewById(R.id.ivCallId);
            smsIcon = view.findViewById(R.id.ivSmsIdS);
            pickupLayout = view.findViewById(R.id.pickupListLayout);
            statusColorLayout = view.findViewById(R.id.llPickUpListStatusColor4);
            statusColorView = view.findViewById(R.id.vPickUpListstatus_color);
            statusColorView2 = view.findViewById(R.id.vPickUpList2status_color);

        }

    }

}
