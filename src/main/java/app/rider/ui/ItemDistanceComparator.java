/*
 * Comparator for pickup Items, used for example with List.sort: distances 3.2, 0.5 and 1.0 come
 * out as 0.5, 1.0, 3.2. Equal distances compare as 0, and List.sort is stable, so such items keep
 * their earlier order.
 */
package app.rider.ui;

import com.alvarex.provati.rider_ui.DeliveryListActivity;
import com.alvarex.provati.webapi.rider_model.authentication.pickup_list.Item;

import java.util.Comparator;

/**
 * Sorts ascending by getDistance(). Double.compare puts NaN after every number and -0.0 before
 * 0.0.
 */
public class ItemDistanceComparator implements Comparator<Item> {
    public final DeliveryListActivity activity;

    public ItemDistanceComparator(DeliveryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(Item lhs, Item rhs) {
        return Double.compare(lhs.getDistance(), rhs.getDistance());
    }
}
