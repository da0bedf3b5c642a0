package com.valmenex;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.valmenex.activity.PlaytimeOfferWallActivity;

/** Checks for a VPN and posts the matching offer-wall pane. */
public final class OfferWallHolder implements Runnable {
    public final PlaytimeOfferWallActivity activity;

    public OfferWallHolder(PlaytimeOfferWallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ConnectivityManager manager = activity.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
        // No active network gives null capabilities, which counts as no VPN here.
        boolean vpn = capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
        // Goes through the activity's main-looper handler, so the pane changes on the UI thread.
        activity.handler.post(new OfflineStateUpdater(this, vpn, 0));
    }
}
