/*
 * Pairs a mobile number with a user type, both strings, under the Gson keys mobile_no and
 * user_type.
 */
package api.model.dto.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MobileUserType {
    /**
     * Kept as a string so leading zeros or a plus sign in the number survive.
     */
    @SerializedName("mobile_no")
    @Expose
    public String mobileNo;

    @SerializedName("user_type")
    @Expose
    public String userType;


    public String getMobileNo() {
        return mobileNo;
    }

    public String getUserType() {
        return userType;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
