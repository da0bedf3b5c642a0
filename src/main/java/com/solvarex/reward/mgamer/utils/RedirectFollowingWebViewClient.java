package com.solvarex.reward.mgamer.utils;

import android.graphics.Bitmap;
import android.os.Handler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Follows redirects inside the WebView and hands store or intent links to the pending-URL handler.
 */
class RedirectFollowingWebViewClient extends WebViewClient {
    /**
     * Page completion is ignored; only the timeout or a store or intent URL ends the redirect
     * chain.
     */
    @Override
    public final void onPageFinished(WebView webView, String str) {
    }

    @Override
    public final void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        String str2 = str;
        super.onPageStarted(webView, str2, bitmap);
        // Web and store URLs are remembered, so the last one seen is used if the timeout fires
        // first.
        if (str2.startsWith("market://") || str2.startsWith("intent://") || str2.startsWith("http://") || str2.startsWith("https://")) {
            CommonMethodsUtils.pendingUrl = str2;
        }
        // A store or intent link is final, so the timeout is cancelled and the link is handled at
        // once.
        if (str2.startsWith("market://") || str2.startsWith("intent://")) {
            Handler handler = CommonMethodsUtils.timeoutHandler;
            if (handler != null) {
                // Passing null removes every pending callback and message on this handler, not
                // just the timeout.
                handler.removeCallbacksAndMessages(null);
            }
            CommonMethodsUtils.handlePendingUrl();
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
        // Loading in the same WebView keeps every redirect under onPageStarted.
        webView.loadUrl(str);
        // True tells the WebView the app handled the URL, so it is not loaded a second time.
        return true;
    }
}
