/*
 * Gson fills success, code and message. getMessage returns the text for display and is null when
 * the key is absent; success and code can be read only through the public fields.
 */
package app.product.details.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to product creation. Only the message is read.
 */
public class ProductResponse {

    @Expose
    @SerializedName("success")
    public Boolean success;

    @Expose
    @SerializedName("code")
    public Integer code;

    @Expose
    @SerializedName("message")
    public String message;

    public String getMessage() {
        return message;
    }
}
