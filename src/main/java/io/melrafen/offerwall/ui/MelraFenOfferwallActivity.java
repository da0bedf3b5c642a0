package io.melrafen.offerwall.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import io.melrafen.offerwall.R;
import io.melrafen.offerwall.ui.dialog.DialogExit;

/**
 * The offer wall page in a WebView; leaving asks first.
 */
public final class MelraFenOfferwallActivity extends Activity {
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_jump_main);
        WebView webView = findViewById(R.id.melrafenWebView);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
        // The close button goes through onBackPressed, so it also asks first.
        findViewById(R.id.btnClose).setOnClickListener(v -> onBackPressed());
    }

    /**
     * super is never called, so back never finishes the activity by itself; DialogExit decides.
     */
    @Override
    public void onBackPressed() {
        new DialogExit(this).show();
    }
}
