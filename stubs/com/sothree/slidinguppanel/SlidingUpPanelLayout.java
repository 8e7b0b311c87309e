// Stand-in for AndroidSlidingUpPanel's SlidingUpPanelLayout (layout library; the served 3.4.0 needs
// the old com.android.support libraries): a ViewGroup whose first child is the main content and
// whose second child is a panel at the bottom. The panel shows its top 68dp when COLLAPSED, all of
// it when EXPANDED or ANCHORED and nothing when HIDDEN; setPanelState moves it at once (no
// dragging) and tells the listeners.
package com.sothree.slidinguppanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The XML attributes are ignored, so the library's umanoPanelHeight, umanoAnchorPoint and similar
 * settings have no effect, and the collapsed height is always the library's 68dp default.
 */
public class SlidingUpPanelLayout extends ViewGroup {

    public enum PanelState {
        EXPANDED, COLLAPSED, ANCHORED, HIDDEN, DRAGGING
    }

    public interface PanelSlideListener {
        void onPanelSlide(View panel, float slideOffset);

        void onPanelStateChanged(View panel, PanelState previousState, PanelState newState);
    }

    private final List<PanelSlideListener> listeners = new CopyOnWriteArrayList<>();
    private final int panelHeight;
    private PanelState panelState = PanelState.COLLAPSED;

    public SlidingUpPanelLayout(Context context) {
        this(context, null);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        panelHeight = (int) (68 * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public PanelState getPanelState() {
        return panelState;
    }

    public void setPanelState(PanelState state) {
        if (state == null || state == PanelState.DRAGGING) {
            throw new IllegalArgumentException("Panel state cannot be null or DRAGGING.");
        }
        if (state == panelState) {
            return;
        }
        PanelState previous = panelState;
        panelState = state;
        requestLayout();
        View panel = getChildCount() > 1 ? getChildAt(1) : null;
        // The library moves the panel over time with many onPanelSlide calls, while here it jumps,
        // with a single onPanelSlide call before the state change.
        for (PanelSlideListener listener : listeners) {
            listener.onPanelSlide(panel, slideOffset(panel));
        }
        for (PanelSlideListener listener : listeners) {
            listener.onPanelStateChanged(panel, previous, state);
        }
    }

    public void addPanelSlideListener(PanelSlideListener listener) {
        listeners.add(listener);
    }

    /** 1 when expanded (or anchored), 0 when collapsed, below 0 when hidden. */
    private float slideOffset(View panel) {
        int range = panel == null ? 0 : panel.getMeasuredHeight() - panelHeight;
        switch (panelState) {
            case EXPANDED:
            // There is no setAnchorPoint here, so ANCHORED is always fully open, as in the library
            // only while the anchor point keeps its default of 1.
            case ANCHORED:
                return 1f;
            case HIDDEN:
                return range > 0 ? -(float) panelHeight / range : 0f;
            default:
                return 0f;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        for (int i = 0; i < getChildCount() && i < 2; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int childHeight = height;
            if (i == 0 && panelState != PanelState.HIDDEN) {
                childHeight = height - panelHeight;
            }
            int lpHeight = child.getLayoutParams().height;
            int heightSpec;
            if (i == 1 && lpHeight == LayoutParams.WRAP_CONTENT) {
                heightSpec = MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.AT_MOST);
            } else if (i == 1 && lpHeight >= 0) {
                heightSpec = MeasureSpec.makeMeasureSpec(Math.min(lpHeight, childHeight), MeasureSpec.EXACTLY);
            } else {
                heightSpec = MeasureSpec.makeMeasureSpec(Math.max(childHeight, 0), MeasureSpec.EXACTLY);
            }
            child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int height = b - t;
        if (getChildCount() > 0) {
            View main = getChildAt(0);
            main.layout(0, 0, main.getMeasuredWidth(), main.getMeasuredHeight());
        }
        if (getChildCount() > 1) {
            View panel = getChildAt(1);
            int range = panel.getMeasuredHeight() - panelHeight;
            int top;
            if (panelState == PanelState.HIDDEN) {
                top = height;
            } else {
                top = height - panelHeight - (int) (slideOffset(panel) * range);
            }
            panel.layout(0, top, panel.getMeasuredWidth(), top + panel.getMeasuredHeight());
        }
    }
}
