/*
 * Gson model for the dashboard sales figures. It holds totals for sales, pending, shipping,
 * uninvoiced and delivered, and reads each one from a snake_case JSON key such as total_sale into
 * a camelCase field.
 */
package app.model.sales;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SaleTotals {


    /**
     * All five totals are boxed Integer, so a key that is absent from the JSON leaves its field
     * null, and unboxing that field for display or arithmetic throws NullPointerException.
     */
    @SerializedName("total_sale")
    @Expose
    public Integer totalSale;
    @SerializedName("total_pending")
    @Expose
    public Integer totalPending;
    @SerializedName("total_shipping")
    @Expose
    public Integer totalShipping;
    @SerializedName("total_uninvoiced")
    @Expose
    public Integer totalUninvoiced;
    @SerializedName("total_delivered")
    @Expose
    public Integer totalDelivered;

    public Integer getTotalDelivered() {
        return totalDelivered;
    }

    public Integer getTotalPending() {
        return totalPending;
    }

    public Integer getTotalSale() {
        return totalSale;
    }

    public Integer getTotalShipping() {
        return totalShipping;
    }

    public Integer getTotalUninvoiced() {
        return totalUninvoiced;
    }

    public void setTotalDelivered(Integer totalDelivered) {
        this.totalDelivered = totalDelivered;
    }

    public void setTotalPending(Integer totalPending) {
        this.totalPending = totalPending;
    }

    public void setTotalSale(Integer totalSale) {
        this.totalSale = totalSale;
    }

    public void setTotalShipping(Integer totalShipping) {
        this.totalShipping = totalShipping;
    }

    public void setTotalUninvoiced(Integer totalUninvoiced) {
        this.totalUninvoiced = totalUninvoiced;
    }
}
