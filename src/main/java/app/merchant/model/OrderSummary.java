/*
 * Holds the totals object found under "sum_data" in an OrderResponse, each figure bound to its
 * JSON key for Gson and reached through plain getters and setters. Delivery charge and receive
 * amount are Integer, while the cod, charge and paid-out totals are Double.
 */
package app.merchant.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderSummary {
    /**
     * The Integer totals reject fractional JSON such as 10.5 during parsing, while the Double
     * totals below accept it; any key left out yields null rather than zero.
     */
    @SerializedName("total_delivery_charge")
    @Expose
    public Integer totalDeliveryCharge;
    @SerializedName("total_receive_amount")
    @Expose
    public Integer totalReceiveAmount;
    @SerializedName("total_cod")
    @Expose
    public Double totalCod;
    @SerializedName("total_charge")
    @Expose
    public Double totalCharge;
    @SerializedName("total_paid_out")
    @Expose
    public Double totalPaidOut;

    public void setTotalDeliveryCharge(Integer totalDeliveryCharge) {
        this.totalDeliveryCharge = totalDeliveryCharge;
    }

    public void setTotalReceiveAmount(Integer totalReceiveAmount) {
        this.totalReceiveAmount = totalReceiveAmount;
    }

    public Integer getTotalDeliveryCharge() {
        return totalDeliveryCharge;
    }

    public Double getTotalPaidOut() {
        return totalPaidOut;
    }

    public Integer getTotalReceiveAmount() {
        return totalReceiveAmount;
    }

    public Double getTotalCharge() {
        return totalCharge;
    }

    public Double getTotalCod() {
        return totalCod;
    }

    public void setTotalPaidOut(Double totalPaidOut) {
        this.totalPaidOut = totalPaidOut;
    }

    public void setTotalCharge(Double totalCharge) {
        this.totalCharge = totalCharge;
    }

    public void setTotalCod(Double totalCod) {
        this.totalCod = totalCod;
    }
}
