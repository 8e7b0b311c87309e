/*
 * Gson model of a reply carrying a success flag and a message text; both fields are boxed.
 */
package action;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to v1/send-sms-recipient. ResultObserver reads nothing from it.
 */
public class ActionResponse {

    @SerializedName("success")
    @Expose
    public Boolean success;

    @SerializedName("message")
    @Expose
    public String message;
}
