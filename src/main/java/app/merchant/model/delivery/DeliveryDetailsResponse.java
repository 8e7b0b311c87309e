/*
 * Gson model of the delivery-details reply: a success flag, a message, a code, a
 * DeliveryDetailsData payload and an untyped error, each with a plain getter and setter.
 */
package app.merchant.model.delivery;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeliveryDetailsResponse {

    public void setSuccess(Boolean success) {
        this.success = success;
    }


    public DeliveryDetailsData getData() {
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

    public void setData(DeliveryDetailsData data) {
        this.data = data;
    }

    public void setError(Object error) {
        this.error = error;
    }

    /**
     * The boxed types let Gson leave a field null when its key is absent. Null-check success and
     * code before unboxing them.
     */
    @Expose
    @SerializedName("success")
    public Boolean success;

    @Expose
    @SerializedName("message")
    public String message;

    @Expose
    @SerializedName("code")
    public Integer code;


    @Expose
    @SerializedName("data")
    public DeliveryDetailsData data;

    /**
     * Declared as Object so the error key can hold any JSON shape. Gson fills it with a map, list,
     * string, number or boolean.
     */
    @Expose
    @SerializedName("error")
    public Object error;
}
