/*
 * Gson-mapped envelope for the create-store reply. MerchantPresenter.createStore returns it, and
 * StatusSubscriber passes it to the view's showStoreCreated. It has the same shape as
 * CountResponse but is a separate type, so the two cannot be used in place of each other.
 */
package app.merchant.model4;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StatusResponse {

    @SerializedName("success")
    @Expose
    public Boolean success;

    @SerializedName("code")
    @Expose
    public Integer code;

    /**
     * Boxed Integer: a missing or null "data" key leaves null, which throws if unboxed unchecked.
     */
    @SerializedName("data")
    @Expose
    public Integer data;

    @SerializedName("message")
    @Expose
    public String message;

    /**
     * Typed as Object so any JSON error shape decodes, held in Gson's generic form.
     */
    @SerializedName("error")
    @Expose
    public Object error;

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public Integer getData() {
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

    public Integer getCode() {
        return code;
    }

    public void setData(Integer data) {
        this.data = data;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setError(Object error) {
        this.error = error;
    }
}
