/*
 * Gson envelope for the sales report call, holding success and code, with a single SaleTotals
 * object under data rather than a list; unlike the other responses it has no message field.
 */
package app.model.sales;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SalesResponse {
    @SerializedName("success")
    @Expose
    public Boolean success;
    @SerializedName("code")
    @Expose
    public Integer code;
    @SerializedName("data")
    @Expose
    public SaleTotals data;

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public SaleTotals getData() {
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

    public void setData(SaleTotals data) {
        this.data = data;
    }
}
