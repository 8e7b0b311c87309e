/*
 * Shows ProductItems as RecyclerView rows that display only each product's name. It reuses the
 * custom_category_item layout and its catName text view, so product rows look the same as category
 * rows. onCreateViewHolder inflates a row into a ProductViewHolder, onBindViewHolder sets the name
 * for a position, and getItemCount reports the list size.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvarex.provati.R;
import com.alvarex.provati.merchant_mvp.products_list.model.ProductItem;

import java.util.List;

public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ProductViewHolder> {

  public List<ProductItem> products;
  public Context context;

  public ProductAdapter(List<ProductItem> products, Context context) {
    this.products = products;
    this.context = context;
  }

  @Override
  public void onBindViewHolder(@NonNull ProductViewHolder holder, int position) {
    ProductItem product = products.get(position);
    holder.productName.setText(product.getName());
  }

  @Override
  public int getItemCount() {
    return products.size();
  }

  @NonNull
  @Override
  public ProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(context).inflate(R.layout.custom_category_item, parent, false);
    return new ProductViewHolder(view);
  }

  public class ProductViewHolder extends RecyclerView.ViewHolder {

    public ImageView productImage;
    public TextView productName;

    /**
     * productName points at catName because the row is inflated from the shared category item
     * layout.
     */
    public ProductViewHolder(@NonNull View itemView) {
      super(itemView);
      productName = itemView.findViewById(R.id.catName);
    }
  }
}
