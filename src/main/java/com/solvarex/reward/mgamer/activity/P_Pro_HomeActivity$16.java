/*
 * Handles taps on quick tasks. If the user is not logged in, it shows the login dialog instead.
 * Otherwise it records the position on the activity, navigates, and starts a countdown on the
 * activity that later marks the quick task as done.
 */
package com.solvarex.reward.mgamer.activity;

import com.solvarex.reward.mgamer.adapter.P_Pro_QuickTasksAdapter;
import com.solvarex.reward.mgamer.async.models.P_HomeDataItem;
import com.solvarex.reward.mgamer.async.models.P_HomeDataListItem;
import com.solvarex.reward.mgamer.utils.CommonMethodsUtils;
import com.valmenex.r1;

import java.util.List;

class P_Pro_HomeActivity$16 implements P_Pro_QuickTasksAdapter.ClickListener {
    public final P_Pro_HomeActivity activity;
    public final P_HomeDataListItem item;

    public P_Pro_HomeActivity$16(P_Pro_HomeActivity activity, P_HomeDataListItem item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onItemClick(int position) {
        // The branch depends only on the boolean that r1.z returns for the key "isLogin".
        boolean login = r1.z("isLogin");
        if (login) {
            // The position is saved before navigation so the activity can still tell which quick
            // task was opened after it resumes.
            activity.quickTaskPosition = position;
            CommonMethodsUtils.handleNavigation(activity,
                    item.getData().get(position).getScreenNo(),
                    item.getData().get(position).getTitle(),
                    item.getData().get(position).getUrl(),
                    item.getData().get(position).getId(),
                    item.getData().get(position).getTaskId(),
                    item.getData().get(position).getImage());

            List<P_HomeDataItem> items = item.getData();

            // Only one countdown runs at a time, so a timer left from an earlier tap is cancelled
            // before it is replaced.
            if (null != activity.countDownTimer) {
                activity.countDownTimer.cancel();
            }

            // The delay is a string of seconds. For example, "30" becomes 30 × 1000 = 30000 ms. A
            // non-numeric delay throws NumberFormatException after navigation has already started
            // and before the pending flag is set.
            activity.countDownTimer = new P_Pro_HomeActivity$18(
                    activity,
                    Integer.parseInt(items.get(position).getDelay()) * 1000L
            );
            // The pending flag is set before the timer starts. The timer's onFinish later sets
            // quickTaskResultReceived on the same activity.
            activity.quickTaskPending = true;
            activity.countDownTimer.start();
        } else {
            CommonMethodsUtils.showLoginDialog(activity);
        }
    }
}
