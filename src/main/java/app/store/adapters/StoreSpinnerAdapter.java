package app.store.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alvarex.provati.R;
import com.alvarex.provati.merchant_mvp.store_list.model.get_store.StoreItem;

import java.util.List;

/**
 * Store spinner rows showing each store's name, in the order of the list given.
 */
public class StoreSpinnerAdapter extends ArrayAdapter<StoreItem> {

    public Context context;
    public List<StoreItem> stores;

    public StoreSpinnerAdapter(Context context, List<StoreItem> stores) {
        super(context, R.layout.spinner_text_item, stores);
        this.context = context;
        this.stores = stores;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        return bindRow(position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        return bindRow(position, convertView, parent);
    }

    private View bindRow(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.spinner_text_item, parent, false);
        TextView textView = row.findViewById(R.id.tvSpinnerText);
        textView.setText(stores.get(position).getName());
        return row;
    }
}
