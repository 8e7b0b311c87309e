package app.tracking.model;

import c.g.d.a.a_2;
import c.g.d.a.c_2;
import java.util.List;

/**
 * A titled group of tracking items. data defaults to null rather than an empty list.
 */
public class TrackingSection {

    @a_2
    @c_2("title")
    public String title;


    @a_2
    @c_2("data")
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
