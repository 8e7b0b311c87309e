package app.merchant.model.delivery;

import c.g.d.a.a_2;
import c.g.d.a.c_2;

/**
 * One step in a delivery's history. Fields are declared both before and after the accessors.
 */
public class DeliveryTrackingDetail {

    @a_2
    @c_2("id")
    public Integer id;

    @a_2
    @c_2("deliveries_id")
    public Integer deliveriesId;

    @a_2
    @c_2("flag_status_id")
    public Integer flagStatusId;

    @a_2
    @c_2("assign_to")
    public Integer assignTo;

    /**
     * isHub, isActive and inOut are Integer, not Boolean. Compare their values explicitly and
     * guard against null before unboxing.
     */
    @a_2
    @c_2("is_hub")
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

    @a_2
    @c_2("in_out")
    public Integer inOut;


    @a_2
    @c_2("is_active")
    public Integer isActive;

    @a_2
    @c_2("notes")
    public String notes;

    @a_2
    @c_2("description")
    public String description;

    /**
     * Kept as text, as in TrackingItem, with no date parsing here.
     */
    @a_2
    @c_2("created_at")
    public String createdAt;






}
