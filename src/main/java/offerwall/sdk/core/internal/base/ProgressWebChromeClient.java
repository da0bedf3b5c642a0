/*
 * Shows page-load progress on the activity's progress bar and hides the bar once a page reports
 * 100.
 */
package offerwall.sdk.core.internal.base;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import net.youmi.overseas.android.base.YoumiWebActivity;

public class ProgressWebChromeClient extends WebChromeClient {
    public final YoumiWebActivity activity;

    @Override
    public final void onProgressChanged(WebView webView, int newProgress) {
        if (newProgress == 100) {
            this.activity.progressBar.setVisibility(View.GONE);
        } else {
            this.activity.progressBar.setVisibility(View.VISIBLE);
            // For example, 40 shows the bar at 40 with the change animated. This two-argument
            // setProgress needs API level 24.
            this.activity.progressBar.setProgress(newProgress, true);
        }
    }

    public ProgressWebChromeClient(YoumiWebActivity youmiWebActivity) {
        this.activity = youmiWebActivity;
    }
}
