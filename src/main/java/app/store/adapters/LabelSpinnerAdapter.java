/*
 * Binds ListItem rows to a spinner through TextRowAdapter, which reuses or inflates the rows; this
 * class only chooses the text, the item's name.
 */
package app.store.adapters;

import android.content.Context;

import app.model.list.ListItem;

import java.util.List;

/**
 * Spinner rows showing each item's name.
 */
public class LabelSpinnerAdapter extends TextRowAdapter<ListItem> {

    public LabelSpinnerAdapter(Context context, List<ListItem> items) {
        super(context, items);
    }

    @Override
    String textOf(ListItem item) {
        return item.getName();
    }
}
