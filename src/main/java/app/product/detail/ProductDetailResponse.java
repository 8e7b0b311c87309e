/*
 * Gson fills success, code and message beside data, but only data has a getter. Callers read the
 * other three straight from the public fields, and each is null when its key is missing.
 */
package app.product.detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.alvarex.provati.merchant_mvp.products_list.model.ProductItem;

/**
 * Envelope for the product detail call. data holds the product record and is null when absent.
 */
public class ProductDetailResponse {

    @SerializedName("success")
    @Expose
    public Boolean success;

    @SerializedName("code")
    @Expose
    public Integer code;

    @SerializedName("message")
    @Expose
    public String message;

    @SerializedName("data")
    @Expose
    public ProductItem data;

    public ProductItem getData() {
        return data;
    }
}
