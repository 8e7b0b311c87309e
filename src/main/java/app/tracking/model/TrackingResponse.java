package app.tracking.model;

import c.g.d.a.a_2;
import c.g.d.a.c_2;
import java.util.List;

/**
 * Top-level tracking reply. Every field is boxed and stays null if unset.
 */
public class TrackingResponse {

    /**
     * Returns Boolean, so unboxing it in a condition throws NullPointerException when success is
     * null.
     */
    public Boolean getSuccess() {
        return success;
    }

    @a_2
    @c_2("success")
    public Boolean success;

    @a_2
    @c_2("response")
    public List<TrackingSection> response = null;


    public List<TrackingSection> getResponse() {
        return response;
    }

    public void setResponse(List<TrackingSection> response) {
        this.response = response;
    }

    @a_2
    @c_2("code")
    public Integer code;

    @a_2
    @c_2("message")
    public String message;


    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }
}
