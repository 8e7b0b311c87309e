package app.merchant.model.delivery;

import c.g.d.a.a_2;
import c.g.d.a.c_2;

/**
 * Wrapper for one delivery's details. data and success may both be null, so check them before
 * reading fields from getData().
 */
public class DeliveryDetailsResponse {

    public void setSuccess(Boolean success) {
        this.success = success;
    }


    public DeliveryDetails2 getData() {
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

    public void setData(DeliveryDetails2 data) {
        this.data = data;
    }

    public void setError(Object error) {
        this.error = error;
    }

    @a_2
    @c_2("success")
    public Boolean success;

    @a_2
    @c_2("message")
    public String message;

    @a_2
    @c_2("code")
    public Integer code;


    @a_2
    @c_2("data")
    public DeliveryDetails2 data;

    /**
     * Typed Object, so inspect the runtime type before casting.
     */
    @a_2
    @c_2("error")
    public Object error;
}
