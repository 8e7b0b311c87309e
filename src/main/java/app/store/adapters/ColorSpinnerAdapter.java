/*
 * Shows a list of FlagItem in the closed spinner and in its drop-down, both through one layout and
 * one binding method. The list given to the constructor backs the ArrayAdapter and is also the
 * list bindRow indexes, so row n always shows the n-th flag. Each row shows its flag text, tinted
 * by the item's colour code.
 */
package app.store.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import api.model.dto.list.FlagItem;

import com.alvarex.provati.R;

import java.util.List;

/**
 * Spinner rows for flag statuses. Each row shows the item's flag text in its colour code; the
 * positions follow the list order.
 */
public class ColorSpinnerAdapter extends ArrayAdapter<FlagItem> {

    public Context context;
    public List<FlagItem> items;

    public ColorSpinnerAdapter(Context context, List<FlagItem> items) {

        super(context, R.layout.color_spinner_item, items);
        this.context = context;
        this.items = items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bindRow(position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return bindRow(position, convertView, parent);
    }

    /**
     * A recycled row is refilled instead of inflated again; inflating with attachToRoot false
     * applies the parent's layout parameters without adding the row to the parent.
     */
    private View bindRow(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        if (row == null) {
            row = LayoutInflater.from(context).inflate(R.layout.color_spinner_item, parent, false);
        }
        TextView textView = row.findViewById(R.id.tvColorSpinnerText);

        FlagItem item = items.get(position);

        textView.setText(item.getFlagText());
        // Color.parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException on
        // text it cannot parse, so only a non-null code is passed to it.
        if (item.getColorCode() != null) {
            textView.setTextColor(Color.parseColor(item.getColorCode()));
        }

        return row;
    }
}
