package app.rider.ui;

import com.alvarex.provati.rider_ui.MapsActivity;
import com.alvarex.provati.webapi.rider_model.authentication.pickup_list.Item;

import java.util.Comparator;

public class MapsItemComparator implements Comparator<Item> {
    public final MapsActivity activity;

    public MapsItemComparator(MapsActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(Item lhs, Item rhs) {
        // Ascending by getDistance(), the same order as ItemDistanceComparator, so keep them in
        // step.
        return Double.compare(lhs.getDistance(), rhs.getDistance());
    }
}
