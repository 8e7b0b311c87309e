package app.callbacks;

import com.alvarex.provati.merchant_mvp.products_list.model.ProductItem;

/**
 * A product checked in the list, or unchecked again; both pass the item.
 */
public interface ProductActionCallback {

  void onProductUnchecked(ProductItem product);

  void onProductChecked(ProductItem product);
}
