package app.merchant.model.order;

import c.g.d.a.a_2;
import c.g.d.a.c_2;

/**
 * Reply to order creation. success and code may be null, and error is typed Object, so check its
 * runtime type before use.
 */
public class MerchantOrderResponse {

    @a_2
    @c_2("success")
    public Boolean success;

    @a_2
    @c_2("code")
    public Integer code;

    @a_2
    @c_2("message")
    public String message;

    @a_2
    @c_2("error")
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
