/*
 * Adapts ListItem objects to a check-box spinner whose row handling lives in CheckBoxRowAdapter.
 * This class supplies each row's text, its starting tick state, and what a tick change does to the
 * item and the InvoiceDetailCallback.
 */
package app.store.adapters;

import android.content.Context;

import app.callbacks.InvoiceDetailCallback;
import app.model.list.ListItem;

import java.util.ArrayList;

/**
 * Spinner of items with a check box on each drop-down row (row 0 is the caption). Checking a row
 * calls onSecondaryAction (add) and unchecking it calls onPrimaryAction (remove).
 */
public class CheckBoxSpinnerAdapter extends CheckBoxRowAdapter<ListItem> {

    public InvoiceDetailCallback callback;

    public CheckBoxSpinnerAdapter(Context context, ArrayList<ListItem> items, InvoiceDetailCallback callback) {
        super(context, items);
        this.callback = callback;
    }

    @Override
    String textOf(ListItem item) {
        return item.getName();
    }

    @Override
    boolean isChecked(ListItem item) {
        return item.isSelected();
    }

    @Override
    void onChecked(ListItem item, boolean checked) {
        // The selected flag is stored before the callback runs, so a callback that reads
        // item.isSelected() already sees the new state.
        item.setSelected(checked);
        if (checked) {
            callback.onSecondaryAction(item);
        } else {
            callback.onPrimaryAction(item);
        }
    }
}
