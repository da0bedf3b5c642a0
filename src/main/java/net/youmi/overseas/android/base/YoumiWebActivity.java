package net.youmi.overseas.android.base;

import android.content.Context;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import net.youmi.overseas.android.R;

import offerwall.sdk.core.internal.base.ProgressWebChromeClient;
import offerwall.sdk.core.internal.base.UrlWebViewClient;

/**
 * In-app web page: extras "url" and "title".
 */
public class YoumiWebActivity extends YoumiBaseActivity {
    public ProgressBar progressBar;
    public WebView webView;
    public Context context;
    public String deepLink;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_youmi_web;
    }

    @Override
    public void initViews() {
        context = this;
        progressBar = findViewById(R.id.pb_web);
        webView = findViewById(R.id.web_view);
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.fl_back).setOnClickListener(v -> finish());
        // Pages in this view run with JavaScript and DOM storage turned on.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new UrlWebViewClient(this));
        webView.setWebChromeClient(new ProgressWebChromeClient(this));
    }

    @Override
    public void initData() {
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        // Back goes through the page history first. The screen closes only when there is no page
        // left to go back to.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
