/*
 * Opens a URL in a Custom Tab on the host bridge's activity, or shows a "No internet connection"
 * message when no network is available.
 */
package com.valmenex;

import android.net.Uri;

import androidx.browser.customtabs.CustomTabsIntent;

/**
 * Runnable that opens an URL in a custom tab
 */
public final class OpenUrlTask implements Runnable {

    public final PlaytimeJsBridge host;
    public final String url;

    public OpenUrlTask(PlaytimeJsBridge v, String s) {
        this.host = v;
        this.url = s;
    }

    @Override
    public final void run() {
        try {
            // The network check comes first, so offline the tab is never launched.
            if (OfferWallUtils.isNetworkAvailable(host.activity)) {
                Uri encodedUrl = Uri.parse(url);
                CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
                customTabsIntent.launchUrl(host.activity, encodedUrl);
            } else {
                OfferWallUtils.showMessage(host.activity, "No internet connection");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
