package com.valmenex;

import android.webkit.JavascriptInterface;

import com.valmenex.activity.PlaytimeOfferWallActivity;

/** Methods the offer-wall page calls as window.ValmeNex.*; they run on the UI thread. */
public final class PlaytimeJsBridge {
    public final PlaytimeOfferWallActivity activity;

    public PlaytimeJsBridge(PlaytimeOfferWallActivity activity) {
        this.activity = activity;
    }

    /** Ignores taps within a second of the last one. */
    private boolean busy() {
        if (activity.isBusy) {
            return true;
        }
        // Set before the reset task is posted, so every tap until that task runs gets true.
        activity.isBusy = true;
        activity.handler.postDelayed(new OfferWallFlagResetTask(activity), 1000L);
        return false;
    }

    @JavascriptInterface
    public void openUrl(String url) {
        if (!busy()) {
            activity.runOnUiThread(new OpenUrlTask(this, url));
        }
    }

    @JavascriptInterface
    public void openOffer(String url) {
        if (!busy()) {
            activity.runOnUiThread(() -> OfferWallUtils.startRedirect(activity, url));
        }
    }

    @JavascriptInterface
    public void appClick(String url) {
        // Not throttled, unlike openUrl and openOffer.
        new AppClickReporter(url);
    }

    /** After the given minutes of play the playtime is saved with data and type. */
    @JavascriptInterface
    public void startTimer(int minutes, String data, int type) {
        // Not throttled: each call is passed on to the UI thread.
        activity.runOnUiThread(new CountdownStarter(activity, minutes, data, type));
    }
}
