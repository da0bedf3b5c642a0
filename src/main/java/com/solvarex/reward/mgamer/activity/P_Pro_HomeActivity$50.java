/*
 * Broadcast receiver that, on a QUICK_TASK_RESULT broadcast with status "1", removes the finished
 * task from the quick tasks adapter and refreshes the points text from SharePreference and the
 * withdraw progress. Once the list is empty it also drops the quick tasks view from inflateLayout.
 * Any QUICK_TASK_RESULT broadcast, whatever its status, resets quickTaskPosition to -1.
 */
package com.solvarex.reward.mgamer.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.solvarex.reward.mgamer.utils.SharePreference;

class P_Pro_HomeActivity$50 extends BroadcastReceiver {

    final P_Pro_HomeActivity activity;

    P_Pro_HomeActivity$50(P_Pro_HomeActivity activity) {

        this.activity = activity;

    }

    @Override
    public final void onReceive(Context context, Intent intent) {

        String taskId = intent.getExtras().getString("id");

        if (intent.getAction().equals("QUICK_TASK_RESULT")) {

            if (intent.getExtras().getString("status").equals("1")) {

                for (int i = 0; i < activity.quickTasksAdapter.items.size(); i++) {

                    if (activity.quickTasksAdapter.items.get(i).getId().equals(taskId)) {

                        // Removing an item shifts later items down, so the loop breaks here; only
                        // the first item with a matching id is removed.
                        activity.quickTasksAdapter.items.remove(i);

                        activity.quickTasksAdapter.notifyDataSetChanged();

                        break;

                    }

                }

                activity.pointsText.setText(SharePreference.getInstance().getEarnedPoints());

                activity.refreshWithdrawProgress();

                // This check runs even when no id matched, so a list that is already empty also
                // removes the view.
                if (activity.quickTasksAdapter.items.size() == 0) {

                    activity.inflateLayout.removeView(activity.quickTasksView);

                }

            }

            activity.quickTaskPosition = -1;

        }

    }
}
