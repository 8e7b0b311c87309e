/*
 * Gson envelope for a list call, carrying success, code and message, with a list of ListItem
 * entries under data; it has the same shape as DeliveryResponse but no error field.
 */
package app.model.list;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ListResponse {
    @SerializedName("success")
    @Expose
    public Boolean success;
    @SerializedName("code")
    @Expose
    public Integer code;
    @SerializedName("message")
    @Expose
    public String message;
    @SerializedName("data")
    @Expose
    public List<ListItem> data = null;

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public List<ListItem> getData() {
        return data;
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

    public void setData(List<ListItem> data) {
        this.data = data;
    }

}
