/*
 * Submit-button listener for the rating dialog: at four stars or more it closes the shared review
 * dialog, records the store visit in SharePreference and opens the app's store page; under four it
 * only prompts for a rating when none was chosen.
 */
package com.solvarex.reward.mgamer.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.willy.ratingbar.BaseRatingBar;
import com.willy.ratingbar.RotationRatingBar;

class CommonMethodsUtils$4 implements View.OnClickListener {
    public final RotationRatingBar ratingBar;
    public final Context context;

    public CommonMethodsUtils$4(RotationRatingBar ratingBar, Context context) {
        this.ratingBar = ratingBar;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        BaseRatingBar baseRatingBar = this.ratingBar;
        Context context = this.context;
        // Example: a rating of 0 shows the toast, 2.5 returns silently with the dialog still open,
        // and 4.0 goes on to the store.
        if (baseRatingBar.getRating() < 4.0f) {
            if (baseRatingBar.getRating() <= 0.0f) {
                CommonMethodsUtils.showToast(context, "Please select rating stars");
                return;
            }
            return;
        }
        // reviewDialog is a static field on CommonMethodsUtils, so this call depends on it still
        // holding the open dialog.
        CommonMethodsUtils.reviewDialog.dismiss();
        // Read-increment-write of the counter; setInt takes the value first and the key second,
        // unlike getInt.
        SharePreference.getInstance().setInt(SharePreference.getInstance().getInt("ratePopupMoveToPlayStoreCount") + 1, "ratePopupMoveToPlayStoreCount");
        // Marks the review as given.
        SharePreference.getInstance().setBoolean("isReviewGiven", Boolean.TRUE);
        String packageName = context.getPackageName();
        // The market: URI opens the Play Store app; if no activity handles it, the catch retries
        // with the web URL in a browser.
        try {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName));
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + packageName));
            context.startActivity(intent2);
        }
    }
}
