/*
 * Gson model of the reply to MerchantApi.postDeliveryAction, with success, code, message, an
 * Integer data field and an untyped error.
 */
package app.merchant.model.delivery;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MerchantActionResponse {

    @Expose
    @SerializedName("success")
    public Boolean success;


    @Expose
    @SerializedName("code")
    public Integer code;

    /**
     * data is an Integer, so a reply whose data is an object or array fails to parse rather than
     * being skipped.
     */
    @Expose
    @SerializedName("data")
    public Integer data;

    @Expose
    @SerializedName("message")
    public String message;

    /**
     * Object keeps any error shape, so inspect it with instanceof checks rather than casting to
     * one type.
     */
    @Expose
    @SerializedName("error")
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
