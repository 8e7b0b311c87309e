/*
 * A request body filled in through setters and serialized by Gson under the snake_case names. Each
 * setter only stores its argument, so the calls can come in any order. A field that is never set
 * stays null, and Gson leaves null fields out by default.
 */
package auth.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of v1/login. The user name is the mobile number the user signed in with.
 */
public class LoginRequest {

    @SerializedName("user_name")
    @Expose
    public String userName;

    @SerializedName("password")
    @Expose
    public String password;

    @SerializedName("user_type")
    @Expose
    public String userType;

    @SerializedName("device_id")
    @Expose
    public String deviceId;


    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
