package com.solvarex.reward.mgamer.activity;

import android.content.Intent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Drives the refresh spinner from load progress. It announces a finished load with a broadcast
 * that setPackage limits to this app.
 */
class WebViewLoadProgressChromeClient extends WebChromeClient {
    public final P_Pro_WebViewActivity activity;

    public WebViewLoadProgressChromeClient(P_Pro_WebViewActivity activity) {
        super();
        this.activity = activity;
    }

    // Keeps the refresh indicator visible until the page has fully loaded
    @Override
    public final void onProgressChanged(WebView webView, int i) {
        // Any progress below 100 keeps the spinner on, so it stays visible until the page
        // finishes, even after a swipe refresh.
        if (i == 100) {
            activity.refreshLayout.setRefreshing(false);
            // A fully loaded page completes a quick task opened from the home screen.
            activity.sendBroadcast(new Intent("QUICK_TASK_RESULT").setPackage(activity.getPackageName()));
        } else {
            activity.refreshLayout.setRefreshing(true);
        }
    }
}
