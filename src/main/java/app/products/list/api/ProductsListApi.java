package app.products.list.api;

import app.products.list.model.ProductsResponse;

import g.b.C;

/**
 * ProductsListPresenter passes the single string argument unchanged to ApiService.getProducts.
 */
public interface ProductsListApi {
    public C<ProductsResponse> fetchProducts(String token);
}
