/*
 * Gson envelope for the product-list response. The success flag and code sit beside data, which
 * holds one ProductsPage. Every field is boxed, so it is null when its key is missing from the
 * JSON.
 */
package app.products.list.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductsResponse {
    @SerializedName("success")
    @Expose
    public Boolean success;
    @SerializedName("code")
    @Expose
    public Integer code;
    /**
     * Null if the response has no data object, so getData().getItems() needs a null check first.
     */
    @SerializedName("data")
    @Expose
    public ProductsPage data;

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public ProductsPage getData() {
        return data;
    }

    public Boolean getSuccess() {
        return success;
    }

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(ProductsPage data) {
        this.data = data;
    }
}
