/*
 * Routes links in the web page. App-scheme links open the activity's stored deep link, store and
 * intent links go to MarketLinkHandler, and all other links load in the activity's WebView, with
 * APK links also offered to AppLaunchUtils. A successful handoff finishes the activity.
 */
package offerwall.sdk.core.internal.base;

import android.graphics.Bitmap;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import net.youmi.overseas.android.base.YoumiWebActivity;

import offerwall.sdk.lib.core.util.AppLaunchUtils;
import offerwall.sdk.lib.core.util.MarketLinkHandler;

public class UrlWebViewClient extends WebViewClient {
    public final YoumiWebActivity activity;

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        String tag = "rewardWallSdk";
        Log.d(tag, "WebView shouldOverrideUrlLoading: " + url);
        try {
            if (url.startsWith("rewardhub://")) {
                // Only the prefix of url is tested; what gets opened is activity.deepLink.
                if (AppLaunchUtils.openDeepLink(this.activity.context, this.activity.deepLink)) {
                    this.activity.finish();
                    return true;
                }
                // On failure, the default handling decides whether the WebView loads the URL.
                return super.shouldOverrideUrlLoading(webView, url);
            } else if (url.startsWith("coinhub://")) {
                if (AppLaunchUtils.openDeepLink(this.activity.context, this.activity.deepLink)) {
                    this.activity.finish();
                    return true;
                }
                return super.shouldOverrideUrlLoading(webView, url);
            } else if (url.startsWith("market://details?") || url.startsWith("https://play.google.com/store/apps/details?") || url.startsWith("android-app://") || url.startsWith("intent://")) {
                // This branch passes the clicked url itself.
                if (MarketLinkHandler.openTarget(this.activity.context, url)) {
                    this.activity.finish();
                    return true;
                }
                return super.shouldOverrideUrlLoading(webView, url);
            } else {
                // Direct APK links are handed off; every other URL stays in this WebView
                String path = url.lastIndexOf("?") != -1 ? url.substring(0, url.lastIndexOf("?")) : url;
                boolean endsWith = path.toLowerCase().endsWith(".apk");
                boolean opened = false;
                if (endsWith) {
                    try {
                        opened = AppLaunchUtils.openApkLink(this.activity.context, url);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (opened) {
                        this.activity.finish();
                    }
                }
                // APK links reach this line too, whether or not they opened.
                this.activity.webView.loadUrl(url);
                return true;
            }
        } catch (Exception e) {
            // Any exception, such as a null url, returns true, so the WebView does not load the
            // link.
            return true;
        }
    }

    @Override
    public final void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        super.onPageStarted(webView, url, bitmap);
        StringBuilder sb = new StringBuilder();
        sb.append("WebView onPageStarted: ");
        sb.append(url);
        Log.d("rewardWallSdk", sb.toString());
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        StringBuilder sb = new StringBuilder();
        sb.append("WebView onPageFinished: ");
        sb.append(url);
        Log.d("rewardWallSdk", sb.toString());
    }

    public UrlWebViewClient(YoumiWebActivity youmiWebActivity) {
        this.activity = youmiWebActivity;
    }
}
