/*
 * Carries a user id and a from and to date, written by Gson under the keys user_id, from_date and
 * to_date.
 */
package api.model.dto.dashboard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DateRangeRequest {

    @SerializedName("user_id")
    @Expose
    public Integer userId;

    /**
     * Dates are plain strings passed through unchanged; no format, and no order between fromDate
     * and toDate, is checked here.
     */
    @SerializedName("from_date")
    @Expose
    public String fromDate;

    @SerializedName("to_date")
    @Expose
    public String toDate;

    public DateRangeRequest(){}

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getToDate() {
        return toDate;
    }

    public Integer getUserId() {
        return userId;
    }

    public String getFromDate() {
        return fromDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }
}
