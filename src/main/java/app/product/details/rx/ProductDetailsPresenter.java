package app.product.details.rx;

import android.content.Context;

import app.api.ApiConstants;
import app.api.ApiService;
import app.api.RetrofitFactory;
import app.model.list.ListResponse;
import app.product.detail.ProductDetailResponse;
import app.product.detail.ProductIdResponse;
import app.product.details.api.ProductDetailsApi;
import app.product.details.contract.ProductDetailsView;
import app.product.details.model.ProductResponse;
import app.product.model.StoreResponse;

import c.g.d.y;

import g.b.C;
import g.b.i.l_2;

/**
 * Each request is built on demand and paired with a new observer that reports back through view.
 * The constructor does not set context.
 */
public class ProductDetailsPresenter implements ProductDetailsApi {
    public Context context;
    public ProductDetailsView view;

    public ProductDetailsPresenter(ProductDetailsView view) {
        this.view = view;
    }

    /**
     * Backed by ApiService.getCategories. Its result reaches showInfo through loadStores.
     */
    @Override
    public C<ListResponse> getStoreList(String token) {
        return RetrofitFactory.createService(ApiService.class, ApiConstants.baseUrl)
                .getCategories(token)
                .c(g.b.m.b_2.b())
                .a(g.b.a.b.b_2.a());
    }

    /**
     * Each call creates its own StoreListObserver, so repeated loads each report to the view.
     */
    public void loadStores(String token) {
        getStoreList(token).f(storesObserver());
    }
    public void loadProduct(String token) {
        getCategoryList(token).f(productObserver());
    }

    /**
     * Backed by ApiService.getStores. Its result reaches showStore through loadProduct.
     */
    @Override
    public C<StoreResponse> getCategoryList(String token) {
        return RetrofitFactory.createService(ApiService.class, ApiConstants.baseUrl)
                .getStores(token)
                .c(g.b.m.b_2.b())
                .a(g.b.a.b.b_2.a());
    }

    /**
     * These factories return a new observer on every call. An observer holds no state besides this
     * presenter.
     */
    public l_2<ListResponse> storesObserver() {
        return new StoreListObserver(this);
    }
    public l_2<StoreResponse> productObserver() {
        return new ProductDetailsObserver(this);
    }
    public l_2<ProductDetailResponse> variantsObserver() {
        return new VariantsObserver(this);
    }
    public l_2<ProductResponse> infoObserver() {
        return new ProductInfoObserver(this);
    }
    public l_2<ProductIdResponse> imagesObserver() {
        return new ImagesObserver(this);
    }

    /**
     * body is forwarded as given. The result reaches showProduct through loadInfo.
     */
    @Override
    public C<ProductResponse> createProduct(y body, String token) {
        return RetrofitFactory.createService(ApiService.class, ApiConstants.baseUrl)
                .addStoreProduct(body, token)
                .c(g.b.m.b_2.b())
                .a(g.b.a.b.b_2.a());
    }
    public void  loadInfo(y body, String token) {
        createProduct(body, token).f(infoObserver());
    }

    /**
     * The result reaches showDetails through loadVariants.
     */
    @Override
    public C<ProductDetailResponse> getProductDetail(int id, String token) {
        return RetrofitFactory.createService(ApiService.class, ApiConstants.baseUrl)
                .getProduct(id,token)
                .c(g.b.m.b_2.b())
                .a(g.b.a.b.b_2.a());
    }
    public void  loadVariants(int id,String token) {
        getProductDetail(id,token).f(variantsObserver());
    }

    @Override
    public C<ProductIdResponse> updateProduct(y body, int id, String token) {
        return RetrofitFactory.createService(ApiService.class, ApiConstants.baseUrl)
                .updateStoreProducts(body, id, token)
                .c(g.b.m.b_2.b())
                .a(g.b.a.b.b_2.a());
    }
    /**
     * variant_id is sent as the id argument of updateStoreProducts. The result reaches showImages.
     */
    public void  loadImages(y product, int variant_id, String token) {
        updateProduct(product, variant_id, token).f(imagesObserver());
    }
}
