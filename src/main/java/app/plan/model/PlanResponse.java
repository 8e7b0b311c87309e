/*
 * A parsed list reply read through getters. data starts null and stays null when the key is
 * absent, so callers check it before iterating or indexing the plans.
 */
package app.plan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Envelope of the delivery plan list: a success flag and the plans in data.
 */
public class PlanResponse {
    @SerializedName("success")
    @Expose
    public Boolean success;
    @SerializedName("data")
    @Expose
    public List<PlanItem> data = null;

    public Boolean getSuccess() {
        return success;
    }

    public List<PlanItem> getData() {
        return data;
    }
}
