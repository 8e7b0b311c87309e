/*
 * Estimates in pixels how far a scrollable view can still move toward its top or bottom edge. It
 * branches on the view's type: a ScrollView uses its exact scroll offset, while a ListView or
 * RecyclerView multiplies item counts by the height of one visible child, which assumes equal row
 * heights. The helper keeps no state.
 */
package app.ui.panel;

import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

public class ScrollDistanceHelper {

    /**
     * Returns the pixel distance to the edge of the scroll in the specified direction. If the
     * specified scroll view is not currently scrolled in the direction specified (up or down), the
     * return value is 0.
     */
    public int getScrollDistance(View scrollableView, boolean upwards) {
        // A null view, an unsupported type, or a list with no children or no adapter all fall
        // through to 0.
        if(scrollableView == null) {
            return 0;
        }
        if(scrollableView instanceof ScrollView) {
            if(upwards) {
                return scrollableView.getScrollY();
            } else {
                ScrollView sv = (ScrollView) scrollableView;
                View child = sv.getChildAt(0);
                // Content left below the viewport: a child bottom of 2000, height 800 and scrollY
                // 500 gives 700.
                return (child.getBottom() - (sv.getHeight() + sv.getScrollY()));
            }
        } else if(scrollableView instanceof ListView) {
            ListView lv = (ListView) scrollableView;
            if(lv.getChildCount() > 0) {
                if(lv.getAdapter() == null) {
                    return 0;
                }
                if(upwards) {
                    View child = lv.getChildAt(0);
                    // Rows above the first visible row times the row height, plus the part of that
                    // row scrolled off: position 3, height 100 and top -20 give 320.
                    return (lv.getFirstVisiblePosition() * child.getHeight()) - child.getTop();
                } else {
                    View child = lv.getChildAt(lv.getChildCount() - 1);
                    // Rows after the last visible one times the row height, plus the overhang: 10
                    // items, last visible 6, height 100 and overhang 50 give 350.
                    return ((lv.getAdapter().getCount() - lv.getLastVisiblePosition() - 1) * child.getHeight()) + (child.getBottom() - lv.getBottom());
                }
            }
        } else if(scrollableView instanceof RecyclerView) {
            RecyclerView rv = (RecyclerView) scrollableView;
            if(rv.getChildCount() > 0) {
                RecyclerView.LayoutManager lm = rv.getLayoutManager();
                if(rv.getAdapter() == null) {
                    return 0;
                }
                if(upwards) {
                    View child = rv.getChildAt(0);
                    // Same estimate as the ListView case, but with decorated height and top, so
                    // item decorations count toward the distance.
                    return (rv.getChildLayoutPosition(child) * lm.getDecoratedMeasuredHeight(child)) - lm.getDecoratedTop(child);
                } else {
                    View child = rv.getChildAt(rv.getChildCount() - 1);
                    return ((rv.getAdapter().getItemCount() - 1) * lm.getDecoratedMeasuredHeight(child)) + lm.getDecoratedBottom(child) - rv.getBottom();
                }
            }
        }
        return 0;
    }

}
