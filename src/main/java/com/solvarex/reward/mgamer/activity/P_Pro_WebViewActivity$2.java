package com.solvarex.reward.mgamer.activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh reloads the original intent URL, not the page the user navigated to.
 */
class P_Pro_WebViewActivity$2 implements SwipeRefreshLayout.OnRefreshListener {
    public final P_Pro_WebViewActivity activity;

    public P_Pro_WebViewActivity$2(P_Pro_WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        P_Pro_WebViewActivity activityVar = this.activity;
        activityVar.loadPage(activityVar.url);
    }
}
