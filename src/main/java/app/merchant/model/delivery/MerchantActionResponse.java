package app.merchant.model.delivery;

import c.g.d.a.a_2;
import c.g.d.a.c_2;

/**
 * Reply to a delivery action. data is a single Integer, and success, code and data stay null when
 * unset.
 */
public class MerchantActionResponse {

    @a_2
    @c_2("success")
    public Boolean success;


    @a_2
    @c_2("code")
    public Integer code;

    @a_2
    @c_2("data")
    public Integer data;

    @a_2
    @c_2("message")
    public String message;

    /**
     * Typed Object, so inspect the runtime type before casting.
     */
    @a_2
    @c_2("error")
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
