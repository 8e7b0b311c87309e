package app.callbacks;

import com.alvarex.provati.merchant_mvp.products_list.model.ProductItem;

/**
 * Keeps a tap on a product apart from deleting it; both pass the item.
 */
public interface ProductActionCallback {

  void onProductTapped(ProductItem product);

  void onProductDeleted(ProductItem product);
}
