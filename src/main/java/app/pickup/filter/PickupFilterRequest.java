/*
 * Collects the filters for a pickup list query: user, zone, date range, rider position, flag
 * status and page size. The caller sets these public fields one at a time, and Gson then
 * serializes the object into the request body.
 */
package app.pickup.filter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson body with keys user_id, zone_id, from_date, to_date, rider_lat, rider_lon, flag_status and per_page;
 * under Gson's default settings, fields left null are omitted from the JSON.
 */
public class PickupFilterRequest {

    @SerializedName("user_id")
    @Expose
    public Integer userId;

    @SerializedName("zone_id")
    @Expose
    public String zoneId;

    /**
     * Dates pass through unchanged, and nothing here checks their format or that the start date
     * comes before the end date.
     */
    @SerializedName("from_date")
    @Expose
    public String fromDate;

    @SerializedName("to_date")
    @Expose
    public String toDate;

    /**
     * Coordinates are kept as strings, so the caller decides their precision, and nothing here
     * checks that they parse as numbers.
     */
    @SerializedName("rider_lat")
    @Expose
    public String riderLat;

    @SerializedName("rider_lon")
    @Expose
    public String riderLon;

    @SerializedName("flag_status")
    @Expose
    public String flagStatus;


    /**
     * Page size is a String, so it goes out as a JSON string rather than a JSON number.
     */
    @SerializedName("per_page")
    @Expose
    public String perPage;

    /**
     * Only the user id is numeric, and it is boxed, so an unset id stays null and is left out of
     * the body.
     */
    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getFromDate() {
        return fromDate;
    }

    public String getPerPage() {
        return perPage;
    }

    public String getRiderLat() {
        return riderLat;
    }

    public String getRiderLon() {
        return riderLon;
    }

    public String getToDate() {
        return toDate;
    }

    public Integer getUserId() {
        return userId;
    }

    public String getFlagStatus() {
        return flagStatus;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public void setPerPage(String perPage) {
        this.perPage = perPage;
    }

    public void setRiderLat(String riderLat) {
        this.riderLat = riderLat;
    }

    public void setRiderLon(String riderLon) {
        this.riderLon = riderLon;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public void setFlagStatus(String flagStatus) {
        this.flagStatus = flagStatus;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }
}
