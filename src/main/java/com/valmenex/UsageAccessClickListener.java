/*
 * Click handler that opens the system usage-access settings screen. It first targets this app
 * through a "package:" URI; if no activity handles that intent, it retries the same action without
 * the URI. A context that is not an Activity gets a toast instead of a launched screen. After
 * either attempt, the shared permission dialog is dismissed.
 */
package com.valmenex;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.valmenex.activity.PlaytimeOfferWallActivity;

public final class UsageAccessClickListener implements View.OnClickListener {

    public final Context context;

    public UsageAccessClickListener(PlaytimeOfferWallActivity activity) {
        this.context = activity;
    }

    @Override
    public final void onClick(final View v) {
        try {
            Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
            // The package URI narrows the settings screen to this app, which is why it is tried
            // first.
            Uri uri = Uri.parse("package:" + context.getPackageName());
            intent.setData(uri);
            // Only an Activity context starts the screen here, because the intent carries no
            // new-task flag.
            if (this.context instanceof Activity) {
                context.startActivity(intent);
            } else {
                OfferWallUtils.showToast(this.context, "Please allow app usage permission");
            }
            OfferWallUtils.permissionDialog.dismiss();
        } catch (ActivityNotFoundException e3) {
            try {
                Intent in = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
                if (this.context instanceof Activity) {
                    context.startActivity(in);
                } else {
                    OfferWallUtils.showToast(this.context, "Please allow app usage permission");
                }
                OfferWallUtils.permissionDialog.dismiss();
            } catch (Exception e) {
                OfferWallUtils.showToast(this.context, "Not able to open settings screen");
            }
        }
    }
}
