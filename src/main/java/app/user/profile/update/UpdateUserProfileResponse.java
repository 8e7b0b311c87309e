/*
 * Holds the profile update reply that Gson fills from the keys success, code, response and
 * message. The nested response is deserialized into the imported Response type, and any key that
 * is missing leaves its field null.
 */
package app.user.profile.update;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.alvarex.provati.webapi.rider_model.authentication.user_profile.user_profile.update_user_profile.Response;

public class UpdateUserProfileResponse {

    @SerializedName("success")
    @Expose
    public Boolean success;
    /**
     * Boxed code, so a missing value stays null, and unboxing it to an int without a check would
     * throw.
     */
    @SerializedName("code")
    @Expose
    public Integer code;
    @SerializedName("response")
    @Expose
    public Response response;
    @SerializedName("message")
    @Expose
    public String message;


    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public Response getResponse() {
        return response;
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

    public void setResponse(Response response) {
        this.response = response;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
