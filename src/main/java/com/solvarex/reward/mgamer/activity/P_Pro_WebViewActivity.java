/*
 * Opens the page named by the "URL" intent extra in a WebView, under a title taken from the
 * "Title" extra, with a swipe-to-refresh spinner around it. onCreate turns the spinner on and
 * calls loadPage. loadPage installs the browser clients and settings, then loads the address only
 * when a network is available; otherwise it shows a toast and stops the spinner. MyBrowser keeps
 * link taps inside the same view under the same network check.
 */
package com.solvarex.reward.mgamer.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solvarex.reward.mgamer.R;
import com.solvarex.reward.mgamer.utils.CommonMethodsUtils;

public class P_Pro_WebViewActivity extends AppCompatActivity {
    public WebView webView;
    public SwipeRefreshLayout refreshLayout;
    public TextView titleText;
    public String url;
    public String title = "";


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        CommonMethodsUtils.applyWindowStyleSafely(this);
        setContentView(R.layout.pro_activity_webview);
        url = getIntent().getStringExtra("URL");
        title = getIntent().getStringExtra("Title");
        // Concatenating with "" makes the log show the word null when the extra is missing,
        // instead of passing null to Log.
        Log.e("URL---", "" + url);
        titleText = findViewById(R.id.tvTitle);
        titleText.setVisibility(View.VISIBLE);
        titleText.setText(title);
        ImageView backImage = findViewById(R.id.ivBack);
        backImage.setOnClickListener(new WebViewBackClickListener(this));
        refreshLayout = findViewById(R.id.swipeRefreshLayout);
        webView = findViewById(R.id.webView);
        // The spinner is switched on before the first load; the offline branch in loadPage
        // switches it off.
        refreshLayout.setRefreshing(true);
        loadPage(url);
        refreshLayout.setOnRefreshListener(new WebViewSwipeRefreshListener(this));

    }

    public final void loadPage(String url) {
        // The clients and settings are installed again on every call, so repeated calls leave one
        // MyBrowser and one chrome client in place rather than stacking them.
        webView.setWebViewClient(new MyBrowser());
        webView.setWebChromeClient(new WebViewLoadProgressChromeClient(this));
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        if (CommonMethodsUtils.isNetworkAvailable(this))
            webView.loadUrl(url);
        else {
            CommonMethodsUtils.showToast(this, "No internet connection");

            refreshLayout.setRefreshing(false);
        }
    }

    public class MyBrowser extends WebViewClient {
        @Override
        public final boolean shouldOverrideUrlLoading(WebView view, String url) {

            if (CommonMethodsUtils.isNetworkAvailable(P_Pro_WebViewActivity.this))
                view.loadUrl(url);
            else {
                CommonMethodsUtils.showToast(P_Pro_WebViewActivity.this, "No internet connection");

                refreshLayout.setRefreshing(false);
            }
            // Returning true stops the WebView from loading the URL itself; the page loads only
            // through view.loadUrl above, so a link tapped while offline is dropped after the
            // toast.
            return true;
        }

    }
}
