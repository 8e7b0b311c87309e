/*
 * Shows a rider's pickup Items as RecyclerView rows with recipient, address, order and consignment
 * ids and a status text tinted with the item's own status colour. Each bound row gets three click
 * handlers: the call icon opens the phone dialer, the SMS icon hands the Item to the
 * PickupItemCallback, and the row itself either shows a dialog for delivered or returned statuses
 * or opens DeliveryDetails2Activity with the Item and the host activity's coordinates. The host
 * Context must be a DeliveryListActivity, and a SessionManager built from it stores an item id on
 * every bind.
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

import app.api.SessionManager;
import app.callbacks.PickupItemCallback;

import com.alvarex.provati.R;
import com.alvarex.provati.rider_ui.DeliveryDetails2Activity;
import com.alvarex.provati.rider_ui.DeliveryListActivity;
import com.alvarex.provati.webapi.rider_model.authentication.pickup_list.Item;

import java.util.List;

import libs.mjn.prettydialog.PrettyDialog;
import libs.mjn.prettydialog.PrettyDialogCallback;

public class DeliveryListAdapter extends RecyclerView.Adapter<DeliveryListAdapter.DeliveryViewHolder> {

  public Context context;
  public List<Item> items;
  public PickupItemCallback listener;
  public DeliveryListActivity activity;
  public SessionManager prefs;

  public DeliveryListAdapter(Context context, List<Item> items, PickupItemCallback listener) {
    this.context = context;
    this.items = items;
    this.listener = listener;
    // The cast throws ClassCastException unless the adapter is created from a
    // DeliveryListActivity; the row click later reads latitude and longitude text from it.
    this.activity = (DeliveryListActivity) context;
    this.prefs = new SessionManager(context);
  }

  @Override
  public void onBindViewHolder(@NonNull DeliveryViewHolder holder, final int position) {
    holder.recipientName.setText(items.get(position).getRecipientName());
    holder.address.setText(items.get(position).getRecipientAddress());
    // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so each Item
    // must carry a valid colour such as "#RRGGBB"; the same value tints the text, the status band
    // and both colour views.
    String color = items.get(position).getStatusColor();
    holder.status.setText(items.get(position).getStatusText());
    holder.status.setTextColor(Color.parseColor(color));
    // An empty merchant order id shows "none"; the id must not be null, since equals is called on
    // it.
    if (items.get(position).getMerchantOrderId().equals("")) {
      holder.orderId.setText("none");
    } else {
      holder.orderId.setText(items.get(position).getMerchantOrderId());
    }
    holder.consignmentId.setText(items.get(position).getConsignmentId());
    // Runs on every bind, so the stored id is that of the last row bound; binding positions 0 to 4
    // in order leaves the id of the item at position 4.
    prefs.saveItemId(String.valueOf(items.get(position).getItemId()));

    holder.statusLayout.setBackgroundColor(Color.parseColor(color));
    holder.statusColorView.setBackgroundColor(Color.parseColor(color));
    holder.statusColorView2.setBackgroundColor(Color.parseColor(color));

    // ACTION_DIAL only opens the dialer with the number filled in; the user still places the call,
    // so no call permission is needed.
    holder.callButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + items.get(position).getRecipientNumber()));
        context.startActivity(intent);
      }
    });

    holder.smsButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        listener.onPickupItemSelected(items.get(position));
      }
    });

    // The listeners capture the position given to this bind and read items at that index when
    // tapped. The exact status text picks the branch: DELIVERED shows an info dialog, RETURNED
    // FROM HUB and RETURNED show a red contact-admin message, and any other status opens the
    // details screen.
    holder.layout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        String status = items.get(position).getStatusText();
        if (status.equals("DELIVERED")) {
          final PrettyDialog prettyDialog = new PrettyDialog(context);
          prettyDialog
              .setTitle("Delivery List!")
              .setMessage("All ready Delivered!")
              .addButton("Ok", R.color.pdlg_color_white, R.color.light_blue, new PrettyDialogCallback() {
                @Override public void onClick() {
                  prettyDialog.dismiss();
                }
              })
              .setIcon(R.drawable.ic_info_black_24dp)
              .show();
        } else if (items.get(position).getStatusText().equals("RETURNED FROM HUB")) {
          final PrettyDialog dialog = new PrettyDialog(context);
          dialog
              .setTitle("PLEASE CONTACT YOUR ADMIN!")
              .setMessage("CONSIGNMENT ID ALL READY MARKED AS " + items.get(position).getStatusText())
              .setMessageColor(R.color.pdlg_color_red)
              .addButton("Ok", R.color.pdlg_color_white, R.color.light_blue, new PrettyDialogCallback() {
                @Override public void onClick() {
                  dialog.dismiss();
                }
              })
              .setIcon(R.drawable.ic_info_black_24dp)
              .show();
        } else if (items.get(position).getStatusText().equals("RETURNED")) {
          final PrettyDialog dialog = new PrettyDialog(context);
          dialog
              .setTitle("PLEASE CONTACT YOUR ADMIN!")
              .setMessage("CONSIGNMENT ID ALL READY MARKED AS " + items.get(position).getStatusText())
              .setMessageColor(R.color.pdlg_color_red)
              .addButton("Ok", R.color.pdlg_color_white, R.color.light_blue, new PrettyDialogCallback() {
                @Override public void onClick() {
                  dialog.dismiss();
                }
              })
              .setIcon(R.drawable.ic_info_black_24dp)
              .show();
        } else {
          Item item = items.get(position);
          Intent intent = new Intent(context, DeliveryDetails2Activity.class);
          // putExtra with an object requires Item to be Serializable or Parcelable; it travels to
          // the details screen under the "Items" key.
          intent.putExtra("Items", item);
          // Coordinates are read from the host activity when the row is tapped, not at bind time,
          // so they carry whatever text it holds at that moment.
          String originLat = activity.getLatitudeText();
          String originLon = activity.getLongitudeText();
          intent.putExtra("originLat", originLat);
          intent.putExtra("originLon", originLon);
          context.startActivity(intent);
        }
      }
    });
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @NonNull
  @Override
  public DeliveryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view =
        LayoutInflater.from(context).inflate(R.layout.delivery_list_item, parent, false);
    return new DeliveryViewHolder(view);
  }

  public class DeliveryViewHolder extends RecyclerView.ViewHolder {

    public TextView recipientName, address, consignmentId, status, orderId;
    public ImageView callButton, smsButton;
    public LinearLayout layout, statusLayout;
    public View statusColorView, statusColorView2;

    /**
     * Looks every view up once when the row is inflated so each bind reuses the references instead
     * of searching the view tree.
     */
    public DeliveryViewHolder(@NonNull View itemView) {
      super(itemView);
      recipientName = itemView.findViewById(R.id.tvRecipientNameId);
      consignmentId = itemView.findViewById(R.id.tvConsignmentId3);
      address = itemView.findViewById(R.id.tvRecipientAddressId);
      status = itemView.findViewById(R.id.tvStatusId2);
      orderId = itemView.findViewById(R.id.tvOrderId3);
      callButton = itemView.findViewById(R.id.ivCallId1);
      smsButton = itemView.findViewById(R.id.ivSmsId1);
      layout = itemView.findViewById(R.id.deliveryListLayout);
      statusLayout = itemView.findViewById(R.id.lldeliveryListStatusColor4);
      statusColorView = itemView.findViewById(R.id.vdeliveryListstatus_color);
      statusColorView2 = itemView.findViewById(R.id.vdeliveryList2status_color);
    }
  }
}
