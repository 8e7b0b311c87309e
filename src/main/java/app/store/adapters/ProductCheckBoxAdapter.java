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

import app.callbacks.ProductActionCallback;

import com.alvarex.provati.R;
import com.alvarex.provati.merchant_mvp.products_list.model.ProductItem;

import java.util.List;

/**
 * Spinner of products with a check box on each drop-down row. Position 0 is the caption row: it
 * has no check box and is what the closed spinner always shows. Checking a row calls
 * onProductDeleted (add) and unchecking it calls onProductTapped (remove).
 */
public class ProductCheckBoxAdapter extends ArrayAdapter<ProductItem> {

    public Context context;
    public List<ProductItem> products;
    public ProductActionCallback callback;

    public ProductCheckBoxAdapter(Context context, List<ProductItem> products, ProductActionCallback callback) {
        super(context, R.layout.spinner_checkbox_item, products);
        this.context = context;
        this.products = products;
        this.callback = callback;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.spinner_text_item, parent, false);
        TextView textView = row.findViewById(R.id.tvSpinnerText);
        textView.setText(products.get(0).getName());
        return row;
    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.spinner_checkbox_item, parent, false);
        TextView textView = row.findViewById(R.id.tvSpinnerText);
        CheckBox checkBox = row.findViewById(R.id.cbSpinnerItem);
        final ProductItem product = products.get(position);

        textView.setText(product.getName());
        // The listener is cleared first so that showing a recycled row's state reports nothing.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(product.isChecked());
        checkBox.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                product.setChecked(isChecked);
                if (isChecked) {
                    callback.onProductDeleted(product);
                } else {
                    callback.onProductTapped(product);
                }
            }
        });
        return row;
    }
}
