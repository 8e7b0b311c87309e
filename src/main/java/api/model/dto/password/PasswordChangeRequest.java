/*
 * Builds the body of a password change: a member id, the current password and the new password
 * entered twice. Callers create it with the no-arg constructor and fill each field through the
 * setters before Gson writes it out.
 */
package api.model.dto.password;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PasswordChangeRequest {
    @SerializedName("member_id")
    @Expose
    public Integer memberId;

    @SerializedName("current_password")
    @Expose
    public String currentPassword;

    @SerializedName("new_password")
    @Expose
    public  String newPassword;

    /**
     * Nothing here compares this with newPassword; both values are sent as set.
     */
    @SerializedName("confirm_new_password")
    @Expose
    public  String confirmNewPassword;

    /**
     * Unset fields stay null, and Gson by default leaves null fields out of the JSON.
     */
    public PasswordChangeRequest(){}

    public void setMemberId(Integer memberId) {
        this.memberId = memberId;
    }

    public String getCurrentPassword() {
        return currentPassword;
    }

    public Integer getMemberId() {
        return memberId;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public String getConfirmNewPassword() {
        return confirmNewPassword;
    }

    public void setCurrentPassword(String currentPassword) {
        this.currentPassword = currentPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public void setConfirmNewPassword(String confirmNewPassword) {
        this.confirmNewPassword = confirmNewPassword;
    }
}
