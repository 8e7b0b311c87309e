/*
 * Gson-mapped envelope for a JSON reply whose data member is a single integer.
 * MerchantPresenter.updateStore returns it, and CountSubscriber hands it unchanged to the view's
 * showStoreUpdated. The fields are public, so the accessors and direct field access read and write
 * the same state.
 */
package app.merchant.model.detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CountResponse {

    @SerializedName("success")
    @Expose
    public Boolean success;

    @SerializedName("code")
    @Expose
    public Integer code;

    /**
     * Boxed Integer, so a missing or null "data" key stays null instead of 0, and unboxing it
     * without a check throws.
     */
    @SerializedName("data")
    @Expose
    public Integer data;

    @SerializedName("message")
    @Expose
    public String message;

    /**
     * Typed as Object so any JSON shape is accepted here; Gson fills it with its generic map,
     * list, string, number or boolean form.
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
