package com.valmenex;

import android.view.View;

import com.valmenex.activity.PlaytimeOfferWallActivity;

public final class OfferWallHelper {
    /** Checks again while the VPN or offline pane shows, so the wall comes back by itself. */
    public static void refreshOfferWall(PlaytimeOfferWallActivity activity) {
        // Only while the error pane shows; a wall that is already showing is not reloaded.
        if (activity.errorLayout.getVisibility() == View.VISIBLE) {
            new OfferWallHolder(activity).run();
        }
    }
}
