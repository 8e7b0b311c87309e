/*
 * Gson target for the check-mobile reply. Every field is a boxed type or a String, so a key
 * missing from the JSON reads back as null. Unboxing a null Boolean, for example using getSignIn()
 * directly in an if, throws NullPointerException.
 */
package auth.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of v1/check-mobile-no. The two flags tell whether the number can sign in or must sign up;
 * the code is kept as text so leading zeros are not lost.
 */
public class CheckMobileResponse {

    @SerializedName("status_code")
    @Expose
    public String statusCode;

    @SerializedName("sign_in")
    @Expose
    public Boolean signIn;

    @SerializedName("sign_up")
    @Expose
    public Boolean signUp;

    /**
     * sign_up_data is a third flag, read independently of sign_up.
     */
    @SerializedName("sign_up_data")
    @Expose
    public Boolean signUpData;

    @SerializedName("authentication_code")
    @Expose
    public String authenticationCode;

    @SerializedName("message")
    @Expose
    public String message;


    public String getStatusCode() {
        return statusCode;
    }

    public Boolean getSignIn() {
        return signIn;
    }

    public Boolean getSignUp() {
        return signUp;
    }

    public Boolean getSignUpData() {
        return signUpData;
    }

    public String getAuthenticationCode() {
        return authenticationCode;
    }

    public String getMessage() {
        return message;
    }
}
