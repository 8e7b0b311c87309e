/*
 * Reacts to each finished edit of a text field: it filters the activity's places list with the new
 * text, shows that list, expands the sliding panel and hides an animation view. It only reads and
 * changes fields of the MapActivity it was given.
 */
package app.merchant;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.alvarex.provati.merchant_mvp.MapActivity;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class SearchTextWatcher implements TextWatcher {

    public final MapActivity activity;

    public SearchTextWatcher(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The whole current text is passed each time, not just the changed part, so clearing the
        // field passes an empty string.
        activity.placesAdapter.getFilter().filter(s.toString());
        activity.placesRecyclerView.setVisibility(View.VISIBLE);
        activity.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
        activity.animationView.setVisibility(View.GONE);
    }
}
