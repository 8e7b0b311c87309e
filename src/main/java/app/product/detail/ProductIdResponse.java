/*
 * Gson fills four boxed fields from the reply. getMessage is the only accessor and returns null
 * when the message key is missing, so text shown from it needs a null check.
 */
package app.product.detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to a product update, with the product id in data. Only the message is read.
 */
public class ProductIdResponse {

    @SerializedName("success")
    @Expose
    public Boolean success;

    @SerializedName("code")
    @Expose
    public Integer code;

    @SerializedName("data")
    @Expose
    public Integer data;

    @SerializedName("message")
    @Expose
    public String message;

    public String getMessage() {
        return message;
    }
}
