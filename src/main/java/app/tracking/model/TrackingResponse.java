/*
 * Gson model of the tracking reply: a success flag, a code, a message and a list of
 * TrackingSection groups under the response key.
 */
package app.tracking.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class TrackingResponse {

    public Boolean getSuccess() {
        return success;
    }

    @Expose
    @SerializedName("success")
    public Boolean success;

    /**
     * This starts as null rather than an empty list, and stays null when the reply has no response
     * key. Check for null before iterating.
     */
    @Expose
    @SerializedName("response")
    public List<TrackingSection> response = null;


    public List<TrackingSection> getResponse() {
        return response;
    }

    public void setResponse(List<TrackingSection> response) {
        this.response = response;
    }

    @Expose
    @SerializedName("code")
    public Integer code;

    @Expose
    @SerializedName("message")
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
