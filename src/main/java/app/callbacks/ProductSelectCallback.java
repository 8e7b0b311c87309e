/*
 * Receives the ProductItem picked from a product list by the user.
 */
package app.callbacks;

import com.alvarex.provati.merchant_mvp.products_list.model.ProductItem;

public interface ProductSelectCallback {

  void onProductSelected(ProductItem product);
}
