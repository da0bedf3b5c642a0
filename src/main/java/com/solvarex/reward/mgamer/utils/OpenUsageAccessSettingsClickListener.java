package com.solvarex.reward.mgamer.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

/**
 * Opens the usage-access settings screen for this package after closing the dialog.
 */
class OpenUsageAccessSettingsClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final Context context;

    @Override
    public final void onClick(View view) {
        Context context = this.context;
        Dialog dialog = this.dialog;
        // A device may have no activity for this settings action, so any failure falls back to a
        // toast.
        try {
            // Dismissing comes first inside the try, so the dialog is closed even when settings
            // cannot be opened.
            dialog.dismiss();
            Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
            // The package URI asks settings to focus on this app where the system supports it.
            intent.setData(Uri.parse("package:" + context.getPackageName()));
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            // The dialog is already dismissed at this point, so only the toast remains.
            CommonMethodsUtils.showToast(context, "No able to open settings screen");
        }
    }

    public OpenUsageAccessSettingsClickListener(Dialog dialog, Context context) {
        this.dialog = dialog;
        this.context = context;
    }
}
