/*
 * Holds a Gson-mapped store reply: a numeric code, a success flag and one StoreData payload. Each
 * field is read from the JSON key named in its annotation and is exposed through plain getters and
 * setters.
 */
package app.product.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.alvarex.provati.merchant_mvp.store_list.model.get_store.StoreData;

public class StoreResponse{

    @Expose
    @SerializedName("code")
    public Integer code;
    @Expose
    @SerializedName("success")
    public Boolean success;
    @Expose
    @SerializedName("data")
    public StoreData data;

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public StoreData getData() {
        return data;
    }

    /**
     * Returns the boxed Boolean exactly as parsed. Gson leaves it null when the reply has no
     * success key, so a caller that unboxes it would then throw.
     */
    public Boolean getSuccess() {
        return success;
    }

    public Integer getCode() {
        return code;
    }


    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(StoreData data) {
        this.data = data;
    }

}
