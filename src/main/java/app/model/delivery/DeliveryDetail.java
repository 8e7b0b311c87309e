/*
 * Gson model for one entry of the delivery list, holding a date string and counts of returned and
 * delivered items read from the JSON keys date, returned and delivered.
 */
package app.model.delivery;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeliveryDetail {

    @SerializedName("date")
    @Expose
    public String date;
    /**
     * Integer rather than int, so a missing JSON field stays null and must be checked before
     * unboxing.
     */
    @SerializedName("returned")
    @Expose
    public Integer returned;
    @SerializedName("delivered")
    @Expose
    public Integer delivered;

    public String getDate() {
        return date;
    }

    public void setReturned(Integer returned) {
        this.returned = returned;
    }

    public Integer getReturned() {
        return returned;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public Integer getDelivered() {
        return delivered;
    }

    public void setDelivered(Integer delivered) {
        this.delivered = delivered;
    }
}
