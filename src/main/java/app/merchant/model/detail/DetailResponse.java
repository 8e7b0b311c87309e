/*
 * Gson-mapped envelope for the store detail reply, carrying one nested MerchantDetail in data.
 * MerchantPresenter.getMerchantDetail returns it, and DetailSubscriber passes it to the view's
 * showStoreDetail. The accessors and the public fields share the same state.
 */
package app.merchant.model.detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DetailResponse {

    @SerializedName("success")
    @Expose
    public Boolean success;

    @SerializedName("code")
    @Expose
    public Integer code;

    @SerializedName("message")
    @Expose
    public String message;

    /**
     * Gson builds this from the nested "data" JSON object; a missing or null key leaves it null,
     * so getData callers must check before reading store fields.
     */
    @SerializedName("data")
    @Expose
    public MerchantDetail data;

    @SerializedName("error")
    @Expose
    public Object error;

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public MerchantDetail getData() {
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

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(MerchantDetail data) {
        this.data = data;
    }

    public void setError(Object error) {
        this.error = error;
    }
}
