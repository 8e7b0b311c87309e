/*
 * Gson model of the reply to MerchantApi.createOrder: a success flag, code, message and an untyped
 * error, with no data payload.
 */
package app.merchant.model.order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MerchantOrderResponse {

    @Expose
    @SerializedName("success")
    public Boolean success;

    @Expose
    @SerializedName("code")
    public Integer code;

    @Expose
    @SerializedName("message")
    public String message;

    /**
     * Object accepts whatever JSON the error key holds. Gson turns it into a map, list, string,
     * number or boolean, and leaves it null when the key is absent.
     */
    @Expose
    @SerializedName("error")
    public Object error;

     public Integer getCode() {
        return code;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setError(Object error) {
        this.error = error;
    }

    public void setMessage(String message) {
        this.message = message;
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



}
