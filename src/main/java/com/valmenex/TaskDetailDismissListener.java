package com.valmenex;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import net.youmi.overseas.android.ui.activity.YoumiTaskDetailActivity;

import offerwall.sdk.core.impl.network.launch.UsageStatsHelper;

public final class TaskDetailDismissListener implements DialogInterface.OnDismissListener {

    public final YoumiTaskDetailActivity activity;

    public TaskDetailDismissListener(YoumiTaskDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Reading the static field has no effect on the update call that follows.
        int i = YoumiTaskDetailActivity.defaultValue;
        // Runs on every dismissal of the dialog, whatever closed it. The dialog shows only without
        // usage access, so its dismissal opens the usage-access settings for this package.
        Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        activity.startActivity(intent);
        UsageStatsHelper.update(activity.activity);
    }
}
