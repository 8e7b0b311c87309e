package app.merchant;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.alvarex.provati.merchant_mvp.MapActivity;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class PanelStateListener implements SlidingUpPanelLayout.PanelSlideListener {

    public final MapActivity activity;

    public PanelStateListener(MapActivity activity) {
        this.activity = activity;
    }

    /**
     * This is called on each drag frame. Resetting state to 0 means the keyboard is hidden
     * only on the first frame of a slide, not on every frame.
     */
    @Override
    public void onPanelSlide(View panel, float slideOffset) {
        if (activity.state == 1) {
            activity.inputMethodManager.hideSoftInputFromWindow(activity.etAutocompleteDrop.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            activity.state = 0;
        } else if (activity.state == 2) {
            // State 2 is set by the EXPANDED branch below, which shows the keyboard implicitly, so
            // an implicit-only hide matches how it was shown.
            activity.inputMethodManager.hideSoftInputFromWindow(activity.etAutocompleteDrop.getWindowToken(), InputMethodManager.HIDE_IMPLICIT_ONLY);
            activity.state = 0;
        }
    }

    @Override
    public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
        // Collapsing hides the keyboard whatever state was. It also swaps the search field
        // back for the drop text.
        if (newState == SlidingUpPanelLayout.PanelState.COLLAPSED) {
            activity.state = 0;
            if (activity.searching) {
                activity.searching = false;
            }
            activity.inputMethodManager.hideSoftInputFromWindow(activity.etAutocompleteDrop.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            activity.state = 0;
            activity.etAutocompleteDrop.setVisibility(View.GONE);
            activity.txtDrop.setVisibility(View.VISIBLE);
            activity.ivDropRemove.setVisibility(View.GONE);
        } else if (newState == SlidingUpPanelLayout.PanelState.EXPANDED) {
            activity.txtDrop.setVisibility(View.GONE);
            // This lets the next slide hide the keyboard shown just below.
            activity.state = 2;
            // The keyboard goes only to a shown, focused field, so the field is shown and
            // focused first.
            activity.etAutocompleteDrop.setVisibility(View.VISIBLE);
            activity.ivDropRemove.setVisibility(View.VISIBLE);
            activity.etAutocompleteDrop.requestFocus();
            activity.inputMethodManager.showSoftInput(activity.etAutocompleteDrop, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
