/*
 * Keeps the activity and, when run, calls setRefreshing(false) on its swipeRefresh field; Android
 * view rules mean it must run on the main thread.
 */
package app.agingreport.refresh;

import com.alvarex.provati.merchant_mvp.aging_report.ui.AgingReportActivity;

/**
 * Stops the pull-to-refresh spinner of the aging report.
 */
public class AgingReportRefresher implements Runnable {

    public final AgingReportActivity activity;

    public AgingReportRefresher(AgingReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.swipeRefresh.setRefreshing(false);
    }
}
