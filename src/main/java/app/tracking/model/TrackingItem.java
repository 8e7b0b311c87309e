/*
 * Gson model of one tracking entry inside a TrackingSection. It holds ids, a consignment id
 * string, a flag status id with its text, a creation time, a notification message and a color
 * code, each readable and writable through getters and setters.
 */
package app.tracking.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TrackingItem {

    @Expose
    @SerializedName("id")
    public Integer id;

    /**
     * consignment_id is kept as a String, unlike the Integer ids beside it.
     */
    @Expose
    @SerializedName("consignment_id")
    public String consignmentId;

    @Expose
    @SerializedName("deliveries_id")
    public Integer deliveriesId;

    @Expose
    @SerializedName("flag_status_id")
    public Integer flagStatusId;

    @Expose
    @SerializedName("flag_text")
    public String flagText;

    @Expose
    @SerializedName("created_at")
    public String createdAt;


    public String getConsignmentId() {
        return consignmentId;
    }

    public void setConsignmentId(String consignmentId) {
        this.consignmentId = consignmentId;
    }


    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getDeliveriesId() {
        return deliveriesId;
    }

    public void setDeliveriesId(Integer deliveriesId) {
        this.deliveriesId = deliveriesId;
    }

    public Integer getFlagStatusId() {
        return flagStatusId;
    }

    public void setFlagStatusId(Integer flagStatusId) {
        this.flagStatusId = flagStatusId;
    }

    public String getFlagText() {
        return flagText;
    }

    public void setFlagText(String flagText) {
        this.flagText = flagText;
    }



    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }


    @Expose
    @SerializedName("notification_msg")
    public String notificationMessage;

    public String getNotificationMessage() {
        return notificationMessage;
    }

    public void setNotificationMessage(String notificationMessage) {
        this.notificationMessage = notificationMessage;
    }


    /**
     * color_code is kept as raw text that nothing here checks or parses, so a consumer converting
     * it to a color must handle malformed values.
     */
    @Expose
    @SerializedName("color_code")
    public String colorCode;

    public String getColorCode() {
        return colorCode;
    }

    public void setColorCode(String colorCode) {
        this.colorCode = colorCode;
    }
}
