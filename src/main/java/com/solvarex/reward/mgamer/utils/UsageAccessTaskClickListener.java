package com.solvarex.reward.mgamer.utils;

import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvarex.reward.mgamer.R;
import com.solvarex.reward.mgamer.activity.P_Pro_EverydayCheckinActivity;

/**
 * Click handler that checks usage-access permission before opening the task link, or otherwise
 * asks the user to grant it.
 */
public class UsageAccessTaskClickListener implements View.OnClickListener {
    /**
     * Typed as Context but always built from the check-in activity, so the instanceof check below
     * holds for a non-null activity.
     */
    public final Context context;
    public final Dialog dialog;
    /**
     * Stored as pendingTaskPosition only when usage access is already granted.
     */
    public final int position;
    /**
     * Passed as the link to openInChrome once access is granted.
     */
    public final String source;

    public UsageAccessTaskClickListener(P_Pro_EverydayCheckinActivity activity, Dialog dialog, int position, String source) {
        this.context = activity;
        this.dialog = dialog;
        this.position = position;
        this.source = source;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.context;
        Dialog dialog = this.dialog;
        int i = this.position;
        String source = this.source;
        // Usage access is granted through app-ops rather than a normal runtime permission, so the
        // app-op mode is read first.
        int mode = ((AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE)).checkOpNoThrow("android:get_usage_stats", android.os.Process.myUid(), context.getPackageName());
        // MODE_DEFAULT falls back to the plain permission check
        if (mode == AppOpsManager.MODE_DEFAULT ? context.checkCallingOrSelfPermission("android.permission.PACKAGE_USAGE_STATS") == PackageManager.PERMISSION_GRANTED : mode == AppOpsManager.MODE_ALLOWED) {
            // Permission path: close this dialog, notify the check-in activity, record the pending
            // task, then open the link.
            dialog.dismiss();
            if (context instanceof P_Pro_EverydayCheckinActivity) {
                ((P_Pro_EverydayCheckinActivity) context).onUsageAccessGranted();
            }
            // Set before leaving the app so that the task at this position can be handled when the
            // user returns.
            ActivityManager.pendingTaskPosition = i;
            ActivityManager.isPendingTask = true;
            CommonMethodsUtils.openInChrome(context, source);
            // Returning here keeps the permission dialog from also appearing after the link opens.
            return;
        }
        // Fallback path: a full-screen explanation dialog that leads to the system usage-access
        // settings.
        final Dialog dialog1 = new Dialog(context, android.R.style.Theme_Light);
        // The calling dialog stays open on this path. Theme_Light makes the new dialog full
        // screen, and its background is replaced below.
        Window window = dialog1.getWindow();
        window.setBackgroundDrawableResource(R.color.black_transparent);
        // requestWindowFeature must run before setContentView, or Android throws.
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The translucent status flag lets the transparent background extend under the
        // status bar.
        dialog1.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // This layout is shared with the update prompt, so the permission row is made visible and
        // the update button relabelled.
        dialog1.setContentView(R.layout.pro_popup_update_app);
        LinearLayout linearLayout = dialog1.findViewById(R.id.layoutUsageAccessPermission);
        linearLayout.setVisibility(View.VISIBLE);
        ((TextView) dialog1.findViewById(R.id.tvTitle)).setText("Usage Access Permission");
        ((TextView) dialog1.findViewById(R.id.tvMessage)).setText(Html.fromHtml("To track this feature you need to give <b>Usage Access Permission</b>. Kindly go to settings screen and turn on toggle button to allow this permission."));
        Button button = dialog1.findViewById(R.id.btnCancel);
        Button button2 = dialog1.findViewById(R.id.btnUpdate);
        button2.setText("Go to Settings");
        button.setOnClickListener(new DismissDialogClickListener(dialog1));
        button2.setOnClickListener(new OpenUsageAccessSettingsClickListener(dialog1, context));
        // Tapping the permission row does the same as the "Go to Settings" button.
        linearLayout.setOnClickListener(new OpenUsageAccessSettingsClickListener(dialog1, context));
        // Nothing on this path records the task, so the user must tap again after granting access.
        dialog1.show();
    }
}
