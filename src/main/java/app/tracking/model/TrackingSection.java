/*
 * Gson model of a titled group of TrackingItem entries, forming one element of TrackingResponse's
 * list of sections.
 */
package app.tracking.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class TrackingSection {

    @Expose
    @SerializedName("title")
    public String title;


    /**
     * This is null, not empty, when the data key is absent, so check before iterating.
     */
    @Expose
    @SerializedName("data")
    public List<TrackingItem> data = null;


    public List<TrackingItem> getData() {
        return data;
    }

    public void setData(List<TrackingItem> data) {
        this.data = data;
    }


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
