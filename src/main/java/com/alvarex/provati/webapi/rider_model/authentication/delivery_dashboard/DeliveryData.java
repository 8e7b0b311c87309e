/*
 * Gson model of six daily delivery counters read from the today_* keys of the dashboard data, made
 * Parcelable through a hand-written encoding. Each field is written as a flag, 0 for null and 1
 * for present, followed by the int only when present, so nulls survive the round trip. The writer
 * and the Parcel constructor must walk the fields in the same order: collected, visited, returned,
 * onHold, delivered, collectedAmount.
 */
package com.alvarex.provati.webapi.rider_model.authentication.delivery_dashboard;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import api.model.dto.dashboard.DeliveryDataCreator;

public class DeliveryData implements Parcelable {

    /**
     * The JSON keys carry the today_ prefix while the field names drop it, so the SerializedName
     * values, not the field names, must match the JSON.
     */
    @SerializedName("today_collected")
    @Expose
    public Integer collected;
    @SerializedName("today_visited")
    @Expose
    public Integer visited;
    @SerializedName("today_returned")
    @Expose
    public Integer returned;
    @SerializedName("today_on_hold")
    @Expose
    public Integer onHold;
    @SerializedName("today_delivered")
    @Expose
    public Integer delivered;
    @SerializedName("today_collected_amount")
    @Expose
    public Integer collectedAmount;

    public void setCollected(Integer collected) {
        this.collected = collected;
    }

    public void setCollectedAmount(Integer collectedAmount) {
        this.collectedAmount = collectedAmount;
    }

    public void setDelivered(Integer delivered) {
        this.delivered = delivered;
    }

    public void setOnHold(Integer onHold) {
        this.onHold = onHold;
    }

    public void setReturned(Integer returned) {
        this.returned = returned;
    }

    public void setVisited(Integer visited) {
        this.visited = visited;
    }

    public Integer getCollected() {
        return collected;
    }

    public Integer getCollectedAmount() {
        return collectedAmount;
    }

    public Integer getDelivered() {
        return delivered;
    }

    public Integer getOnHold() {
        return onHold;
    }

    public Integer getReturned() {
        return returned;
    }

    public Integer getVisited() {
        return visited;
    }

    public static final Creator<DeliveryData> CREATOR = new DeliveryDataCreator();

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Example: collected null and visited 7 write flag 0, then flag 1 followed by the int 7.
        if (collected == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(collected);
        }
        if (visited == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(visited);
        }
        if (returned == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(returned);
        }
        if (onHold == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(onHold);
        }
        if (delivered == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(delivered);
        }
        if (collectedAmount == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(collectedAmount);
        }
    }

    /**
     * Returns 0 because the parcel carries only flags and ints, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }



    /**
     * Reads the flags in the writer's order: a flag of 0 gives null, and any other value is
     * followed by an int. Reading in a different order from the writer would misalign every later
     * field.
     */
    public DeliveryData(Parcel in) {
        if (in.readByte() == 0x00) {
            collected = null;
        } else {
            collected = in.readInt();
        }
        if (in.readByte() == 0x00) {
            visited = null;
        } else {
            visited = in.readInt();
        }
        if (in.readByte() == 0x00) {
            returned = null;
        } else {
            returned = in.readInt();
        }
        if (in.readByte() == 0x00) {
            onHold = null;
        } else {
            onHold = in.readInt();
        }
        if (in.readByte() == 0x00) {
            delivered = null;
        } else {
            delivered = in.readInt();
        }
        if (in.readByte() == 0x00) {
            collectedAmount = null;
        } else {
            collectedAmount = in.readInt();
        }
    }
}
