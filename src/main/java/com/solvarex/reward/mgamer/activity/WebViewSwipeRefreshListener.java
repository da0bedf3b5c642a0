package com.solvarex.reward.mgamer.activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh reloads the original intent URL, not the page the user navigated to.
 */
class WebViewSwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final P_Pro_WebViewActivity activity;

    public WebViewSwipeRefreshListener(P_Pro_WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        P_Pro_WebViewActivity activityVar = this.activity;
        // Goes through loadPage instead of a plain reload, so a refresh repeats the screen's
        // normal load of url.
        activityVar.loadPage(activityVar.url);
    }
}
