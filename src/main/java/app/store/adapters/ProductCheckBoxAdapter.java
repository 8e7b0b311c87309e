/*
 * Binds ProductItem rows to a check-box spinner through CheckBoxRowAdapter. Each tick is read from
 * and stored in the product's own checked flag, and every change is reported to a
 * ProductActionCallback.
 */
package app.store.adapters;

import android.content.Context;

import app.callbacks.ProductActionCallback;

import com.alvarex.provati.merchant_mvp.products_list.model.ProductItem;

import java.util.List;

/**
 * Spinner of products with a check box on each drop-down row (row 0 is the caption). Checking a row
 * calls onProductChecked and unchecking it calls onProductUnchecked.
 */
public class ProductCheckBoxAdapter extends CheckBoxRowAdapter<ProductItem> {

    public ProductActionCallback callback;

    public ProductCheckBoxAdapter(Context context, List<ProductItem> products, ProductActionCallback callback) {
        super(context, products);
        this.callback = callback;
    }

    @Override
    String textOf(ProductItem product) {
        return product.getName();
    }

    @Override
    boolean isChecked(ProductItem product) {
        return product.isChecked();
    }

    @Override
    void onChecked(ProductItem product, boolean checked) {
        // The flag is set before the callback, so the callback sees the new tick; the flag also
        // travels with the product when it is written to a Parcel.
        product.setChecked(checked);
        if (checked) {
            callback.onProductChecked(product);
        } else {
            callback.onProductUnchecked(product);
        }
    }
}
