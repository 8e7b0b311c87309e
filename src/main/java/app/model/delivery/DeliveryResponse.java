/*
 * Gson envelope for the delivery summary call, holding a success flag, message, error and code,
 * with a list of DeliveryDetail entries under data.
 */
package app.model.delivery;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DeliveryResponse {

    @SerializedName("success")
    @Expose
    public Boolean success;
    @SerializedName("message")
    @Expose
    public String message;
    /**
     * Typed as Object, so Gson fills it with whatever JSON shape arrives, such as a string, map or
     * list, and readers must check its type before using it.
     */
    @SerializedName("error")
    @Expose
    public Object error;
    @SerializedName("code")
    @Expose
    public Integer code;
    @SerializedName("data")
    @Expose
    public List<DeliveryDetail> data = null;

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public List<DeliveryDetail> getData() {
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

    public void setMessage(String message) {
        this.message = message;
    }

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(List<DeliveryDetail> data) {
        this.data = data;
    }

    public void setError(Object error) {
        this.error = error;
    }
}
