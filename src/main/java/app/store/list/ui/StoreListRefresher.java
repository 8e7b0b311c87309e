/*
 * Runnable that stops the pull-to-refresh indicator on StoreListActivity's swipe layout.
 */
package app.store.list.ui;

import com.alvarex.provati.merchant_mvp.store_list.ui.StoreListActivity;

public class StoreListRefresher implements Runnable {
    public final StoreListActivity activity;

    public StoreListRefresher(StoreListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.swipeRefreshLayout.setRefreshing(false);
    }
}
