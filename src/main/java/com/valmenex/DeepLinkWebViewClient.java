package com.valmenex;

import android.graphics.Bitmap;
import android.os.Handler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class DeepLinkWebViewClient extends WebViewClient {
    @Override
    public final void onPageFinished(WebView webView, String str) {
    }

    @Override
    public final void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        super.onPageStarted(webView, str, bitmap);
        if (str.startsWith("market://") || str.startsWith("intent://") || str.startsWith("http://") || str.startsWith("https://")) {
            OfferWallUtils.currentUrl = str;
        }
        if (str.startsWith("market://") || str.startsWith("intent://")) {
            Handler handler = OfferWallUtils.handler;
            if (handler != null) {
                // A null token removes every queued callback and message on the handler, not just
                // one of them.
                handler.removeCallbacksAndMessages(null);
            }
            OfferWallUtils.finishRedirect();
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
        webView.loadUrl(str);
        return true;
    }
}
