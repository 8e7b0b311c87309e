/*
 * Shows a list of ListItem objects as RecyclerView rows, each displaying only the item's name in
 * the catName text view of the custom_category_item layout. The RecyclerView calls
 * onCreateViewHolder to inflate a row and wrap it in a CategoryViewHolder that looks the text view
 * up once, then onBindViewHolder to fill that row for a position, while getItemCount reports the
 * list size.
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

import app.model.list.ListItem;

import com.alvarex.provati.R;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {

  public List<ListItem> categories;
  public Context context;

  public CategoryAdapter(List<ListItem> categories, Context context) {
    this.categories = categories;
    this.context = context;
  }

  @Override
  public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {
    ListItem cat = categories.get(position);
    holder.categoryName.setText(cat.getName());
  }

  @Override
  public int getItemCount() {
    return categories.size();
  }

  @NonNull
  @Override
  public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // attachToRoot is false so the row gets the parent's layout params while the RecyclerView
    // itself decides when to attach it.
    View view = LayoutInflater.from(context).inflate(R.layout.custom_category_item, parent, false);
    return new CategoryViewHolder(view);
  }

  public class CategoryViewHolder extends RecyclerView.ViewHolder {

    public ImageView icon;
    public TextView categoryName;

    public CategoryViewHolder(@NonNull View itemView) {
      super(itemView);
      categoryName = itemView.findViewById(R.id.catName);
    }
  }
}
