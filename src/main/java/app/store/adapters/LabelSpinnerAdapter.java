package app.store.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.model.list.ListItem;

import com.alvarex.provati.R;

import java.util.List;

/**
 * Spinner rows showing each item's name, in the order of the list given.
 */
public class LabelSpinnerAdapter extends ArrayAdapter<ListItem> {

    public Context context;
    public List<ListItem> items;

    public LabelSpinnerAdapter(Context context, List<ListItem> items) {
        super(context, R.layout.spinner_text_item, items);
        this.context = context;
        this.items = items;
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
        textView.setText(items.get(position).getName());
        return row;
    }
}
