package com.valmenex;

import android.content.DialogInterface;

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
        // Runs on every dismissal of the dialog, whatever closed it.
        UsageStatsHelper.update(activity.activity);
    }
}
