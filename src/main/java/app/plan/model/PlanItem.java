/*
 * Gson maps plan_id and plan_name onto boxed fields that are read through getters. A missing key
 * leaves null, so a spinner label taken from getPlanName may be null.
 */
package app.plan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One delivery plan: its id and the name the plan spinner shows.
 */
public class PlanItem {

    @SerializedName("plan_id")
    @Expose
    public Integer planId;

    @SerializedName("plan_name")
    @Expose
    public String planName;

    public Integer getPlanId() {
        return planId;
    }

    public String getPlanName() {
        return planName;
    }
}
