/*
 * Shows product rows with name, price in tk, SKU, weight in gm and depth in cm, each on a fixed
 * light-blue marker. A SessionManager carries the merchant id and the chosen product's weight and
 * height to other screens. Taps are reported through ProductSelectCallback.
 */
package app.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvarex.provati.R;
import com.alvarex.provati.merchant_mvp.products_list.model.ProductItem;

import app.api.SessionManager;
import app.callbacks.ProductSelectCallback;

import java.util.List;

/**
 * Product rows. Every bind writes the product's merchant id into the session; a tap writes the
 * tapped product's merchant id, weight and height there and reports it to ProductSelectCallback.
 */
public class ProductListAdapter extends RecyclerView.Adapter<ProductListAdapter.ProductViewHolder> {

    public Context context;
    public List<ProductItem> products;
    public ProductSelectCallback listener;
    public SessionManager helper;

    public ProductListAdapter(Context context, List<ProductItem> products, ProductSelectCallback listener) {

        this.context = context;
        this.products = products;
        this.listener=listener;
        // One SessionManager is created per adapter, from the adapter's context.
        helper = new SessionManager(context);
    }

    @Override
    @NonNull
    public ProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.product_list_item, parent, false);
        return new ProductViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull ProductViewHolder holder, final int position) {

        final ProductItem product=products.get(position);

        holder.nameText.setText(product.getName());
        holder.priceText.setText(String.valueOf("Price : "+product.getPrice())+" tk");
        holder.skuText.setText(product.getSku());
        holder.weightText.setText(product.getWeight()+" gm");
        // The dimension field shows only the product's depth.
        holder.dimensionText.setText(String.valueOf(product.getDepth())+" cm");
        // The marker colour comes from a colour resource, so it is the same for every product
        // whatever its data.
        holder.storeColorLayout.setBackgroundResource(R.color.light_blue);
        holder.storeColorView.setBackgroundResource(R.color.light_blue);
        holder.storeColorView2.setBackgroundResource(R.color.light_blue);

        // Every row is the signed-in merchant's, and the add forms read the merchant id from here.
        helper.setMerchantId(product.getMerchantId());

        // The listener captures the bound product. products.get(position) below reads the list at
        // the bind-time position, which gives the same item unless the list changes without a
        // rebind.
        holder.productLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The session holds the tapped product's values, not the last bound row's.
                helper.setMerchantId(product.getMerchantId());
                helper.setWeight(product.getWeight());
                helper.setHeight(product.getHeight());

                listener.onProductSelected(products.get(position));
                Log.e("id"," "+product.getId());
            }
        });

    }

    @Override
    public int getItemCount() {

        return products.size();

    }

    /**
     * Caches the text views, marker views and tappable layout of one inflated product row.
     */
    public class ProductViewHolder extends RecyclerView.ViewHolder {

        public TextView nameText, priceText, skuText,weightText,dimensionText;
        public LinearLayout storeColorLayout,productLayout;
        public View storeColorView, storeColorView2;

        public ProductViewHolder(@NonNull View view) {

            super(view);

            nameText = view.findViewById(R.id.tvProductNameId1);
            priceText = view.findViewById(R.id.tvPriceId1);
            skuText = view.findViewById(R.id.etSkuId1);
            weightText = view.findViewById(R.id.tvWeight);
            storeColorView = view.findViewById(R.id.view_store_color);
            storeColorView2 = view.findViewById(R.id.vw_store_color);
            storeColorLayout = view.findViewById(R.id.llStoreColor);
            dimensionText = view.findViewById(R.id.tvDimensionId2);
            productLayout=view.findViewById(R.id.llProductId);

        }

    }

}
