/*
 * Binds StoreItem rows to a spinner through TextRowAdapter, which reuses or inflates each row;
 * this class only picks the text, the store's name.
 */
package app.store.adapters;

import android.content.Context;

import com.alvarex.provati.merchant_mvp.store_list.model.get_store.StoreItem;

import java.util.List;

/**
 * Store spinner rows showing each store's name.
 */
public class StoreSpinnerAdapter extends TextRowAdapter<StoreItem> {

    public StoreSpinnerAdapter(Context context, List<StoreItem> stores) {
        super(context, stores);
    }

    @Override
    String textOf(StoreItem item) {
        return item.getName();
    }
}
