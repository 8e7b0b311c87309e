package app.tracking.model;

import c.g.d.a.a_2;
import c.g.d.a.c_2;

/**
 * One tracking entry within a section. All fields are boxed or strings and may be null.
 */
public class TrackingItem {

    @a_2
    @c_2("id")
    public Integer id;

    /**
     * Text, while the id fields beside it are Integer, so keep the types distinct when matching
     * records.
     */
    @a_2
    @c_2("consignment_id")
    public String consignmentId;

    @a_2
    @c_2("deliveries_id")
    public Integer deliveriesId;

    @a_2
    @c_2("flag_status_id")
    public Integer flagStatusId;

    @a_2
    @c_2("flag_text")
    public String flagText;

    /**
     * Kept as raw text with no date parsing here, so any ordering on it is textual unless parsed
     * first.
     */
    @a_2
    @c_2("created_at")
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


    @a_2
    @c_2("notification_msg")
    public String notificationMessage;

    public String getNotificationMessage() {
        return notificationMessage;
    }

    public void setNotificationMessage(String notificationMessage) {
        this.notificationMessage = notificationMessage;
    }


    /**
     * Stored unvalidated, so a malformed value fails only where it is parsed.
     */
    @a_2
    @c_2("color_code")
    public String colorCode;

    public String getColorCode() {
        return colorCode;
    }

    public void setColorCode(String colorCode) {
        this.colorCode = colorCode;
    }
}
