/*
 * Reads a status reply made of a success flag, a numeric code and a message from JSON through
 * Gson.
 */
package api.model.dto.delivery;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StatusResponse {

    @SerializedName("success")
    @Expose
    public Boolean success;

    /**
     * Unlike CommonResponse, code is typed Integer here, so the same key is read as a number.
     */
    @SerializedName("code")
    @Expose
    public Integer code;

    @SerializedName("message")
    @Expose
    public String message;

    public void setSuccess(Boolean success) {
        this.success = success;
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
}
