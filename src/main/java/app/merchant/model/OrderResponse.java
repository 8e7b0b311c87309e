/*
 * Wraps one order-list reply as Gson maps it: a success flag, a message, a numeric code, a list of
 * Order records, a free-form error value and an OrderSummary of totals, each bound to its JSON
 * key. The accessors only read or assign these fields.
 */
package app.merchant.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderResponse {
    @SerializedName("success")
    @Expose
    public Boolean success;
    @SerializedName("message")
    @Expose
    public String message;
    @SerializedName("code")
    @Expose
    public Integer code;
    /**
     * Starts null and stays null when the "data" key is missing, so callers must check for null
     * before iterating instead of expecting an empty list.
     */
    @SerializedName("data")
    @Expose
    public List<Order> data = null;
    @SerializedName("error")
    @Expose
    public Object error;
    @SerializedName("sum_data")
    @Expose
    public OrderSummary sumData;

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public List<Order> getData() {
        return data;
    }

    public Object getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public Boolean getSuccess() {
        return success;
    }

    public OrderSummary getSumData() {
        return sumData;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(List<Order> setData) {
        this.data = setData;
    }

    public void setSumData(OrderSummary sumData) {
        this.sumData = sumData;
    }

    public void setError(Object error) {
        this.error = error;
    }
}
