package com.valmenex;

import android.content.Context;
import android.content.SharedPreferences;

import com.valmenex.activity.PlaytimeOfferWallActivity;

/**
 * Asks for consent on the offer wall; once given, asks for usage access and starts tracking while
 * offers are ongoing.
 */
public final class ConsentChecker {
    public final Context context;

    public ConsentChecker(PlaytimeOfferWallActivity activity) {
        this.context = activity;
        SharedPreferences prefs = activity.getSharedPreferences(ValmeNex.getInstance().getPName(), 0);
        // Missing keys default to no consent and zero ongoing offers, so a fresh install only sees
        // the consent dialog.
        if (!prefs.getBoolean("IS_CONSENT_GIVEN", false)) {
            // Posted rather than shown directly, so the dialog opens after the constructor
            // returns.
            activity.handler.post(new ConsentDialogRunnable(this));
        } else if (prefs.getInt("ONGOING_OFFER_COUNT", 0) > 0) {
            if (!OfferWallUtils.hasUsageAccessPermission(activity)) {
                OfferWallUtils.showPermissionDialog(activity, "To track playtime offers you need to give Usage Access Permission. Kindly go to settings screen and turn on toggle button to allow this permission.");
            }
            AlarmScheduler.schedule(activity);
        }
    }
}
