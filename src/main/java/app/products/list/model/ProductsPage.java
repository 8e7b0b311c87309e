/*
 * Gson model for one page of a paginated product listing. Each @SerializedName maps a snake_case
 * JSON key to a camelCase field. @Expose marks the field for Gson instances configured to require
 * it. Fields are public and also have getters and setters.
 */
package app.products.list.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.alvarex.provati.merchant_mvp.products_list.model.ProductItem;

import java.util.List;

public class ProductsPage {
    /**
     * All Integer fields are boxed and stay null when their key is absent. Unboxing such a value
     * into an int throws NullPointerException.
     */
    @SerializedName("total")
    @Expose
    public Integer total;
    @SerializedName("per_page")
    @Expose
    public Integer perPage;
    @SerializedName("current_page")
    @Expose
    public Integer currentPage;
    @SerializedName("last_page")
    @Expose
    public Integer lastPage;
    /**
     * Typed Object, so Gson stores a JSON string as String, a number as Double and JSON null as
     * null. Callers must check the type before using it.
     */
    @SerializedName("next_page_url")
    @Expose
    public Object nextPageUrl;
    @SerializedName("prev_page_url")
    @Expose
    public Object prevPageUrl;
    @SerializedName("from")
    @Expose
    public Integer from;
    @SerializedName("to")
    @Expose
    public Integer to;
    /**
     * Stays null, not an empty list, when the response has no items key. getItems() callers should
     * null-check it.
     */
    @SerializedName("items")
    @Expose
    public List<ProductItem> items = null;

    public Integer getCurrentPage() {
        return currentPage;
    }

    public void setPrevPageUrl(Object prevPageUrl) {
        this.prevPageUrl = prevPageUrl;
    }

    public void setLastPage(Integer lastPage) {
        this.lastPage = lastPage;
    }

    public void setPerPage(Integer perPage) {
        this.perPage = perPage;
    }

    public Object getNextPageUrl() {
        return nextPageUrl;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public Object getPrevPageUrl() {
        return prevPageUrl;
    }

    public Integer getTo() {
        return to;
    }

    public Integer getTotal() {
        return total;
    }

    public void setCurrentPage(Integer currentPage) {
        this.currentPage = currentPage;
    }

    public Integer getFrom() {
        return from;
    }

    public List<ProductItem> getItems() {
        return items;
    }

    public Integer getLastPage() {
        return lastPage;
    }

    public void setTo(Integer to) {
        this.to = to;
    }

    public Integer getPerPage() {
        return perPage;
    }

    public void setNextPageUrl(Object nextPageUrl) {
        this.nextPageUrl = nextPageUrl;
    }

    public void setFrom(Integer from) {
        this.from = from;
    }

    public void setItems(List<ProductItem> items) {
        this.items = items;
    }
}
