package com.valmenex.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.valmenex.ConsentChecker;
import com.valmenex.OfferWallHolder;
import com.valmenex.OfferWallUtils;
import com.valmenex.PlaytimeJsBridge;
import com.valmenex.PreferencesStore;
import com.valmenex.R;
import com.valmenex.RefreshOfferWallTask;
import com.valmenex.ValmeNex;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The offer wall: a WebView on the offer-wall URL with the SDK's JS bridge. */
public class PlaytimeOfferWallActivity extends Activity {
    public CountDownTimer countDownTimer;
    public boolean isBusy;
    public WebView webView;
    public LottieAnimationView animationView;
    public TextView messageView;
    public View errorLayout;
    public View contentLayout;
    public String offerWallUrl;
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_valmenex_offerwall);
        // getBaseUrl, getKey and getMIV read these resources, so they are set before anything
        // below sends a request.
        ValmeNex.getInstance().settings = getResources();
        webView = findViewById(R.id.webviewPage);
        animationView = findViewById(R.id.ivLottieView);
        messageView = findViewById(R.id.tvMessage);
        errorLayout = findViewById(R.id.layoutNoInternet);
        contentLayout = findViewById(R.id.linear);
        findViewById(R.id.tvBack).setOnClickListener(v -> onBackPressed());
        PreferencesStore store = new PreferencesStore(this);
        offerWallUrl = store.readString("OFFERWALL_URL");
        String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        // yyyyMMdd strings are equal only on the same local day; a match adds one to todayOpen,
        // otherwise the count starts again at 1.
        store.writeInt(today.equals(store.readString("LAST_OPEN_DAY")) ? store.readInt("todayOpen") + 1 : 1, "todayOpen");
        store.writeInt(store.readInt("totalOpen") + 1, "totalOpen");
        store.writeString("LAST_OPEN_DAY", today);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.addJavascriptInterface(new PlaytimeJsBridge(this), "ValmeNex");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // http and https pages load in the WebView; any other scheme goes out through
                // openDeepLink, and returning true cancels the load.
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    return false;
                }
                OfferWallUtils.openDeepLink(PlaytimeOfferWallActivity.this, url);
                return true;
            }
        });
        new ConsentChecker(this);
        // The first check runs at once; another is scheduled 15 seconds (15000 ms) later.
        new OfferWallHolder(this).run();
        handler.postDelayed(new RefreshOfferWallTask(this), 15000L);
    }

    @Override
    public void onBackPressed() {
        // Back steps through the WebView history before it leaves the wall.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The null token removes every pending task, including the busy reset and the delayed
        // refresh, so none of them runs on a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
