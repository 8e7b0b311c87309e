/*
 * A one-method view contract that receives a panel state as a plain int.
 */
package app.ui.panel;

/**
 * The panel PanelStateRunnable sets back to state 0.
 */
public interface SlidingPanelView {

    void setPanelState(int state);
}
