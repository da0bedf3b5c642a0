package io.privonor.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The offerwall: the page named by the "url" extra in a WebView.
 */
public final class PrivonorOfferwallActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The WebView is built in code, so no layout resource is needed.
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // Keeps navigation inside this WebView instead of a browser.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        // The url already carries the key and user_id added by getOfferwallIntent.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
