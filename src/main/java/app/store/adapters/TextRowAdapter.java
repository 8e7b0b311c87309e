/*
 * Base for text-only spinner adapters. A subclass supplies textOf, and both getView and
 * getDropDownView route through bindRow, which reuses or inflates the spinner_text_item row and
 * fills its TextView. Items come from ArrayAdapter.getItem, so the row at position n shows textOf
 * applied to the n-th item of the backing list.
 */
package app.store.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alvarex.provati.R;

import java.util.List;

/**
 * Spinner rows showing one text per item, in the order of the list given; the closed spinner and
 * the drop-down use the same row.
 */
abstract class TextRowAdapter<T> extends ArrayAdapter<T> {

    TextRowAdapter(Context context, List<T> items) {
        super(context, R.layout.spinner_text_item, items);
    }

    abstract String textOf(T item);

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
        // A recycled row is refilled rather than inflated again; attachToRoot false leaves it to
        // the spinner to add the row.
        View row = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(R.layout.spinner_text_item, parent, false);
        TextView textView = row.findViewById(R.id.tvSpinnerText);
        textView.setText(textOf(getItem(position)));
        return row;
    }
}
