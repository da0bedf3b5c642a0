/*
 * Runnable that switches the offer wall activity between its error layout and its web content
 * based on a boolean flag. Kind 0 shows a VPN error when the flag is true; otherwise it checks
 * OfferWallUtils.isNetworkAvailable before choosing content or the no-internet error. Any other
 * kind takes the flag directly as network availability. Showing content clears the WebView's
 * history and cache and loads offerWallUrl.
 */
package com.valmenex;

import android.view.View;

import com.valmenex.activity.PlaytimeOfferWallActivity;

public final class OfflineStateUpdater implements Runnable {
    public final int kind;
    public final OfferWallHolder holder;
    public final boolean connected;

    /**
     * The flag's meaning depends on kind: in kind 0 true leads to the VPN error, and in other
     * kinds true means content is shown.
     */
    public OfflineStateUpdater(OfferWallHolder offerWallHolder, boolean z, int i) {
        this.kind = i;
        this.holder = offerWallHolder;
        this.connected = z;
    }

    @Override
    public final void run() {
        int i = this.kind;
        boolean z = this.connected;
        OfferWallHolder offerWallHolder = this.holder;
        switch (i) {
            case 0:
                PlaytimeOfferWallActivity offerWallActivity = offerWallHolder.activity;
                try {
                    // The VPN case wins over connectivity; when it applies, the network is not
                    // checked at all.
                    if (z) {
                        offerWallActivity.animationView.setAnimation(R.raw.vpn_detected);
                        offerWallActivity.messageView.setText("In seems you are connected to VPN.\nPlease turn off VPN and try again.");
                        offerWallActivity.errorLayout.setVisibility(View.VISIBLE);
                        offerWallActivity.contentLayout.setVisibility(View.GONE);
                        offerWallActivity.webView.setVisibility(View.GONE);
                        return;
                    } else if (OfferWallUtils.isNetworkAvailable(offerWallActivity)) {
                        // The error layout is hidden while the content layout and WebView are
                        // shown together, so the three views stay in one of two matching states.
                        offerWallActivity.errorLayout.setVisibility(View.GONE);
                        offerWallActivity.contentLayout.setVisibility(View.VISIBLE);
                        offerWallActivity.webView.setVisibility(View.VISIBLE);
                        // History and cache are cleared before loading, so the reload does not
                        // come from the WebView cache and Back cannot return to an earlier page.
                        offerWallActivity.webView.clearHistory();
                        offerWallActivity.webView.clearCache(true);
                        offerWallActivity.webView.loadUrl(offerWallActivity.offerWallUrl);
                        return;
                    } else {
                        offerWallActivity.animationView.setAnimation(R.raw.no_internet);
                        offerWallActivity.messageView.setText("No internet connection.\nPlease connect to internet and try again.");
                        offerWallActivity.errorLayout.setVisibility(View.VISIBLE);
                        offerWallActivity.contentLayout.setVisibility(View.GONE);
                        offerWallActivity.webView.setVisibility(View.GONE);
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                PlaytimeOfferWallActivity offerWallActivity2 = offerWallHolder.activity;
                try {
                    // No network check is made here; the caller's flag alone decides between
                    // content and the no-internet error.
                    if (z) {
                        offerWallActivity2.errorLayout.setVisibility(View.GONE);
                        offerWallActivity2.contentLayout.setVisibility(View.VISIBLE);
                        offerWallActivity2.webView.setVisibility(View.VISIBLE);
                        offerWallActivity2.webView.clearHistory();
                        offerWallActivity2.webView.clearCache(true);
                        offerWallActivity2.webView.loadUrl(offerWallActivity2.offerWallUrl);
                        return;
                    }
                    offerWallActivity2.animationView.setAnimation(R.raw.no_internet);
                    offerWallActivity2.messageView.setText("No internet connection.\nPlease connect to internet and try again.");
                    offerWallActivity2.errorLayout.setVisibility(View.VISIBLE);
                    offerWallActivity2.contentLayout.setVisibility(View.GONE);
                    offerWallActivity2.webView.setVisibility(View.GONE);
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
        }
    }
}
