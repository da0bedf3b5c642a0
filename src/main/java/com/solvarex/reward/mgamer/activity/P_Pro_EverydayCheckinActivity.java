package com.solvarex.reward.mgamer.activity;

import android.app.Dialog;
import android.widget.TextView;

import com.solvarex.reward.mgamer.R;
import com.solvarex.reward.mgamer.async.P_Pro_GetDailyRewardAsync;
import com.solvarex.reward.mgamer.utils.ActivityManager;
import com.solvarex.reward.mgamer.utils.UsageAccessTaskClickListener;
import com.valmenex.DialogDismissListener;

/**
 * Daily check-in: the daily reward list whose tasks need usage access (UsageAccessTaskClickListener).
 */
public class P_Pro_EverydayCheckinActivity extends P_Pro_EverydayRewardActivity {

    @Override
    public void onItemClick(int position) {
        // A task whose isCompleted is "1" opens nothing.
        if ("1".equals(items.get(position).getIsCompleted()))
            return;
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.pro_popup_home_data);
        ((TextView) dialog.findViewById(R.id.txtTitle)).setText(items.get(position).getTitle());
        ((TextView) dialog.findViewById(R.id.txtMessage)).setText(items.get(position).getDescription());
        dialog.findViewById(R.id.btnSubmit).setOnClickListener(new UsageAccessTaskClickListener(this, dialog, position, items.get(position).getUrl()));
        dialog.findViewById(R.id.btnCancel).setOnClickListener(new DialogDismissListener(dialog, 0));
        dialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Credits the pending task at most once. The flag is cleared before the request so a later
        // resume cannot claim it again, and the size check keeps the position inside the current
        // list.
        if (ActivityManager.isPendingTask && items != null && ActivityManager.pendingTaskPosition < items.size()) {
            ActivityManager.isPendingTask = false;
            new P_Pro_GetDailyRewardAsync(this, "13", items.get(ActivityManager.pendingTaskPosition).getId());
        }
    }

    /** Usage access is granted and the task opens next; it is credited when the user returns (onResume). */
    public void onUsageAccessGranted() {
    }
}
