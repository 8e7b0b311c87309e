/*
 * Holds a reply that Gson fills from the JSON keys success, code, message and error. Any key
 * missing from the JSON leaves its field null, so success must be checked for null before it is
 * unboxed.
 */
package app.auth.otp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MobileVerifyResponse {

    @SerializedName("success")
    @Expose
    public Boolean success;
    /**
     * The code is a String here, while the profile update reply reads its code as an Integer.
     */
    @SerializedName("code")
    @Expose
    public String code;
    @SerializedName("message")
    @Expose
    public String message;
    @SerializedName("error")
    @Expose
    public String error;


    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public String getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public Boolean getSuccess() {
        return success;
    }

    public String getCode() {
        return code;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
