/*
 * Holds the fields sent to update one delivery: a user id, a delivery id, a flag status id,
 * free-text notes and a received amount. Gson writes each field under its SerializedName key.
 * Callers build it with the no-arg constructor and fill it through the setters.
 */
package api.model.dto.delivery;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeliveryUpdateRequest {

    @SerializedName("user_id")
    @Expose
    public Integer userId;

    /**
     * The key deliveried_id is used verbatim; renaming the field is harmless, but changing this
     * string changes the JSON.
     */
    @SerializedName("deliveried_id")
    @Expose
    public String deliveriedId;

    @SerializedName("flag_status_id")
    @Expose
    public String flagStatusId;

    @SerializedName("notes")
    @Expose
    public String notes;

    /**
     * The amount is a String, so no numeric parsing or rounding happens here.
     */
    @SerializedName("receive_amount")
    @Expose
    public String receiveAmount;

    public DeliveryUpdateRequest(){}

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getFlagStatusId() {
        return flagStatusId;
    }

    public String getNotes() {
        return notes;
    }

    public String getReceiveAmount() {
        return receiveAmount;
    }

    public Integer getUserId() {
        return userId;
    }

    public String getDeliveriedId() {
        return deliveriedId;
    }

    public void setFlagStatusId(String flagStatusId) {
        this.flagStatusId = flagStatusId;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setReceiveAmount(String receiveAmount) {
        this.receiveAmount = receiveAmount;
    }

    public void setDeliveriedId(String deliveriedId) {
        this.deliveriedId = deliveriedId;
    }
}
