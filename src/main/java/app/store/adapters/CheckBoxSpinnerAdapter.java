package app.store.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.callbacks.InvoiceDetailCallback;
import app.model.list.ListItem;

import com.alvarex.provati.R;

import java.util.ArrayList;

/**
 * Spinner of items with a check box on each drop-down row. Position 0 is the caption row: it has
 * no check box and is what the closed spinner always shows. Checking a row calls
 * onSecondaryAction (add) and unchecking it calls onPrimaryAction (remove).
 */
public class CheckBoxSpinnerAdapter extends ArrayAdapter<ListItem> {

    public Context context;
    public ArrayList<ListItem> items;
    public InvoiceDetailCallback callback;

    public CheckBoxSpinnerAdapter(Context context, ArrayList<ListItem> items, InvoiceDetailCallback callback) {
        super(context, R.layout.spinner_checkbox_item, items);
        this.context = context;
        this.items = items;
        this.callback = callback;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.spinner_text_item, parent, false);
        TextView textView = row.findViewById(R.id.tvSpinnerText);
        textView.setText(items.get(0).getName());
        return row;
    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.spinner_checkbox_item, parent, false);
        TextView textView = row.findViewById(R.id.tvSpinnerText);
        CheckBox checkBox = row.findViewById(R.id.cbSpinnerItem);
        final ListItem item = items.get(position);

        textView.setText(item.getName());
        // The listener is cleared first so that showing a recycled row's state reports nothing.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(item.isSelected());
        checkBox.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                item.setSelected(isChecked);
                if (isChecked) {
                    callback.onSecondaryAction(item);
                } else {
                    callback.onPrimaryAction(item);
                }
            }
        });
        return row;
    }
}
