/*
 * Subclasses supply each item's label, its checked state and the action for a toggle, and the
 * adapter draws every row from those three calls. The closed spinner inflates a plain text row.
 * Drop-down rows inflate the check box layout and take their state from isChecked on every bind,
 * so the subclass holds the true state.
 */
package app.store.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alvarex.provati.R;

import java.util.List;

/**
 * Spinner of items with a check box on each drop-down row. Position 0 is the caption row: it has
 * no check box and is what the closed spinner always shows.
 */
abstract class CheckBoxRowAdapter<T> extends ArrayAdapter<T> {

    CheckBoxRowAdapter(Context context, List<T> items) {
        super(context, R.layout.spinner_checkbox_item, items);
    }

    abstract String textOf(T item);

    /**
     * Read on every drop-down bind, so it must reflect the latest onChecked call.
     */
    abstract boolean isChecked(T item);

    /** Keeps the item's new state and tells the screen. */
    abstract void onChecked(T item, boolean checked);

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        View row = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(R.layout.spinner_text_item, parent, false);
        TextView textView = row.findViewById(R.id.tvSpinnerText);
        // position is ignored here; with an empty list, getItem(0) throws
        // IndexOutOfBoundsException.
        textView.setText(textOf(getItem(0)));
        return row;
    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        View row = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(R.layout.spinner_checkbox_item, parent, false);
        TextView textView = row.findViewById(R.id.tvSpinnerText);
        CheckBox checkBox = row.findViewById(R.id.cbSpinnerItem);
        final T item = getItem(position);

        textView.setText(textOf(item));
        // The listener is cleared first so that showing a recycled row's state reports nothing.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(isChecked(item));
        checkBox.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        // Each bind makes a new lambda that captures this row's current item, so a recycled row
        // reports toggles for the item it now shows, not the one it showed before.
        checkBox.setOnCheckedChangeListener((buttonView, checked) -> onChecked(item, checked));
        return row;
    }
}
