/*
 * A plain Gson-mapped pair with getters and setters. Both fields are boxed, so id is null rather
 * than 0 when the key is missing, and unboxing it then throws.
 */
package app.merchant.model.detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Id and name pair, used for the entries of MerchantDetail's categories list.
 */
public class StoreCategory {

    @SerializedName("id")
    @Expose
    public Integer id;

    @SerializedName("name")
    @Expose
    public String name;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
