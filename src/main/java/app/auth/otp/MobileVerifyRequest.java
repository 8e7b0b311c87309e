/*
 * Carries the mobile number, user type and code that Gson writes under the keys mobile_no,
 * user_type and code; the fields are public and can also be set through the setters.
 */
package app.auth.otp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MobileVerifyRequest {

    @SerializedName("mobile_no")
    @Expose
    public String mobileNo;

    /**
     * Boxed Integer, so an unset user type stays null instead of defaulting to 0.
     */
    @SerializedName("user_type")
    @Expose
    public Integer userType;

    @SerializedName("code")
    @Expose
    public String code;



    public void setUserType(Integer userType) {
        this.userType = userType;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public Integer getUserType() {
        return userType;
    }

    public String getCode() {
        return code;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
