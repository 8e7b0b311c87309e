/*
 * Gson model holding one record's ids (id, deliveries_id, flag_status_id, assign_to), the integer
 * fields is_hub, in_out and is_active, and the text fields notes, description and created_at, each
 * with a getter and setter. Nothing here validates or defaults a value, so any key missing from
 * the JSON leaves its field null.
 */
package app.merchant.model.delivery;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeliveryTrackingDetail {

    @Expose
    @SerializedName("id")
    public Integer id;

    @Expose
    @SerializedName("deliveries_id")
    public Integer deliveriesId;

    @Expose
    @SerializedName("flag_status_id")
    public Integer flagStatusId;

    @Expose
    @SerializedName("assign_to")
    public Integer assignTo;

    /**
     * is_hub is an Integer, not a Boolean, so the JSON value must be a number; Gson fails to parse
     * true or false into this field.
     */
    @Expose
    @SerializedName("is_hub")
    public Integer isHub;
    public Integer getAssignTo() {
        return assignTo;
    }

    public void setDeliveriesId(Integer deliveriesId) {
        this.deliveriesId = deliveriesId;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getDeliveriesId() {
        return deliveriesId;
    }

    public Integer getFlagStatusId() {
        return flagStatusId;
    }

    public Integer getId() {
        return id;
    }

    public void setIsHub(Integer isHub) {
        this.isHub = isHub;
    }

    /**
     * Returns the boxed value, which is null when is_active was absent from the reply, so check it
     * before unboxing.
     */
    public Integer getIsActive() {
        return isActive;
    }

    public Integer getIsHub() {
        return isHub;
    }

    public String getNotes() {
        return notes;
    }

    public void setAssignTo(Integer assignTo) {
        this.assignTo = assignTo;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFlagStatusId(Integer flagStatusId) {
        this.flagStatusId = flagStatusId;
    }

    public String getDescription() {
        return description;
    }

    public void setInOut(Integer inOut) {
        this.inOut = inOut;
    }

    public void setIsActive(Integer isActive) {
        this.isActive = isActive;
    }

    public Integer getInOut() {
        return inOut;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    /**
     * in_out is also an Integer, so the same numeric-only rule applies as for is_hub.
     */
    @Expose
    @SerializedName("in_out")
    public Integer inOut;


    @Expose
    @SerializedName("is_active")
    public Integer isActive;

    @Expose
    @SerializedName("notes")
    public String notes;

    @Expose
    @SerializedName("description")
    public String description;

    /**
     * created_at stays a raw String with no date parsing here, so callers must parse the timestamp
     * format themselves.
     */
    @Expose
    @SerializedName("created_at")
    public String createdAt;






}
