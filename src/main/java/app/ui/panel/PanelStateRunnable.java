/*
 * Sets the panel passed in to state 0 when run, so the change can be posted for later execution.
 */
package app.ui.panel;

public class PanelStateRunnable implements Runnable {

    public final SlidingPanelView panel;

    public PanelStateRunnable(SlidingPanelView panel) {
        this.panel = panel;
    }

    @Override
    public void run() {
        panel.setPanelState(0);
    }
}
